/*
 * Builds the detail screen from its navigation arguments. The secondary header shows the item's
 * title and its one main image in the pager, and a SkinDownloadControl is added beside the caption
 * for the pack named by fileName.
 */
package com.free.skin.mod.ff.ui.characterdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.binding.SecondaryHeaderBinding
import app.skin.mod.core.data.download.SkinDownloadControl
import com.free.skin.mod.ff.data.model.getFullUrl
import com.free.skin.mod.freefire.utils.ImagePagerAdapter

/**
 * A weapon or character of the skin groups, with the download of its tab's pack.
 */
class CharacterDetailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = CharacterDetailFragmentArgs.fromBundle(requireArguments())
        // container!! throws if the fragment is added without a container view.
        val binding = SecondaryHeaderBinding.inflate(inflater, container!!, false)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.title.text = args.character.titleIn
        binding.pager.adapter = ImagePagerAdapter(listOf(getFullUrl(args.character.imageMainIn)))
        binding.dotsIndicator.attachTo(binding.pager)
        // Both the download URL and the downloaded file's name come from args.fileName. For
        // example, a.zip gives the repository base followed by storage/upload/files/a.zip.
        SkinDownloadControl(this, binding.caption.parent as ViewGroup, getFullUrl("storage/upload/files/${args.fileName}"), args.fileName)
        return binding.root
    }
}
