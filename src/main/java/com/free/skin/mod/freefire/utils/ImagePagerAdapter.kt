/*
 * A RecyclerView adapter whose item count is the size of the URL list. Each holder inflates the
 * image view binding without attaching it, and binding a position loads that position's URL into
 * its image. The detail screens set it on their header pager and attach a dots indicator to it.
 */
package com.free.skin.mod.freefire.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.binding.ImageViewBinding

/**
 * Pages of a ViewPager2, one image a URL.
 */
class ImagePagerAdapter(private val urls: List<String>) :
    RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageViewHolder(ImageViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) =
        holder.binding.image.loadImage(urls[position])

    /**
     * An empty URL list gives a pager with no pages.
     */
    override fun getItemCount() = urls.size

    class ImageViewHolder(val binding: ImageViewBinding) : RecyclerView.ViewHolder(binding.root)
}
