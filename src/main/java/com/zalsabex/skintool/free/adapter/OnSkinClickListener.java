/*
 * SkinAdapter calls it on a row tap with the skin's name and URL and the default skin URL.
 */
package com.zalsabex.skintool.free.adapter;

public interface OnSkinClickListener {

    void onSkinClick(String skinName, String skinUrl, String defaultSkinUrl);
}
