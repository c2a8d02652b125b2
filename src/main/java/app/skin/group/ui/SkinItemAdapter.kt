/*
 * Binds a list of Character items into rows showing a title and an image, and forwards row taps to
 * an optional callback. ListAdapter diffs each submitted list against the current one using the
 * item callback below. Each ViewHolder remembers the item it last bound, so the click listener it
 * installs once at creation reports whichever item the row shows now.
 */
package app.skin.group.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.skin.mod.core.databinding.SkinModItemBinding
import com.free.skin.mod.ff.data.model.Character
import com.free.skin.mod.ff.data.model.getFullUrl
import com.free.skin.mod.freefire.utils.loadImage

class SkinItemAdapter(
    private val onItemClick: ((Character) -> Unit)? = null
) :
    ListAdapter<Character,SkinItemAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Character>() {
        /**
         * Identity uses full equality, so an item whose fields change counts as a removal plus an
         * insertion rather than an in-place update.
         */
        override fun areItemsTheSame(oldItem: Character, newItem: Character) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Character, newItem: Character) =
            oldItem == newItem
    }) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            SkinModItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onItemClick)
    }

    class ViewHolder(private val binding: SkinModItemBinding, onClick: ((Character) -> Unit)?) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first bind, so a click before then does nothing.
         */
        private var character: Character? = null

        init {
            // Set once per holder; it reads the character field at click time, so a recycled row
            // reports its newest item.
            binding.root.setOnClickListener {
                character?.let {
                    onClick?.invoke(it)
                }
            }
        }

        fun bind(character: Character) {
            this.character = character
            binding.ivName.text = character.titleIn
            binding.ivIcon.loadImage(getFullUrl(character.imageMainIn))
        }
    }
}
