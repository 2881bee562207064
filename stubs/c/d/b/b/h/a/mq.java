// Stand-in for the Google Mobile Ads SDK's empty ad loader.
package c.d.b.b.h.a;

public class mq {}
