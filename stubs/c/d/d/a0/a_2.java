// Stand-in for Firebase Remote Config's set-settings Callable.
package c.d.d.a0;

import java.util.concurrent.Callable;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class a_2 implements Callable<Void> {
    public a_2(FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {}

    @Override
    public Void call() {
        // Settings are not applied here.
        return null;
    }
}
