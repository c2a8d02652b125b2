/*
 * Stand-in for the ad SDK's AdManager: no network and no ad is shown. requestInterstitial loads
 * the given unit ids; showInterstitial shows a loaded one once (onShown), and with none loaded
 * answers onError.
 */

package adkit.manager;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import adkit.manager.listener.InterstitialCallback;

public class AdManager {

    private static AdManager instance;

    private final Set<String> loaded = new HashSet<>();

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void requestInterstitial(Activity activity, String... adUnitIds) {
        loaded.addAll(Arrays.asList(adUnitIds));
    }

    public void showInterstitial(Activity activity, String adUnitId, InterstitialCallback callback) {
        if (loaded.remove(adUnitId)) {
            callback.onShown();
        } else {
            callback.onError("No interstitial loaded for " + adUnitId);
        }
    }
}
