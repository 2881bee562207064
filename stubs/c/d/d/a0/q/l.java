// Stand-in for Firebase Remote Config's ConfigFetchHandler.
package c.d.d.a0.q;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;

public class l {
    public static long i = 43200L;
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
