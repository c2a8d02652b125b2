package com.free.skin.mod.freefire.utils

import android.widget.ImageView

import com.squareup.picasso.Picasso

fun ImageView.load(url: String) {
    // Picasso ties the request to this view, replacing any earlier one.
    Picasso.get().load(url).e().a().into(this)
}
