/*
 * Signals from an ad flow: continue now, or the ad was closed.
 */
package app.ads;

public interface AdFlowCallback {
    void onProceed();
    void onAdDismissed();
}
