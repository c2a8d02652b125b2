/*
 * Holds the icon and label views of an inflated icon-and-text layout, built either by inflate,
 * which creates the layout and passes it to bind, or by calling bind directly on an existing root.
 */
package app.ads.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ads.LayoutIds;
import app.ads.ViewIds;

/**
 * Generic binding for icon with text label layout
 */
public final class IconTextBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    private IconTextBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView label
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached and then adds the root itself when asked, so the returned binding always
     * wraps the layout root rather than the parent.
     */
    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layout_icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so if the label is missing the error names
        // ViewIds.label_tv, not the icon ID.
        int id = ViewIds.icon_iv;
        ImageView icon = rootView.findViewById(id);
        if (icon != null) {
            id = ViewIds.label_tv;
            TextView label = rootView.findViewById(id);
            if (label != null) {
                // The cast needs the root to be a RelativeLayout; any other root type throws
                // ClassCastException.
                return new IconTextBinding((RelativeLayout) rootView, icon, label);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
