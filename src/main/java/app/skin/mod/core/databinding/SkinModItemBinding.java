/*
 * Binds the skin_mod_item row. inflate builds the row and hands it to bind, which finds the icon
 * and name views and wraps them with the LinearLayout root. SkinAdapter creates one per view
 * holder and then sets the name, icon and tap listener through the public fields.
 */
package app.skin.mod.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.free.skin.tools.mod.skins.ff.R;

/**
 * View binding of skin_mod_item: a list row with an icon and a name
 */
public final class SkinModItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView ivName;

    private SkinModItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivIcon,
            @NonNull TextView ivName
    ) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivName = ivName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkinModItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached, so root is the row itself and parent only supplies its
        // layout params. The row is then added by hand when attachToParent asks for it.
        View root = inflater.inflate(R.layout.skin_mod_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkinModItemBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so the message names the first view that is
        // absent. For example, an empty view gives iv_icon.
        int id = R.id.iv_icon;
        ImageView ivIcon = rootView.findViewById(id);
        if (ivIcon != null) {
            id = R.id.iv_name;
            TextView ivName = rootView.findViewById(id);
            if (ivName != null) {
                return new SkinModItemBinding((LinearLayout) rootView, ivIcon, ivName);
            }
        }
        // getResourceName returns a name of the form package:id/iv_name, so the message ends in
        // id/ plus the view's name, as BindingsTest checks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
