/*
 * Binds a layout made of a toolbar, a progress bar and a list view, giving callers direct typed
 * access to all three. inflate creates the layout unattached, adds it to the parent on request and
 * passes the root to bind. bind looks the views up by ID in a fixed order and builds the instance
 * only when all three are found, otherwise throwing with the name of the first missing ID.
 */
package app.ads.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.LayoutIds;
import app.ads.ViewIds;

/**
 * Generic binding for list with toolbar layout
 */
public final class ListWithToolbarBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private ListWithToolbarBinding(
            @NonNull LinearLayout rootView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is added with addView after inflation rather than by the inflater, so the returned
     * binding always wraps the layout root, not the parent.
     */
    @NonNull
    public static ListWithToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layout_list_with_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListWithToolbarBinding bind(@NonNull View rootView) {
        // Lookups run progress bar, list, then toolbar; id keeps the ID being tried, so a missing
        // list is reported as ViewIds.recycler_view even if the toolbar is also missing.
        int id = ViewIds.progress_bar;
        ProgressBar progressBar = rootView.findViewById(id);
        if (progressBar != null) {
            id = ViewIds.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                id = ViewIds.toolbar;
                Toolbar toolbar = rootView.findViewById(id);
                if (toolbar != null) {
                    // Needs a LinearLayout root; a root of another type throws ClassCastException
                    // at this cast.
                    return new ListWithToolbarBinding(
                            (LinearLayout) rootView, progressBar, recyclerView, toolbar
                    );
                }
            }
        }
        // getResourceName turns the numeric ID into a readable resource name and throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
