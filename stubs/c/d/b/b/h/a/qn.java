// Stand-in for the Google Mobile Ads SDK's client API holder.
package c.d.b.b.h.a;

public class qn {
    public static final qn f = new qn();
    public final on b = new on();
}
