/*
 * Names thirteen int constants whose values ascend in declaration order, from 2131231017 to
 * 2131231851. Because each is a static final literal, code that reads one embeds its value.
 */
package app.refresh;

public final class RefreshIds {
    /**
     * Same name and value as IdResources.item_touch_helper_previous_elevation, so code mixing the
     * two classes relies on both staying equal.
     */
    public static final int item_touch_helper_previous_elevation = 2131231017;
    public static final int left_images = 2131231155;
    public static final int right_text = 2131231409;
    /**
     * The xrefreshview_ constants are consecutive from 2131231842 to 2131231851, with the four
     * footer names before the six header names.
     */
    public static final int xrefreshview_footer_click_textview = 2131231842;
    public static final int xrefreshview_footer_content = 2131231843;
    public static final int xrefreshview_footer_hint_textview = 2131231844;
    public static final int xrefreshview_footer_progressbar = 2131231845;
    public static final int xrefreshview_header_arrow = 2131231846;
    public static final int xrefreshview_header_hint_textview = 2131231847;
    public static final int xrefreshview_header_ok = 2131231848;
    public static final int xrefreshview_header_progressbar = 2131231849;
    public static final int xrefreshview_header_text = 2131231850;
    public static final int xrefreshview_header_time = 2131231851;
}
