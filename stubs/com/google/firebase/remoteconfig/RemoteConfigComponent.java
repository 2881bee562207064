// Stand-in for Firebase RemoteConfigComponent.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
    public FirebaseRemoteConfig c() {
        return new FirebaseRemoteConfig();
    }
}
