// Stand-in for Google Mobile Ads AdRequest (with its Builder a_2).
package c.d.b.b.a;

public class f_2 {
    public f_2(a_2 builder) {}

    public static class a_2 {}
}
