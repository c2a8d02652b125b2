/*
 * Tests the Package screen, which has two tabs over a ViewPager, and the skin detail that an item
 * opens. The server rule is needed even though no answer() is set, because the download URL
 * checked below must start with the rule server's address. Views are looked up again after every
 * step, because the pages are rebuilt when the user comes back.
 */
package com.zalsabex.skintool.free;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.free.skin.mod.freefire.utils.CustomTabLayout;
import com.free.skin.tools.mod.skins.ff.R;

import org.junit.Rule;
import org.junit.Test;

import java.util.List;

import app.ads.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SkinGroupsTest extends AppTestBase {

    @Rule
    public final SkinServerRule servers = new SkinServerRule();

    /**
     * Looked up on every call rather than cached, since navigation can replace the views.
     */
    private CustomTabLayout tabs() {
        return activity.findViewById(R.id.tab_layout);
    }

    /**
     * containsAll ignores order and extra texts. The loop also requires every page's progress_bar
     * to be GONE, meaning that each page has finished loading and is not just showing leftover
     * rows.
     */
    private void assertBothTabsListTheirItems() {
        List<String> texts = texts();
        assertTrue(texts.containsAll(List.of("AK47 Dragon", "M1014 Green Flame", "MP40 Cobra", "Alok", "Kelly")));
        ViewGroup pages = activity.findViewById(R.id.view_pager);
        for (int i = 0; i < pages.getChildCount(); i++) {
            assertEquals(View.GONE, pages.getChildAt(i).findViewById(R.id.progress_bar).getVisibility());
        }
    }

    @Test
    public void theTabsListTheModDataInTheTabFont() {
        start();
        tap("Package");
        assertEquals(2, tabs().getTabCount());
        assertEquals("Weapon", tabs().getTabAt(0).getText().toString());
        assertEquals("Character", tabs().getTabAt(1).getText().toString());
        // With no argument the pager opens on index 1, the Character tab, not on 0.
        assertEquals("opens on tab 1 by default", 1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(1, tabs().getSelectedTabPosition());
        // Reaches into CustomTabLayout's view tree: the strip, then the first tab's view, then
        // that view's second child as the title. A change in that structure breaks this cast
        // chain.
        TextView title = (TextView) ((ViewGroup) ((ViewGroup) tabs().getChildAt(0)).getChildAt(0)).getChildAt(1);
        assertEquals(ResourcesCompat.getFont(activity, ResourceIds.resourceId), title.getTypeface());
        assertBothTabsListTheirItems();
    }

    @Test
    public void theTabArgumentPicksTheFirstTab() {
        start();
        Bundle args = new Bundle();
        // The "tab" argument overrides the default index of 1.
        args.putInt("tab", 0);
        // Navigating to the destination directly skips the menu tap.
        activity.getNavController().navigate(R.id.package_navigation, args);
        idle();
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** The pages' views are made anew on the way back, after the data was read: each gets it again. */
    @Test
    public void anItemOpensItsDetailWithItsPackAndTheTabsComeBackFilled() {
        start();
        tap("Package");
        tap("Alok");
        assertEquals("Alok", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        tap("Download");
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // An empty Query lists every request, and the first row is the one checked.
        try (Cursor requests = downloads.query(new DownloadManager.Query())) {
            requests.moveToFirst();
            assertEquals(servers.server.url("/storage/upload/files/character_pack.zip").toString(),
                    requests.getString(requests.getColumnIndex(DownloadManager.COLUMN_URI)));
        }

        // Coming back rebuilds the pages' views, so the data must be bound to them again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertBothTabsListTheirItems();
    }
}
