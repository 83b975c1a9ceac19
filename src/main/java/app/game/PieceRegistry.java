package app.game;

/** The piece lists after pieces were added: matching pieces linked again, and counted again. */
public class PieceRegistry {

    public static void refresh() {
        BoardSetup.linkMatchingPieces();
        BoardSetup.updateCounts();
    }
}
