// Stand-in for FirebaseApp.
package com.google.firebase;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class FirebaseApp {
    private static final FirebaseApp instance = new FirebaseApp();
    public final Components d = new Components();

    /**
     * Never throws, unlike the real one when no default app exists.
     */
    public static FirebaseApp getInstance() {
        return instance;
    }

    public void a() {}

    public static class Components {
        public <T> T a(Class<T> type) {
            return type.cast(new RemoteConfigComponent());
        }
    }
}
