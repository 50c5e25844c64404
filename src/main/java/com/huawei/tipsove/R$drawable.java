/*
 * Holds one int constant for each drawable resource name, for code that passes a drawable ID to
 * Android APIs such as Resources.getDrawable or View.setBackgroundResource. Each field is static
 * final with a constant initializer, so javac copies the number into every class that reads it,
 * and a changed value reaches a caller only when that caller is recompiled. The values run from
 * 0x7f070006 to 0x7f07025f, each one more than the field before it. The class is final and its
 * only constructor is private, so it holds no state and works purely as a namespace.
 */
package com.huawei.tipsove;

/**
 * Because every field is a compile-time constant, a field can serve as a case label in a switch
 * over drawable IDs. Two fields with different names here never share a value, so such a switch
 * has no duplicate labels.
 */
public final class R$drawable {
  /**
   * The abc_ group opens the table at 0x7f070006 and runs to abc_vector_test at 0x7f07005b. The
   * abc_ names form the longest run that shares one prefix before the alert_, avd_ and bg_
   * entries.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  
  public static final int abc_btn_borderless_material = 0x7f070008;
  
  /**
   * abc_btn_check_material and abc_btn_check_material_anim are distinct IDs, 0x7f070009 and
   * 0x7f07000a. A caller that wants the animated form must name the _anim field, because nothing
   * maps one to the other.
   */
  public static final int abc_btn_check_material = 0x7f070009;
  
  public static final int abc_btn_check_material_anim = 0x7f07000a;
  
  /**
   * The _000 and _015 suffixes are kept as plain name parts. The two fields hold consecutive IDs
   * 0x7f07000b and 0x7f07000c, so nothing links the suffix digits to the value.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
  
  public static final int abc_btn_colored_material = 0x7f07000d;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
  
  public static final int abc_btn_radio_material = 0x7f07000f;
  
  public static final int abc_btn_radio_material_anim = 0x7f070010;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
  
  public static final int abc_cab_background_internal_bg = 0x7f070015;
  
  public static final int abc_cab_background_top_material = 0x7f070016;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
  
  public static final int abc_control_background_material = 0x7f070018;
  
  public static final int abc_dialog_material_background = 0x7f070019;
  
  public static final int abc_edit_text_material = 0x7f07001a;
  
  public static final int abc_ic_ab_back_material = 0x7f07001b;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
  
  public static final int abc_ic_clear_material = 0x7f07001d;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
  
  public static final int abc_ic_go_search_api_material = 0x7f07001f;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
  
  public static final int abc_ic_menu_overflow_material = 0x7f070022;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
  
  public static final int abc_ic_search_api_material = 0x7f070026;
  
  /**
   * Three sizes of the full star and three of the half star take six consecutive IDs, 0x7f070027
   * to 0x7f07002c. Each size is its own field, so choosing a size means choosing a field, not
   * scaling a value.
   */
  public static final int abc_ic_star_black_16dp = 0x7f070027;
  
  public static final int abc_ic_star_black_36dp = 0x7f070028;
  
  public static final int abc_ic_star_black_48dp = 0x7f070029;
  
  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
  
  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
  
  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
  
  public static final int abc_ic_voice_search_api_material = 0x7f07002d;
  
  public static final int abc_item_background_holo_dark = 0x7f07002e;
  
  public static final int abc_item_background_holo_light = 0x7f07002f;
  
  public static final int abc_list_divider_material = 0x7f070030;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
  
  public static final int abc_list_focused_holo = 0x7f070032;
  
  public static final int abc_list_longpressed_holo = 0x7f070033;
  
  public static final int abc_list_pressed_holo_dark = 0x7f070034;
  
  public static final int abc_list_pressed_holo_light = 0x7f070035;
  
  /**
   * The _dark and _light forms of each list selector sit next to each other, such as 0x7f070036
   * and 0x7f070037 here. They are still separate constants, so adding 1 to a dark ID to reach the
   * light one would tie callers to this exact order.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
  
  public static final int abc_list_selector_holo_dark = 0x7f07003a;
  
  public static final int abc_list_selector_holo_light = 0x7f07003b;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
  
  public static final int abc_ratingbar_indicator_material = 0x7f07003e;
  
  public static final int abc_ratingbar_material = 0x7f07003f;
  
  public static final int abc_ratingbar_small_material = 0x7f070040;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
  
  public static final int abc_seekbar_thumb_material = 0x7f070046;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f070047;
  
  public static final int abc_seekbar_track_material = 0x7f070048;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
  
  public static final int abc_spinner_textfield_background_material = 0x7f07004a;
  
  public static final int abc_switch_thumb_material = 0x7f07004b;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
  
  public static final int abc_tab_indicator_material = 0x7f07004d;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
  
  public static final int abc_text_cursor_material = 0x7f07004f;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
  
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
  
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
  
  public static final int abc_textfield_search_material = 0x7f07005a;
  
  /**
   * abc_vector_test, at 0x7f07005b, closes the abc_ run. The next field, alert_dialog_card, takes
   * 0x7f07005c.
   */
  public static final int abc_vector_test = 0x7f07005b;
  
  public static final int alert_dialog_card = 0x7f07005c;
  
  public static final int avd_hide_password = 0x7f07005d;
  
  public static final int avd_show_password = 0x7f07005e;
  
  public static final int background_primary = 0x7f07005f;
  
  /**
   * The bg_ group runs from 0x7f070060 to bg_web_like_button_pressed at 0x7f070074. Each button
   * background comes as a plain name plus _normal and _pressed forms, three fields and three IDs
   * for each button.
   */
  public static final int bg_experience_button = 0x7f070060;
  
  public static final int bg_experience_button_normal = 0x7f070061;
  
  public static final int bg_experience_button_pressed = 0x7f070062;
  
  public static final int bg_item_pressed = 0x7f070063;
  
  public static final int bg_like_button = 0x7f070064;
  
  public static final int bg_like_button_normal = 0x7f070065;
  
  public static final int bg_like_button_pressed = 0x7f070066;
  
  public static final int bg_multi_edit_text = 0x7f070067;
  
  public static final int bg_pad_shortcut_list = 0x7f070068;
  
  public static final int bg_round_item_pressed = 0x7f070069;
  
  public static final int bg_search_plate = 0x7f07006a;
  
  public static final int bg_text_button = 0x7f07006b;
  
  public static final int bg_text_button_normal = 0x7f07006c;
  
  public static final int bg_text_button_pressed = 0x7f07006d;
  
  public static final int bg_tips_rectangle_card_bg = 0x7f07006e;
  
  public static final int bg_tips_round_rectangle_bottom_card_bg = 0x7f07006f;
  
  public static final int bg_tips_round_rectangle_card_bg = 0x7f070070;
  
  public static final int bg_tips_round_rectangle_top_card_bg = 0x7f070071;
  
  public static final int bg_web_like_button = 0x7f070072;
  
  public static final int bg_web_like_button_normal = 0x7f070073;
  
  public static final int bg_web_like_button_pressed = 0x7f070074;
  
  /**
   * The two brvah_ fields take 0x7f070075 and 0x7f070076. They are used by name like every other
   * field here.
   */
  public static final int brvah_sample_footer_loading = 0x7f070075;
  
  public static final int brvah_sample_footer_loading_progress = 0x7f070076;
  
  /**
   * The btn_ group spans 0x7f070077 to 0x7f07007e. It gives checked, unchecked and the two
   * transition drawables for the checkbox, and the same four for the radio button.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070077;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070078;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f070079;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07007a;
  
  public static final int btn_radio_off_mtrl = 0x7f07007b;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07007c;
  
  public static final int btn_radio_on_mtrl = 0x7f07007d;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07007e;
  
  /**
   * From clickable_item_selector at 0x7f07007f through error_dialog_icon at 0x7f070093, short runs
   * and single names share no prefix. The design_ set takes 0x7f070083 to 0x7f070088, and the
   * emui_ dividers take 0x7f07008b to 0x7f070092.
   */
  public static final int clickable_item_selector = 0x7f07007f;
  
  public static final int clickable_round_item_selector = 0x7f070080;
  
  public static final int color_error_bg = 0x7f070081;
  
  public static final int default_tapped_icon = 0x7f070082;
  
  public static final int design_bottom_navigation_item_background = 0x7f070083;
  
  public static final int design_fab_background = 0x7f070084;
  
  public static final int design_ic_visibility = 0x7f070085;
  
  public static final int design_ic_visibility_off = 0x7f070086;
  
  public static final int design_password_eye = 0x7f070087;
  
  public static final int design_snackbar_background = 0x7f070088;
  
  /**
   * divider (0x7f070089) and divider_rv (0x7f07008a) are separate IDs. A caller cannot reach one
   * by trimming or adding a suffix to the other's name.
   */
  public static final int divider = 0x7f070089;
  
  public static final int divider_rv = 0x7f07008a;
  
  /**
   * The eight emui_ divider fields pair each light form with a _dark form at the next value.
   * Examples are emui_horizontal_divider at 0x7f07008f and emui_horizontal_divider_dark at
   * 0x7f070090.
   */
  public static final int emui_horizontal_bolded_divider = 0x7f07008b;
  
  public static final int emui_horizontal_bolded_divider_dark = 0x7f07008c;
  
  public static final int emui_horizontal_bolded_divider_no_padding = 0x7f07008d;
  
  public static final int emui_horizontal_bolded_divider_no_padding_dark = 0x7f07008e;
  
  public static final int emui_horizontal_divider = 0x7f07008f;
  
  public static final int emui_horizontal_divider_dark = 0x7f070090;
  
  public static final int emui_horizontal_divider_nopadding = 0x7f070091;
  
  public static final int emui_horizontal_divider_nopadding_dark = 0x7f070092;
  
  public static final int error_dialog_icon = 0x7f070093;
  
  /**
   * The hwbottomnavigationview_ fields span 0x7f070094 to 0x7f0700a0. Most come in light and _dark
   * pairs; the popup item background at the end has no dark form here.
   */
  public static final int hwbottomnavigationview_divider_horizontal = 0x7f070094;
  
  public static final int hwbottomnavigationview_divider_horizontal_dark = 0x7f070095;
  
  public static final int hwbottomnavigationview_divider_vertical = 0x7f070096;
  
  public static final int hwbottomnavigationview_divider_vertical_dark = 0x7f070097;
  
  public static final int hwbottomnavigationview_item_background_focus = 0x7f070098;
  
  public static final int hwbottomnavigationview_item_background_focus_dark = 0x7f070099;
  
  public static final int hwbottomnavigationview_item_background_hovered_or_pressed = 0x7f07009a;
  
  public static final int hwbottomnavigationview_item_background_hovered_or_pressed_dark = 0x7f07009b;
  
  public static final int hwbottomnavigationview_item_background_press = 0x7f07009c;
  
  public static final int hwbottomnavigationview_item_background_press_dark = 0x7f07009d;
  
  public static final int hwbottomnavigationview_item_background_selector = 0x7f07009e;
  
  public static final int hwbottomnavigationview_item_background_selector_dark = 0x7f07009f;
  
  public static final int hwbottomnavigationview_popup_item_bg = 0x7f0700a0;
  
  /**
   * The hwbottomsheet_ group spans 0x7f0700a1 to 0x7f0700bb. Its _anim names for moving between
   * the down, middle and up indicator forms are separate IDs, so each transition is chosen by its
   * own field.
   */
  public static final int hwbottomsheet_background = 0x7f0700a1;
  
  public static final int hwbottomsheet_close_button = 0x7f0700a2;
  
  public static final int hwbottomsheet_close_button_dark = 0x7f0700a3;
  
  /**
   * The misspelled name hwbottomsheet_dowm_middle_anim is the name a caller must use, at
   * 0x7f0700a4. No field spelled with "down_middle" exists in this class.
   */
  public static final int hwbottomsheet_dowm_middle_anim = 0x7f0700a4;
  
  public static final int hwbottomsheet_down_up_anim = 0x7f0700a5;
  
  public static final int hwbottomsheet_indicate_background = 0x7f0700a6;
  
  public static final int hwbottomsheet_indicate_background_focused = 0x7f0700a7;
  
  public static final int hwbottomsheet_indicate_background_hovered = 0x7f0700a8;
  
  public static final int hwbottomsheet_indicate_down = 0x7f0700a9;
  
  public static final int hwbottomsheet_indicate_down_big_with_anim = 0x7f0700aa;
  
  public static final int hwbottomsheet_indicate_down_scale_big = 0x7f0700ab;
  
  public static final int hwbottomsheet_indicate_down_scale_normal = 0x7f0700ac;
  
  public static final int hwbottomsheet_indicate_down_with_anim = 0x7f0700ad;
  
  public static final int hwbottomsheet_indicate_middle = 0x7f0700ae;
  
  public static final int hwbottomsheet_indicate_middle_big_with_anim = 0x7f0700af;
  
  public static final int hwbottomsheet_indicate_middle_scale_big = 0x7f0700b0;
  
  public static final int hwbottomsheet_indicate_middle_scale_normal = 0x7f0700b1;
  
  public static final int hwbottomsheet_indicate_middle_with_anim = 0x7f0700b2;
  
  public static final int hwbottomsheet_indicate_up = 0x7f0700b3;
  
  public static final int hwbottomsheet_indicate_up_big_with_anim = 0x7f0700b4;
  
  public static final int hwbottomsheet_indicate_up_scale_big = 0x7f0700b5;
  
  public static final int hwbottomsheet_indicate_up_scale_normal = 0x7f0700b6;
  
  public static final int hwbottomsheet_indicate_up_with_anim = 0x7f0700b7;
  
  public static final int hwbottomsheet_middle_down_anim = 0x7f0700b8;
  
  public static final int hwbottomsheet_middle_up_anim = 0x7f0700b9;
  
  public static final int hwbottomsheet_up_down_anim = 0x7f0700ba;
  
  public static final int hwbottomsheet_up_middle_anim = 0x7f0700bb;
  
  /**
   * The hwbutton_ group is the largest block here, running from 0x7f0700bc to 0x7f07010b. It
   * covers borderless, default and emphasize buttons, each in normal and _small sizes with light,
   * _dark and _translucent forms.
   */
  public static final int hwbutton_borderless = 0x7f0700bc;
  
  public static final int hwbutton_borderless_dark_focused = 0x7f0700bd;
  
  public static final int hwbutton_borderless_dark_hovered_or_pressed = 0x7f0700be;
  
  public static final int hwbutton_borderless_dark_pressed = 0x7f0700bf;
  
  public static final int hwbutton_borderless_focused = 0x7f0700c0;
  
  public static final int hwbutton_borderless_hovered_or_pressed = 0x7f0700c1;
  
  public static final int hwbutton_borderless_pressed = 0x7f0700c2;
  
  public static final int hwbutton_borderless_small = 0x7f0700c3;
  
  public static final int hwbutton_borderless_small_dark_focused = 0x7f0700c4;
  
  public static final int hwbutton_borderless_small_dark_hovered_or_pressed = 0x7f0700c5;
  
  public static final int hwbutton_borderless_small_dark_pressed = 0x7f0700c6;
  
  public static final int hwbutton_borderless_small_focused = 0x7f0700c7;
  
  public static final int hwbutton_borderless_small_hovered_or_pressed = 0x7f0700c8;
  
  public static final int hwbutton_borderless_small_pressed = 0x7f0700c9;
  
  public static final int hwbutton_borderless_small_translucent_focused = 0x7f0700ca;
  
  public static final int hwbutton_borderless_small_translucent_hovered_or_pressed = 0x7f0700cb;
  
  public static final int hwbutton_borderless_small_translucent_pressed = 0x7f0700cc;
  
  public static final int hwbutton_borderless_translucent_focused = 0x7f0700cd;
  
  public static final int hwbutton_borderless_translucent_hovered_or_pressed = 0x7f0700ce;
  
  public static final int hwbutton_borderless_translucent_pressed = 0x7f0700cf;
  
  /**
   * For the default and emphasize button families, the plain name, _disable_drawable, _drawable
   * and _pressed_layer each come in light, _dark and _translucent forms. The plain name for
   * 0x7f0700d0 and its _translucent form at 0x7f0700db bracket the default family's twelve IDs.
   */
  public static final int hwbutton_default_emui = 0x7f0700d0;
  
  public static final int hwbutton_default_emui_dark = 0x7f0700d1;
  
  public static final int hwbutton_default_emui_disable_drawable = 0x7f0700d2;
  
  public static final int hwbutton_default_emui_disable_drawable_dark = 0x7f0700d3;
  
  public static final int hwbutton_default_emui_disable_drawable_translucent = 0x7f0700d4;
  
  public static final int hwbutton_default_emui_drawable = 0x7f0700d5;
  
  public static final int hwbutton_default_emui_drawable_dark = 0x7f0700d6;
  
  public static final int hwbutton_default_emui_drawable_translucent = 0x7f0700d7;
  
  public static final int hwbutton_default_emui_pressed_layer = 0x7f0700d8;
  
  public static final int hwbutton_default_emui_pressed_layer_dark = 0x7f0700d9;
  
  public static final int hwbutton_default_emui_pressed_layer_translucent = 0x7f0700da;
  
  public static final int hwbutton_default_emui_translucent = 0x7f0700db;
  
  public static final int hwbutton_default_small_emui = 0x7f0700dc;
  
  public static final int hwbutton_default_small_emui_dark = 0x7f0700dd;
  
  public static final int hwbutton_default_small_emui_disable_drawable = 0x7f0700de;
  
  public static final int hwbutton_default_small_emui_disable_drawable_dark = 0x7f0700df;
  
  public static final int hwbutton_default_small_emui_disable_drawable_translucent = 0x7f0700e0;
  
  public static final int hwbutton_default_small_emui_drawable = 0x7f0700e1;
  
  public static final int hwbutton_default_small_emui_drawable_dark = 0x7f0700e2;
  
  public static final int hwbutton_default_small_emui_drawable_translucent = 0x7f0700e3;
  
  public static final int hwbutton_default_small_emui_pressed_layer = 0x7f0700e4;
  
  public static final int hwbutton_default_small_emui_pressed_layer_dark = 0x7f0700e5;
  
  public static final int hwbutton_default_small_emui_pressed_layer_translucent = 0x7f0700e6;
  
  public static final int hwbutton_default_small_emui_translucent = 0x7f0700e7;
  
  public static final int hwbutton_emphasize_emui = 0x7f0700e8;
  
  public static final int hwbutton_emphasize_emui_dark = 0x7f0700e9;
  
  public static final int hwbutton_emphasize_emui_disable_drawable = 0x7f0700ea;
  
  public static final int hwbutton_emphasize_emui_disable_drawable_dark = 0x7f0700eb;
  
  public static final int hwbutton_emphasize_emui_disable_drawable_translucent = 0x7f0700ec;
  
  public static final int hwbutton_emphasize_emui_drawable = 0x7f0700ed;
  
  public static final int hwbutton_emphasize_emui_drawable_dark = 0x7f0700ee;
  
  public static final int hwbutton_emphasize_emui_drawable_translucent = 0x7f0700ef;
  
  public static final int hwbutton_emphasize_emui_pressed_layer = 0x7f0700f0;
  
  public static final int hwbutton_emphasize_emui_pressed_layer_dark = 0x7f0700f1;
  
  public static final int hwbutton_emphasize_emui_pressed_layer_translucent = 0x7f0700f2;
  
  public static final int hwbutton_emphasize_emui_translucent = 0x7f0700f3;
  
  public static final int hwbutton_emphasize_small_emui = 0x7f0700f4;
  
  public static final int hwbutton_emphasize_small_emui_dark = 0x7f0700f5;
  
  public static final int hwbutton_emphasize_small_emui_disable_drawable = 0x7f0700f6;
  
  public static final int hwbutton_emphasize_small_emui_disable_drawable_dark = 0x7f0700f7;
  
  public static final int hwbutton_emphasize_small_emui_disable_drawable_translucent = 0x7f0700f8;
  
  public static final int hwbutton_emphasize_small_emui_drawable = 0x7f0700f9;
  
  public static final int hwbutton_emphasize_small_emui_drawable_dark = 0x7f0700fa;
  
  public static final int hwbutton_emphasize_small_emui_drawable_translucent = 0x7f0700fb;
  
  public static final int hwbutton_emphasize_small_emui_pressed_layer = 0x7f0700fc;
  
  public static final int hwbutton_emphasize_small_emui_pressed_layer_dark = 0x7f0700fd;
  
  public static final int hwbutton_emphasize_small_emui_pressed_layer_translucent = 0x7f0700fe;
  
  public static final int hwbutton_emphasize_small_emui_translucent = 0x7f0700ff;
  
  /**
   * The six hwbutton_focused_outer_stroke fields cover the normal and _small sizes in light, _dark
   * and _translucent forms, 0x7f070100 to 0x7f070105. Here _small comes last in the name, unlike
   * the _small_ placement in the button names above.
   */
  public static final int hwbutton_focused_outer_stroke = 0x7f070100;
  
  public static final int hwbutton_focused_outer_stroke_dark = 0x7f070101;
  
  public static final int hwbutton_focused_outer_stroke_dark_small = 0x7f070102;
  
  public static final int hwbutton_focused_outer_stroke_small = 0x7f070103;
  
  public static final int hwbutton_focused_outer_stroke_translucent = 0x7f070104;
  
  public static final int hwbutton_focused_outer_stroke_translucent_small = 0x7f070105;
  
  /**
   * The six hwbutton_selector_borderless_emui fields, 0x7f070106 to 0x7f07010b, end the hwbutton_
   * group. The next value, 0x7f07010c, belongs to hwedittext_default_bubble_emui.
   */
  public static final int hwbutton_selector_borderless_emui = 0x7f070106;
  
  public static final int hwbutton_selector_borderless_emui_dark = 0x7f070107;
  
  public static final int hwbutton_selector_borderless_emui_small = 0x7f070108;
  
  public static final int hwbutton_selector_borderless_emui_small_dark = 0x7f070109;
  
  public static final int hwbutton_selector_borderless_emui_small_translucent = 0x7f07010a;
  
  public static final int hwbutton_selector_borderless_emui_translucent = 0x7f07010b;
  
  public static final int hwedittext_default_bubble_emui = 0x7f07010c;
  
  public static final int hwedittext_default_bubble_emui_white = 0x7f07010d;
  
  /**
   * The hwlistdrawable_ group spans 0x7f07010e to 0x7f070127. The card forms come with separate
   * _top_ and _bottom_ variants, so a list that draws rounded cards picks a different field for
   * its first, middle and last rows.
   */
  public static final int hwlistdrawable_rectangle_active_layer = 0x7f07010e;
  
  public static final int hwlistdrawable_rectangle_bg = 0x7f07010f;
  
  public static final int hwlistdrawable_rectangle_card_center_bg = 0x7f070110;
  
  public static final int hwlistdrawable_rectangle_focus_layer = 0x7f070111;
  
  public static final int hwlistdrawable_rectangle_hovered_or_pressed_layer = 0x7f070112;
  
  public static final int hwlistdrawable_rectangle_press_layer = 0x7f070113;
  
  public static final int hwlistdrawable_round_rectangle_active_layer = 0x7f070114;
  
  public static final int hwlistdrawable_round_rectangle_bg = 0x7f070115;
  
  public static final int hwlistdrawable_round_rectangle_card_active_bottom_layer = 0x7f070116;
  
  public static final int hwlistdrawable_round_rectangle_card_active_layer = 0x7f070117;
  
  public static final int hwlistdrawable_round_rectangle_card_active_top_layer = 0x7f070118;
  
  public static final int hwlistdrawable_round_rectangle_card_bg = 0x7f070119;
  
  public static final int hwlistdrawable_round_rectangle_card_bottom_bg = 0x7f07011a;
  
  public static final int hwlistdrawable_round_rectangle_card_focus_bottom_layer = 0x7f07011b;
  
  public static final int hwlistdrawable_round_rectangle_card_focus_layer = 0x7f07011c;
  
  public static final int hwlistdrawable_round_rectangle_card_focus_top_layer = 0x7f07011d;
  
  public static final int hwlistdrawable_round_rectangle_card_hovered_or_pressed_bottom_layer = 0x7f07011e;
  
  public static final int hwlistdrawable_round_rectangle_card_hovered_or_pressed_layer = 0x7f07011f;
  
  public static final int hwlistdrawable_round_rectangle_card_hovered_or_pressed_top_layer = 0x7f070120;
  
  public static final int hwlistdrawable_round_rectangle_card_press_bottom_layer = 0x7f070121;
  
  public static final int hwlistdrawable_round_rectangle_card_press_layer = 0x7f070122;
  
  public static final int hwlistdrawable_round_rectangle_card_press_top_layer = 0x7f070123;
  
  public static final int hwlistdrawable_round_rectangle_card_top_bg = 0x7f070124;
  
  public static final int hwlistdrawable_round_rectangle_focus_layer = 0x7f070125;
  
  public static final int hwlistdrawable_round_rectangle_hovered_or_pressed_layer = 0x7f070126;
  
  public static final int hwlistdrawable_round_rectangle_press_layer = 0x7f070127;
  
  /**
   * The hwprogressbar_ group spans 0x7f070128 to 0x7f070136. Its bg, primary and secondary
   * drawables each come as _common_emui, _emui, _emui_dark and _emui_translucent forms.
   */
  public static final int hwprogressbar_bg_common_emui = 0x7f070128;
  
  public static final int hwprogressbar_bg_emui = 0x7f070129;
  
  public static final int hwprogressbar_bg_emui_dark = 0x7f07012a;
  
  public static final int hwprogressbar_bg_emui_translucent = 0x7f07012b;
  
  public static final int hwprogressbar_horizontal_emui = 0x7f07012c;
  
  public static final int hwprogressbar_horizontal_emui_dark = 0x7f07012d;
  
  public static final int hwprogressbar_horizontal_emui_translucent = 0x7f07012e;
  
  public static final int hwprogressbar_primary_common_emui = 0x7f07012f;
  
  public static final int hwprogressbar_primary_emui = 0x7f070130;
  
  public static final int hwprogressbar_primary_emui_dark = 0x7f070131;
  
  public static final int hwprogressbar_primary_emui_translucent = 0x7f070132;
  
  public static final int hwprogressbar_secondary_common_emui = 0x7f070133;
  
  public static final int hwprogressbar_secondary_emui = 0x7f070134;
  
  public static final int hwprogressbar_secondary_emui_dark = 0x7f070135;
  
  public static final int hwprogressbar_secondary_emui_translucent = 0x7f070136;
  
  public static final int hwscrollbarview_selector_thumb = 0x7f070137;
  
  /**
   * The hwsearchview_ group spans 0x7f070138 to 0x7f0701b5, 126 IDs, and many of its names add a
   * _white form on top of the _dark and _translucent forms.
   */
  public static final int hwsearchview_cancel_focused = 0x7f070138;
  
  public static final int hwsearchview_cancel_focused_dark = 0x7f070139;
  
  public static final int hwsearchview_cancel_focused_translucent = 0x7f07013a;
  
  public static final int hwsearchview_cancel_hovered_or_pressed = 0x7f07013b;
  
  public static final int hwsearchview_cancel_hovered_or_pressed_dark = 0x7f07013c;
  
  public static final int hwsearchview_cancel_hovered_or_pressed_translucent = 0x7f07013d;
  
  public static final int hwsearchview_cancel_hovered_or_pressed_white = 0x7f07013e;
  
  public static final int hwsearchview_cancel_normal = 0x7f07013f;
  
  public static final int hwsearchview_cancel_pressed = 0x7f070140;
  
  public static final int hwsearchview_cancel_pressed_dark = 0x7f070141;
  
  public static final int hwsearchview_cancel_pressed_translucent = 0x7f070142;
  
  public static final int hwsearchview_cancel_pressed_white = 0x7f070143;
  
  public static final int hwsearchview_ic_hivoice = 0x7f070144;
  
  public static final int hwsearchview_ic_hivoice_dark = 0x7f070145;
  
  public static final int hwsearchview_ic_hivoice_dark_translucent = 0x7f070146;
  
  public static final int hwsearchview_ic_hivoice_translucent = 0x7f070147;
  
  public static final int hwsearchview_ic_public_back = 0x7f070148;
  
  public static final int hwsearchview_ic_public_back_dark = 0x7f070149;
  
  public static final int hwsearchview_ic_public_back_translucent = 0x7f07014a;
  
  public static final int hwsearchview_ic_public_cancel = 0x7f07014b;
  
  public static final int hwsearchview_ic_public_cancel_dark = 0x7f07014c;
  
  public static final int hwsearchview_ic_public_cancel_translucent = 0x7f07014d;
  
  public static final int hwsearchview_ic_public_input_code = 0x7f07014e;
  
  public static final int hwsearchview_ic_public_input_search = 0x7f07014f;
  
  public static final int hwsearchview_ic_public_input_search_dark = 0x7f070150;
  
  public static final int hwsearchview_ic_public_input_search_translucent = 0x7f070151;
  
  public static final int hwsearchview_ic_public_scan = 0x7f070152;
  
  public static final int hwsearchview_ic_public_scan_dark = 0x7f070153;
  
  public static final int hwsearchview_ic_public_scan_translucent = 0x7f070154;
  
  public static final int hwsearchview_ic_public_search = 0x7f070155;
  
  public static final int hwsearchview_ic_public_search_dark = 0x7f070156;
  
  public static final int hwsearchview_ic_public_search_translucent = 0x7f070157;
  
  public static final int hwsearchview_ic_public_voice = 0x7f070158;
  
  public static final int hwsearchview_ic_public_voice_dark = 0x7f070159;
  
  public static final int hwsearchview_ic_public_voice_translucent = 0x7f07015a;
  
  public static final int hwsearchview_ic_scan = 0x7f07015b;
  
  public static final int hwsearchview_ic_scan_dark = 0x7f07015c;
  
  /**
   * The name hwsearchview_ic_scan_transluccent is spelled with a double c, unlike the other
   * _translucent fields. Callers must use it exactly as written to reach 0x7f07015d.
   */
  public static final int hwsearchview_ic_scan_transluccent = 0x7f07015d;
  
  public static final int hwsearchview_search_bg = 0x7f07015e;
  
  public static final int hwsearchview_search_bg_actived = 0x7f07015f;
  
  public static final int hwsearchview_search_bg_actived_dark = 0x7f070160;
  
  public static final int hwsearchview_search_bg_actived_translucent = 0x7f070161;
  
  public static final int hwsearchview_search_bg_dark = 0x7f070162;
  
  public static final int hwsearchview_search_bg_translucent = 0x7f070163;
  
  public static final int hwsearchview_search_bg_white = 0x7f070164;
  
  public static final int hwsearchview_selector_button_clicked = 0x7f070165;
  
  public static final int hwsearchview_selector_button_clicked_dark = 0x7f070166;
  
  public static final int hwsearchview_selector_button_clicked_translucent = 0x7f070167;
  
  public static final int hwsearchview_selector_cancel_bg = 0x7f070168;
  
  public static final int hwsearchview_selector_cancel_bg_dark = 0x7f070169;
  
  public static final int hwsearchview_selector_cancel_bg_translucent = 0x7f07016a;
  
  public static final int hwsearchview_selector_cancel_bg_white = 0x7f07016b;
  
  public static final int hwsearchview_selector_cancel_white = 0x7f07016c;
  
  public static final int hwsearchview_selector_ic_back_bg_translucent = 0x7f07016d;
  
  public static final int hwsearchview_selector_ic_barcode_bg = 0x7f07016e;
  
  public static final int hwsearchview_selector_ic_intelligent_bg = 0x7f07016f;
  
  public static final int hwsearchview_selector_ic_public_back = 0x7f070170;
  
  public static final int hwsearchview_selector_ic_public_back_dark = 0x7f070171;
  
  public static final int hwsearchview_selector_ic_public_back_translucent = 0x7f070172;
  
  public static final int hwsearchview_selector_ic_public_input_search = 0x7f070173;
  
  public static final int hwsearchview_selector_ic_public_input_search_dark = 0x7f070174;
  
  public static final int hwsearchview_selector_ic_public_input_search_translucent = 0x7f070175;
  
  public static final int hwsearchview_selector_ic_public_search = 0x7f070176;
  
  public static final int hwsearchview_selector_ic_public_search_dark = 0x7f070177;
  
  public static final int hwsearchview_selector_ic_public_search_translucent = 0x7f070178;
  
  public static final int hwsearchview_selector_search_bg = 0x7f070179;
  
  public static final int hwsearchview_selector_search_bg_dark = 0x7f07017a;
  
  public static final int hwsearchview_selector_search_bg_translucent = 0x7f07017b;
  
  public static final int hwsearchview_selector_search_bg_white = 0x7f07017c;
  
  public static final int hwsearchview_selector_search_bg_white_dark = 0x7f07017d;
  
  public static final int hwsearchview_selector_search_bg_white_translucent = 0x7f07017e;
  
  public static final int hwsearchview_selector_search_button = 0x7f07017f;
  
  public static final int hwsearchview_selector_search_button_dark = 0x7f070180;
  
  public static final int hwsearchview_selector_search_button_translucent = 0x7f070181;
  
  public static final int hwsearchview_shape_activated = 0x7f070182;
  
  public static final int hwsearchview_shape_button_focused = 0x7f070183;
  
  public static final int hwsearchview_shape_button_focused_dark = 0x7f070184;
  
  public static final int hwsearchview_shape_button_focused_translucent = 0x7f070185;
  
  public static final int hwsearchview_shape_button_hovered_or_pressed = 0x7f070186;
  
  public static final int hwsearchview_shape_button_hovered_or_pressed_dark = 0x7f070187;
  
  public static final int hwsearchview_shape_button_hovered_or_pressed_translucent = 0x7f070188;
  
  public static final int hwsearchview_shape_button_pressed = 0x7f070189;
  
  public static final int hwsearchview_shape_button_pressed_dark = 0x7f07018a;
  
  public static final int hwsearchview_shape_button_pressed_translucent = 0x7f07018b;
  
  public static final int hwsearchview_shape_enabled = 0x7f07018c;
  
  public static final int hwsearchview_shape_enabled_dark = 0x7f07018d;
  
  public static final int hwsearchview_shape_enabled_translucent = 0x7f07018e;
  
  public static final int hwsearchview_shape_enabled_white_dark = 0x7f07018f;
  
  public static final int hwsearchview_shape_enabled_white_translucent = 0x7f070190;
  
  public static final int hwsearchview_shape_focused = 0x7f070191;
  
  public static final int hwsearchview_shape_focused_dark = 0x7f070192;
  
  public static final int hwsearchview_shape_focused_translucent = 0x7f070193;
  
  public static final int hwsearchview_shape_focused_white = 0x7f070194;
  
  public static final int hwsearchview_shape_hovered_or_pressed = 0x7f070195;
  
  public static final int hwsearchview_shape_hovered_or_pressed_dark = 0x7f070196;
  
  public static final int hwsearchview_shape_hovered_or_pressed_translucent = 0x7f070197;
  
  public static final int hwsearchview_shape_hovered_or_pressed_white = 0x7f070198;
  
  public static final int hwsearchview_shape_hovered_or_pressed_white_dark = 0x7f070199;
  
  public static final int hwsearchview_shape_hovered_or_pressed_white_translucent = 0x7f07019a;
  
  public static final int hwsearchview_shape_normal = 0x7f07019b;
  
  public static final int hwsearchview_shape_normal_dark = 0x7f07019c;
  
  public static final int hwsearchview_shape_normal_translucent = 0x7f07019d;
  
  public static final int hwsearchview_shape_normal_white = 0x7f07019e;
  
  public static final int hwsearchview_shape_normal_white_dark = 0x7f07019f;
  
  public static final int hwsearchview_shape_normal_white_translucent = 0x7f0701a0;
  
  public static final int hwsearchview_shape_pressed = 0x7f0701a1;
  
  public static final int hwsearchview_shape_pressed_dark = 0x7f0701a2;
  
  public static final int hwsearchview_shape_pressed_translucent = 0x7f0701a3;
  
  public static final int hwsearchview_shape_pressed_white = 0x7f0701a4;
  
  public static final int hwsearchview_shape_pressed_white_dark = 0x7f0701a5;
  
  public static final int hwsearchview_shape_pressed_white_translucent = 0x7f0701a6;
  
  public static final int hwsearchview_shape_search_button_focused = 0x7f0701a7;
  
  public static final int hwsearchview_shape_search_button_focused_dark = 0x7f0701a8;
  
  public static final int hwsearchview_shape_search_button_focused_translucent = 0x7f0701a9;
  
  public static final int hwsearchview_shape_search_button_hovered_or_pressed = 0x7f0701aa;
  
  public static final int hwsearchview_shape_search_button_hovered_or_pressed_dark = 0x7f0701ab;
  
  public static final int hwsearchview_shape_search_button_hovered_or_pressed_translucent = 0x7f0701ac;
  
  public static final int hwsearchview_shape_search_button_pressed = 0x7f0701ad;
  
  public static final int hwsearchview_shape_search_button_pressed_dark = 0x7f0701ae;
  
  public static final int hwsearchview_shape_search_button_pressed_translucent = 0x7f0701af;
  
  public static final int hwsearchview_text_button = 0x7f0701b0;
  
  public static final int hwsearchview_text_button_dark = 0x7f0701b1;
  
  public static final int hwsearchview_text_button_translucent = 0x7f0701b2;
  
  public static final int hwsearchview_text_search_cursor_emui = 0x7f0701b3;
  
  public static final int hwsearchview_text_search_cursor_emui_dark = 0x7f0701b4;
  
  public static final int hwsearchview_text_search_cursor_emui_translucent = 0x7f0701b5;
  
  /**
   * The hwspinner_ group spans 0x7f0701b6 to 0x7f0701d4. Not every drawable in it has a
   * _translucent form, so a caller that builds a variant choice must check that the field it needs
   * is present.
   */
  public static final int hwspinner_bg_focused = 0x7f0701b6;
  
  public static final int hwspinner_bg_focused_dark = 0x7f0701b7;
  
  public static final int hwspinner_bg_focused_translucent = 0x7f0701b8;
  
  public static final int hwspinner_bg_hovered_or_pressed = 0x7f0701b9;
  
  public static final int hwspinner_bg_hovered_or_pressed_dark = 0x7f0701ba;
  
  public static final int hwspinner_bg_hovered_or_pressed_translucent = 0x7f0701bb;
  
  public static final int hwspinner_default_emui = 0x7f0701bc;
  
  public static final int hwspinner_disabled_emui = 0x7f0701bd;
  
  public static final int hwspinner_divider_horizontal_gray_emui = 0x7f0701be;
  
  public static final int hwspinner_divider_horizontal_gray_emui_dark = 0x7f0701bf;
  
  public static final int hwspinner_item_card_bg = 0x7f0701c0;
  
  public static final int hwspinner_item_card_bg_dark = 0x7f0701c1;
  
  public static final int hwspinner_list_selector_background_focused = 0x7f0701c2;
  
  public static final int hwspinner_list_selector_background_focused_dark = 0x7f0701c3;
  
  public static final int hwspinner_list_selector_background_hovered_or_pressed = 0x7f0701c4;
  
  public static final int hwspinner_list_selector_background_hovered_or_pressed_dark = 0x7f0701c5;
  
  public static final int hwspinner_list_selector_background_pressed = 0x7f0701c6;
  
  public static final int hwspinner_list_selector_background_pressed_dark = 0x7f0701c7;
  
  public static final int hwspinner_list_selector_background_selected = 0x7f0701c8;
  
  public static final int hwspinner_list_selector_background_selected_dark = 0x7f0701c9;
  
  public static final int hwspinner_list_selector_emui = 0x7f0701ca;
  
  public static final int hwspinner_list_selector_emui_dark = 0x7f0701cb;
  
  public static final int hwspinner_menu = 0x7f0701cc;
  
  public static final int hwspinner_menu_bg = 0x7f0701cd;
  
  public static final int hwspinner_menu_bg_dark = 0x7f0701ce;
  
  public static final int hwspinner_menu_bg_translucent = 0x7f0701cf;
  
  public static final int hwspinner_menu_dark = 0x7f0701d0;
  
  public static final int hwspinner_menu_translucent = 0x7f0701d1;
  
  public static final int hwspinner_selector_background_emui = 0x7f0701d2;
  
  public static final int hwspinner_selector_background_emui_dark = 0x7f0701d3;
  
  public static final int hwspinner_selector_background_emui_translucent = 0x7f0701d4;
  
  /**
   * The hwsubheader_ fields span 0x7f0701d5 to 0x7f0701de. The hwsubtab_ fields follow at
   * 0x7f0701df to 0x7f0701ec.
   */
  public static final int hwsubheader_ic_public_arrow = 0x7f0701d5;
  
  public static final int hwsubheader_selector_more_state = 0x7f0701d6;
  
  public static final int hwsubheader_selector_more_state_focused = 0x7f0701d7;
  
  public static final int hwsubheader_selector_more_state_hovered_or_pressed = 0x7f0701d8;
  
  public static final int hwsubheader_selector_more_state_pressed = 0x7f0701d9;
  
  public static final int hwsubheader_selector_pressed = 0x7f0701da;
  
  public static final int hwsubheader_selector_state = 0x7f0701db;
  
  public static final int hwsubheader_selector_state_focused = 0x7f0701dc;
  
  public static final int hwsubheader_selector_state_hovered_or_pressed = 0x7f0701dd;
  
  public static final int hwsubheader_selector_state_pressed = 0x7f0701de;
  
  public static final int hwsubtab_imagespan = 0x7f0701df;
  
  public static final int hwsubtab_item_focus = 0x7f0701e0;
  
  public static final int hwsubtab_item_focus_dark = 0x7f0701e1;
  
  public static final int hwsubtab_item_focus_translucent = 0x7f0701e2;
  
  public static final int hwsubtab_item_hovered_or_pressed = 0x7f0701e3;
  
  public static final int hwsubtab_item_hovered_or_pressed_dark = 0x7f0701e4;
  
  public static final int hwsubtab_item_hovered_or_pressed_translucent = 0x7f0701e5;
  
  public static final int hwsubtab_item_shape = 0x7f0701e6;
  
  public static final int hwsubtab_item_shape_dark = 0x7f0701e7;
  
  public static final int hwsubtab_item_shape_translucent = 0x7f0701e8;
  
  public static final int hwsubtab_selector_item_bg = 0x7f0701e9;
  
  public static final int hwsubtab_selector_item_bg_dark = 0x7f0701ea;
  
  public static final int hwsubtab_selector_item_bg_translucent = 0x7f0701eb;
  
  public static final int hwsubtab_underline = 0x7f0701ec;
  
  /**
   * hwtip_ic_back (0x7f0701ed) and the three hwtips_ fields (0x7f0701ee to 0x7f0701f0) use
   * different prefixes. The dark back icon is hwtips_ic_back_dark, not hwtip_ic_back_dark.
   */
  public static final int hwtip_ic_back = 0x7f0701ed;
  
  public static final int hwtips_bg_round_item_pressed_dark = 0x7f0701ee;
  
  public static final int hwtips_clickable_round_item_selector_dark = 0x7f0701ef;
  
  public static final int hwtips_ic_back_dark = 0x7f0701f0;
  
  /**
   * The hwtoggle_ group spans 0x7f0701f1 to 0x7f070207. Its two text-colour selectors are spelled
   * _dark and _transulcent, and no light text-colour selector appears in this class.
   */
  public static final int hwtoggle_checked_bg = 0x7f0701f1;
  
  public static final int hwtoggle_checked_bg_dark = 0x7f0701f2;
  
  public static final int hwtoggle_checked_bg_translucent = 0x7f0701f3;
  
  public static final int hwtoggle_checked_disable_bg = 0x7f0701f4;
  
  public static final int hwtoggle_checked_disable_bg_dark = 0x7f0701f5;
  
  public static final int hwtoggle_checked_disable_bg_translucent = 0x7f0701f6;
  
  public static final int hwtoggle_focused_outer_stroke_dark = 0x7f0701f7;
  
  public static final int hwtoggle_focused_outer_stroke_light = 0x7f0701f8;
  
  public static final int hwtoggle_focused_outer_stroke_translucent = 0x7f0701f9;
  
  public static final int hwtoggle_normal_bg = 0x7f0701fa;
  
  public static final int hwtoggle_normal_bg_dark = 0x7f0701fb;
  
  public static final int hwtoggle_normal_bg_translucent = 0x7f0701fc;
  
  public static final int hwtoggle_normal_disable_bg = 0x7f0701fd;
  
  public static final int hwtoggle_normal_disable_bg_dark = 0x7f0701fe;
  
  public static final int hwtoggle_normal_disable_bg_translucent = 0x7f0701ff;
  
  public static final int hwtoggle_normal_pressed_bg = 0x7f070200;
  
  public static final int hwtoggle_normal_pressed_bg_dark = 0x7f070201;
  
  public static final int hwtoggle_normal_pressed_bg_translucent = 0x7f070202;
  
  public static final int hwtoggle_selector_bg = 0x7f070203;
  
  public static final int hwtoggle_selector_bg_dark = 0x7f070204;
  
  public static final int hwtoggle_selector_bg_translucent = 0x7f070205;
  
  public static final int hwtoggle_selector_textcolor_dark = 0x7f070206;
  
  /**
   * The name hwtoggle_selector_textcolor_transulcent is spelled this way, unlike the _translucent
   * names elsewhere. A caller must use it as written to reach 0x7f070207.
   */
  public static final int hwtoggle_selector_textcolor_transulcent = 0x7f070207;
  
  /**
   * The ic_ group spans 0x7f070208 to 0x7f07022b. Several icons come as a plain, _filled and
   * _selector trio, such as ic_like, ic_like_filled and ic_like_selector at 0x7f070211 to
   * 0x7f070213.
   */
  public static final int ic_calendar_black_24dp = 0x7f070208;
  
  public static final int ic_clear_black_24dp = 0x7f070209;
  
  public static final int ic_edit_black_24dp = 0x7f07020a;
  
  public static final int ic_failure = 0x7f07020b;
  
  public static final int ic_func = 0x7f07020c;
  
  public static final int ic_func_filled = 0x7f07020d;
  
  public static final int ic_hot = 0x7f07020e;
  
  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f07020f;
  
  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f070210;
  
  public static final int ic_like = 0x7f070211;
  
  public static final int ic_like_filled = 0x7f070212;
  
  public static final int ic_like_selector = 0x7f070213;
  
  public static final int ic_menu_arrow_down_black_24dp = 0x7f070214;
  
  public static final int ic_menu_arrow_up_black_24dp = 0x7f070215;
  
  public static final int ic_menu_list = 0x7f070216;
  
  public static final int ic_mobile_play = 0x7f070217;
  
  public static final int ic_mtrl_checked_circle = 0x7f070218;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f070219;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f07021a;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f07021b;
  
  public static final int ic_new_pos = 0x7f07021c;
  
  public static final int ic_no_net = 0x7f07021d;
  
  public static final int ic_no_search_result = 0x7f07021e;
  
  public static final int ic_public_cancel = 0x7f07021f;
  
  public static final int ic_public_search = 0x7f070220;
  
  public static final int ic_review = 0x7f070221;
  
  public static final int ic_share = 0x7f070222;
  
  public static final int ic_share_meetime = 0x7f070223;
  
  public static final int ic_share_meetime_content = 0x7f070224;
  
  public static final int ic_subject_blue = 0x7f070225;
  
  public static final int ic_subject_grey = 0x7f070226;
  
  public static final int ic_subject_triangle = 0x7f070227;
  
  public static final int ic_tips_point = 0x7f070228;
  
  public static final int ic_web_like = 0x7f070229;
  
  public static final int ic_web_like_filled = 0x7f07022a;
  
  public static final int ic_web_like_selector = 0x7f07022b;
  
  /**
   * The seven menu_category_ fields take consecutive values 0x7f07022c to 0x7f070232. The digits
   * in the names go 01 to 07 in the same order, but the IDs are not those digits, so a category
   * number must be mapped to its field explicitly.
   */
  public static final int menu_category_01 = 0x7f07022c;
  
  public static final int menu_category_02 = 0x7f07022d;
  
  public static final int menu_category_03 = 0x7f07022e;
  
  public static final int menu_category_04 = 0x7f07022f;
  
  public static final int menu_category_05 = 0x7f070230;
  
  public static final int menu_category_06 = 0x7f070231;
  
  public static final int menu_category_07 = 0x7f070232;
  
  /**
   * The mtrl_ group spans 0x7f070233 to 0x7f07023b and is followed by navigation_empty_icon at
   * 0x7f07023c.
   */
  public static final int mtrl_dialog_background = 0x7f070233;
  
  public static final int mtrl_dropdown_arrow = 0x7f070234;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f070235;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f070236;
  
  public static final int mtrl_ic_cancel = 0x7f070237;
  
  public static final int mtrl_ic_error = 0x7f070238;
  
  public static final int mtrl_popupmenu_background = 0x7f070239;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f07023a;
  
  public static final int mtrl_tabs_default_indicator = 0x7f07023b;
  
  public static final int navigation_empty_icon = 0x7f07023c;
  
  /**
   * The notification_ fields span 0x7f07023d to 0x7f070247. notify_panel_notification_icon_bg
   * takes the next value, 0x7f070248, under a different prefix.
   */
  public static final int notification_action_background = 0x7f07023d;
  
  public static final int notification_bg = 0x7f07023e;
  
  public static final int notification_bg_low = 0x7f07023f;
  
  public static final int notification_bg_low_normal = 0x7f070240;
  
  public static final int notification_bg_low_pressed = 0x7f070241;
  
  public static final int notification_bg_normal = 0x7f070242;
  
  public static final int notification_bg_normal_pressed = 0x7f070243;
  
  public static final int notification_icon_background = 0x7f070244;
  
  public static final int notification_template_icon_bg = 0x7f070245;
  
  public static final int notification_template_icon_low_bg = 0x7f070246;
  
  public static final int notification_tile_bg = 0x7f070247;
  
  public static final int notify_panel_notification_icon_bg = 0x7f070248;
  
  public static final int overlay = 0x7f070249;
  
  /**
   * The six placeholder_ fields take 0x7f07024a to 0x7f07024f. The subject placeholders come as
   * _big, _icon and _small forms, each a separate ID.
   */
  public static final int placeholder_banner = 0x7f07024a;
  
  public static final int placeholder_card_group_icon = 0x7f07024b;
  
  public static final int placeholder_device = 0x7f07024c;
  
  public static final int placeholder_subject_big = 0x7f07024d;
  
  public static final int placeholder_subject_icon = 0x7f07024e;
  
  public static final int placeholder_subject_small = 0x7f07024f;
  
  /**
   * The three png_ fields take 0x7f070250 to 0x7f070252. The rest of the table holds single names
   * and small sets up to tooltip_frame_light at 0x7f07025b.
   */
  public static final int png_moments = 0x7f070250;
  
  public static final int png_more = 0x7f070251;
  
  public static final int png_wechat = 0x7f070252;
  
  /**
   * red_dot (0x7f070253) and shortcut_red_dot (0x7f070256) are distinct IDs with the selector_
   * fields between them.
   */
  public static final int red_dot = 0x7f070253;
  
  public static final int selector_func = 0x7f070254;
  
  public static final int selector_subject = 0x7f070255;
  
  public static final int shortcut_red_dot = 0x7f070256;
  
  public static final int test_custom_background = 0x7f070257;
  
  public static final int tips_splash_bg = 0x7f070258;
  
  public static final int tips_splash_drawable = 0x7f070259;
  
  public static final int tooltip_frame_dark = 0x7f07025a;
  
  public static final int tooltip_frame_light = 0x7f07025b;
  
  /**
   * The four upsdk_ fields end the table, with upsdk_third_download_bg at 0x7f07025f holding the
   * highest value in the class.
   */
  public static final int upsdk_cancel_bg = 0x7f07025c;
  
  public static final int upsdk_cancel_normal = 0x7f07025d;
  
  public static final int upsdk_cancel_pressed_bg = 0x7f07025e;
  
  public static final int upsdk_third_download_bg = 0x7f07025f;
  
  /**
   * With this constructor private and no other constructor declared, no instance of the class can
   * be created from outside it; every field is read statically.
   */
  private R$drawable() {}
}
