/*
 * Builds the detail screen from its navigation arguments. The collapsing header's title gets the
 * skin name, and its pager gets two image URLs with a dots indicator attached.
 */
package com.zalsabex.skintool.free.ui.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ads.binding.CollapsingHeaderBinding;

import com.free.skin.mod.freefire.utils.ImagePagerAdapter;

import java.util.Arrays;

/**
 * Shows a skin's name with its image and the default skin image in the pager.
 */
public class SkinDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        SkinDetailFragmentArgs args = SkinDetailFragmentArgs.fromBundle(requireArguments());
        CollapsingHeaderBinding binding = CollapsingHeaderBinding.inflate(layoutInflater, container, false);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        binding.title.setText(args.getSkinName());
        // The skin's image is page 0 and the default image is page 1. Arrays.asList gives a fixed
        // two-element list.
        binding.pager.setAdapter(new ImagePagerAdapter(Arrays.asList(args.getSkinUrl(), args.getDefaultSkinUrl())));
        binding.dotsIndicator.attachTo(binding.pager);
        return binding.getRoot();
    }
}
