package app.game;

/** The RGB colours (0 to 1 per channel) that CubeRenderer builds its palettes from. */
public class ColorSettings {
    public static float[] cachedWeights = new float[3];
    public static float[] scaleTable = new float[3];
    public static float[] scalesType0 = new float[3];
    public static float[] scalesType1 = new float[3];
    public static float[] scalesType10 = new float[3];
    public static float[] scalesType11 = new float[3];
    public static float[] scalesType13 = new float[3];
    public static float[] scalesType14 = new float[3];
    public static float[] scalesType15 = new float[3];
    public static float[] scalesType16 = new float[3];
    public static float[] scalesType17 = new float[3];
    public static float[] scalesType18 = new float[3];
    public static float[] scalesType19 = new float[3];
    public static float[] scalesType2 = new float[3];
    public static float[] scalesType20 = new float[3];
    public static float[] scalesType22 = new float[3];
    public static float[] scalesType23 = new float[3];
    public static float[] scalesType24 = new float[3];
    public static float[] scalesType25 = new float[3];
    public static float[] scalesType3 = new float[3];
    public static float[] scalesType4 = new float[3];
    public static float[] scalesType5 = new float[3];
    public static float[] scalesType6 = new float[3];
    public static float[] scalesType7 = new float[3];
    public static float[] scalesType8 = new float[3];
    public static float[] scalesType9 = new float[3];
}
