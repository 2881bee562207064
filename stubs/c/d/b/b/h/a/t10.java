// Stand-in for the Google Mobile Ads SDK's adapter creator.
package c.d.b.b.h.a;

public class t10 {}
