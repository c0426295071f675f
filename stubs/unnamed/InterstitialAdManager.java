/*
 * Stand-in for the ad library's interstitial ad (an ad service: not rebuilt). No ad is ever
 * served, so show() hands over to the callback at once, also after destroy().
 */
package unnamed;

import android.app.Activity;

public class InterstitialAdManager {

    public InterstitialAdManager(Activity activity, AdConfig config) {
    }

    public void load() {
    }

    public void show(AdCallback callback) {
        callback.onComplete();
    }

    public void destroy() {
    }
}
