// Stand-in for Google Mobile Ads AdError.
package c.d.b.b.a;

public class a_2 {
    public final String b;

    public a_2(String message) {
        b = message;
    }
}
