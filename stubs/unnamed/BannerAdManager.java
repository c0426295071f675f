/*
 * Stand-in for the ad library's banner ad (an ad service: not rebuilt). No ad is ever served,
 * so the container stays empty.
 */
package unnamed;

import android.app.Activity;
import android.widget.RelativeLayout;

public class BannerAdManager {

    public BannerAdManager(Activity activity, AdConfig config, RelativeLayout container) {
    }

    public void load() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
