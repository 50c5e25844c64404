/*
 * Holds 581 public static final int fields, one per drawable name, and no methods, so the class is
 * only a lookup table read through its class name. Each value is a compile-time constant, so javac
 * copies the number into any class that reads it. Changing a value here therefore has no effect on
 * callers that were already compiled until they are compiled again. Ids rise in the order the
 * fields are declared, but some integers in the covered range are assigned to no field. A field's
 * id cannot be worked out from its name or from the field beside it.
 */
package com.huawei.android.tips.home;

/**
 * Final, with only static members and a private constructor, so it can be neither subclassed nor
 * instantiated. Every field is an int constant, so each one can also serve as a case label in a
 * switch statement, which needs constant expressions.
 */
public final class R$drawable {
    /**
     * The first run of ids has no breaks. It covers the 86 fields from here to abc_vector_test,
     * numbered 2131165190 to 2131165275, since 2131165275 - 2131165190 + 1 = 86. Within this run,
     * the id of the n-th field counted from here is 2131165190 + n - 1. That holds only inside
     * this run and only because the shown values happen to be consecutive.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * The _anim variant is a separate id one above the plain one (2131165194 against 2131165193).
     * This class holds no link between the two, so code that wants the animated form must name
     * this field directly.
     */
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    /**
     * The two switch frame constants differ by 1 (2131165203 and 2131165204) even though their
     * name suffixes differ by 11. Any number inside a name is part of the identifier only and says
     * nothing about the id value.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    /**
     * This is the last field of the first unbroken run; its id 2131165275 closes the 86-value span
     * that starts at abc_ab_share_pack_mtrl_alpha.
     */
    public static final int abc_vector_test = 2131165275;
    /**
     * No field here holds 2131165276, so the id jumps by two from abc_vector_test. Code that loops
     * over a numeric range of these ids would meet values that no constant in this class names.
     */
    public static final int avd_hide_password = 2131165277;
    public static final int avd_show_password = 2131165278;
    /**
     * The bg_ group has 15 fields from 2131165279 to 2131165297. That span holds 19 integers, so 4
     * of them (2131165288 and 2131165291 to 2131165293) belong to no field in this class.
     */
    public static final int background_primary = 2131165279;
    public static final int bg_experience_button = 2131165280;
    public static final int bg_experience_button_normal = 2131165281;
    public static final int bg_experience_button_pressed = 2131165282;
    public static final int bg_item_pressed = 2131165283;
    /**
     * The like button drawables come in three ids in a row, 2131165284 to 2131165286: a base one
     * and the _normal and _pressed forms. Each is an independent constant, and nothing here
     * selects one by state.
     */
    public static final int bg_like_button = 2131165284;
    public static final int bg_like_button_normal = 2131165285;
    public static final int bg_like_button_pressed = 2131165286;
    public static final int bg_multi_edit_text = 2131165287;
    /**
     * The id 2131165288 is skipped between bg_multi_edit_text (2131165287) and this field
     * (2131165289). Counting fields therefore gives a smaller number than subtracting ids: the two
     * are one field apart but two ids apart.
     */
    public static final int bg_round_item_pressed = 2131165289;
    public static final int bg_search_plate = 2131165290;
    /**
     * Three integers, 2131165291 to 2131165293, are skipped before this field. The four bg_tips_
     * card constants then sit in a row at 2131165294 to 2131165297.
     */
    public static final int bg_tips_rectangle_card_bg = 2131165294;
    public static final int bg_tips_round_rectangle_bottom_card_bg = 2131165295;
    public static final int bg_tips_round_rectangle_card_bg = 2131165296;
    public static final int bg_tips_round_rectangle_top_card_bg = 2131165297;
    /**
     * The ids jump from 2131165297 to 2131165301, leaving 2131165298 to 2131165300 unassigned
     * here. The two brvah_ fields follow each other at 2131165301 and 2131165302.
     */
    public static final int brvah_sample_footer_loading = 2131165301;
    public static final int brvah_sample_footer_loading_progress = 2131165302;
    /**
     * The eight btn_ fields run without a break from 2131165303 to 2131165310. Each checked or
     * unchecked state is its own id, and each transition between two states is a further id, so
     * switching state means picking a different constant.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165303;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165304;
    public static final int btn_checkbox_unchecked_mtrl = 2131165305;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165306;
    public static final int btn_radio_off_mtrl = 2131165307;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165308;
    public static final int btn_radio_on_mtrl = 2131165309;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165310;
    /**
     * The two selector ids are adjacent: 2131165311 for the plain one and 2131165312 for the round
     * one.
     */
    public static final int clickable_item_selector = 2131165311;
    public static final int clickable_round_item_selector = 2131165312;
    public static final int color_error_bg = 2131165313;
    /**
     * The value 2131165314 is skipped after color_error_bg (2131165313). The six design_ fields
     * then run from 2131165315 to 2131165320.
     */
    public static final int design_bottom_navigation_item_background = 2131165315;
    public static final int design_fab_background = 2131165316;
    public static final int design_ic_visibility = 2131165317;
    public static final int design_ic_visibility_off = 2131165318;
    public static final int design_password_eye = 2131165319;
    public static final int design_snackbar_background = 2131165320;
    /**
     * One integer, 2131165321, is skipped before this field. This is the sixth break found so far,
     * and the next break after the run that starts two fields below is 2131165331.
     */
    public static final int divider_rv = 2131165322;
    /**
     * The eight emui_ divider fields run from 2131165323 to 2131165330. Each one has a _dark twin
     * exactly one id above it, but that offset of 1 holds for this group only and is not a rule of
     * the class.
     */
    public static final int emui_horizontal_bolded_divider = 2131165323;
    public static final int emui_horizontal_bolded_divider_dark = 2131165324;
    public static final int emui_horizontal_bolded_divider_no_padding = 2131165325;
    public static final int emui_horizontal_bolded_divider_no_padding_dark = 2131165326;
    public static final int emui_horizontal_divider = 2131165327;
    public static final int emui_horizontal_divider_dark = 2131165328;
    public static final int emui_horizontal_divider_nopadding = 2131165329;
    public static final int emui_horizontal_divider_nopadding_dark = 2131165330;
    /**
     * After the skipped value 2131165331, ids run one apart with no break for 381 fields, from
     * 2131165332 here to ic_keyboard_arrow_right_black_24dp at 2131165712. Inside that run, a
     * field's id is 2131165332 plus its distance from this field.
     */
    public static final int hwbottomnavigationview_divider_horizontal = 2131165332;
    public static final int hwbottomnavigationview_divider_horizontal_dark = 2131165333;
    public static final int hwbottomnavigationview_divider_vertical = 2131165334;
    public static final int hwbottomnavigationview_divider_vertical_dark = 2131165335;
    public static final int hwbottomnavigationview_item_background_focus = 2131165336;
    public static final int hwbottomnavigationview_item_background_focus_dark = 2131165337;
    public static final int hwbottomnavigationview_item_background_hovered_or_pressed = 2131165338;
    public static final int hwbottomnavigationview_item_background_hovered_or_pressed_dark = 2131165339;
    public static final int hwbottomnavigationview_item_background_press = 2131165340;
    public static final int hwbottomnavigationview_item_background_press_dark = 2131165341;
    public static final int hwbottomnavigationview_item_background_selector = 2131165342;
    public static final int hwbottomnavigationview_item_background_selector_dark = 2131165343;
    /**
     * This is the last of the 13 hwbottomnavigationview_ fields, which run from 2131165332 to
     * 2131165344.
     */
    public static final int hwbottomnavigationview_popup_item_bg = 2131165344;
    /**
     * The 27 hwbottomsheet_ fields run from 2131165345 to 2131165371. Names must be written
     * exactly as they appear, including hwbottomsheet_dowm_middle_anim: Java binds the field only
     * by its exact identifier.
     */
    public static final int hwbottomsheet_background = 2131165345;
    public static final int hwbottomsheet_close_button = 2131165346;
    public static final int hwbottomsheet_close_button_dark = 2131165347;
    public static final int hwbottomsheet_dowm_middle_anim = 2131165348;
    public static final int hwbottomsheet_down_up_anim = 2131165349;
    public static final int hwbottomsheet_indicate_background = 2131165350;
    public static final int hwbottomsheet_indicate_background_focused = 2131165351;
    public static final int hwbottomsheet_indicate_background_hovered = 2131165352;
    public static final int hwbottomsheet_indicate_down = 2131165353;
    /**
     * The four indicate_down forms (big with anim, scale big, scale normal, with anim) are four
     * unrelated ints, 2131165354 to 2131165357. Nothing in this class maps one onto another.
     */
    public static final int hwbottomsheet_indicate_down_big_with_anim = 2131165354;
    public static final int hwbottomsheet_indicate_down_scale_big = 2131165355;
    public static final int hwbottomsheet_indicate_down_scale_normal = 2131165356;
    public static final int hwbottomsheet_indicate_down_with_anim = 2131165357;
    public static final int hwbottomsheet_indicate_middle = 2131165358;
    public static final int hwbottomsheet_indicate_middle_big_with_anim = 2131165359;
    public static final int hwbottomsheet_indicate_middle_scale_big = 2131165360;
    public static final int hwbottomsheet_indicate_middle_scale_normal = 2131165361;
    public static final int hwbottomsheet_indicate_middle_with_anim = 2131165362;
    public static final int hwbottomsheet_indicate_up = 2131165363;
    public static final int hwbottomsheet_indicate_up_big_with_anim = 2131165364;
    public static final int hwbottomsheet_indicate_up_scale_big = 2131165365;
    public static final int hwbottomsheet_indicate_up_scale_normal = 2131165366;
    public static final int hwbottomsheet_indicate_up_with_anim = 2131165367;
    public static final int hwbottomsheet_middle_down_anim = 2131165368;
    public static final int hwbottomsheet_middle_up_anim = 2131165369;
    public static final int hwbottomsheet_up_down_anim = 2131165370;
    public static final int hwbottomsheet_up_middle_anim = 2131165371;
    /**
     * The hwbutton_ group is the second largest, with 80 fields from 2131165372 to 2131165451,
     * since 2131165451 - 2131165372 + 1 = 80. It falls wholly inside the long unbroken run.
     */
    public static final int hwbutton_borderless = 2131165372;
    public static final int hwbutton_borderless_dark_focused = 2131165373;
    public static final int hwbutton_borderless_dark_hovered_or_pressed = 2131165374;
    public static final int hwbutton_borderless_dark_pressed = 2131165375;
    public static final int hwbutton_borderless_focused = 2131165376;
    public static final int hwbutton_borderless_hovered_or_pressed = 2131165377;
    public static final int hwbutton_borderless_pressed = 2131165378;
    public static final int hwbutton_borderless_small = 2131165379;
    public static final int hwbutton_borderless_small_dark_focused = 2131165380;
    public static final int hwbutton_borderless_small_dark_hovered_or_pressed = 2131165381;
    public static final int hwbutton_borderless_small_dark_pressed = 2131165382;
    public static final int hwbutton_borderless_small_focused = 2131165383;
    public static final int hwbutton_borderless_small_hovered_or_pressed = 2131165384;
    public static final int hwbutton_borderless_small_pressed = 2131165385;
    public static final int hwbutton_borderless_small_translucent_focused = 2131165386;
    public static final int hwbutton_borderless_small_translucent_hovered_or_pressed = 2131165387;
    public static final int hwbutton_borderless_small_translucent_pressed = 2131165388;
    public static final int hwbutton_borderless_translucent_focused = 2131165389;
    public static final int hwbutton_borderless_translucent_hovered_or_pressed = 2131165390;
    public static final int hwbutton_borderless_translucent_pressed = 2131165391;
    /**
     * Each default, default small, emphasize and emphasize small button family has 12 fields: a
     * base, _dark, three disable drawables, three drawables, three pressed layers and
     * _translucent. For example, the default family covers 2131165392 to 2131165403, and
     * 2131165403 - 2131165392 + 1 = 12.
     */
    public static final int hwbutton_default_emui = 2131165392;
    public static final int hwbutton_default_emui_dark = 2131165393;
    public static final int hwbutton_default_emui_disable_drawable = 2131165394;
    public static final int hwbutton_default_emui_disable_drawable_dark = 2131165395;
    public static final int hwbutton_default_emui_disable_drawable_translucent = 2131165396;
    public static final int hwbutton_default_emui_drawable = 2131165397;
    public static final int hwbutton_default_emui_drawable_dark = 2131165398;
    public static final int hwbutton_default_emui_drawable_translucent = 2131165399;
    public static final int hwbutton_default_emui_pressed_layer = 2131165400;
    public static final int hwbutton_default_emui_pressed_layer_dark = 2131165401;
    public static final int hwbutton_default_emui_pressed_layer_translucent = 2131165402;
    public static final int hwbutton_default_emui_translucent = 2131165403;
    public static final int hwbutton_default_small_emui = 2131165404;
    public static final int hwbutton_default_small_emui_dark = 2131165405;
    public static final int hwbutton_default_small_emui_disable_drawable = 2131165406;
    public static final int hwbutton_default_small_emui_disable_drawable_dark = 2131165407;
    public static final int hwbutton_default_small_emui_disable_drawable_translucent = 2131165408;
    public static final int hwbutton_default_small_emui_drawable = 2131165409;
    public static final int hwbutton_default_small_emui_drawable_dark = 2131165410;
    public static final int hwbutton_default_small_emui_drawable_translucent = 2131165411;
    public static final int hwbutton_default_small_emui_pressed_layer = 2131165412;
    public static final int hwbutton_default_small_emui_pressed_layer_dark = 2131165413;
    public static final int hwbutton_default_small_emui_pressed_layer_translucent = 2131165414;
    public static final int hwbutton_default_small_emui_translucent = 2131165415;
    /**
     * The emphasize family starts at 2131165416, exactly 24 above hwbutton_default_emui at
     * 2131165392, because two 12-field families come before it. This spacing comes from the shown
     * values, not from any rule the class enforces.
     */
    public static final int hwbutton_emphasize_emui = 2131165416;
    public static final int hwbutton_emphasize_emui_dark = 2131165417;
    public static final int hwbutton_emphasize_emui_disable_drawable = 2131165418;
    public static final int hwbutton_emphasize_emui_disable_drawable_dark = 2131165419;
    public static final int hwbutton_emphasize_emui_disable_drawable_translucent = 2131165420;
    public static final int hwbutton_emphasize_emui_drawable = 2131165421;
    public static final int hwbutton_emphasize_emui_drawable_dark = 2131165422;
    public static final int hwbutton_emphasize_emui_drawable_translucent = 2131165423;
    public static final int hwbutton_emphasize_emui_pressed_layer = 2131165424;
    public static final int hwbutton_emphasize_emui_pressed_layer_dark = 2131165425;
    public static final int hwbutton_emphasize_emui_pressed_layer_translucent = 2131165426;
    public static final int hwbutton_emphasize_emui_translucent = 2131165427;
    public static final int hwbutton_emphasize_small_emui = 2131165428;
    public static final int hwbutton_emphasize_small_emui_dark = 2131165429;
    public static final int hwbutton_emphasize_small_emui_disable_drawable = 2131165430;
    public static final int hwbutton_emphasize_small_emui_disable_drawable_dark = 2131165431;
    public static final int hwbutton_emphasize_small_emui_disable_drawable_translucent = 2131165432;
    public static final int hwbutton_emphasize_small_emui_drawable = 2131165433;
    public static final int hwbutton_emphasize_small_emui_drawable_dark = 2131165434;
    public static final int hwbutton_emphasize_small_emui_drawable_translucent = 2131165435;
    public static final int hwbutton_emphasize_small_emui_pressed_layer = 2131165436;
    public static final int hwbutton_emphasize_small_emui_pressed_layer_dark = 2131165437;
    public static final int hwbutton_emphasize_small_emui_pressed_layer_translucent = 2131165438;
    public static final int hwbutton_emphasize_small_emui_translucent = 2131165439;
    /**
     * The six focused outer stroke ids run from 2131165440 to 2131165445. The _dark_small field
     * sits before the plain _small one, so id order follows the full name and not the size.
     */
    public static final int hwbutton_focused_outer_stroke = 2131165440;
    public static final int hwbutton_focused_outer_stroke_dark = 2131165441;
    public static final int hwbutton_focused_outer_stroke_dark_small = 2131165442;
    public static final int hwbutton_focused_outer_stroke_small = 2131165443;
    public static final int hwbutton_focused_outer_stroke_translucent = 2131165444;
    public static final int hwbutton_focused_outer_stroke_translucent_small = 2131165445;
    /**
     * The six borderless selector ids (2131165446 to 2131165451) close the hwbutton_ group. The
     * _translucent form of the non-small selector comes last, after every small form.
     */
    public static final int hwbutton_selector_borderless_emui = 2131165446;
    public static final int hwbutton_selector_borderless_emui_dark = 2131165447;
    public static final int hwbutton_selector_borderless_emui_small = 2131165448;
    public static final int hwbutton_selector_borderless_emui_small_dark = 2131165449;
    public static final int hwbutton_selector_borderless_emui_small_translucent = 2131165450;
    public static final int hwbutton_selector_borderless_emui_translucent = 2131165451;
    /**
     * Two hwedittext_ bubble ids, 2131165452 and 2131165453, follow the last button id directly.
     */
    public static final int hwedittext_default_bubble_emui = 2131165452;
    public static final int hwedittext_default_bubble_emui_white = 2131165453;
    /**
     * The 26 hwlistdrawable_ fields run from 2131165454 to 2131165479. The six plain rectangle
     * fields come before the round rectangle ones.
     */
    public static final int hwlistdrawable_rectangle_active_layer = 2131165454;
    public static final int hwlistdrawable_rectangle_bg = 2131165455;
    public static final int hwlistdrawable_rectangle_card_center_bg = 2131165456;
    public static final int hwlistdrawable_rectangle_focus_layer = 2131165457;
    public static final int hwlistdrawable_rectangle_hovered_or_pressed_layer = 2131165458;
    public static final int hwlistdrawable_rectangle_press_layer = 2131165459;
    public static final int hwlistdrawable_round_rectangle_active_layer = 2131165460;
    public static final int hwlistdrawable_round_rectangle_bg = 2131165461;
    /**
     * Round rectangle card layers come in bottom, plain and top forms for each state. For example,
     * active is 2131165462 for bottom, 2131165463 for plain and 2131165464 for top, so a bottom,
     * middle or top card part is picked by choosing a constant, not by arithmetic.
     */
    public static final int hwlistdrawable_round_rectangle_card_active_bottom_layer = 2131165462;
    public static final int hwlistdrawable_round_rectangle_card_active_layer = 2131165463;
    public static final int hwlistdrawable_round_rectangle_card_active_top_layer = 2131165464;
    public static final int hwlistdrawable_round_rectangle_card_bg = 2131165465;
    public static final int hwlistdrawable_round_rectangle_card_bottom_bg = 2131165466;
    public static final int hwlistdrawable_round_rectangle_card_focus_bottom_layer = 2131165467;
    public static final int hwlistdrawable_round_rectangle_card_focus_layer = 2131165468;
    public static final int hwlistdrawable_round_rectangle_card_focus_top_layer = 2131165469;
    public static final int hwlistdrawable_round_rectangle_card_hovered_or_pressed_bottom_layer = 2131165470;
    public static final int hwlistdrawable_round_rectangle_card_hovered_or_pressed_layer = 2131165471;
    public static final int hwlistdrawable_round_rectangle_card_hovered_or_pressed_top_layer = 2131165472;
    public static final int hwlistdrawable_round_rectangle_card_press_bottom_layer = 2131165473;
    public static final int hwlistdrawable_round_rectangle_card_press_layer = 2131165474;
    public static final int hwlistdrawable_round_rectangle_card_press_top_layer = 2131165475;
    public static final int hwlistdrawable_round_rectangle_card_top_bg = 2131165476;
    public static final int hwlistdrawable_round_rectangle_focus_layer = 2131165477;
    public static final int hwlistdrawable_round_rectangle_hovered_or_pressed_layer = 2131165478;
    public static final int hwlistdrawable_round_rectangle_press_layer = 2131165479;
    /**
     * The 15 hwprogressbar_ fields run from 2131165480 to 2131165494. Every layer except
     * horizontal has a _common_emui form listed first, with the plain, _dark and _translucent
     * forms after it.
     */
    public static final int hwprogressbar_bg_common_emui = 2131165480;
    public static final int hwprogressbar_bg_emui = 2131165481;
    public static final int hwprogressbar_bg_emui_dark = 2131165482;
    public static final int hwprogressbar_bg_emui_translucent = 2131165483;
    public static final int hwprogressbar_horizontal_emui = 2131165484;
    public static final int hwprogressbar_horizontal_emui_dark = 2131165485;
    public static final int hwprogressbar_horizontal_emui_translucent = 2131165486;
    public static final int hwprogressbar_primary_common_emui = 2131165487;
    public static final int hwprogressbar_primary_emui = 2131165488;
    public static final int hwprogressbar_primary_emui_dark = 2131165489;
    public static final int hwprogressbar_primary_emui_translucent = 2131165490;
    public static final int hwprogressbar_secondary_common_emui = 2131165491;
    public static final int hwprogressbar_secondary_emui = 2131165492;
    public static final int hwprogressbar_secondary_emui_dark = 2131165493;
    public static final int hwprogressbar_secondary_emui_translucent = 2131165494;
    /**
     * Only one hwscrollbarview_ id exists, 2131165495.
     */
    public static final int hwscrollbarview_selector_thumb = 2131165495;
    /**
     * The hwsearchview_ group is the largest here, with 126 fields from 2131165496 to 2131165621,
     * since 2131165621 - 2131165496 + 1 = 126.
     */
    public static final int hwsearchview_cancel_focused = 2131165496;
    public static final int hwsearchview_cancel_focused_dark = 2131165497;
    public static final int hwsearchview_cancel_focused_translucent = 2131165498;
    public static final int hwsearchview_cancel_hovered_or_pressed = 2131165499;
    public static final int hwsearchview_cancel_hovered_or_pressed_dark = 2131165500;
    public static final int hwsearchview_cancel_hovered_or_pressed_translucent = 2131165501;
    public static final int hwsearchview_cancel_hovered_or_pressed_white = 2131165502;
    public static final int hwsearchview_cancel_normal = 2131165503;
    public static final int hwsearchview_cancel_pressed = 2131165504;
    public static final int hwsearchview_cancel_pressed_dark = 2131165505;
    public static final int hwsearchview_cancel_pressed_translucent = 2131165506;
    public static final int hwsearchview_cancel_pressed_white = 2131165507;
    /**
     * Dark and translucent forms are not at a fixed distance from their base. Here ic_hivoice is
     * 2131165508 and its _translucent form is 2131165511, three above, while for ic_public_back
     * the gap is two (2131165512 to 2131165514).
     */
    public static final int hwsearchview_ic_hivoice = 2131165508;
    public static final int hwsearchview_ic_hivoice_dark = 2131165509;
    public static final int hwsearchview_ic_hivoice_dark_translucent = 2131165510;
    public static final int hwsearchview_ic_hivoice_translucent = 2131165511;
    public static final int hwsearchview_ic_public_back = 2131165512;
    public static final int hwsearchview_ic_public_back_dark = 2131165513;
    public static final int hwsearchview_ic_public_back_translucent = 2131165514;
    public static final int hwsearchview_ic_public_cancel = 2131165515;
    public static final int hwsearchview_ic_public_cancel_dark = 2131165516;
    public static final int hwsearchview_ic_public_cancel_translucent = 2131165517;
    public static final int hwsearchview_ic_public_input_code = 2131165518;
    public static final int hwsearchview_ic_public_input_search = 2131165519;
    public static final int hwsearchview_ic_public_input_search_dark = 2131165520;
    public static final int hwsearchview_ic_public_input_search_translucent = 2131165521;
    public static final int hwsearchview_ic_public_scan = 2131165522;
    public static final int hwsearchview_ic_public_scan_dark = 2131165523;
    public static final int hwsearchview_ic_public_scan_translucent = 2131165524;
    public static final int hwsearchview_ic_public_search = 2131165525;
    public static final int hwsearchview_ic_public_search_dark = 2131165526;
    public static final int hwsearchview_ic_public_search_translucent = 2131165527;
    public static final int hwsearchview_ic_public_voice = 2131165528;
    public static final int hwsearchview_ic_public_voice_dark = 2131165529;
    public static final int hwsearchview_ic_public_voice_translucent = 2131165530;
    public static final int hwsearchview_ic_scan = 2131165531;
    public static final int hwsearchview_ic_scan_dark = 2131165532;
    /**
     * References must use this exact identifier; Java resolves the field only by its spelling,
     * whatever the spelling of the siblings above.
     */
    public static final int hwsearchview_ic_scan_transluccent = 2131165533;
    /**
     * The search background base is 2131165534 but its _dark form is 2131165538, four above,
     * because three _actived fields come between them. So a _dark id cannot be found by adding a
     * fixed step to its base.
     */
    public static final int hwsearchview_search_bg = 2131165534;
    public static final int hwsearchview_search_bg_actived = 2131165535;
    public static final int hwsearchview_search_bg_actived_dark = 2131165536;
    public static final int hwsearchview_search_bg_actived_translucent = 2131165537;
    public static final int hwsearchview_search_bg_dark = 2131165538;
    public static final int hwsearchview_search_bg_translucent = 2131165539;
    public static final int hwsearchview_search_bg_white = 2131165540;
    public static final int hwsearchview_selector_button_clicked = 2131165541;
    public static final int hwsearchview_selector_button_clicked_dark = 2131165542;
    public static final int hwsearchview_selector_button_clicked_translucent = 2131165543;
    public static final int hwsearchview_selector_cancel_bg = 2131165544;
    public static final int hwsearchview_selector_cancel_bg_dark = 2131165545;
    public static final int hwsearchview_selector_cancel_bg_translucent = 2131165546;
    public static final int hwsearchview_selector_cancel_bg_white = 2131165547;
    public static final int hwsearchview_selector_cancel_white = 2131165548;
    public static final int hwsearchview_selector_ic_back_bg_translucent = 2131165549;
    public static final int hwsearchview_selector_ic_barcode_bg = 2131165550;
    public static final int hwsearchview_selector_ic_intelligent_bg = 2131165551;
    public static final int hwsearchview_selector_ic_public_back = 2131165552;
    public static final int hwsearchview_selector_ic_public_back_dark = 2131165553;
    public static final int hwsearchview_selector_ic_public_back_translucent = 2131165554;
    public static final int hwsearchview_selector_ic_public_input_search = 2131165555;
    public static final int hwsearchview_selector_ic_public_input_search_dark = 2131165556;
    public static final int hwsearchview_selector_ic_public_input_search_translucent = 2131165557;
    public static final int hwsearchview_selector_ic_public_search = 2131165558;
    public static final int hwsearchview_selector_ic_public_search_dark = 2131165559;
    public static final int hwsearchview_selector_ic_public_search_translucent = 2131165560;
    public static final int hwsearchview_selector_search_bg = 2131165561;
    public static final int hwsearchview_selector_search_bg_dark = 2131165562;
    public static final int hwsearchview_selector_search_bg_translucent = 2131165563;
    public static final int hwsearchview_selector_search_bg_white = 2131165564;
    public static final int hwsearchview_selector_search_bg_white_dark = 2131165565;
    public static final int hwsearchview_selector_search_bg_white_translucent = 2131165566;
    public static final int hwsearchview_selector_search_button = 2131165567;
    public static final int hwsearchview_selector_search_button_dark = 2131165568;
    public static final int hwsearchview_selector_search_button_translucent = 2131165569;
    /**
     * The hwsearchview_shape_ fields (2131165570 to 2131165615) cover button, search button and
     * field states. Each state is its own constant, so no state can be derived from another.
     */
    public static final int hwsearchview_shape_activated = 2131165570;
    public static final int hwsearchview_shape_button_focused = 2131165571;
    public static final int hwsearchview_shape_button_focused_dark = 2131165572;
    public static final int hwsearchview_shape_button_focused_translucent = 2131165573;
    public static final int hwsearchview_shape_button_hovered_or_pressed = 2131165574;
    public static final int hwsearchview_shape_button_hovered_or_pressed_dark = 2131165575;
    public static final int hwsearchview_shape_button_hovered_or_pressed_translucent = 2131165576;
    public static final int hwsearchview_shape_button_pressed = 2131165577;
    public static final int hwsearchview_shape_button_pressed_dark = 2131165578;
    public static final int hwsearchview_shape_button_pressed_translucent = 2131165579;
    public static final int hwsearchview_shape_enabled = 2131165580;
    public static final int hwsearchview_shape_enabled_dark = 2131165581;
    public static final int hwsearchview_shape_enabled_translucent = 2131165582;
    public static final int hwsearchview_shape_enabled_white_dark = 2131165583;
    public static final int hwsearchview_shape_enabled_white_translucent = 2131165584;
    public static final int hwsearchview_shape_focused = 2131165585;
    public static final int hwsearchview_shape_focused_dark = 2131165586;
    public static final int hwsearchview_shape_focused_translucent = 2131165587;
    public static final int hwsearchview_shape_focused_white = 2131165588;
    public static final int hwsearchview_shape_hovered_or_pressed = 2131165589;
    public static final int hwsearchview_shape_hovered_or_pressed_dark = 2131165590;
    public static final int hwsearchview_shape_hovered_or_pressed_translucent = 2131165591;
    public static final int hwsearchview_shape_hovered_or_pressed_white = 2131165592;
    public static final int hwsearchview_shape_hovered_or_pressed_white_dark = 2131165593;
    public static final int hwsearchview_shape_hovered_or_pressed_white_translucent = 2131165594;
    public static final int hwsearchview_shape_normal = 2131165595;
    public static final int hwsearchview_shape_normal_dark = 2131165596;
    public static final int hwsearchview_shape_normal_translucent = 2131165597;
    public static final int hwsearchview_shape_normal_white = 2131165598;
    public static final int hwsearchview_shape_normal_white_dark = 2131165599;
    public static final int hwsearchview_shape_normal_white_translucent = 2131165600;
    public static final int hwsearchview_shape_pressed = 2131165601;
    public static final int hwsearchview_shape_pressed_dark = 2131165602;
    public static final int hwsearchview_shape_pressed_translucent = 2131165603;
    public static final int hwsearchview_shape_pressed_white = 2131165604;
    public static final int hwsearchview_shape_pressed_white_dark = 2131165605;
    public static final int hwsearchview_shape_pressed_white_translucent = 2131165606;
    public static final int hwsearchview_shape_search_button_focused = 2131165607;
    public static final int hwsearchview_shape_search_button_focused_dark = 2131165608;
    public static final int hwsearchview_shape_search_button_focused_translucent = 2131165609;
    public static final int hwsearchview_shape_search_button_hovered_or_pressed = 2131165610;
    public static final int hwsearchview_shape_search_button_hovered_or_pressed_dark = 2131165611;
    public static final int hwsearchview_shape_search_button_hovered_or_pressed_translucent = 2131165612;
    public static final int hwsearchview_shape_search_button_pressed = 2131165613;
    public static final int hwsearchview_shape_search_button_pressed_dark = 2131165614;
    public static final int hwsearchview_shape_search_button_pressed_translucent = 2131165615;
    /**
     * The last six hwsearchview_ ids (2131165616 to 2131165621) are the text button and search
     * cursor, each in base, _dark and _translucent forms.
     */
    public static final int hwsearchview_text_button = 2131165616;
    public static final int hwsearchview_text_button_dark = 2131165617;
    public static final int hwsearchview_text_button_translucent = 2131165618;
    public static final int hwsearchview_text_search_cursor_emui = 2131165619;
    public static final int hwsearchview_text_search_cursor_emui_dark = 2131165620;
    public static final int hwsearchview_text_search_cursor_emui_translucent = 2131165621;
    /**
     * The 31 hwspinner_ fields run from 2131165622 to 2131165652.
     */
    public static final int hwspinner_bg_focused = 2131165622;
    public static final int hwspinner_bg_focused_dark = 2131165623;
    public static final int hwspinner_bg_focused_translucent = 2131165624;
    public static final int hwspinner_bg_hovered_or_pressed = 2131165625;
    public static final int hwspinner_bg_hovered_or_pressed_dark = 2131165626;
    public static final int hwspinner_bg_hovered_or_pressed_translucent = 2131165627;
    public static final int hwspinner_default_emui = 2131165628;
    public static final int hwspinner_disabled_emui = 2131165629;
    public static final int hwspinner_divider_horizontal_gray_emui = 2131165630;
    public static final int hwspinner_divider_horizontal_gray_emui_dark = 2131165631;
    public static final int hwspinner_item_card_bg = 2131165632;
    public static final int hwspinner_item_card_bg_dark = 2131165633;
    public static final int hwspinner_list_selector_background_focused = 2131165634;
    public static final int hwspinner_list_selector_background_focused_dark = 2131165635;
    public static final int hwspinner_list_selector_background_hovered_or_pressed = 2131165636;
    public static final int hwspinner_list_selector_background_hovered_or_pressed_dark = 2131165637;
    public static final int hwspinner_list_selector_background_pressed = 2131165638;
    public static final int hwspinner_list_selector_background_pressed_dark = 2131165639;
    public static final int hwspinner_list_selector_background_selected = 2131165640;
    public static final int hwspinner_list_selector_background_selected_dark = 2131165641;
    public static final int hwspinner_list_selector_emui = 2131165642;
    public static final int hwspinner_list_selector_emui_dark = 2131165643;
    /**
     * The menu ids show again that ids follow name order, not variant pairing. hwspinner_menu is
     * 2131165644, but hwspinner_menu_dark is 2131165648, because the three menu_bg fields sort
     * between them.
     */
    public static final int hwspinner_menu = 2131165644;
    public static final int hwspinner_menu_bg = 2131165645;
    public static final int hwspinner_menu_bg_dark = 2131165646;
    public static final int hwspinner_menu_bg_translucent = 2131165647;
    public static final int hwspinner_menu_dark = 2131165648;
    public static final int hwspinner_menu_translucent = 2131165649;
    public static final int hwspinner_selector_background_emui = 2131165650;
    public static final int hwspinner_selector_background_emui_dark = 2131165651;
    public static final int hwspinner_selector_background_emui_translucent = 2131165652;
    /**
     * The 10 hwsubheader_ fields run from 2131165653 to 2131165662.
     */
    public static final int hwsubheader_ic_public_arrow = 2131165653;
    public static final int hwsubheader_selector_more_state = 2131165654;
    public static final int hwsubheader_selector_more_state_focused = 2131165655;
    public static final int hwsubheader_selector_more_state_hovered_or_pressed = 2131165656;
    public static final int hwsubheader_selector_more_state_pressed = 2131165657;
    public static final int hwsubheader_selector_pressed = 2131165658;
    public static final int hwsubheader_selector_state = 2131165659;
    public static final int hwsubheader_selector_state_focused = 2131165660;
    public static final int hwsubheader_selector_state_hovered_or_pressed = 2131165661;
    public static final int hwsubheader_selector_state_pressed = 2131165662;
    /**
     * The 14 hwsubtab_ fields run from 2131165663 to 2131165676.
     */
    public static final int hwsubtab_imagespan = 2131165663;
    public static final int hwsubtab_item_focus = 2131165664;
    public static final int hwsubtab_item_focus_dark = 2131165665;
    public static final int hwsubtab_item_focus_translucent = 2131165666;
    public static final int hwsubtab_item_hovered_or_pressed = 2131165667;
    public static final int hwsubtab_item_hovered_or_pressed_dark = 2131165668;
    public static final int hwsubtab_item_hovered_or_pressed_translucent = 2131165669;
    public static final int hwsubtab_item_shape = 2131165670;
    public static final int hwsubtab_item_shape_dark = 2131165671;
    public static final int hwsubtab_item_shape_translucent = 2131165672;
    public static final int hwsubtab_selector_item_bg = 2131165673;
    public static final int hwsubtab_selector_item_bg_dark = 2131165674;
    public static final int hwsubtab_selector_item_bg_translucent = 2131165675;
    public static final int hwsubtab_underline = 2131165676;
    /**
     * The prefixes hwtip_ and hwtips_ differ by one letter. Grouping fields by the text before the
     * first underscore would therefore split these four adjacent ids (2131165677 to 2131165680)
     * into two groups.
     */
    public static final int hwtip_ic_back = 2131165677;
    public static final int hwtips_bg_round_item_pressed_dark = 2131165678;
    public static final int hwtips_clickable_round_item_selector_dark = 2131165679;
    public static final int hwtips_ic_back_dark = 2131165680;
    /**
     * The 23 hwtoggle_ fields run from 2131165681 to 2131165703. The last two are text colour
     * selectors, and their names must be used exactly as declared.
     */
    public static final int hwtoggle_checked_bg = 2131165681;
    public static final int hwtoggle_checked_bg_dark = 2131165682;
    public static final int hwtoggle_checked_bg_translucent = 2131165683;
    public static final int hwtoggle_checked_disable_bg = 2131165684;
    public static final int hwtoggle_checked_disable_bg_dark = 2131165685;
    public static final int hwtoggle_checked_disable_bg_translucent = 2131165686;
    public static final int hwtoggle_focused_outer_stroke_dark = 2131165687;
    public static final int hwtoggle_focused_outer_stroke_light = 2131165688;
    public static final int hwtoggle_focused_outer_stroke_translucent = 2131165689;
    public static final int hwtoggle_normal_bg = 2131165690;
    public static final int hwtoggle_normal_bg_dark = 2131165691;
    public static final int hwtoggle_normal_bg_translucent = 2131165692;
    public static final int hwtoggle_normal_disable_bg = 2131165693;
    public static final int hwtoggle_normal_disable_bg_dark = 2131165694;
    public static final int hwtoggle_normal_disable_bg_translucent = 2131165695;
    public static final int hwtoggle_normal_pressed_bg = 2131165696;
    public static final int hwtoggle_normal_pressed_bg_dark = 2131165697;
    public static final int hwtoggle_normal_pressed_bg_translucent = 2131165698;
    public static final int hwtoggle_selector_bg = 2131165699;
    public static final int hwtoggle_selector_bg_dark = 2131165700;
    public static final int hwtoggle_selector_bg_translucent = 2131165701;
    public static final int hwtoggle_selector_textcolor_dark = 2131165702;
    public static final int hwtoggle_selector_textcolor_transulcent = 2131165703;
    /**
     * The 29 ic_ fields begin here. The first five (2131165704 to 2131165708) continue the long
     * unbroken run.
     */
    public static final int ic_calendar_black_24dp = 2131165704;
    public static final int ic_clear_black_24dp = 2131165705;
    public static final int ic_edit_black_24dp = 2131165706;
    public static final int ic_failure = 2131165707;
    public static final int ic_func = 2131165708;
    public static final int ic_func_filled = 2131165709;
    public static final int ic_hot = 2131165710;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131165711;
    /**
     * This field closes the long unbroken run that began at
     * hwbottomnavigationview_divider_horizontal. 2131165712 - 2131165332 + 1 = 381, which matches
     * the field count from that point.
     */
    public static final int ic_keyboard_arrow_right_black_24dp = 2131165712;
    /**
     * Three integers, 2131165713 to 2131165715, are skipped before this field, so the ic_ block is
     * not one unbroken range. From here the ids run again until ic_public_search at 2131165728.
     */
    public static final int ic_menu_arrow_down_black_24dp = 2131165716;
    public static final int ic_menu_arrow_up_black_24dp = 2131165717;
    public static final int ic_menu_list = 2131165718;
    public static final int ic_mobile_play = 2131165719;
    public static final int ic_mtrl_checked_circle = 2131165720;
    public static final int ic_mtrl_chip_checked_black = 2131165721;
    public static final int ic_mtrl_chip_checked_circle = 2131165722;
    public static final int ic_mtrl_chip_close_circle = 2131165723;
    public static final int ic_new_pos = 2131165724;
    public static final int ic_no_net = 2131165725;
    public static final int ic_no_search_result = 2131165726;
    public static final int ic_public_cancel = 2131165727;
    public static final int ic_public_search = 2131165728;
    /**
     * The value 2131165729 is skipped, so ic_share is 2131165730 and not one above
     * ic_public_search.
     */
    public static final int ic_share = 2131165730;
    public static final int ic_share_meetime = 2131165731;
    public static final int ic_share_meetime_content = 2131165732;
    /**
     * The three ic_subject_ ids and ic_tips_point (2131165733 to 2131165736) end the ic_ block.
     * The next field is three ids further on.
     */
    public static final int ic_subject_blue = 2131165733;
    public static final int ic_subject_grey = 2131165734;
    public static final int ic_subject_triangle = 2131165735;
    public static final int ic_tips_point = 2131165736;
    /**
     * The ids jump from 2131165736 to 2131165740, leaving 2131165737 to 2131165739 unassigned. The
     * seven numbered menu_category_ fields then run from 2131165740 to 2131165746. Here the
     * two-digit suffix n matches the id 2131165739 + n, but only because of these shown values.
     */
    public static final int menu_category_01 = 2131165740;
    public static final int menu_category_02 = 2131165741;
    public static final int menu_category_03 = 2131165742;
    public static final int menu_category_04 = 2131165743;
    public static final int menu_category_05 = 2131165744;
    public static final int menu_category_06 = 2131165745;
    public static final int menu_category_07 = 2131165746;
    /**
     * The nine mtrl_ fields run from 2131165747 to 2131165755 with no break, and the popup menu
     * background and its _dark form sit at 2131165753 and 2131165754.
     */
    public static final int mtrl_dialog_background = 2131165747;
    public static final int mtrl_dropdown_arrow = 2131165748;
    public static final int mtrl_ic_arrow_drop_down = 2131165749;
    public static final int mtrl_ic_arrow_drop_up = 2131165750;
    public static final int mtrl_ic_cancel = 2131165751;
    public static final int mtrl_ic_error = 2131165752;
    public static final int mtrl_popupmenu_background = 2131165753;
    public static final int mtrl_popupmenu_background_dark = 2131165754;
    public static final int mtrl_tabs_default_indicator = 2131165755;
    /**
     * This single navigation id, 2131165756, sits between the mtrl_ and notification_ blocks.
     */
    public static final int navigation_empty_icon = 2131165756;
    /**
     * The 11 notification_ fields and the following notify_ field run from 2131165757 to
     * 2131165768. The _low and _normal backgrounds each have their own pressed id.
     */
    public static final int notification_action_background = 2131165757;
    public static final int notification_bg = 2131165758;
    public static final int notification_bg_low = 2131165759;
    public static final int notification_bg_low_normal = 2131165760;
    public static final int notification_bg_low_pressed = 2131165761;
    public static final int notification_bg_normal = 2131165762;
    public static final int notification_bg_normal_pressed = 2131165763;
    public static final int notification_icon_background = 2131165764;
    public static final int notification_template_icon_bg = 2131165765;
    public static final int notification_template_icon_low_bg = 2131165766;
    public static final int notification_tile_bg = 2131165767;
    public static final int notify_panel_notification_icon_bg = 2131165768;
    /**
     * The value 2131165769 is skipped, so the six placeholder_ fields run from 2131165770 to
     * 2131165775.
     */
    public static final int placeholder_banner = 2131165770;
    public static final int placeholder_card_group_icon = 2131165771;
    public static final int placeholder_device = 2131165772;
    public static final int placeholder_subject_big = 2131165773;
    public static final int placeholder_subject_icon = 2131165774;
    public static final int placeholder_subject_small = 2131165775;
    /**
     * The three png_ ids, 2131165776 to 2131165778, follow the placeholders with no break.
     */
    public static final int png_moments = 2131165776;
    public static final int png_more = 2131165777;
    public static final int png_wechat = 2131165778;
    /**
     * The two red dot ids are not adjacent: red_dot is 2131165779 and shortcut_red_dot is
     * 2131165782, because the two selector_ fields sort between them.
     */
    public static final int red_dot = 2131165779;
    public static final int selector_func = 2131165780;
    public static final int selector_subject = 2131165781;
    public static final int shortcut_red_dot = 2131165782;
    /**
     * This id, 2131165783, is followed by a break: 2131165784 and 2131165785 belong to no field
     * here.
     */
    public static final int test_custom_background = 2131165783;
    /**
     * The tooltip frame ids are 2131165786 for the dark form and 2131165787 for the light form.
     */
    public static final int tooltip_frame_dark = 2131165786;
    public static final int tooltip_frame_light = 2131165787;
    /**
     * The four upsdk_ fields close the table at 2131165788 to 2131165791. 2131165791 is the
     * highest id in this class and 2131165190 the lowest, a span of 602 values for 581 fields, so
     * 21 integers inside the span are unassigned.
     */
    public static final int upsdk_cancel_bg = 2131165788;
    public static final int upsdk_cancel_normal = 2131165789;
    public static final int upsdk_cancel_pressed_bg = 2131165790;
    public static final int upsdk_third_download_bg = 2131165791;

    /**
     * Private and empty, so no code outside can create an instance. Every member is static, so an
     * instance would hold nothing, and each constant is read through the class name.
     */
    private R$drawable() {
    }
}
