/*
 * Holds int constants for drawable resource ids, mostly variants of the sign-in button's icon and
 * text images for dark, light, focused, normal and disabled states. Because they are static final
 * ints with constant values, Java inlines them into the code that uses them, so changing a value
 * here only reaches callers once they are recompiled.
 */
package app.ui.ids;

public final class DrawableIds {
    /**
     * Values rise by one in declaration order through the sign-in button entries.
     */
    public static final int common_full_open_on_phone = 2131165278;
    public static final int common_google_signin_btn_icon_dark = 2131165279;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165280;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165281;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165282;
    public static final int common_google_signin_btn_icon_disabled = 2131165283;
    public static final int common_google_signin_btn_icon_light = 2131165284;
    public static final int common_google_signin_btn_icon_light_focused = 2131165285;
    public static final int common_google_signin_btn_icon_light_normal = 2131165286;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165287;
    public static final int common_google_signin_btn_text_dark = 2131165288;
    public static final int common_google_signin_btn_text_dark_focused = 2131165289;
    public static final int common_google_signin_btn_text_dark_normal = 2131165290;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165291;
    public static final int common_google_signin_btn_text_disabled = 2131165292;
    public static final int common_google_signin_btn_text_light = 2131165293;
    public static final int common_google_signin_btn_text_light_focused = 2131165294;
    public static final int common_google_signin_btn_text_light_normal = 2131165295;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165296;
    /**
     * This value does not follow straight on from the previous entry; it skips one number.
     */
    public static final int googleg_disabled_color_18 = 2131165298;
    public static final int googleg_standard_color_18 = 2131165299;
}
