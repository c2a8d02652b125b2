/*
 * Tests the Weapon & Skin list, which puts the latest skins from /storage/data_skin.JSON ahead of
 * the pages from /api/reslist/skins. The rule's server provides both. The network answers on other
 * threads, so the tests wait with await() on the adapter's list rather than relying on idle()
 * alone. The tests also cover paging on scroll, the detail screen, the DownloadManager request,
 * unpacking when the download completes, and cancelling the download when the user leaves.
 */
package com.zalsabex.skintool.free;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.free.skin.mod.skintool.data.model.SkintoolCharacter;
import com.free.skin.tools.mod.skins.ff.R;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;

import static com.zalsabex.skintool.free.SkinServerRule.skins;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SkinListTest extends AppTestBase {

    @Rule
    public final SkinServerRule servers = new SkinServerRule();

    private RecyclerView list() {
        return activity.findViewById(R.id.recycler_view);
    }

    /**
     * Assumes that the adapter is a ListAdapter of SkintoolCharacter. getCurrentList() gives the
     * list that was last submitted, not the rows on screen.
     */
    @SuppressWarnings("unchecked")
    private List<String> names() {
        return ((ListAdapter<SkintoolCharacter, ?>) list().getAdapter()).getCurrentList().stream()
                .map(SkintoolCharacter::getName).collect(Collectors.toList());
    }

    /**
     * expected must equal the total the server answers will give; otherwise await() fails after
     * about 500 rounds of 10 ms, roughly 5 s.
     */
    private void openList(int expected) throws InterruptedException {
        start();
        tap("Weapon & Skin");
        await(() -> names().size() == expected);
    }

    @Test
    public void latestSkinsComeFirstThenThePagesAndUpReturns() throws Exception {
        // One latest skin plus two on page 0 gives 3 entries, with the latest first.
        servers.answer("/storage/data_skin.JSON", skins("latest"));
        servers.answer("/api/reslist/skins?page=0", skins("a", "b"));
        openList(3);
        assertEquals(List.of("latest", "a", "b"), names());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("Weapon & Skin", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(texts().contains("Rate app"));
    }

    /** Only scrolling near the end asks for the next page; a failed answer leaves the list as it is. */
    @Test
    public void theNextPageLoadsNearTheEnd() throws Exception {
        // The latest feed fails with 500, yet page 0's 30 skins still load, so a failure there
        // does not block the pages.
        servers.answer("/storage/data_skin.JSON", new MockResponse().setResponseCode(500));
        String[] thirty = new String[30];
        for (int i = 0; i < 30; i++) thirty[i] = "skin" + i;
        servers.answer("/api/reslist/skins?page=0", skins(thirty));
        servers.answer("/api/reslist/skins?page=1", skins("next"));
        openList(30);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());

        // 200 px is far from the end of 30 rows, so page 1 must not be requested yet. The recorded
        // paths include their query string.
        list().scrollBy(0, 200);
        idle();
        assertFalse(servers.requests.contains("/api/reslist/skins?page=1"));
        // Jumping to the last row triggers page 1, and its one skin is appended at index 30.
        list().scrollToPosition(29);
        await(() -> names().size() == 31);
        assertEquals("next", names().get(30));
    }

    private File downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    private DownloadManager downloadManager() {
        return (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Test
    public void aSkinShowsItsDetailAndItsPackIsDownloadedAndUnpacked() throws Exception {
        // Paths that are not answered get 404, here the latest feed, so the list holds only "ak".
        servers.answer("/api/reslist/skins?page=0", skins("ak"));
        openList(1);
        tap("ak");
        assertEquals("ak", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        // The subtitle shows the category and the caption shows desc; skins() sets these to
        // "Weapon" and "About " + name.
        assertEquals("Weapon", ((TextView) activity.findViewById(R.id.subtitle_tv)).getText().toString());
        assertEquals("About ak", ((TextView) activity.findViewById(R.id.caption_tv)).getText().toString());
        // Two pages, from the two images that skins() lists.
        assertEquals(2, ((ViewPager2) activity.findViewById(R.id.pager)).getAdapter().getItemCount());

        tap("Download");
        try (Cursor requests = downloadManager().query(new DownloadManager.Query())) {
            assertEquals(1, requests.getCount());
            requests.moveToFirst();
            // The URL is built from the rule server's base and the skin's files entry ak.zip.
            assertEquals(servers.server.url("/storage/upload/files/ak.zip").toString(),
                    requests.getString(requests.getColumnIndex(DownloadManager.COLUMN_URI)));
        }
        // Robolectric's DownloadManager fetches nothing, so the test writes the pack itself into
        // Downloads before announcing completion.
        downloads().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(downloads(), "ak.zip")))) {
            // The top folder "ak/" is dropped when the pack is unpacked: ak/skins/ak.txt ends up
            // as skins/ak.txt under Android/data.
            zip.putNextEntry(new ZipEntry("ak/skins/ak.txt"));
            zip.write("ak".getBytes());
        }
        // The broadcast carries no download id extra.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Android/data/skins/ak.txt").exists());
        assertEquals("Skins installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingWithADownloadPendingCancelsIt() throws Exception {
        servers.answer("/api/reslist/skins?page=0", skins("ak"));
        openList(1);
        tap("ak");
        tap("Download");
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Going back while the request is pending must remove it from the DownloadManager.
        assertEquals(0, shadowOf(downloadManager()).getRequestCount());
    }
}
