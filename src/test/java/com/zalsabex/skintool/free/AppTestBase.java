package com.zalsabex.skintool.free;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import adkit.manager.AdManager;
import adkit.manager.listener.InterstitialCallback;
import app.ads.InterstitialManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does (the launcher activity, with the content providers the manifest
 * declares) and drives it by what its screens show. The process-wide singletons start anew with
 * each test, as they would in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected MainActivity activity;

    @Before
    public void newProcess() throws Exception {
        for (Class<?> type : new Class<?>[]{InterstitialManager.class, AdManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Robolectric.setupContentProvider(PicassoProvider.class, "com.free.skin.tools.mod.skins.ff.com.squareup.picasso");
    }

    /** Starts the manifest's launcher activity. */
    protected void start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Whether the daily interstitial was requested and not shown yet; showing it uses it up. */
    protected boolean dailyAdLoaded() {
        AtomicBoolean shown = new AtomicBoolean();
        AdManager.getInstance(activity).showInterstitial(activity, "full_main_item", new InterstitialCallback() {
            @Override public void onError(String error) { }
            @Override public void onShown() { shown.set(true); }
            @Override public void onClosed() { }
        });
        return shown.get();
    }

    /** Taps the row or control that shows text. */
    protected void tap(String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("on screen: " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected void idle() {
        shadowOf(activity.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds, while the network answers on other threads. */
    protected void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** The texts the screen shows, in layout order. */
    protected List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
