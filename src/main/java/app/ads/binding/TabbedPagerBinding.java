/*
 * Binds a tabbed layout made of a container, a custom tab bar, a toolbar and a ViewPager, which
 * uses the older ViewPager class rather than ViewPager2. A caller either inflates through inflate,
 * which adds the root to the parent on request and passes it to bind, or calls bind on an existing
 * root. bind finds the four views by ID in a fixed order and throws naming the first ID it cannot
 * find.
 */
package app.ads.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.free.skin.mod.freefire.utils.CustomTabLayout;

import app.ads.LayoutIds;
import app.ads.ViewIds;

/**
 * Generic binding for tabbed pager layout (no collapsing header)
 */
public final class TabbedPagerBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    private TabbedPagerBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout container,
            @NonNull CustomTabLayout tabLayout,
            @NonNull Toolbar toolbar,
            @NonNull ViewPager viewPager
    ) {
        this.rootView = rootView;
        this.container = container;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated unattached and added by hand only when attachToParent is true, so
     * bind always gets the layout root and not the parent.
     */
    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layout_tabbed_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabbedPagerBinding bind(@NonNull View rootView) {
        // Lookups run container, tab layout, toolbar, then view pager, with id tracking the one in
        // progress; a missing tab layout is reported as ViewIds.tab_layout and the later lookups
        // are skipped.
        int id = ViewIds.container;
        FrameLayout container = rootView.findViewById(id);
        if (container != null) {
            id = ViewIds.tab_layout;
            CustomTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout != null) {
                id = ViewIds.toolbar;
                Toolbar toolbar = rootView.findViewById(id);
                if (toolbar != null) {
                    id = ViewIds.view_pager;
                    ViewPager viewPager = rootView.findViewById(id);
                    if (viewPager != null) {
                        // The root must be a LinearLayout for this cast, or ClassCastException is
                        // thrown after all four views were found.
                        return new TabbedPagerBinding(
                                (LinearLayout) rootView, container, tabLayout, toolbar, viewPager
                        );
                    }
                }
            }
        }
        // Reached only after a failed lookup; the ID still held in id is turned into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
