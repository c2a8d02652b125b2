/*
 * Loads the mod data once in onCreate, then shows two pages in a ViewPager under a TabLayout, with
 * Weapon at 0 and Character at 1. The pages do not get the data as arguments. Instead, a lifecycle
 * callback on the child fragment manager hands it to any page implementing ModDataListener each
 * time that page's view is created.
 */
package com.free.skin.mod.ff.ui.skingroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.ads.binding.TabbedPagerBinding
import app.skin.group.ui.SkinGroupFragment
import com.free.skin.mod.ff.data.model.ModDataResponse
import com.free.skin.tools.mod.skins.ff.R
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

/**
 * The Weapon and Character tabs. The mod data is read from the app's assets and handed to each
 * page through ModDataListener once that page's view exists.
 */
class SkinGroupsFragment : Fragment() {

    /**
     * This is set in onCreate, before any page view can exist, so the callback below never reads
     * it uninitialized.
     */
    private lateinit var modData: ModDataResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The asset is read and parsed on the calling thread. use closes the reader even when Gson
        // throws, and a missing or malformed asset makes onCreate fail.
        modData = requireContext().assets.open("mod_data.json").reader().use {
            Gson().fromJson(it, ModDataResponse::class.java)
        }
        // Passing false limits the callback to direct children of childFragmentManager, that is,
        // the pages. It fires again whenever a page's view is recreated, so a page rebuilt after
        // leaving the adapter's range gets the data again.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                (f as? ModDataListener)?.onModDataReceived(modData)
            }
        }, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TabbedPagerBinding.inflate(inflater, container!!, false)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // With this behavior only the shown page is resumed, and the other pages stop at STARTED.
        val adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2
            // getItem is called only when the manager holds no fragment for that position. Any
            // position other than 0 gives the character page.
            override fun getItem(position: Int) =
                SkinGroupFragment.newInstance(if (position == 0) "WEAPON" else "CHARACTER")
            override fun getPageTitle(position: Int): CharSequence =
                getString(if (position == 0) R.string.tab_weapon else R.string.tab_character)
        }
        binding.viewPager.adapter = adapter
        // setTabsFromPagerAdapter builds the tabs from getPageTitle. The two listeners below keep
        // the selected tab and the page in step in both directions.
        binding.tabLayout.setTabsFromPagerAdapter(adapter)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
        // The starting tab comes from the navigation arguments, so 1 opens Character. It is set
        // after the adapter so that the position refers to its pages.
        binding.viewPager.currentItem = SkinGroupFragmentArgs.fromBundle(requireArguments()).tab
        return binding.root
    }
}
