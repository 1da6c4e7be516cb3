/*
 * Holds integer handles for image resources, which the surrounding Android app passes to resource
 * calls such as Resources.getDrawable or ImageView.setImageResource. Every member is a public
 * static final int with a constant initializer, so the class keeps no state and no call order
 * applies: callers read a field and pass its value on. The 243 values all begin with 0x7f08 and
 * rise strictly in the same order as the alphabetical field names. They are therefore pairwise
 * distinct, though the numbering has gaps that callers must not fill in by arithmetic.
 */
package com.zalreno.ad;

/**
 * The class is final and its only constructor is private, so it works purely as a namespace for
 * constants: it can be neither subclassed nor instantiated. The dollar sign is an ordinary
 * identifier character here, so every reference must spell the class name exactly as R$drawable.
 */
public final class R$drawable {
  /**
   * Each field is a constant variable under Java's rules, so its value is copied into every class
   * that reads it when that class is compiled. If a number here changes and the reading classes
   * are not recompiled, they keep the old value. That can point a call at the wrong image, or make
   * Android's resource lookup throw Resources.NotFoundException. The same property lets these
   * fields serve as case labels in a switch.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;
  public static final int abc_action_bar_item_background_material=0x7f080008;
  public static final int abc_btn_borderless_material=0x7f080009;
  public static final int abc_btn_check_material=0x7f08000a;
  public static final int abc_btn_check_to_on_mtrl_000=0x7f08000b;
  public static final int abc_btn_check_to_on_mtrl_015=0x7f08000c;
  public static final int abc_btn_colored_material=0x7f08000d;
  public static final int abc_btn_default_mtrl_shape=0x7f08000e;
  public static final int abc_btn_radio_material=0x7f08000f;
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080010;
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080011;
  /**
   * Numeric suffixes such as _00001 and _00012 are part of the field names as written and are not
   * indices into anything. The values follow their own sequence, here 0x7f080012 and 0x7f080013,
   * so a name suffix cannot be used to compute a handle.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080012;
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080013;
  public static final int abc_cab_background_internal_bg=0x7f080014;
  public static final int abc_cab_background_top_material=0x7f080015;
  public static final int abc_cab_background_top_mtrl_alpha=0x7f080016;
  public static final int abc_control_background_material=0x7f080017;
  public static final int abc_dialog_material_background=0x7f080018;
  public static final int abc_edit_text_material=0x7f080019;
  public static final int abc_ic_ab_back_material=0x7f08001a;
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001b;
  public static final int abc_ic_clear_material=0x7f08001c;
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001d;
  public static final int abc_ic_go_search_api_material=0x7f08001e;
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f08001f;
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080020;
  public static final int abc_ic_menu_overflow_material=0x7f080021;
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080022;
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080023;
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080024;
  public static final int abc_ic_search_api_material=0x7f080025;
  public static final int abc_ic_star_black_16dp=0x7f080026;
  public static final int abc_ic_star_black_36dp=0x7f080027;
  public static final int abc_ic_star_black_48dp=0x7f080028;
  public static final int abc_ic_star_half_black_16dp=0x7f080029;
  public static final int abc_ic_star_half_black_36dp=0x7f08002a;
  public static final int abc_ic_star_half_black_48dp=0x7f08002b;
  public static final int abc_ic_voice_search_api_material=0x7f08002c;
  public static final int abc_item_background_holo_dark=0x7f08002d;
  public static final int abc_item_background_holo_light=0x7f08002e;
  public static final int abc_list_divider_material=0x7f08002f;
  public static final int abc_list_divider_mtrl_alpha=0x7f080030;
  public static final int abc_list_focused_holo=0x7f080031;
  public static final int abc_list_longpressed_holo=0x7f080032;
  public static final int abc_list_pressed_holo_dark=0x7f080033;
  public static final int abc_list_pressed_holo_light=0x7f080034;
  /**
   * Fields that differ only in a trailing _dark or _light sit next to each other in name order and
   * so get consecutive values. Here 0x7f080035 is the dark form and 0x7f080036 the light form.
   * Selecting one by adding 1 to the other still relies on that ordering, so looking each up by
   * name is the choice that survives edits.
   */
  public static final int abc_list_selector_background_transition_holo_dark=0x7f080035;
  public static final int abc_list_selector_background_transition_holo_light=0x7f080036;
  public static final int abc_list_selector_disabled_holo_dark=0x7f080037;
  public static final int abc_list_selector_disabled_holo_light=0x7f080038;
  public static final int abc_list_selector_holo_dark=0x7f080039;
  public static final int abc_list_selector_holo_light=0x7f08003a;
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003b;
  public static final int abc_popup_background_mtrl_mult=0x7f08003c;
  public static final int abc_ratingbar_indicator_material=0x7f08003d;
  public static final int abc_ratingbar_material=0x7f08003e;
  public static final int abc_ratingbar_small_material=0x7f08003f;
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080040;
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080041;
  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080042;
  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080043;
  public static final int abc_scrubber_track_mtrl_alpha=0x7f080044;
  public static final int abc_seekbar_thumb_material=0x7f080045;
  public static final int abc_seekbar_tick_mark_material=0x7f080046;
  public static final int abc_seekbar_track_material=0x7f080047;
  public static final int abc_spinner_mtrl_am_alpha=0x7f080048;
  public static final int abc_spinner_textfield_background_material=0x7f080049;
  public static final int abc_switch_thumb_material=0x7f08004a;
  public static final int abc_switch_track_mtrl_alpha=0x7f08004b;
  public static final int abc_tab_indicator_material=0x7f08004c;
  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004d;
  public static final int abc_text_cursor_material=0x7f08004e;
  public static final int abc_text_select_handle_left_mtrl_dark=0x7f08004f;
  public static final int abc_text_select_handle_left_mtrl_light=0x7f080050;
  public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080051;
  public static final int abc_text_select_handle_middle_mtrl_light=0x7f080052;
  public static final int abc_text_select_handle_right_mtrl_dark=0x7f080053;
  public static final int abc_text_select_handle_right_mtrl_light=0x7f080054;
  public static final int abc_textfield_activated_mtrl_alpha=0x7f080055;
  public static final int abc_textfield_default_mtrl_alpha=0x7f080056;
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080057;
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080058;
  public static final int abc_textfield_search_material=0x7f080059;
  /**
   * This field ends the first unbroken run, which climbs by one from 0x7f080007 up to 0x7f08005a.
   * The next field, appdownloader_action_bg, is 0x7f08005d, so no field here carries 0x7f08005b or
   * 0x7f08005c. Any code that walks handles by adding an offset would land on values this class
   * does not name.
   */
  public static final int abc_vector_test=0x7f08005a;
  public static final int appdownloader_action_bg=0x7f08005d;
  public static final int appdownloader_ad_detail_download_progress=0x7f08005e;
  public static final int appdownloader_detail_download_progress_bar_horizontal=0x7f08005f;
  public static final int appdownloader_detail_download_success_bg=0x7f080060;
  public static final int appdownloader_download_progress_bar_horizontal=0x7f080061;
  public static final int appdownloader_download_progress_bar_horizontal_night=0x7f080062;
  /**
   * Another gap: appdownloader_download_progress_bar_horizontal_night is 0x7f080062 and
   * avd_hide_password is 0x7f080064, so 0x7f080063 has no field in this class.
   */
  public static final int avd_hide_password=0x7f080064;
  public static final int avd_show_password=0x7f080065;
  /**
   * The step from avd_show_password at 0x7f080065 to this field at 0x7f0800b3 is 0x4e, or 78. That
   * is the widest jump between neighbouring fields anywhere in the class, so value ranges cannot
   * be assumed from name ranges.
   */
  public static final int design_bottom_navigation_item_background=0x7f0800b3;
  public static final int design_fab_background=0x7f0800b4;
  public static final int design_ic_visibility=0x7f0800b5;
  public static final int design_ic_visibility_off=0x7f0800b6;
  public static final int design_password_eye=0x7f0800b7;
  public static final int design_snackbar_background=0x7f0800b8;
  /**
   * The gdt_ fields form one unbroken run of 24 values, from 0x7f0800bf through 0x7f0800d6. The
   * entry before them, design_snackbar_background, is 0x7f0800b8, which leaves 0x7f0800b9 to
   * 0x7f0800be unnamed.
   */
  public static final int gdt_ic_back=0x7f0800bf;
  public static final int gdt_ic_browse=0x7f0800c0;
  public static final int gdt_ic_download=0x7f0800c1;
  public static final int gdt_ic_enter_fullscreen=0x7f0800c2;
  public static final int gdt_ic_exit_fullscreen=0x7f0800c3;
  public static final int gdt_ic_express_back_to_port=0x7f0800c4;
  public static final int gdt_ic_express_close=0x7f0800c5;
  public static final int gdt_ic_express_enter_fullscreen=0x7f0800c6;
  public static final int gdt_ic_express_pause=0x7f0800c7;
  public static final int gdt_ic_express_play=0x7f0800c8;
  public static final int gdt_ic_express_volume_off=0x7f0800c9;
  public static final int gdt_ic_express_volume_on=0x7f0800ca;
  public static final int gdt_ic_native_back=0x7f0800cb;
  public static final int gdt_ic_native_download=0x7f0800cc;
  public static final int gdt_ic_native_volume_off=0x7f0800cd;
  public static final int gdt_ic_native_volume_on=0x7f0800ce;
  public static final int gdt_ic_pause=0x7f0800cf;
  public static final int gdt_ic_play=0x7f0800d0;
  public static final int gdt_ic_progress_thumb_normal=0x7f0800d1;
  public static final int gdt_ic_replay=0x7f0800d2;
  public static final int gdt_ic_seekbar_background=0x7f0800d3;
  public static final int gdt_ic_seekbar_progress=0x7f0800d4;
  public static final int gdt_ic_volume_off=0x7f0800d5;
  public static final int gdt_ic_volume_on=0x7f0800d6;
  /**
   * After gdt_ic_volume_on at 0x7f0800d6, the numbering resumes at 0x7f080104. That step of 46 is
   * the second-widest in the class.
   */
  public static final int mh_ad_push_button=0x7f080104;
  public static final int mh_ic_native_down=0x7f080105;
  public static final int mh_icon_app=0x7f080106;
  public static final int mh_icon_close=0x7f080107;
  public static final int mh_icon_coin=0x7f080108;
  public static final int mh_icon_job=0x7f080109;
  /**
   * navigation_empty_icon is 0x7f08010a and the next field is 0x7f08010d, so two values are
   * skipped before the notification_ group begins.
   */
  public static final int navigation_empty_icon=0x7f08010a;
  /**
   * Within the notification_ group the values climb by one except after
   * notification_bg_normal_pressed. That field is 0x7f080113 and notification_icon_background is
   * 0x7f080115, so 0x7f080114 has no field.
   */
  public static final int notification_action_background=0x7f08010d;
  public static final int notification_bg=0x7f08010e;
  public static final int notification_bg_low=0x7f08010f;
  public static final int notification_bg_low_normal=0x7f080110;
  public static final int notification_bg_low_pressed=0x7f080111;
  public static final int notification_bg_normal=0x7f080112;
  public static final int notification_bg_normal_pressed=0x7f080113;
  public static final int notification_icon_background=0x7f080115;
  public static final int notification_template_icon_bg=0x7f080116;
  public static final int notification_template_icon_low_bg=0x7f080117;
  public static final int notification_tile_bg=0x7f080118;
  public static final int notify_panel_notification_icon_bg=0x7f080119;
  /**
   * The tooltip_frame_ pair is reached after a jump of 13 from notify_panel_notification_icon_bg
   * at 0x7f080119. The pair's own two values, 0x7f080126 and 0x7f080127, are consecutive.
   */
  public static final int tooltip_frame_dark=0x7f080126;
  public static final int tooltip_frame_light=0x7f080127;
  /**
   * From here to the end, the tt_ fields form a single unbroken run of 100 values, from 0x7f080128
   * through 0x7f08018b. That makes it the longest contiguous block in the class.
   */
  public static final int tt_ad_backup_bk=0x7f080128;
  public static final int tt_ad_backup_bk2=0x7f080129;
  public static final int tt_ad_cover_btn_begin_bg=0x7f08012a;
  public static final int tt_ad_cover_btn_draw_begin_bg=0x7f08012b;
  public static final int tt_ad_download_progress_bar_horizontal=0x7f08012c;
  public static final int tt_ad_logo=0x7f08012d;
  public static final int tt_ad_logo_background=0x7f08012e;
  public static final int tt_ad_logo_reward_full=0x7f08012f;
  public static final int tt_ad_logo_small=0x7f080130;
  public static final int tt_ad_skip_btn_bg=0x7f080131;
  public static final int tt_back_video=0x7f080132;
  public static final int tt_backup_btn_1=0x7f080133;
  public static final int tt_backup_btn_2=0x7f080134;
  public static final int tt_browser_download_selector=0x7f080135;
  public static final int tt_browser_progress_style=0x7f080136;
  public static final int tt_circle_solid_mian=0x7f080137;
  public static final int tt_close_move_detail=0x7f080138;
  public static final int tt_close_move_details_normal=0x7f080139;
  public static final int tt_close_move_details_pressed=0x7f08013a;
  public static final int tt_comment_tv=0x7f08013b;
  public static final int tt_custom_dialog_bg=0x7f08013c;
  public static final int tt_detail_video_btn_bg=0x7f08013d;
  /**
   * Field names are matched exactly by the code that reads them, including spellings such as
   * seletor and cancle in the neighbouring entries. Renaming a field changes every source
   * reference that must compile against it.
   */
  public static final int tt_dislike_bottom_seletor=0x7f08013e;
  public static final int tt_dislike_cancle_bg_selector=0x7f08013f;
  public static final int tt_dislike_dialog_bg=0x7f080140;
  public static final int tt_dislike_icon=0x7f080141;
  public static final int tt_dislike_icon2=0x7f080142;
  public static final int tt_dislike_middle_seletor=0x7f080143;
  public static final int tt_dislike_son_tag=0x7f080144;
  public static final int tt_dislike_top_bg=0x7f080145;
  public static final int tt_dislike_top_seletor=0x7f080146;
  public static final int tt_download_corner_bg=0x7f080147;
  public static final int tt_draw_back_bg=0x7f080148;
  public static final int tt_enlarge_video=0x7f080149;
  public static final int tt_forward_video=0x7f08014a;
  public static final int tt_install_bk=0x7f08014b;
  public static final int tt_install_btn_bk=0x7f08014c;
  public static final int tt_leftbackbutton_titlebar_photo_preview=0x7f08014d;
  /**
   * Names with a _for_dark suffix sit right after their plain counterparts and take the next
   * value. Here tt_leftbackicon_selector is 0x7f08014e and its _for_dark form is 0x7f08014f. The
   * pairing exists only in the names, so each handle should still be looked up on its own.
   */
  public static final int tt_leftbackicon_selector=0x7f08014e;
  public static final int tt_leftbackicon_selector_for_dark=0x7f08014f;
  public static final int tt_lefterbackicon_titlebar=0x7f080150;
  public static final int tt_lefterbackicon_titlebar_for_dark=0x7f080151;
  public static final int tt_lefterbackicon_titlebar_press=0x7f080152;
  public static final int tt_lefterbackicon_titlebar_press_for_dark=0x7f080153;
  public static final int tt_mute=0x7f080154;
  public static final int tt_mute_btn_bg=0x7f080155;
  public static final int tt_new_pause_video=0x7f080156;
  public static final int tt_new_pause_video_press=0x7f080157;
  public static final int tt_new_play_video=0x7f080158;
  public static final int tt_normalscreen_loading=0x7f080159;
  public static final int tt_play_movebar_textpage=0x7f08015a;
  public static final int tt_playable_btn_bk=0x7f08015b;
  public static final int tt_playable_l_logo=0x7f08015c;
  public static final int tt_playable_progress_style=0x7f08015d;
  public static final int tt_refreshing_video_textpage=0x7f08015e;
  public static final int tt_refreshing_video_textpage_normal=0x7f08015f;
  public static final int tt_refreshing_video_textpage_pressed=0x7f080160;
  /**
   * Fields sharing the tt_reward_ prefix occupy consecutive values, 0x7f080161 through 0x7f080166.
   * The prefix itself has no meaning in the numbers beyond that alphabetical grouping.
   */
  public static final int tt_reward_countdown_bg=0x7f080161;
  public static final int tt_reward_dislike_icon=0x7f080162;
  public static final int tt_reward_full_new_bar_bg=0x7f080163;
  public static final int tt_reward_full_new_bar_btn_bg=0x7f080164;
  public static final int tt_reward_full_video_backup_btn_bg=0x7f080165;
  public static final int tt_reward_video_download_btn_bg=0x7f080166;
  public static final int tt_seek_progress=0x7f080167;
  public static final int tt_seek_thumb=0x7f080168;
  public static final int tt_seek_thumb_fullscreen=0x7f080169;
  public static final int tt_seek_thumb_fullscreen_press=0x7f08016a;
  public static final int tt_seek_thumb_fullscreen_selector=0x7f08016b;
  public static final int tt_seek_thumb_normal=0x7f08016c;
  public static final int tt_seek_thumb_press=0x7f08016d;
  public static final int tt_shadow_btn_back=0x7f08016e;
  /**
   * The _withoutnight variants follow the same rule as the other suffixes: each takes the value
   * after its base name. For example, tt_shadow_btn_back is 0x7f08016e and
   * tt_shadow_btn_back_withoutnight is 0x7f08016f.
   */
  public static final int tt_shadow_btn_back_withoutnight=0x7f08016f;
  public static final int tt_shadow_fullscreen_top=0x7f080170;
  public static final int tt_shadow_lefterback_titlebar=0x7f080171;
  public static final int tt_shadow_lefterback_titlebar_press=0x7f080172;
  public static final int tt_shadow_lefterback_titlebar_press_withoutnight=0x7f080173;
  public static final int tt_shadow_lefterback_titlebar_withoutnight=0x7f080174;
  public static final int tt_shrink_fullscreen=0x7f080175;
  public static final int tt_shrink_video=0x7f080176;
  public static final int tt_skip_text_bg=0x7f080177;
  /**
   * tt_splash_mute at 0x7f080178 and tt_splash_unmute at 0x7f080179 are distinct handles. Code
   * that toggles between them must hold both values rather than derive one from the other.
   */
  public static final int tt_splash_mute=0x7f080178;
  public static final int tt_splash_unmute=0x7f080179;
  public static final int tt_star_empty_bg=0x7f08017a;
  public static final int tt_star_full_bg=0x7f08017b;
  public static final int tt_stop_movebar_textpage=0x7f08017c;
  public static final int tt_suggestion_logo=0x7f08017d;
  public static final int tt_titlebar_close_drawable=0x7f08017e;
  public static final int tt_titlebar_close_for_dark=0x7f08017f;
  public static final int tt_titlebar_close_press=0x7f080180;
  public static final int tt_titlebar_close_press_for_dark=0x7f080181;
  /**
   * The _seletor and _seletor_for_dark fields close the tt_titlebar_close_ group, at 0x7f080182
   * and 0x7f080183. The four fields before them, 0x7f08017e through 0x7f080181, are separate
   * handles with no ordering contract beyond their names.
   */
  public static final int tt_titlebar_close_seletor=0x7f080182;
  public static final int tt_titlebar_close_seletor_for_dark=0x7f080183;
  public static final int tt_unmute=0x7f080184;
  public static final int tt_video_black_desc_gradient=0x7f080185;
  public static final int tt_video_close_drawable=0x7f080186;
  public static final int tt_video_loading_progress_bar=0x7f080187;
  public static final int tt_video_progress_drawable=0x7f080188;
  public static final int tt_video_traffic_continue_play_bg=0x7f080189;
  public static final int tt_white_lefterbackicon_titlebar=0x7f08018a;
  /**
   * This is the last field and carries the highest value in the class, 0x7f08018b. A new field
   * that sorts after it by name would take the next value in this run.
   */
  public static final int tt_white_lefterbackicon_titlebar_press=0x7f08018b;

  /**
   * The empty private constructor is the only constructor, so no instance of the class can be
   * created, even by code inside the package. Together with final, it confines all use to the
   * static fields above.
   */
  private R$drawable() {}
}
