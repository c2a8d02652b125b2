/*
 * Tests the Skins screen that opens from the menu. The checks cover its 44-item list, the
 * navigation arguments and detail pages of a tapped skin, and the interstitial that is shown at
 * most once a day. The day is stored in the SKINTOOLS shared preferences, and these survive
 * newProcess().
 */
package com.zalsabex.skintool.free;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.free.skin.tools.mod.skins.ff.R;
import com.zalsabex.skintool.free.ui.detail.SkinDetailFragmentArgs;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SkinHomeTest extends AppTestBase {

    @Test
    public void skinsAreListedInOrderAndUpReturnsToTheMenu() {
        start();
        tap("Skins");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Skins", toolbar.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.card_view_recycler_list);
        assertEquals(44, list.getAdapter().getItemCount());
        // Texts above the list come first in texts(), so the first item is at index 1, not 0.
        assertEquals("Air Jordan 1", texts().get(1));
        // The RecyclerView binds only the rows in view, so the last item appears in texts() only
        // after this scroll.
        list.scrollToPosition(43);
        idle();
        assertEquals("Backpack Wings", texts().get(texts().size() - 1));

        // android.R.id.home is the toolbar's Up button.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(texts().contains("Rate app"));
    }

    @Test
    public void aTapOpensTheSkinWithItsImageAndTheDefaultOne() {
        start();
        tap("Skins");
        tap("Angelic");
        SkinDetailFragmentArgs args = SkinDetailFragmentArgs.fromBundle(
                activity.getNavController().getCurrentBackStackEntry().getArguments());
        assertEquals("Angelic", args.getSkinName());
        assertEquals("https://cdn.example/skins/angelic.jpg", args.getSkinUrl());
        assertEquals("Angelic", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // Two pages: the skin's own image and the default one.
        assertEquals(2, pager.getAdapter().getItemCount());
    }

    /** The day counts only once an ad has shown; each tap navigates whatever the ad does. */
    @Test
    public void theInterstitialShowsOnceADay() throws Exception {
        start();
        tap("Skins");
        tap("Angelic");
        Calendar today = Calendar.getInstance();
        // The key is year * 1000 + day of year; for example, day 45 of year Y is stored as
        // Y*1000+45, and 0 is read if nothing was saved.
        assertEquals("saved when shown", today.get(Calendar.YEAR) * 1000 + today.get(Calendar.DAY_OF_YEAR),
                activity.getSharedPreferences("SKINTOOLS", Context.MODE_PRIVATE).getInt("LAST_SHOW_TIME_DATE", 0));

        // Resets the ad singletons as a new launch would, but the preferences written above
        // remain.
        newProcess();
        start();
        // On the same day nothing is requested, so the AdManager stub answers onError and reports
        // false.
        assertFalse("nothing requested on the same day", dailyAdLoaded());
        tap("Skins");
        tap("Nike");
        // The tap still navigates even though no ad was shown.
        assertEquals("Nike", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
    }
}
