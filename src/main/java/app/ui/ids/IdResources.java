/*
 * Holds named int constants for other code to reference by name instead of by raw number. Each
 * field is static final with a literal initializer, which makes it a Java constant variable: code
 * that reads it embeds the value, so a changed number reaches callers only when they are
 * recompiled. Values ascend strictly in declaration order, from 2131230770 at action0 to
 * 2131231836 at wrap_content, so none repeats within the class.
 * item_touch_helper_previous_elevation is also declared with the same number in
 * app.refresh.RefreshIds.
 */
package app.ui.ids;

/**
 * Final and without instance fields, so an instance would carry no state, and every use goes
 * through the static constants.
 */
public final class IdResources {
    /**
     * The action names plus action0 and actions span 2131230770 to 2131230790. As constant
     * variables they can label cases of a switch on an int, where equal labels would not compile;
     * the strictly ascending values rule that out within this class.
     */
    public static final int action0 = 2131230770;
    public static final int action_bar = 2131230771;
    public static final int action_bar_activity_content = 2131230772;
    public static final int action_bar_container = 2131230773;
    public static final int action_bar_root = 2131230774;
    public static final int action_bar_spinner = 2131230775;
    public static final int action_bar_subtitle = 2131230776;
    public static final int action_bar_title = 2131230777;
    public static final int action_container = 2131230778;
    public static final int action_context_bar = 2131230779;
    public static final int action_divider = 2131230780;
    public static final int action_image = 2131230781;
    public static final int action_menu_divider = 2131230783;
    public static final int action_menu_presenter = 2131230784;
    public static final int action_mode_bar = 2131230785;
    public static final int action_mode_bar_stub = 2131230786;
    public static final int action_mode_close_button = 2131230787;
    public static final int action_text = 2131230788;
    public static final int actions = 2131230789;
    public static final int activity_chooser_view_content = 2131230790;
    public static final int add = 2131230792;
    public static final int alertTitle = 2131230801;
    public static final int always = 2131230803;
    public static final int beginning = 2131230812;
    public static final int bottom = 2131230816;
    /**
     * buttonPanel at 2131230856 sits 40 above bottom at 2131230816, so neighbouring names do not
     * imply consecutive numbers.
     */
    public static final int buttonPanel = 2131230856;
    public static final int cancel_action = 2131230857;
    public static final int center = 2131230877;
    public static final int checkbox = 2131230885;
    public static final int chronometer = 2131230887;
    public static final int circular = 2131230888;
    public static final int collapseActionView = 2131230892;
    public static final int contentPanel = 2131230895;
    public static final int custom = 2131230902;
    public static final int customPanel = 2131230903;
    public static final int decor_content_parent = 2131230907;
    public static final int default_activity_button = 2131230908;
    public static final int disableHome = 2131230934;
    public static final int edit_query = 2131230937;
    public static final int end = 2131230938;
    public static final int end_padder = 2131230939;
    public static final int expand_activities_button = 2131230966;
    public static final int expanded_menu = 2131230967;
    /**
     * home, homeAsUp and horizontal hold the consecutive values 2131230992, 2131230993 and
     * 2131230994.
     */
    public static final int home = 2131230992;
    public static final int homeAsUp = 2131230993;
    public static final int horizontal = 2131230994;
    public static final int icon = 2131231000;
    public static final int icon_group = 2131231001;
    public static final int ifRoom = 2131231004;
    public static final int image = 2131231005;
    public static final int info = 2131231011;
    /**
     * Same name and value, 2131231017, as RefreshIds.item_touch_helper_previous_elevation; a
     * comparison between the two classes holds only while both stay equal.
     */
    public static final int item_touch_helper_previous_elevation = 2131231017;
    /**
     * line1 and line3 take the consecutive values 2131231157 and 2131231158, so the digit in a
     * name does not follow its value.
     */
    public static final int line1 = 2131231157;
    public static final int line3 = 2131231158;
    public static final int listMode = 2131231159;
    public static final int list_item = 2131231164;
    /**
     * The md_ names span 2131231272 to 2131231303. The three md_buttonDefault constants sit at
     * 2131231272 to 2131231274, and the run resumes at md_content, 2131231289.
     */
    public static final int md_buttonDefaultNegative = 2131231272;
    public static final int md_buttonDefaultNeutral = 2131231273;
    public static final int md_buttonDefaultPositive = 2131231274;
    public static final int md_content = 2131231289;
    public static final int md_contentListViewFrame = 2131231290;
    public static final int md_contentRecyclerView = 2131231291;
    public static final int md_contentScrollView = 2131231292;
    public static final int md_control = 2131231293;
    public static final int md_customViewFrame = 2131231294;
    public static final int md_icon = 2131231297;
    public static final int md_label = 2131231298;
    public static final int md_minMax = 2131231299;
    public static final int md_promptCheckbox = 2131231300;
    public static final int md_root = 2131231301;
    public static final int md_title = 2131231302;
    public static final int md_titleFrame = 2131231303;
    public static final int media_actions = 2131231304;
    public static final int middle = 2131231309;
    public static final int multiply = 2131231319;
    public static final int never = 2131231323;
    public static final int none = 2131231327;
    public static final int normal = 2131231328;
    /**
     * The three notification_ constants are consecutive at 2131231329 to 2131231331, directly
     * after normal at 2131231328.
     */
    public static final int notification_background = 2131231329;
    public static final int notification_main_column = 2131231330;
    public static final int notification_main_column_container = 2131231331;
    public static final int parentPanel = 2131231356;
    public static final int progress_circular = 2131231387;
    public static final int progress_horizontal = 2131231388;
    public static final int radio = 2131231391;
    public static final int right_icon = 2131231407;
    public static final int right_side = 2131231408;
    public static final int screen = 2131231469;
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView run 2131231471 to 2131231473, and the
     * search_ names follow from 2131231475 to 2131231493.
     */
    public static final int scrollIndicatorDown = 2131231471;
    public static final int scrollIndicatorUp = 2131231472;
    public static final int scrollView = 2131231473;
    public static final int search_badge = 2131231475;
    public static final int search_bar = 2131231476;
    public static final int search_button = 2131231482;
    public static final int search_close_btn = 2131231483;
    public static final int search_edit_frame = 2131231484;
    public static final int search_go_btn = 2131231485;
    public static final int search_mag_icon = 2131231487;
    public static final int search_plate = 2131231488;
    public static final int search_src_text = 2131231491;
    public static final int search_voice_btn = 2131231493;
    public static final int select_dialog_listview = 2131231495;
    public static final int shortcut = 2131231508;
    public static final int showCustom = 2131231509;
    public static final int showHome = 2131231511;
    public static final int showTitle = 2131231513;
    public static final int spacer = 2131231519;
    public static final int split_action_bar = 2131231520;
    /**
     * src_atop, src_in and src_over are consecutive at 2131231523 to 2131231525, keeping
     * declaration order equal to value order.
     */
    public static final int src_atop = 2131231523;
    public static final int src_in = 2131231524;
    public static final int src_over = 2131231525;
    public static final int start = 2131231527;
    public static final int status_bar_latest_event_content = 2131231528;
    public static final int submenuarrow = 2131231530;
    public static final int submit_area = 2131231531;
    public static final int tabMode = 2131231539;
    public static final int text = 2131231550;
    public static final int text2 = 2131231551;
    public static final int textSpacerNoButtons = 2131231552;
    public static final int textSpacerNoTitle = 2131231553;
    public static final int time = 2131231566;
    /**
     * title, titleDividerNoCustom, title_template, top and topPanel run consecutively from
     * 2131231569 to 2131231573.
     */
    public static final int title = 2131231569;
    public static final int titleDividerNoCustom = 2131231570;
    public static final int title_template = 2131231571;
    public static final int top = 2131231572;
    public static final int topPanel = 2131231573;
    /**
     * up at 2131231812 is 239 above topPanel at 2131231573; the last four constants close the
     * ascending run at wrap_content, 2131231836.
     */
    public static final int up = 2131231812;
    public static final int useLogo = 2131231813;
    public static final int withText = 2131231834;
    public static final int wrap_content = 2131231836;
}
