// Stand-in for com.squareup.picasso.Stats (obfuscated).
package c.h.a;

public class a0 {
    public a0(n cache) {
    }
}
