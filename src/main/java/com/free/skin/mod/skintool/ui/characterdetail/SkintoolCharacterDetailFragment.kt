/*
 * Fills the collapsing header from the skin passed in the navigation arguments. The name, category
 * and description go in as text, and the skin's image URLs go in the pager. A SkinDownloadControl
 * is added beside the caption only when the skin names a download.
 */
package com.free.skin.mod.skintool.ui.characterdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.binding.CollapsingHeaderBinding
import app.skin.mod.core.data.download.SkinDownloadControl
import com.free.skin.mod.freefire.utils.ImagePagerAdapter

/**
 * A skin of the skin server: name, category, description, its images and the download of its
 * file, where it has one.
 */
class SkintoolCharacterDetailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val character = SkintoolCharacterDetailFragmentArgs.fromBundle(requireArguments()).character
        // container!! throws if the fragment is added without a container view.
        val binding = CollapsingHeaderBinding.inflate(inflater, container!!, false)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.title.text = character.name
        binding.subtitle.text = character.category
        binding.caption.text = character.desc
        binding.pager.adapter = ImagePagerAdapter(character.getImageUrls())
        binding.dotsIndicator.attachTo(binding.pager)
        // No control is added when getSkinDownloadedName is null. Otherwise getSkinDownloadedUrl
        // is read with !!, so it must be non-null whenever a name is.
        character.getSkinDownloadedName()?.let { name ->
            SkinDownloadControl(this, binding.caption.parent as ViewGroup, character.getSkinDownloadedUrl()!!, name)
        }
        return binding.root
    }
}
