package app.ads;

public final class ResourceIds {

    /**
     * Compile-time constant, so Java inlines it into callers; changing it means recompiling them.
     */
    public static final int app_id = 2131296257;

    /**
     * Font of the tab titles in CustomTabLayout.
     */
    public static final int resourceId = R.font.tab_font;

}
