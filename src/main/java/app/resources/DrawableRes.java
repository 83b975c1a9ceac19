/*
 * Maps names to fixed int identifiers for drawable entries, as a holder of public static final int
 * fields with no methods. Fields with an inline value are compile-time constants that callers copy
 * in at their own compile time. The other 45 are blank finals given values by the static block
 * when the class is first initialized. Values rise by one in declaration order from 2131165184 to
 * 2131165323, skipping 2131165278 through 2131165308 and 2131165321, so every field has a distinct
 * value.
 */
package app.resources;

/**
 * Used only through its static fields, and being final it cannot be subclassed to add entries
 * under the same names.
 */
public final class DrawableRes {
    /**
     * First and lowest value in the class, 2131165184, but it is assigned in the static block
     * rather than here, so it is not a constant variable. It cannot appear as a case label, and a
     * reader sees the value the class holds at run time rather than a copy made at compile time.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;

    /**
     * Inline value 2131165185, one above abc_ab_share_pack_mtrl_alpha, which the static block
     * sets. Inline and block-assigned fields interleave here without a gap.
     */
    public static final int abc_action_bar_item_background_material = 2131165185;

    public static final int abc_btn_borderless_material;

    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;

    /**
     * The frame entries 000 and 015 take the consecutive values 2131165189 and 2131165190. The
     * suffixes are part of the names, not offsets, since the values differ by one.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165189;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165190;

    /**
     * Starts a run of four block-assigned fields, 2131165191 through 2131165194, after which the
     * radio and switch frame entries resume inline at 2131165195.
     */
    public static final int abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165195;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165196;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165197;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165198;

    /**
     * The three cab background fields take 2131165199, 2131165200 and 2131165201 from the static
     * block, and abc_control_background_material continues inline at 2131165202.
     */
    public static final int abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha;

    public static final int abc_control_background_material = 2131165202;

    public static final int abc_dialog_material_background;

    public static final int abc_edit_text_material;

    public static final int abc_ic_ab_back_material = 2131165205;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165206;

    public static final int abc_ic_clear_material = 2131165207;

    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = 2131165209;

    /**
     * Copy and cut are set in the static block to 2131165210 and 2131165211. The overflow entry
     * that follows them keeps its inline 2131165212.
     */
    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = 2131165212;

    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = 2131165216;

    public static final int abc_ic_star_black_16dp = 2131165217;

    public static final int abc_ic_star_black_36dp = 2131165218;

    public static final int abc_ic_star_black_48dp = 2131165219;

    public static final int abc_ic_star_half_black_16dp = 2131165220;

    public static final int abc_ic_star_half_black_36dp = 2131165221;

    public static final int abc_ic_star_half_black_48dp = 2131165222;

    public static final int abc_ic_voice_search_api_material = 2131165223;

    public static final int abc_item_background_holo_dark = 2131165224;

    public static final int abc_item_background_holo_light = 2131165225;

    public static final int abc_list_divider_material = 2131165226;

    public static final int abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = 2131165228;

    public static final int abc_list_longpressed_holo = 2131165229;

    public static final int abc_list_pressed_holo_dark = 2131165230;

    public static final int abc_list_pressed_holo_light = 2131165231;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;

    public static final int abc_list_selector_background_transition_holo_light = 2131165233;

    public static final int abc_list_selector_disabled_holo_dark = 2131165234;

    public static final int abc_list_selector_disabled_holo_light = 2131165235;

    public static final int abc_list_selector_holo_dark = 2131165236;

    public static final int abc_list_selector_holo_light = 2131165237;

    /**
     * Five block-assigned entries in a row, 2131165238 to 2131165242, separate the list selectors
     * ending at 2131165237 from the scrubber entries starting at 2131165243.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material;

    public static final int abc_ratingbar_small_material;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;

    /**
     * Eight consecutive blank finals, 2131165248 through 2131165255, end just before
     * abc_tab_indicator_mtrl_alpha, which is inline at 2131165256.
     */
    public static final int abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material;

    public static final int abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165256;

    /**
     * From here the twelve text cursor, selection handle and text field entries are all blank
     * finals, valued 2131165257 to 2131165268 in the static block.
     */
    public static final int abc_text_cursor_material;

    public static final int abc_text_select_handle_left_mtrl_dark;

    public static final int abc_text_select_handle_left_mtrl_light;

    public static final int abc_text_select_handle_middle_mtrl_dark;

    public static final int abc_text_select_handle_middle_mtrl_light;

    public static final int abc_text_select_handle_right_mtrl_dark;

    public static final int abc_text_select_handle_right_mtrl_light;

    public static final int abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material;

    /**
     * Inline fields resume at 2131165269 and continue unbroken through the radio button entries,
     * which end at 2131165277.
     */
    public static final int abc_vector_test = 2131165269;

    public static final int btn_checkbox_checked_mtrl = 2131165270;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165271;

    public static final int btn_checkbox_unchecked_mtrl = 2131165272;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165273;

    public static final int btn_radio_off_mtrl = 2131165274;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165275;

    public static final int btn_radio_on_mtrl = 2131165276;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165277;

    /**
     * The value jumps from 2131165277 to 2131165309 here, leaving 2131165278 to 2131165308 without
     * a field in this class. The notification entries then run consecutively to 2131165320.
     */
    public static final int notification_action_background = 2131165309;

    public static final int notification_bg = 2131165310;

    public static final int notification_bg_low = 2131165311;

    public static final int notification_bg_low_normal = 2131165312;

    public static final int notification_bg_low_pressed = 2131165313;

    public static final int notification_bg_normal = 2131165314;

    public static final int notification_bg_normal_pressed = 2131165315;

    public static final int notification_icon_background = 2131165316;

    public static final int notification_template_icon_bg = 2131165317;

    public static final int notification_template_icon_low_bg = 2131165318;

    public static final int notification_tile_bg = 2131165319;

    public static final int notify_panel_notification_icon_bg = 2131165320;

    /**
     * One more value, 2131165321, is skipped between notify_panel_notification_icon_bg and this
     * field, so the two tooltip frames close the class at 2131165322 and 2131165323.
     */
    public static final int tooltip_frame_dark = 2131165322;

    public static final int tooltip_frame_light = 2131165323;

    static {
        // Executed once during class initialization, which the JVM completes before any of these
        // fields is read. Each target is a blank final, so the compiler rejects the class if an
        // assignment is removed or duplicated. No assignment reads another field, so reordering
        // them does not change any result.
        abc_ab_share_pack_mtrl_alpha = 2131165184;
        abc_btn_borderless_material = 2131165186;
        abc_btn_check_material = 2131165187;
        abc_btn_check_material_anim = 2131165188;
        abc_btn_colored_material = 2131165191;
        abc_btn_default_mtrl_shape = 2131165192;
        abc_btn_radio_material = 2131165193;
        abc_btn_radio_material_anim = 2131165194;
        abc_cab_background_internal_bg = 2131165199;
        abc_cab_background_top_material = 2131165200;
        abc_cab_background_top_mtrl_alpha = 2131165201;
        abc_dialog_material_background = 2131165203;
        abc_edit_text_material = 2131165204;
        abc_ic_commit_search_api_mtrl_alpha = 2131165208;
        abc_ic_menu_copy_mtrl_am_alpha = 2131165210;
        abc_ic_menu_cut_mtrl_alpha = 2131165211;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165213;
        abc_ic_menu_selectall_mtrl_alpha = 2131165214;
        abc_ic_menu_share_mtrl_alpha = 2131165215;
        abc_list_divider_mtrl_alpha = 2131165227;
        abc_menu_hardkey_panel_mtrl_mult = 2131165238;
        abc_popup_background_mtrl_mult = 2131165239;
        abc_ratingbar_indicator_material = 2131165240;
        abc_ratingbar_material = 2131165241;
        abc_ratingbar_small_material = 2131165242;
        abc_seekbar_thumb_material = 2131165248;
        abc_seekbar_tick_mark_material = 2131165249;
        abc_seekbar_track_material = 2131165250;
        abc_spinner_mtrl_am_alpha = 2131165251;
        abc_spinner_textfield_background_material = 2131165252;
        abc_switch_thumb_material = 2131165253;
        abc_switch_track_mtrl_alpha = 2131165254;
        abc_tab_indicator_material = 2131165255;
        abc_text_cursor_material = 2131165257;
        abc_text_select_handle_left_mtrl_dark = 2131165258;
        abc_text_select_handle_left_mtrl_light = 2131165259;
        abc_text_select_handle_middle_mtrl_dark = 2131165260;
        abc_text_select_handle_middle_mtrl_light = 2131165261;
        abc_text_select_handle_right_mtrl_dark = 2131165262;
        abc_text_select_handle_right_mtrl_light = 2131165263;
        abc_textfield_activated_mtrl_alpha = 2131165264;
        abc_textfield_default_mtrl_alpha = 2131165265;
        abc_textfield_search_activated_mtrl_alpha = 2131165266;
        abc_textfield_search_default_mtrl_alpha = 2131165267;
        // Last blank final assigned, at 2131165268, just below abc_vector_test with its inline
        // 2131165269.
        abc_textfield_search_material = 2131165268;
    }
}
