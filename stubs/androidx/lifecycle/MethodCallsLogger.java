// Stand-in for androidx.lifecycle.MethodCallsLogger, over the class in lifecycle-common: the generated
// adapter reads its map of called methods itself, which the real class keeps private.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class MethodCallsLogger {
    public final Map<String, Integer> calledMethods = new HashMap<>();
}
