// Stand-in for com.squareup.picasso.PicassoExecutorService (obfuscated).
package c.h.a;

public class v {
}
