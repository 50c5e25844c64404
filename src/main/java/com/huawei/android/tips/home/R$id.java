/*
 * Maps each name to a fixed int resource ID, so the rest of the program can pass a symbolic name
 * wherever an ID is expected, such as when looking up a view in an inflated layout. The class
 * holds only these constants and cannot be instantiated. Names are listed in text order, with
 * uppercase names before lowercase ones. The values rise along with the names, but some numbers
 * are skipped, so the numbering has gaps.
 */
package com.huawei.android.tips.home;

/**
 * Final, with only a private constructor, so it acts purely as a namespace: no subclass or
 * instance can exist, and every field is a static constant read through the class name.
 */
public final class R$id {
    /**
     * Each field is a static final int with a constant initializer, so Java copies the value into
     * every class that reads it when that class is compiled. Changing a number here without
     * recompiling those readers leaves them using the old value.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * These four names sort between BOTTOM_START and CIRCLE, so they take the consecutive values
     * 2131296259 through 2131296262 between those two neighbours.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296259;
    public static final int BaseQuickAdapter_dragging_support = 2131296260;
    public static final int BaseQuickAdapter_swiping_support = 2131296261;
    public static final int BaseQuickAdapter_viewholder_support = 2131296262;
    public static final int CIRCLE = 2131296263;
    /**
     * The value jumps from 2131296263 for CIRCLE to 2131296266 here, so 2131296264 and 2131296265
     * are not bound to any name in this class. Code should refer to IDs by name rather than assume
     * that neighbouring names have neighbouring numbers.
     */
    public static final int Key_PageItemPosition = 2131296266;
    public static final int Key_PageItemPositionReal = 2131296267;
    public static final int Key_PageViewHolder = 2131296268;
    public static final int RECT = 2131296270;
    public static final int TOP_END = 2131296273;
    public static final int TOP_START = 2131296274;
    public static final int accessibility_action_clickable_span = 2131296275;
    /**
     * The custom action IDs follow the text order of their names, not the numeric order of the
     * suffix. For example, action_1 is 2131296277, action_10 is 2131296278, and action_2 comes
     * only after action_19, at 2131296288. Computing one of these as a base value plus an index n
     * would therefore land on a different name than action_n.
     */
    public static final int accessibility_custom_action_0 = 2131296276;
    public static final int accessibility_custom_action_1 = 2131296277;
    public static final int accessibility_custom_action_10 = 2131296278;
    public static final int accessibility_custom_action_11 = 2131296279;
    public static final int accessibility_custom_action_12 = 2131296280;
    public static final int accessibility_custom_action_13 = 2131296281;
    public static final int accessibility_custom_action_14 = 2131296282;
    public static final int accessibility_custom_action_15 = 2131296283;
    public static final int accessibility_custom_action_16 = 2131296284;
    public static final int accessibility_custom_action_17 = 2131296285;
    public static final int accessibility_custom_action_18 = 2131296286;
    public static final int accessibility_custom_action_19 = 2131296287;
    /**
     * The numbering returns to suffix 2 here, after the run of suffixes 10 to 19. Suffixes 20 to
     * 29 follow at 2131296289 through 2131296298, then 3 at 2131296299, 30 and 31 at 2131296300
     * and 2131296301, and 4 to 9 at 2131296302 through 2131296307.
     */
    public static final int accessibility_custom_action_2 = 2131296288;
    public static final int accessibility_custom_action_20 = 2131296289;
    public static final int accessibility_custom_action_21 = 2131296290;
    public static final int accessibility_custom_action_22 = 2131296291;
    public static final int accessibility_custom_action_23 = 2131296292;
    public static final int accessibility_custom_action_24 = 2131296293;
    public static final int accessibility_custom_action_25 = 2131296294;
    public static final int accessibility_custom_action_26 = 2131296295;
    public static final int accessibility_custom_action_27 = 2131296296;
    public static final int accessibility_custom_action_28 = 2131296297;
    public static final int accessibility_custom_action_29 = 2131296298;
    public static final int accessibility_custom_action_3 = 2131296299;
    public static final int accessibility_custom_action_30 = 2131296300;
    public static final int accessibility_custom_action_31 = 2131296301;
    public static final int accessibility_custom_action_4 = 2131296302;
    public static final int accessibility_custom_action_5 = 2131296303;
    public static final int accessibility_custom_action_6 = 2131296304;
    public static final int accessibility_custom_action_7 = 2131296305;
    public static final int accessibility_custom_action_8 = 2131296306;
    public static final int accessibility_custom_action_9 = 2131296307;
    /**
     * The value 2131296308 directly follows accessibility_custom_action_9 at 2131296307, because
     * action sorts after every accessibility name.
     */
    public static final int action = 2131296308;
    public static final int action0 = 2131296309;
    public static final int action_bar = 2131296310;
    public static final int action_bar_activity_content = 2131296311;
    public static final int action_bar_container = 2131296312;
    public static final int action_bar_root = 2131296313;
    public static final int action_bar_spinner = 2131296314;
    public static final int action_bar_subtitle = 2131296315;
    public static final int action_bar_title = 2131296316;
    public static final int action_container = 2131296317;
    public static final int action_context_bar = 2131296318;
    public static final int action_divider = 2131296319;
    public static final int action_image = 2131296320;
    public static final int action_menu_divider = 2131296321;
    public static final int action_menu_presenter = 2131296322;
    public static final int action_mode_bar = 2131296323;
    public static final int action_mode_bar_stub = 2131296324;
    public static final int action_mode_close_button = 2131296325;
    public static final int action_text = 2131296326;
    public static final int actions = 2131296327;
    public static final int activity_chooser_view_content = 2131296328;
    public static final int add = 2131296329;
    public static final int alertTitle = 2131296330;
    /**
     * The value moves from 2131296330 for alertTitle to 2131296332 here, another skipped number,
     * so 2131296331 has no name in this class.
     */
    public static final int allsize_textview = 2131296332;
    public static final int always = 2131296333;
    public static final int anchored = 2131296334;
    public static final int appbar = 2131296335;
    public static final int appsize_textview = 2131296337;
    public static final int arrow = 2131296339;
    public static final int async = 2131296340;
    public static final int auto = 2131296341;
    public static final int bannerIndicator = 2131296342;
    public static final int banner_container = 2131296343;
    public static final int baseline = 2131296345;
    public static final int blocking = 2131296349;
    public static final int both = 2131296350;
    public static final int bottom = 2131296351;
    public static final int bottomSpace = 2131296352;
    public static final int btn_clearHistory = 2131296355;
    public static final int btn_net_setting = 2131296358;
    public static final int buttonPanel = 2131296360;
    public static final int bvv_bannerVideo = 2131296366;
    public static final int cancel_action = 2131296367;
    public static final int cancel_bg = 2131296368;
    public static final int cancel_button = 2131296369;
    public static final int cancel_imageview = 2131296370;
    public static final int cdl_homeRootLayout = 2131296374;
    public static final int center = 2131296375;
    public static final int changeSizeFirst = 2131296379;
    public static final int checkbox = 2131296380;
    public static final int checked = 2131296381;
    public static final int chip = 2131296382;
    public static final int chip_group = 2131296383;
    public static final int chronometer = 2131296384;
    public static final int cl_empty_container = 2131296385;
    public static final int cl_searchHistoryContainer = 2131296388;
    public static final int classic = 2131296390;
    public static final int clear_text = 2131296391;
    public static final int collapsed = 2131296395;
    public static final int column = 2131296396;
    public static final int column_reverse = 2131296397;
    public static final int confirm_button = 2131296401;
    public static final int container = 2131296406;
    public static final int content = 2131296407;
    public static final int contentPanel = 2131296408;
    public static final int content_layout = 2131296410;
    public static final int content_textview = 2131296411;
    public static final int coordinator = 2131296412;
    public static final int custom = 2131296414;
    public static final int customPanel = 2131296415;
    public static final int cut = 2131296416;
    public static final int cvSearchHotTopics = 2131296417;
    public static final int cv_short_video = 2131296419;
    public static final int cv_ug = 2131296420;
    public static final int dark = 2131296421;
    public static final int date_picker_actions = 2131296422;
    public static final int decor_content_parent = 2131296423;
    public static final int default_activity_button = 2131296424;
    public static final int design_bottom_sheet = 2131296425;
    public static final int design_menu_item_action_area = 2131296426;
    public static final int design_menu_item_action_area_stub = 2131296427;
    public static final int design_menu_item_text = 2131296428;
    public static final int design_navigation_view = 2131296429;
    public static final int dialog_button = 2131296432;
    public static final int divider = 2131296446;
    public static final int dot = 2131296447;
    public static final int drag = 2131296448;
    public static final int dropdown_menu = 2131296449;
    public static final int edit_query = 2131296450;
    public static final int empty_search_result = 2131296452;
    public static final int end = 2131296453;
    public static final int end_padder = 2131296454;
    public static final int expand_activities_button = 2131296459;
    public static final int expanded = 2131296460;
    public static final int expanded_menu = 2131296461;
    public static final int fade = 2131296462;
    public static final int failure = 2131296463;
    public static final int fast = 2131296464;
    public static final int fill = 2131296465;
    public static final int filled = 2131296468;
    public static final int filledRing = 2131296469;
    public static final int filter_chip = 2131296470;
    public static final int fixed = 2131296472;
    public static final int flCardContainer = 2131296473;
    public static final int fl_base_content_container = 2131296478;
    public static final int fl_base_popup_dialog_container = 2131296479;
    public static final int fl_deviceContainer = 2131296483;
    public static final int fl_homeSearchContainer = 2131296484;
    public static final int fl_opensource = 2131296489;
    public static final int fl_searchContainer = 2131296491;
    public static final int fl_searchHistory = 2131296492;
    public static final int fl_searchRootLayout = 2131296493;
    public static final int fl_shareWindow = 2131296494;
    public static final int fl_shortcut = 2131296495;
    public static final int fl_title_container = 2131296501;
    public static final int flex_end = 2131296503;
    public static final int flex_start = 2131296504;
    public static final int floating_large = 2131296505;
    public static final int floating_medium = 2131296506;
    public static final int floating_small = 2131296507;
    public static final int follow = 2131296508;
    public static final int forever = 2131296509;
    public static final int fragment_container_view_tag = 2131296510;
    public static final int ghost_view = 2131296511;
    public static final int ghost_view_holder = 2131296512;
    public static final int glide_custom_view_target_tag = 2131296513;
    public static final int gone = 2131296514;
    public static final int group_divider = 2131296515;
    public static final int h5_set_net = 2131296519;
    public static final int h5_tips = 2131296520;
    public static final int headline = 2131296521;
    public static final int hidden = 2131296522;
    public static final int home = 2131296524;
    public static final int horizontal = 2131296526;
    public static final int hst_home = 2131296527;
    public static final int hsv_search = 2131296530;
    public static final int hwrecyclerview_visible_flag = 2131296531;
    /**
     * The hwsearchview names fill an unbroken run from 2131296532 to 2131296542, eleven values for
     * eleven names. The hwsubheader names below continue with no gap from 2131296543 to
     * 2131296568.
     */
    public static final int hwsearchview_back_button = 2131296532;
    public static final int hwsearchview_barcode_button = 2131296533;
    public static final int hwsearchview_intelligent_button = 2131296534;
    public static final int hwsearchview_search_bar = 2131296535;
    public static final int hwsearchview_search_list_divider = 2131296536;
    public static final int hwsearchview_search_plate_container = 2131296537;
    public static final int hwsearchview_search_src_icon = 2131296538;
    public static final int hwsearchview_search_text_button = 2131296539;
    public static final int hwsearchview_spinner = 2131296540;
    public static final int hwsearchview_start_title = 2131296541;
    public static final int hwsearchview_voice_button = 2131296542;
    public static final int hwsubheader_action_right = 2131296543;
    public static final int hwsubheader_action_right_container = 2131296544;
    public static final int hwsubheader_guide_horizontal = 2131296545;
    public static final int hwsubheader_header = 2131296546;
    public static final int hwsubheader_icon_left = 2131296547;
    public static final int hwsubheader_layout_background = 2131296548;
    public static final int hwsubheader_left_container = 2131296549;
    public static final int hwsubheader_more_arrow = 2131296550;
    public static final int hwsubheader_more_arrow_container = 2131296551;
    public static final int hwsubheader_more_container = 2131296552;
    public static final int hwsubheader_more_text = 2131296553;
    public static final int hwsubheader_progress_right = 2131296554;
    public static final int hwsubheader_recyclerview = 2131296555;
    public static final int hwsubheader_right_container = 2131296556;
    public static final int hwsubheader_right_icon1 = 2131296557;
    public static final int hwsubheader_right_icon2 = 2131296558;
    public static final int hwsubheader_right_icon3 = 2131296559;
    public static final int hwsubheader_right_icon_container = 2131296560;
    public static final int hwsubheader_space = 2131296561;
    public static final int hwsubheader_space_before = 2131296562;
    public static final int hwsubheader_spinner_left = 2131296563;
    public static final int hwsubheader_spinner_right = 2131296564;
    public static final int hwsubheader_title_description = 2131296565;
    public static final int hwsubheader_title_left = 2131296566;
    public static final int hwsubheader_title_left_container = 2131296567;
    public static final int hwsubheader_view_guide = 2131296568;
    /**
     * After the last hwsubheader value, 2131296568, the hwsubtab names continue directly at
     * 2131296569 and 2131296570.
     */
    public static final int hwsubtab_function_icon = 2131296569;
    public static final int hwsubtab_view_container = 2131296570;
    public static final int icon = 2131296571;
    public static final int icon_group = 2131296572;
    public static final int icon_guide = 2131296573;
    public static final int icon_update = 2131296574;
    public static final int image = 2131296576;
    public static final int info = 2131296578;
    public static final int invisible = 2131296579;
    public static final int italic = 2131296580;
    public static final int item = 2131296581;
    public static final int item_touch_helper_previous_elevation = 2131296582;
    public static final int ivPlay = 2131296583;
    public static final int iv_back = 2131296584;
    public static final int iv_bannerImage = 2131296585;
    public static final int iv_clickGoSearch = 2131296586;
    public static final int iv_darkModeChangeTransition = 2131296587;
    public static final int iv_go_search = 2131296590;
    public static final int iv_icon = 2131296591;
    public static final int iv_mobile_tips_back = 2131296594;
    public static final int iv_no_net_arrow = 2131296595;
    public static final int iv_share = 2131296597;
    public static final int iv_short_video_large = 2131296598;
    public static final int iv_short_video_small = 2131296599;
    public static final int iv_shortcut = 2131296600;
    public static final int labeled = 2131296603;
    public static final int large = 2131296604;
    public static final int largeLabel = 2131296605;
    public static final int layout_noNet = 2131296606;
    public static final int layout_overlay = 2131296607;
    public static final int layout_stack = 2131296608;
    public static final int left = 2131296609;
    public static final int light = 2131296610;
    public static final int line1 = 2131296612;
    public static final int line3 = 2131296613;
    public static final int listMode = 2131296614;
    public static final int list_item = 2131296615;
    public static final int llSearchHotTopicsContainer = 2131296618;
    public static final int ll_container = 2131296621;
    public static final int ll_end = 2131296623;
    public static final int ll_homeContainer = 2131296624;
    public static final int ll_loading = 2131296626;
    public static final int ll_menuContainer = 2131296627;
    public static final int ll_search_item_content = 2131296629;
    public static final int ll_search_loading = 2131296630;
    public static final int ll_start = 2131296631;
    public static final int ll_titleContainer = 2131296633;
    public static final int ll_ugContainer = 2131296634;
    public static final int load_more_load_end_view = 2131296636;
    public static final int load_more_load_fail_view = 2131296637;
    public static final int load_more_loading_view = 2131296638;
    public static final int loading_progress = 2131296639;
    public static final int loading_text = 2131296640;
    public static final int lsr_bannerShadow = 2131296641;
    public static final int masked = 2131296642;
    public static final int media_actions = 2131296643;
    public static final int medium = 2131296644;
    public static final int menuToolbar = 2131296645;
    public static final int message = 2131296646;
    public static final int middle = 2131296647;
    public static final int mini = 2131296649;
    public static final int month_grid = 2131296650;
    public static final int month_navigation_bar = 2131296651;
    public static final int month_navigation_fragment_toggle = 2131296652;
    public static final int month_navigation_next = 2131296653;
    public static final int month_navigation_previous = 2131296654;
    public static final int month_title = 2131296655;
    /**
     * The mtrl_ names fill an unbroken run of twenty values, from 2131296656 to 2131296675, in the
     * same text order as their names.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131296656;
    public static final int mtrl_calendar_days_of_week = 2131296657;
    public static final int mtrl_calendar_frame = 2131296658;
    public static final int mtrl_calendar_main_pane = 2131296659;
    public static final int mtrl_calendar_months = 2131296660;
    public static final int mtrl_calendar_selection_frame = 2131296661;
    public static final int mtrl_calendar_text_input_frame = 2131296662;
    public static final int mtrl_calendar_year_selector_frame = 2131296663;
    public static final int mtrl_card_checked_layer_id = 2131296664;
    public static final int mtrl_child_content_container = 2131296665;
    public static final int mtrl_internal_children_alpha_tag = 2131296666;
    public static final int mtrl_picker_fullscreen = 2131296667;
    public static final int mtrl_picker_header = 2131296668;
    public static final int mtrl_picker_header_selection_text = 2131296669;
    public static final int mtrl_picker_header_title_and_selection = 2131296670;
    public static final int mtrl_picker_header_toggle = 2131296671;
    public static final int mtrl_picker_text_input_date = 2131296672;
    public static final int mtrl_picker_text_input_range_end = 2131296673;
    public static final int mtrl_picker_text_input_range_start = 2131296674;
    public static final int mtrl_picker_title_text = 2131296675;
    public static final int multiply = 2131296676;
    public static final int name_layout = 2131296677;
    public static final int name_textview = 2131296678;
    public static final int navigation_header_container = 2131296679;
    public static final int negative = 2131296680;
    public static final int never = 2131296681;
    public static final int noData = 2131296682;
    public static final int noNetwork = 2131296684;
    public static final int noRing = 2131296685;
    public static final int noSearchResult = 2131296687;
    public static final int none = 2131296688;
    public static final int normal = 2131296689;
    public static final int notification_background = 2131296690;
    public static final int notification_main_column = 2131296691;
    public static final int notification_main_column_container = 2131296692;
    public static final int nowrap = 2131296693;
    public static final int nsl_container = 2131296694;
    public static final int nsv_hotTopics = 2131296696;
    public static final int number = 2131296698;
    public static final int number_container = 2131296699;
    public static final int off = 2131296700;
    public static final int on = 2131296701;
    public static final int outline = 2131296703;
    public static final int overlap = 2131296704;
    public static final int packed = 2131296705;
    public static final int parallax = 2131296706;
    public static final int parent = 2131296707;
    public static final int parentPanel = 2131296708;
    public static final int parent_matrix = 2131296709;
    public static final int password_toggle = 2131296710;
    public static final int pb_loading = 2131296711;
    public static final int pb_searching = 2131296712;
    public static final int percent = 2131296715;
    public static final int pin = 2131296716;
    public static final int popup_dialog_shadow = 2131296717;
    public static final int popup_window_content = 2131296718;
    public static final int popup_window_image_view = 2131296719;
    public static final int popup_window_text_view = 2131296720;
    public static final int positive = 2131296721;
    public static final int progress_circular = 2131296722;
    public static final int progress_horizontal = 2131296723;
    public static final int radio = 2131296724;
    public static final int rc_searchHotTopics = 2131296725;
    public static final int right = 2131296727;
    public static final int right_icon = 2131296728;
    public static final int right_side = 2131296729;
    public static final int rl_mobile_tip_container = 2131296730;
    public static final int rounded = 2131296731;
    public static final int row = 2131296732;
    public static final int row_reverse = 2131296733;
    public static final int rs_container = 2131296734;
    public static final int rs_searchContainer = 2131296735;
    public static final int rvCardGroup = 2131296736;
    public static final int rvCards = 2131296737;
    public static final int rv_searchResultList = 2131296741;
    public static final int rv_share = 2131296742;
    public static final int safe_top_guide = 2131296743;
    public static final int save_non_transition_alpha = 2131296744;
    public static final int save_overlay_view = 2131296745;
    public static final int scale = 2131296746;
    public static final int screen = 2131296747;
    public static final int scrollIndicatorDown = 2131296749;
    public static final int scrollIndicatorUp = 2131296750;
    public static final int scrollView = 2131296751;
    public static final int scroll_layout = 2131296752;
    public static final int scrollable = 2131296753;
    public static final int sctSearchResultList = 2131296754;
    public static final int search_badge = 2131296755;
    public static final int search_bar = 2131296756;
    public static final int search_button = 2131296757;
    public static final int search_close_btn = 2131296758;
    public static final int search_edit_frame = 2131296759;
    public static final int search_go_btn = 2131296760;
    public static final int search_mag_icon = 2131296761;
    public static final int search_plate = 2131296762;
    public static final int search_src_text = 2131296763;
    public static final int search_voice_btn = 2131296764;
    public static final int select_dialog_listview = 2131296765;
    public static final int selected = 2131296766;
    public static final int sheet_indicate = 2131296767;
    public static final int sheet_indicate_container = 2131296768;
    public static final int shortcut = 2131296769;
    public static final int shortvideo_img_bottom_space = 2131296776;
    public static final int single_icon = 2131296780;
    public static final int size_layout = 2131296781;
    public static final int slide = 2131296783;
    public static final int slow = 2131296784;
    public static final int small = 2131296785;
    public static final int smallLabel = 2131296786;
    public static final int smallest = 2131296787;
    public static final int snackbar_action = 2131296788;
    public static final int snackbar_text = 2131296789;
    public static final int space_around = 2131296792;
    public static final int space_between = 2131296793;
    public static final int space_evenly = 2131296794;
    public static final int spacer = 2131296795;
    public static final int split_action_bar = 2131296796;
    public static final int spread = 2131296797;
    public static final int spread_inside = 2131296798;
    public static final int src_atop = 2131296799;
    public static final int src_in = 2131296800;
    public static final int src_over = 2131296801;
    public static final int srl_tag = 2131296802;
    public static final int sst_search = 2131296803;
    public static final int st_searchType = 2131296804;
    public static final int start = 2131296806;
    public static final int start_icon = 2131296807;
    public static final int status_bar_latest_event_content = 2131296808;
    public static final int stl_home = 2131296809;
    public static final int stretch = 2131296811;
    public static final int submenuarrow = 2131296813;
    public static final int submit_area = 2131296814;
    public static final int svSearchResult = 2131296816;
    public static final int tabMode = 2131296817;
    /**
     * The tag_ names take the consecutive values 2131296818 through 2131296825. Each is still an
     * ordinary int constant like every other field here.
     */
    public static final int tag_accessibility_actions = 2131296818;
    public static final int tag_accessibility_clickable_spans = 2131296819;
    public static final int tag_accessibility_heading = 2131296820;
    public static final int tag_accessibility_pane_title = 2131296821;
    public static final int tag_screen_reader_focusable = 2131296822;
    public static final int tag_transition_group = 2131296823;
    public static final int tag_unhandled_key_event_manager = 2131296824;
    public static final int tag_unhandled_key_listeners = 2131296825;
    public static final int test_checkbox_android_button_tint = 2131296828;
    public static final int test_checkbox_app_button_tint = 2131296829;
    public static final int text = 2131296830;
    public static final int text2 = 2131296831;
    public static final int textSpacerNoButtons = 2131296833;
    public static final int textSpacerNoTitle = 2131296834;
    public static final int text_input_end_icon = 2131296839;
    public static final int text_input_start_icon = 2131296840;
    public static final int text_ug = 2131296841;
    public static final int textinput_counter = 2131296843;
    public static final int textinput_error = 2131296844;
    public static final int textinput_helper_text = 2131296845;
    public static final int third_app_dl_progress_text = 2131296846;
    public static final int third_app_dl_progressbar = 2131296847;
    public static final int third_app_warn_text = 2131296848;
    public static final int tickRing = 2131296849;
    public static final int time = 2131296850;
    public static final int tipsBanner = 2131296851;
    public static final int tips_banner = 2131296853;
    public static final int tips_webview = 2131296855;
    public static final int title = 2131296856;
    public static final int titleDividerNoCustom = 2131296857;
    public static final int title_container = 2131296858;
    public static final int title_template = 2131296859;
    public static final int toolbarLayout = 2131296860;
    public static final int top = 2131296861;
    public static final int topPanel = 2131296862;
    public static final int topSpace = 2131296863;
    public static final int top_icon = 2131296864;
    public static final int touch_outside = 2131296865;
    public static final int transition_current_scene = 2131296866;
    public static final int transition_layout_save = 2131296867;
    public static final int transition_position = 2131296868;
    public static final int transition_scene_layoutid_cache = 2131296869;
    public static final int transition_transform = 2131296870;
    public static final int translucent = 2131296871;
    public static final int tvCardsLabel = 2131296872;
    public static final int tv_disclaimer = 2131296876;
    public static final int tv_historyItem = 2131296880;
    public static final int tv_hot = 2131296881;
    public static final int tv_hotTopicsPosition = 2131296882;
    public static final int tv_hotTopicsPositionLabel = 2131296883;
    public static final int tv_info = 2131296887;
    public static final int tv_loadInfo = 2131296891;
    public static final int tv_loading = 2131296892;
    public static final int tv_mobile_tips_first = 2131296893;
    public static final int tv_mobile_tips_second = 2131296894;
    public static final int tv_opensource = 2131296895;
    public static final int tv_prompt = 2131296896;
    public static final int tv_result = 2131296897;
    public static final int tv_searchHistoryLabel = 2131296898;
    public static final int tv_searchHotTopicsLabel = 2131296899;
    public static final int tv_searching = 2131296900;
    public static final int tv_shortcut_red_icon = 2131296901;
    public static final int tv_title = 2131296904;
    public static final int ug_home_large = 2131296907;
    public static final int ug_home_small = 2131296908;
    public static final int ug_img_bottom_space = 2131296909;
    public static final int unchecked = 2131296910;
    public static final int uniform = 2131296911;
    public static final int unlabeled = 2131296912;
    public static final int up = 2131296913;
    public static final int vb_open_src_entry = 2131296915;
    public static final int version_layout = 2131296916;
    public static final int version_textview = 2131296917;
    public static final int vertical = 2131296918;
    public static final int view_appBarClickGoSearch = 2131296920;
    public static final int view_bottom_divider = 2131296921;
    public static final int view_clickGoSearch = 2131296922;
    public static final int view_offset_helper = 2131296925;
    public static final int visible = 2131296927;
    public static final int visible_removing_fragment_view_tag = 2131296928;
    public static final int vp_searchResult = 2131296930;
    public static final int wrap = 2131296936;
    public static final int wrapFirst = 2131296937;
    /**
     * Despite its name, this is an ordinary ID constant with the value 2131296938. It is not the
     * layout size value of the same name that layout parameters use.
     */
    public static final int wrap_content = 2131296938;
    /**
     * The last value in the class is 2131296939, far below Integer.MAX_VALUE (2147483647).
     */
    public static final int wrap_reverse = 2131296939;

    /**
     * Private and empty, so no code outside this class can create an instance, and nothing inside
     * the class calls it.
     */
    private R$id() {
    }
}
