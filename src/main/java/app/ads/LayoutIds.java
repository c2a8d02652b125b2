/*
 * Exposes the layout resource ids that the generic bindings inflate. Each constant holds the
 * R.layout id of the same name, and BindingsTest inflates the collapsing header through
 * layout_collapsing_header_with_pager.
 */
package app.ads;

/**
 * Layouts inflated by the generic bindings.
 */
public final class LayoutIds {

    public static final int layout_collapsing_header_with_pager = R.layout.layout_collapsing_header_with_pager;
    public static final int layout_icon_text = R.layout.layout_icon_text;
    public static final int layout_image_view = R.layout.layout_image_view;
    public static final int layout_list_with_loading = R.layout.layout_list_with_loading;
    public static final int layout_list_with_toolbar = R.layout.layout_list_with_toolbar;
    public static final int layout_secondary_header = R.layout.layout_secondary_header;
    public static final int layout_tabbed_pager = R.layout.layout_tabbed_pager;

}
