/*
 * Wraps a layout whose root is the image view itself, so the root and image fields are the same
 * object.
 */
package app.ads.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.Objects;

import app.ads.LayoutIds;

/**
 * Generic binding for simple image view layout
 */
public final class ImageViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView image;

    private ImageViewBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layout_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No lookup happens here: the passed view must itself be an ImageView, or the cast throws
     * ClassCastException.
     */
    @NonNull
    public static ImageViewBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView" before any cast is
        // tried.
        Objects.requireNonNull(rootView, "rootView");
        ImageView image = (ImageView) rootView;
        return new ImageViewBinding((ImageView) rootView, image);
    }
}
