// Stand-in for the Google Mobile Ads SDK's internal ad request.
package c.d.b.b.h.a;

public class bq {
    public bq(aq builder) {}
}
