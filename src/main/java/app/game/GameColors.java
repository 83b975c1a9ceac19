package app.game;

/** The colours of the first list of colour themes, RGB from 0 to 1. */
public class GameColors {
    public static float[] yellowColor = new float[3];
    public static float[] redColor = new float[3];
    public static float[] orangeColor = new float[3];
    public static float[] blueColor = new float[3];
    public static float[] greenColor = new float[3];
    public static float[] purpleColor = new float[3];
    public static float[] brownColor = new float[3];
    public static float[] tealColor = new float[3];
}
