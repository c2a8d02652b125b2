package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

import adkit.manager.AdManager;
import adkit.manager.listener.InterstitialCallback;

/**
 * Manager for showing interstitial ad once per day
 */
public class InterstitialManager {

    private static final String PREF_NAME = "SKINTOOLS";
    private static final String KEY_DATE = "LAST_SHOW_TIME_DATE";

    /**
     * Built once from the first caller's context; later contexts never replace it.
     */
    private static InterstitialManager instance;
    private final SharedPreferences prefs;
    private final AdManager adHelper;

    private InterstitialManager(Context context) {
        this.adHelper = AdManager.getInstance(context);
        this.prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static InterstitialManager getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialManager(context);
        }
        return instance;
    }

    /**
     * Check if current date is different from last shown date
     */
    private boolean isNewDay() {
        int lastShowDate = getLastShownDay();
        int currentDate = getCurrentDay();
        return lastShowDate != currentDate;
    }

    private int getCurrentDay() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        // The year and the day of the year, e.g. 2026351, in the device's time zone.
        return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
    }

    private int getLastShownDay() {
        // Default 0 never equals a real date, so with nothing saved the first check counts as a new
        // day.
        return prefs.getInt(KEY_DATE, 0);
    }

    /**
     * Request the interstitial ad only if it's a new day
     * @param activity Host activity
     * @param adUnitIds Ad unit IDs
     */
    public void showIfNewDay(Activity activity, String... adUnitIds) {
        if (!isNewDay()) {
            return; // Already shown today, skip
        }

        // This only requests the ad. The day is recorded only when onShown fires in
        // showAdWithCallback.
        adHelper.requestInterstitial(activity, adUnitIds);
    }

    /**
     * Show interstitial ad with callback
     * @param activity Host activity
     * @param adUnitId Ad unit ID
     * @param callback Runnable to execute on each ad result
     */
    public void showAdWithCallback(Activity activity, String adUnitId, Runnable callback) {
        // If both onShown and onClosed fire for one ad, callback runs twice, so it must tolerate
        // repeat calls.
        adHelper.showInterstitial(activity, adUnitId, new InterstitialCallback() {
            @Override
            public void onError(String error) {
                // Failed to show, execute callback anyway
                if (callback != null) callback.run();
            }

            @Override
            public void onShown() {
                // Mark as shown for today
                saveShownDay();
                // Execute callback
                if (callback != null) callback.run();
            }

            @Override
            public void onClosed() {
                // Ad closed, execute callback
                if (callback != null) callback.run();
            }
        });
    }

    /**
     * Mark today as shown
     */
    private void saveShownDay() {
        // apply writes to disk in the background, but the next isNewDay already sees the new value
        // in memory.
        prefs.edit().putInt(KEY_DATE, getCurrentDay()).apply();
    }
}
