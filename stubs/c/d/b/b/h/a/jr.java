// Stand-in for a Google Mobile Ads SDK flag holding its default value.
package c.d.b.b.h.a;

public class jr<T> {
    public final T a;

    public jr(T defaultValue) {
        a = defaultValue;
    }
}
