/*
 * Stand-in for the ad SDK's interstitial callback.
 */

package adkit.manager.listener;

public interface InterstitialCallback {

    void onError(String error);

    void onShown();

    void onClosed();
}
