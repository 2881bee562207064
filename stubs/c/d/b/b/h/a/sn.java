// Stand-in for the Google Mobile Ads SDK's client singleton; flags read as their defaults.
package c.d.b.b.h.a;

public class sn {
    public static final sn d = new sn();
    public final Flags c = new Flags();

    public static class Flags {
        public <T> T a(jr<T> flag) {
            return flag.a;
        }
    }
}
