package com.zalsabex.skintool.free.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import lib.core.util.AppActions;
import lib.core.util.exit.ExitHelper;

/**
 * Each of the five rows routes its clicks to onClick. While this view is set up, the window also
 * carries FLAG_LAYOUT_NO_LIMITS.
 */
public class MainFragment extends Fragment implements View.OnClickListener {

    @Override
    public void B0(@Nullable Bundle savedInstanceState) {
        super.B0(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,ViewGroup container, Bundle savedInstanceState) {
        return layoutInflater.inflate(com.free.skin.tools.mod.skins.ff.R.layout.fragment_main, container, false);
    }

    @Override
    public void I0() {
        // Undoes addWindowFlag. The flag is on the window returned by D1(), not on this fragment's
        // view, so it stays set until it is cleared here.
        clearWindowFlag();
        super.I0();
    }

    @Override
    public void onViewCreated(@NonNull View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback is added on every onViewCreated call and is created enabled, so back
        // presses reach it at once.
        initBackHandler();
        //初始化view
        view.findViewById(com.free.skin.tools.mod.skins.ff.R.id.llFeedback).setOnClickListener(this);
        view.findViewById(com.free.skin.tools.mod.skins.ff.R.id.llRateApp).setOnClickListener(this);
        view.findViewById(com.free.skin.tools.mod.skins.ff.R.id.llSkin).setOnClickListener(this);
        view.findViewById(com.free.skin.tools.mod.skins.ff.R.id.llWeaponAndSkin).setOnClickListener(this);
        view.findViewById(com.free.skin.tools.mod.skins.ff.R.id.llPackage).setOnClickListener(this);
        addWindowFlag();
    }

    // On back press, ask before closing the activity
    private void initBackHandler() {
        D1().c().addCallback(X(), new OnBackPressedCallback(true) {
            private void finishActivity() {
                MainFragment.this.D1().finish();
            }
            @Override
            public void b() {
                // The cast throws ClassCastException if D1() is not an AppCompatActivity. The
                // activity is finished only through the lambda handed to confirmExit.
                ExitHelper.confirmExit((AppCompatActivity) MainFragment.this.D1(), null,()-> finishActivity());
            }
        });
    }

    private void clearWindowFlag() {
        // Below KitKat the window is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            D1().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    private void addWindowFlag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Passing the flag as both value and mask changes only that bit and keeps the other
            // window flags.
            D1().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public void onClick(View view) {
        // Case labels need the R ids to be compile-time constants. A view with any other id does
        // nothing.
        switch (view.getId()) {
            case com.free.skin.tools.mod.skins.ff.R.id.llFeedback: {
                AppActions.sendFeedback(F1());
                break;
            }
            case com.free.skin.tools.mod.skins.ff.R.id.llRateApp: {
                AppActions.rateApp((AppCompatActivity) D1(), null);
                break;
            }
            case com.free.skin.tools.mod.skins.ff.R.id.llSkin: {
                NavHostFragment.findNavController(this).k(com.free.skin.tools.mod.skins.ff.R.id.skin_home_fragment);
                break;
            }
            case com.free.skin.tools.mod.skins.ff.R.id.llWeaponAndSkin: {
                NavHostFragment.findNavController(this).k(com.free.skin.tools.mod.skins.ff.R.id.skinlist_navigation);
                break;
            }
            case com.free.skin.tools.mod.skins.ff.R.id.llPackage: {
                NavHostFragment.findNavController(this).k(com.free.skin.tools.mod.skins.ff.R.id.package_navigation);
            }
        }
    }


}
