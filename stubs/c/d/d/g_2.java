// Stand-in for FirebaseApp.
package c.d.d;

import c.d.d.a0.p;

public class g_2 {
    private static final g_2 instance = new g_2();
    public final Components d = new Components();

    public static g_2 b() {
        return instance;
    }

    public void a() {}

    public static class Components {
        public <T> T a(Class<T> type) {
            return type.cast(new p());
        }
    }
}
