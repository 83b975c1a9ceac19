package app.game;

/** Whether a save is in progress. */
public class GameStatus {
    public static boolean saving;
}
