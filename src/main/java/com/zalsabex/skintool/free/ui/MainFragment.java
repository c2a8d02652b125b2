/*
 * Main menu screen: it inflates fragment_main, sends taps on five rows either to app actions
 * (feedback, rating) or to navigation destinations, and asks before exiting when back is pressed.
 * While its view exists, the host window carries FLAG_LAYOUT_NO_LIMITS: onViewCreated sets it and
 * onDestroyView clears it, so the flag follows the view lifecycle rather than the fragment's.
 */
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

import com.free.skin.tools.mod.skins.ff.R;

import lib.core.util.AppActions;
import lib.core.util.exit.ExitHelper;

public class MainFragment extends Fragment implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onDestroyView() {
        // Undoes addWindowFlag. The flag is on the window returned by requireActivity(), not on this fragment's
        // view, so it stays set until it is cleared here.
        clearWindowFlag();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBackHandler();
        //初始化view
        view.findViewById(R.id.llFeedback).setOnClickListener(this);
        view.findViewById(R.id.llRateApp).setOnClickListener(this);
        view.findViewById(R.id.llSkin).setOnClickListener(this);
        view.findViewById(R.id.llWeaponAndSkin).setOnClickListener(this);
        view.findViewById(R.id.llPackage).setOnClickListener(this);
        addWindowFlag();
    }

    // On back press, ask before closing the activity
    private void initBackHandler() {
        // The callback is tied to getViewLifecycleOwner(), so it is removed when the view is
        // destroyed and registered again each time the view is recreated, instead of stacking one
        // callback per view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            private void finishActivity() {
                MainFragment.this.requireActivity().finish();
            }
            @Override
            public void handleOnBackPressed() {
                // The cast throws ClassCastException if requireActivity() is not an AppCompatActivity. The
                // activity is finished only through the lambda handed to confirmExit.
                ExitHelper.confirmExit((AppCompatActivity) MainFragment.this.requireActivity(), null,()-> finishActivity());
            }
        });
    }

    private void clearWindowFlag() {
        // Both flag helpers skip the window call below API 19 (KITKAT), so on older devices the
        // layout keeps normal window bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    private void addWindowFlag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Passing the same value as flags and mask turns on only FLAG_LAYOUT_NO_LIMITS and
            // leaves the other window flags as they were, letting the window lay out beyond the
            // screen decor, such as under the status bar.
            requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public void onClick(View view) {
        // Each row id maps to one action, and any other id does nothing. Only the last three rows
        // navigate, while feedback and rating use requireContext or requireActivity, which throw
        // IllegalStateException if the fragment is detached.
        switch (view.getId()) {
            case R.id.llFeedback: {
                AppActions.sendFeedback(requireContext());
                break;
            }
            case R.id.llRateApp: {
                // This is the same cast as in the back handler, so the host must be an
                // AppCompatActivity.
                AppActions.rateApp((AppCompatActivity) requireActivity(), null);
                break;
            }
            case R.id.llSkin: {
                // navigate throws IllegalArgumentException if the destination cannot be reached
                // from the current navigation graph.
                NavHostFragment.findNavController(this).navigate(R.id.skin_home_fragment);
                break;
            }
            case R.id.llWeaponAndSkin: {
                NavHostFragment.findNavController(this).navigate(R.id.skinlist_navigation);
                break;
            }
            case R.id.llPackage: {
                NavHostFragment.findNavController(this).navigate(R.id.package_navigation);
            }
        }
    }


}
