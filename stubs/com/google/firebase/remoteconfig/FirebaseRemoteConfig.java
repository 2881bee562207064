// Stand-in for FirebaseRemoteConfig: there is no server, so no remote values (false, 0, "").
package com.google.firebase.remoteconfig;

import java.util.concurrent.Executor;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class FirebaseRemoteConfig {
    public final Executor b = Runnable::run;
    public final ConfigFetchHandler f = new ConfigFetchHandler();

    public boolean getBoolean(String key) {
        return false;
    }

    public long getLong(String key) {
        return 0L;
    }

    public String getString(String key) {
        return "";
    }
}
