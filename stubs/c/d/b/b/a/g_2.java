// Stand-in for Google Mobile Ads AdSize (obfuscated, as is its field h).
package c.d.b.b.a;

public class g_2 {
    public static final g_2 h = new g_2();
}
