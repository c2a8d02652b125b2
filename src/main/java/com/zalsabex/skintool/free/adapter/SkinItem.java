/*
 * An immutable pair of name and image URL for one SkinAdapter row. SkinAdapter shows the name,
 * loads the URL, and passes both on a tap.
 */
package com.zalsabex.skintool.free.adapter;

public class SkinItem {

    private final String name;

    private final String url;

    public SkinItem(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
