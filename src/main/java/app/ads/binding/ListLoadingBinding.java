/*
 * Pairs a progress bar with a list view from one inflated layout, so callers can switch between
 * the loading state and the list through a single object. inflate creates the layout and hands it
 * to bind; bind finds both views by ID and throws naming the first one it cannot find.
 */
package app.ads.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.LayoutIds;
import app.ads.ViewIds;

/**
 * Generic binding for list with loading indicator
 */
public final class ListLoadingBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    private ListLoadingBinding(
            @NonNull FrameLayout rootView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflation never attaches directly; the root is added to the parent afterwards only if
     * attachToParent is true, and bind always receives the layout root.
     */
    @NonNull
    public static ListLoadingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layout_list_with_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListLoadingBinding bind(@NonNull View rootView) {
        // The progress bar is looked up first, so when both views are missing the error names
        // ViewIds.progress_bar.
        int id = ViewIds.progress_bar;
        ProgressBar progressBar = rootView.findViewById(id);
        if (progressBar != null) {
            id = ViewIds.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                // The root must be a FrameLayout for this cast to succeed; any other root throws
                // ClassCastException.
                return new ListLoadingBinding((FrameLayout) rootView, progressBar, recyclerView);
            }
        }
        // Reached after the first failed lookup, while id still holds that view's ID; the numeric
        // ID is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
