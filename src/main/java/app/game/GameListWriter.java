package app.game;

/** Holds the mark that the list of the game's moves changed: 'Y' after a move is added. */
public class GameListWriter {
    public static char counter;
}
