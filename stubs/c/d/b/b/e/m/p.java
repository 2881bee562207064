// Stand-in for Play services Preconditions (and a Tasks.call-like helper that calls nothing).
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

    public static void c(Executor executor, Callable<?> callable) {}
}
