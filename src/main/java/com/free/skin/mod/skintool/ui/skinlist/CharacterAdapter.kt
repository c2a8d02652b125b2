/*
 * Shows SkintoolCharacter items in a RecyclerView, with one inflated SkinModItemBinding row per
 * item holding the name and first image. The list arrives through ListAdapter.submitList. The diff
 * callback compares items by equality alone, so an item only counts as the same item when its
 * content is equal too. A tap on a row goes to the optional constructor listener, along with the
 * character that row last bound.
 */
package com.free.skin.mod.skintool.ui.skinlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.binding.SkinModItemBinding
import com.free.skin.mod.freefire.utils.loadImage
import com.free.skin.mod.skintool.data.model.SkintoolCharacter

class CharacterAdapter(
    private val clickListener: ((SkintoolCharacter) -> Unit)? = null
) : ListAdapter<SkintoolCharacter, CharacterAdapter.CharacterViewHolder>(
    object : DiffUtil.ItemCallback<SkintoolCharacter>() {
        /**
         * Both checks use equals, so a character whose fields changed is treated as a removal plus
         * an insertion rather than an in-place update.
         */
        override fun areItemsTheSame(
            oldItem: SkintoolCharacter,
            newItem: SkintoolCharacter
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SkintoolCharacter,
            newItem: SkintoolCharacter
        ): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun onBindViewHolder(holder: CharacterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacterViewHolder {
        val binding = SkinModItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CharacterViewHolder(binding, clickListener)
    }

    class CharacterViewHolder(
        private val binding: SkinModItemBinding,
        private val onClick: ((SkintoolCharacter) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the item from the last bind. It is null until bind runs, so a tap before then
         * calls nothing.
         */
        private var character: SkintoolCharacter? = null

        init {
            // The listener is set once per holder and reads character at tap time, so a recycled
            // holder reports the item it currently shows.
            binding.root.setOnClickListener {
                character?.run {
                    onClick?.invoke(this)
                }
            }
        }

        fun bind(character: SkintoolCharacter) {
            this.character = character
            binding.ivName.text = character.name
            binding.ivIcon.loadImage(character.getFirstImageUrl() ?: "")
        }
    }
}
