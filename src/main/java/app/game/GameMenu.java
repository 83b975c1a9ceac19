package app.game;

/** The options-menu helpers under the name the colour themes use. */
public class GameMenu extends GameFlags {
    /** Set to 1 once a colour theme has been chosen. */
    public static Byte themeChanged = 0;
}
