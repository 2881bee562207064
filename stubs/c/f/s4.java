// Stand-in for Kotlin's StringsKt.equals(String, String, ignoreCase), handing on to kotlin.text.StringsKt.
package c.f;

import kotlin.text.StringsKt;

public class s4 {
    public static boolean b(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
