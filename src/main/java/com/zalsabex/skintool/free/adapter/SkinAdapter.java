/*
 * Adapts a list of SkinItem to skin_mod_item rows, with each holder keeping its binding. Binding a
 * row sets the name, loads the URL into the icon, and sets a tap listener that passes the name,
 * URL and DEFAULT_SKIN_URL to OnSkinClickListener.
 */
package com.zalsabex.skintool.free.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.skin.mod.core.databinding.SkinModItemBinding;

import com.free.skin.mod.freefire.utils.ImageLoaderKt;

import java.util.List;

/**
 * One row a skin, with its name and image. A tap hands the skin and the default skin image to the
 * listener.
 */
public class SkinAdapter extends RecyclerView.Adapter<SkinAdapter.ViewHolder> {

    /**
     * The value is the same for every row. It goes only into the tap callback and is never shown
     * in the row.
     */
    private static final String DEFAULT_SKIN_URL = "https://cdn.example/skins/default.jpg";

    /**
     * The list is kept as passed, so later changes to it need the matching notify calls before
     * they show.
     */
    private final List<SkinItem> skins;

    private final OnSkinClickListener listener;

    public SkinAdapter(List<SkinItem> skins, OnSkinClickListener listener) {
        this.skins = skins;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(SkinModItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SkinItem skin = skins.get(position);
        holder.binding.ivName.setText(skin.getName());
        ImageLoaderKt.loadImage(holder.binding.ivIcon, skin.getUrl());
        // The listener is set anew on every bind and captures that position's skin, so a recycled
        // row never reports the skin it showed before.
        holder.binding.getRoot().setOnClickListener(v ->
                listener.onSkinClick(skin.getName(), skin.getUrl(), DEFAULT_SKIN_URL));
    }

    @Override
    public int getItemCount() {
        return skins.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final SkinModItemBinding binding;

        ViewHolder(SkinModItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
