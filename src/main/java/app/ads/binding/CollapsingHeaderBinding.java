/*
 * Wraps an inflated collapsing-header layout and keeps typed references to its views so callers
 * avoid repeated lookups. A caller either goes through inflate, which creates the layout and
 * passes the new root to bind, or hands an already inflated root straight to bind. bind looks up
 * nine views by ID in a fixed order and builds the instance only if every lookup succeeds.
 * Otherwise it throws with the resource name of the first ID it could not find.
 */
package app.ads.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import app.ads.LayoutIds;
import app.ads.ViewIds;

/**
 * Generic binding for collapsing header with ViewPager layout
 */
public final class CollapsingHeaderBinding {
    /**
     * The layout root itself, reached through getRoot; bind casts the given view to LinearLayout,
     * so a root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView title;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final SpringDotsIndicator dotsIndicator;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView caption;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ViewPager2 pager;

    private CollapsingHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull TextView title,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull SpringDotsIndicator dotsIndicator,
            @NonNull Toolbar toolbar,
            @NonNull TextView subtitle,
            @NonNull TextView caption,
            @NonNull NestedScrollView scrollView,
            @NonNull ViewPager2 pager
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.title = title;
        this.collapsingToolbar = collapsingToolbar;
        this.dotsIndicator = dotsIndicator;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
        this.caption = caption;
        this.scrollView = scrollView;
        this.pager = pager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated unattached and then added by hand when attachToParent is true,
     * so the caller gets the layout root in both cases, appended as the parent's last child.
     */
    @NonNull
    public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false still lets the inflater build layout
        // parameters from it, while the returned view stays the layout root.
        View root = inflater.inflate(LayoutIds.layout_collapsing_header_with_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the root and all its descendants, so the nine views may sit at any
     * depth below the passed view.
     */
    @NonNull
    public static CollapsingHeaderBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so the first null result leaves the
        // nesting with that ID still set for the error below; if the toolbar is missing, id ends
        // as ViewIds.toolbar and the later lookups never run.
        int id = ViewIds.app_bar_layout;
        AppBarLayout appBar = rootView.findViewById(id);
        if (appBar != null) {
            id = ViewIds.title_tv;
            TextView title = rootView.findViewById(id);
            if (title != null) {
                id = ViewIds.collapsing_toolbar;
                CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
                if (collapsingToolbar != null) {
                    id = ViewIds.dots_indicator;
                    SpringDotsIndicator dotsIndicator = rootView.findViewById(id);
                    if (dotsIndicator != null) {
                        id = ViewIds.toolbar;
                        Toolbar toolbar = rootView.findViewById(id);
                        if (toolbar != null) {
                            id = ViewIds.subtitle_tv;
                            TextView subtitle = rootView.findViewById(id);
                            if (subtitle != null) {
                                id = ViewIds.caption_tv;
                                TextView caption = rootView.findViewById(id);
                                if (caption != null) {
                                    id = ViewIds.scroll_view;
                                    NestedScrollView scrollView = rootView.findViewById(id);
                                    if (scrollView != null) {
                                        id = ViewIds.pager;
                                        ViewPager2 pager = rootView.findViewById(id);
                                        if (pager != null) {
                                            return new CollapsingHeaderBinding(
                                                    (LinearLayout) rootView, appBar, title, collapsingToolbar,
                                                    dotsIndicator, toolbar, subtitle, caption, scrollView, pager
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing numeric ID into its resource name for the message; getResourceName
        // throws Resources.NotFoundException instead if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
