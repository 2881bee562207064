// Stand-in for Firebase Remote Config's ConfigFetchHandler.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;

public class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    public final Executor c_4 = Runnable::run;
    public final Cache e = new Cache();
    public final Metadata g = new Metadata();

    public static class Cache {
        public Task<Object> b() {
            return new Task<>();
        }
    }

    public static class Metadata {
        public final Values a = new Values();
    }

    public static class Values {
        public long getLong(String key, long defaultValue) {
            return defaultValue;
        }
    }
}
