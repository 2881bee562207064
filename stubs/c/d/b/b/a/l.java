// Stand-in for Google Mobile Ads FullScreenContentCallback.
package c.d.b.b.a;

public abstract class l {
    public void a() {}

    public void b(a_2 adError) {}

    public void c() {}
}
