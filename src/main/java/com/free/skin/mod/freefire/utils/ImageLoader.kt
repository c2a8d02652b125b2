/*
 * Loads an image URL into this view, scaled to fill it and center-cropped.
 */
package com.free.skin.mod.freefire.utils

import android.widget.ImageView

import com.squareup.picasso.Picasso

fun ImageView.loadImage(url: String) {
    Picasso.get().load(url).fit().centerCrop().into(this)
}
