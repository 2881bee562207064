// Stand-in for com.squareup.picasso.Request (obfuscated); b_2 = Request.Builder.
package c.h.a;

public class w {
    public static class b_2 {
        public boolean e;
        public int f;
    }
}
