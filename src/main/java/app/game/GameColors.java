package app.game;

/**
 * The colours of the first list of colour themes, RGB from 0 to 1: the game's colours of the same
 * names (the second list of themes writes them as GameState.scales*), the same arrays.
 */
public class GameColors {
    public static Float[] yellowColor = GameState.scalesU6;
    public static Float[] redColor = GameState.scalesS6;
    public static Float[] orangeColor = GameState.scalesX6;
    public static Float[] blueColor = GameState.scalesV6;
    public static Float[] greenColor = GameState.scalesT6;
    public static Float[] purpleColor = GameState.scalesB7Alt;
    public static Float[] brownColor = GameState.scalesC7Alt;
    public static Float[] tealColor = GameState.scalesY6;
}
