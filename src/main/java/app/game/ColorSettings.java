package app.game;

/**
 * The RGB colours (0 to 1 per channel) that CubeRenderer builds its palettes from: the game's
 * colours (GameState.scales*, the arrays the colour dialogs, the themes and a loaded game write)
 * under the names CubeRenderer reads, the same arrays. Palette n of CubeRenderer(n) takes
 * scalesTypen; 12 takes scalesType1, 21 cachedWeights and 26 scaleTable. Palettes 0 to 20 spread
 * each corner around the colour, 21 to 26 are flat.
 */
public class ColorSettings {
    /** Flat: the black squares' colour (shadows). */
    public static Float[] cachedWeights = GameState.scalesF7Alt;
    /** Flat: negation red. */
    public static Float[] scaleTable = GameState.scalesS6;
    /** The black squares. */
    public static Float[] scalesType0 = GameState.scalesF7Alt;
    /** The white squares. */
    public static Float[] scalesType1 = GameState.scalesG7Alt;
    /** The black pieces. */
    public static Float[] scalesType2 = GameState.scalesZ6;
    /** The white pieces. */
    public static Float[] scalesType3 = GameState.scalesA7Alt;
    /** The unaligned pieces: the launchers and symbols lying on the board. */
    public static Float[] scalesType4 = GameState.scalesT6;
    public static Float[] scalesType5 = GameState.scalesS6;
    public static Float[] scalesType6 = GameState.scalesU6;
    public static Float[] scalesType7 = GameState.scalesV6;
    public static Float[] scalesType8 = GameState.scalesX6;
    public static Float[] scalesType9 = GameState.scalesY6;
    public static Float[] scalesType10 = GameState.scalesB7Alt;
    public static Float[] scalesType11 = GameState.scalesC7Alt;
    public static Float[] scalesType13 = GameState.scalesZ6;
    public static Float[] scalesType14 = GameState.scalesA7Alt;
    public static Float[] scalesType15 = GameState.scalesT6;
    public static Float[] scalesType16 = GameState.scalesU6;
    public static Float[] scalesType17 = GameState.scalesV6;
    public static Float[] scalesType18 = GameState.scalesX6;
    public static Float[] scalesType19 = GameState.scalesY6;
    public static Float[] scalesType20 = GameState.scalesB7Alt;
    /** Flat: stun yellow (the cursor and the highlighted markers). */
    public static Float[] scalesType22 = GameState.scalesU6;
    /** Flat: stealth cyan (the player markers). */
    public static Float[] scalesType23 = GameState.scalesY6;
    /** Flat: xxx box brown. */
    public static Float[] scalesType24 = GameState.scalesC7Alt;
    /** Flat: transport purple. */
    public static Float[] scalesType25 = GameState.scalesB7Alt;
}
