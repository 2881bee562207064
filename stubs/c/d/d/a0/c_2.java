// Stand-in for Firebase Remote Config's activate SuccessContinuation.
package c.d.d.a0;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class c_2 {
    public c_2(FirebaseRemoteConfig remoteConfig) {}
}
