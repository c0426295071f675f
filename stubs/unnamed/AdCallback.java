/*
 * Stand-in for the ad library's callback (an ad service: not rebuilt, no ad is served).
 */
package unnamed;

public interface AdCallback {
    void onComplete();
}
