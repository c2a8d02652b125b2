/*
 * Exposes the view ids that the generic bindings look up, each constant holding the R.id value of
 * the same name. This lets code outside the bindings find those views, as BindingsTest does when
 * it removes the pager from an inflated header.
 */
package app.ads;

/**
 * Views that the generic bindings look up in their layouts.
 */
public final class ViewIds {

    public static final int app_bar_layout = R.id.app_bar_layout;
    public static final int caption_tv = R.id.caption_tv;
    public static final int collapsing_toolbar = R.id.collapsing_toolbar;
    public static final int container = R.id.container;
    public static final int dots_indicator = R.id.dots_indicator;
    public static final int icon_iv = R.id.icon_iv;
    public static final int label_tv = R.id.label_tv;
    /**
     * This is a separate id from view_pager below, and BindingsTest finds the collapsing header's
     * pager by this one.
     */
    public static final int pager = R.id.pager;
    public static final int progress_bar = R.id.progress_bar;
    public static final int recycler_view = R.id.recycler_view;
    public static final int scroll_view = R.id.scroll_view;
    public static final int subtitle_tv = R.id.subtitle_tv;
    public static final int tab_layout = R.id.tab_layout;
    public static final int title_tv = R.id.title_tv;
    public static final int toolbar = R.id.toolbar;
    public static final int view_pager = R.id.view_pager;

}
