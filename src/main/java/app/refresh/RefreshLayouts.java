/*
 * Names two consecutive int constants, 2131427612 and 2131427613, fixed at compile time.
 */
package app.refresh;

public final class RefreshLayouts {
    public static final int xrefreshview_footer = 2131427612;
    public static final int xrefreshview_header = 2131427613;
}
