/*
 * Drives SkinListViewModel against local servers from SkinServerRule, polling its characters and
 * loading LiveData while idling the main looper. One test checks that the latest skins stay ahead
 * of page 0 whichever answer comes last. The other checks that a failed page is requested again by
 * the next loadNextPage.
 */
package com.free.skin.mod.skintool.ui.skinlist;

import android.os.Looper;

import com.free.skin.mod.skintool.data.model.SkintoolCharacter;
import com.zalsabex.skintool.free.SkinServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import static com.zalsabex.skintool.free.SkinServerRule.skins;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SkinListViewModelTest {

    @Rule
    public final SkinServerRule servers = new SkinServerRule();

    /**
     * Polls at most 500 times, 10 ms apart, for about five seconds in all, until characters holds
     * at least size items and loading is false. Idling the main looper runs the posted updates. On
     * timeout it returns without failing and leaves the asserts to report.
     */
    private static void await(SkinListViewModel model, int size) throws InterruptedException {
        for (int i = 0; i < 500 && (model.getCharacters().getValue() == null || model.getCharacters().getValue().size() < size
                || model.getLoading().getValue()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> names(SkinListViewModel model) {
        return model.getCharacters().getValue().stream().map(SkintoolCharacter::getName).collect(Collectors.toList());
    }

    /** The latest skins go first whichever answer comes first. */
    @Test
    public void theLatestSkinsGoFirstWhicheverAnswersFirst() throws Exception {
        // Each pass delays one of the two answers by 300 ms, first the latest list and then page
        // 0.
        for (String late : List.of("/storage/data_skin.JSON", "/api/reslist/skins?page=0")) {
            servers.answer("/storage/data_skin.JSON", skins("latest"));
            servers.answer("/api/reslist/skins?page=0", skins("page"));
            servers.answer(late, skins(late.contains("data_skin") ? "latest" : "page").setBodyDelay(300, TimeUnit.MILLISECONDS));
            SkinListViewModel model = new SkinListViewModel();
            await(model, 2);
            // The message names which answer was late when the order is wrong.
            assertEquals(late, List.of("latest", "page"), names(model));
        }
    }

    @Test
    public void aFailedPageIsAskedForAgainByTheNextLoad() throws Exception {
        servers.answer("/api/reslist/skins?page=0", skins("a"));
        // The test expects the first page-1 request to fail with a dropped connection and a later
        // one to get b.
        servers.answer("/api/reslist/skins?page=1#once", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        servers.answer("/api/reslist/skins?page=1", skins("b"));
        SkinListViewModel model = new SkinListViewModel();
        await(model, 1);
        model.loadNextPage();
        // Waits for the failed load to finish rather than for new items, since none arrive.
        for (int i = 0; i < 500 && model.getLoading().getValue(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(model.getLoading().getValue());
        // The failure leaves the list as it was.
        assertEquals(List.of("a"), names(model));
        // The next load asks for page 1 again, not page 2, and appends b.
        model.loadNextPage();
        await(model, 2);
        assertEquals(List.of("a", "b"), names(model));
    }
}
