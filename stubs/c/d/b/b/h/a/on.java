// Stand-in for the Google Mobile Ads SDK's ad-loader factory.
package c.d.b.b.h.a;

public class on {}
