/*
 * Stand-in for the ad library's interstitial ad (an ad service: not rebuilt). No ad is ever
 * served, so show() hands over to the callback at once; once destroy() has run, it does nothing.
 */
package unnamed;

import android.app.Activity;

public class InterstitialAdManager {

    private boolean destroyed;

    public InterstitialAdManager(Activity activity, AdConfig config) {
    }

    public void load() {
    }

    public void show(AdCallback callback) {
        if (!destroyed) callback.onComplete();
    }

    public void destroy() {
        destroyed = true;
    }
}
