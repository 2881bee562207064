// Stand-in for androidx.lifecycle.MethodCallsLogger (obfuscated).
package b.p;

import java.util.HashMap;
import java.util.Map;

public class n {
    public final Map<String, Integer> a = new HashMap<>();
}
