/*
 * Checks under Robolectric how the bindings fail. bind on a view lacking a required child must
 * throw NullPointerException naming the first view it looks for. The exception is
 * ImageViewBinding, where the test expects a ClassCastException.
 */
package app.ads.binding;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.LayoutIds;
import app.ads.R;
import app.skin.mod.core.databinding.SkinModItemBinding;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Wrapping the application in AppTheme gives the inflated layouts a theme to resolve their
     * attributes against.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * The message must end in id/ plus the view name, which matches the package:id/name form given
     * by getResourceName.
     */
    private static void assertMissing(String view, ThrowingRunnable bind) {
        NullPointerException e = assertThrows(NullPointerException.class, bind);
        assertTrue(e.getMessage(), e.getMessage().endsWith("id/" + view));
    }

    /** A layout without one of its binding's views makes bind name the first view missing. */
    @Test
    public void bindNamesTheFirstMissingView() {
        // A FrameLayout with no children, so each bind fails at the first view it looks up.
        View empty = new FrameLayout(context);
        assertMissing("app_bar_layout", () -> CollapsingHeaderBinding.bind(empty));
        assertMissing("app_bar_layout", () -> SecondaryHeaderBinding.bind(empty));
        assertMissing("progress_bar", () -> ListLoadingBinding.bind(empty));
        assertMissing("progress_bar", () -> ListWithToolbarBinding.bind(empty));
        assertMissing("container", () -> TabbedPagerBinding.bind(empty));
        assertMissing("icon_iv", () -> IconTextBinding.bind(empty));
        assertMissing("iv_icon", () -> SkinModItemBinding.bind(empty));
        // ImageViewBinding fails differently on this view: a ClassCastException instead of a
        // missing-view error.
        assertThrows(ClassCastException.class, () -> ImageViewBinding.bind(empty));

        // A real header with only its pager removed. The error then names pager and not
        // app_bar_layout, showing that bind checks past the first view.
        View header = LayoutInflater.from(context).inflate(LayoutIds.layout_collapsing_header_with_pager, null);
        View pager = header.findViewById(app.ads.ViewIds.pager);
        ((ViewGroup) pager.getParent()).removeView(pager);
        assertMissing("pager", () -> CollapsingHeaderBinding.bind(header));
    }
}
