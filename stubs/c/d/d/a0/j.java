// Stand-in for FirebaseRemoteConfig: there is no server, so no remote values (false, 0, "").
package c.d.d.a0;

import java.util.concurrent.Executor;

import c.d.d.a0.q.l;

public class j {
    public final Executor b = Runnable::run;
    public final l f = new l();

    public boolean a(String key) {
        return false;
    }

    public long b(String key) {
        return 0L;
    }

    public String c(String key) {
        return "";
    }
}
