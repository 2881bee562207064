// Stand-in for Google Mobile Ads LoadAdError.
package c.d.b.b.a;

public class m extends a_2 {
    public m(String message) {
        super(message);
    }
}
