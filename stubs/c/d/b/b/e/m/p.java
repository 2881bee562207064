// Stand-in for Play services Preconditions (and a Tasks.call-like helper that runs the callable on the executor).
package c.d.b.b.e.m;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class p {
    public static <T> T m(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void c(Executor executor, final Callable<?> callable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    callable.call();
                } catch (Exception e) {
                    // The real call keeps a failure in the task it returns; no caller reads it.
                }
            }
        });
    }
}
