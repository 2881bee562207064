// Stand-in for the Google Mobile Ads SDK's internal ad-request builder.
package c.d.b.b.h.a;

import java.util.HashSet;
import java.util.Set;

public class aq {
    public final Set<String> d = new HashSet<>();
}
