// Stand-in for Kotlin's Intrinsics, handing on to kotlin.jvm.internal.Intrinsics.
package f.e.a;

import kotlin.jvm.internal.Intrinsics;

public class b_2 {
    public static void b(Object object) {
        Intrinsics.checkNotNull(object);
    }

    public static void c(Object object, String expression) {
        Intrinsics.checkNotNullExpressionValue(object, expression);
    }

    public static void d(Object object, String paramName) {
        Intrinsics.checkNotNullParameter(object, paramName);
    }
}
