/*
 * Tests the main menu through the helpers it inherits: start() launches MainActivity, and every
 * tap or back press is followed by idle() so that posted work runs before the assertions. The
 * tests check the menu rows, the window's layout-no-limits flag, the daily interstitial, the exit
 * dialog, and the intents that Feedback and Rate app start.
 */
package com.zalsabex.skintool.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainMenuTest extends AppTestBase {

    /**
     * Masks out the single FLAG_LAYOUT_NO_LIMITS bit, so other window flags do not affect the
     * answer.
     */
    private boolean noLimits() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0;
    }

    @Test
    public void startShowsTheMenuAndRequestsTheDailyAd() {
        start();
        // texts() walks the visible, non-empty TextViews depth first, so this is layout order; a
        // row that is hidden or empty would drop out and fail the comparison.
        assertEquals(Arrays.asList("Feedback", "Rate app", "Skins", "Weapon & Skin", "Package"), texts());
        assertTrue(noLimits());
        // dailyAdLoaded() uses up the loaded unit, so it can be asked only once after each start.
        assertTrue("full_main_item is requested at start", dailyAdLoaded());

        tap("Skins");
        // Opening Skins must clear the flag, and going back to the menu must set it again.
        assertFalse("the flag goes with the menu's view", noLimits());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(noLimits());
    }

    private AlertDialog pressBack() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // idle() has to run first so that the dialog opened by the back press is shown and becomes
        // the latest one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void backAsksBeforeLeaving() {
        start();
        // Cancelling only dismisses the dialog; the activity keeps running until the positive
        // button is pressed.
        pressBack().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackSendsAnEmailNamedAfterTheApp() {
        start();
        tap("Feedback");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The subject is the application label, so a change to the label changes this value.
        assertEquals("Skin Tools", mail.getCharSequenceExtra(Intent.EXTRA_SUBJECT).toString());
    }

    @Test
    public void rateAppOpensTheStorePageOfThisApp() {
        start();
        tap("Rate app");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The id in the link is the application package, which differs from the Java package of
        // the classes under test.
        assertEquals("market://details?id=com.free.skin.tools.mod.skins.ff", store.getDataString());
    }
}
