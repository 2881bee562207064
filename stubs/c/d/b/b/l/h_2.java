// Stand-in for Play services Task: complete and successful at once, holding no result.
package c.d.b.b.l;

import android.app.Activity;

import java.util.concurrent.Executor;

public class h_2<TResult> {
    public h_2<Object> f(Executor executor, Object continuation) {
        return new h_2<>();
    }

    public h_2<Object> m(Object successContinuation) {
        return new h_2<>();
    }

    public h_2<Boolean> n(Executor executor, Object successContinuation) {
        return new h_2<>();
    }

    public h_2<TResult> b(Activity activity, c_2<TResult> listener) {
        listener.a(this);
        return this;
    }

    public boolean l() {
        return true;
    }
}
