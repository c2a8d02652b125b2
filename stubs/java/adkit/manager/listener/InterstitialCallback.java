package adkit.manager.listener;

/**
 * Stand-in for the ad SDK's interstitial callback.
 */
public interface InterstitialCallback {

    void onError(String error);

    void onShown();

    void onClosed();
}
