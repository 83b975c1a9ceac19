/*
 * Holds attribute id arrays for two styled views, with index constants that select a slot in each
 * array. For example, SignInButton_colorScheme is 1 and reads SignInButton[1].
 */
package app.ui.ids;

public final class StyleableIds {
    public static final int[] LoadingImageView = new int[]{2130903112, 2130903187, 2130903188};
    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    public static final int[] SignInButton = new int[]{2130903105, 2130903127, 2130903242};
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
}
