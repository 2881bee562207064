// Stand-in for Firebase Remote Config's fetch Continuation.
package c.d.d.a0.q;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class d_2 {
    public d_2(ConfigFetchHandler fetchHandler, long minimumFetchIntervalInSeconds) {}
}
