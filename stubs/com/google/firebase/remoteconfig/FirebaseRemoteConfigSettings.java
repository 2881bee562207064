// Stand-in for FirebaseRemoteConfigSettings (with its Builder).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {}

    public static class Builder {
        public long a;
    }
}
