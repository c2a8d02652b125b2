/*
 * Replaces the TabLayout method that builds tabs from a PagerAdapter. It clears the existing tabs,
 * then adds one tab per adapter page titled with that page's title. Each new tab's title view is
 * given a custom font as soon as the tab is added.
 */
package com.free.skin.mod.freefire.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;

import app.ads.ResourceIds;

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setTabsFromPagerAdapter(PagerAdapter adapter) {
        // Loads the font once, before the loop, from the resource id held in ResourceIds, and
        // reuses it for every tab.
        Typeface tf = ResourcesCompat.getFont(getContext(), ResourceIds.resourceId);
        this.removeAllTabs();
        // The TabLayout's first child is taken as the container that holds one view per tab.
        ViewGroup vg = (ViewGroup) this.getChildAt(0);
        int adapterCount = adapter.getCount();
        // Each tab's view is looked up by its loop index right after addTab. This relies on
        // removeAllTabs having emptied the container, so that tab i sits at index i.
        for (int i_child = 0; i_child < adapterCount; i_child++) {
            this.addTab(this.newTab().setText(adapter.getPageTitle(i_child)));
            // The tab's title view is the second child of each tab view
            AppCompatTextView textView = (AppCompatTextView) ((ViewGroup) vg.getChildAt(i_child)).getChildAt(1);
            // Applies the loaded font with the normal style to this tab's title.
            textView.setTypeface(tf, Typeface.NORMAL);
        }
    }
}
