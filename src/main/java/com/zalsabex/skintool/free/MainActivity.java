/*
 * Sets the activity layout, which holds the navigation host, and at start calls
 * InterstitialManager's showIfNewDay with the full_main_item key.
 */
package com.zalsabex.skintool.free;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ads.InterstitialManager;

import com.free.skin.tools.mod.skins.ff.R;

/**
 * Hosts the navigation graph, whose start destination is the main menu.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        InterstitialManager.getInstance(this).showIfNewDay(this, "full_main_item");
    }

    public NavController getNavController() {
        // This is valid only after onCreate has set the content view, because findFragmentById
        // returns null before that. The cast assumes nav_host_fragment is a NavHostFragment.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return navHostFragment.getNavController();
    }
}
