// Stand-in for Google Mobile Ads AdListener.
package c.d.b.b.a;

public abstract class c_2 {
    public void c(m loadAdError) {}
}
