/*
 * Stand-in for the ad library's ad settings (an ad service: not rebuilt, no ad is served).
 */
package unnamed;

public class AdConfig {
    public String admobUnitId;
    public String facebookPlacementId;
    public String secondaryUnitId;
    public String secondaryPlacementId;
    public boolean isInterstitial;
}
