// Stand-in for the Google Mobile Ads SDK's initialisation listener holder.
package c.d.b.b.h.a;

public class eq {
    public eq(fq settingManager) {}
}
