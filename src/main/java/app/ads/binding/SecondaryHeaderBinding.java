/*
 * Binds a secondary collapsing-header layout and keeps typed references to its views for the
 * screen that shows it. It inflates a different layout ID than CollapsingHeaderBinding but checks
 * the same nine view IDs in the same order. inflate creates the layout and passes its root to
 * bind, which builds the instance only if every lookup finds a view. Otherwise it throws with the
 * resource name of the first missing ID.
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
 * Generic binding for secondary collapsing header with ViewPager layout
 */
public final class SecondaryHeaderBinding {
    /**
     * Private and exposed through getRoot; bind casts the given view to LinearLayout, so a root of
     * another type throws ClassCastException.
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

    private SecondaryHeaderBinding(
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
     * The layout is always inflated unattached, with the parent used only for layout parameters;
     * it is then added as the parent's last child when attachToParent is true, so the caller
     * always gets the layout root.
     */
    @NonNull
    public static SecondaryHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layout_secondary_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the whole subtree under the passed view, so the nine views need not be
     * its direct children.
     */
    @NonNull
    public static SecondaryHeaderBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when one returns null control falls through to the
        // throw with that ID still set; if the scroll view is missing, id ends as
        // ViewIds.scroll_view and the pager is never looked up.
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
                                            // Only reached once all nine lookups found a view,
                                            // which is what keeps the non-null fields valid.
                                            return new SecondaryHeaderBinding(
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
        // Builds the message from the resource name of the failed ID; an unknown ID makes
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
