package app.game;

/** The visibility test reached as PieceVisibility.isVisibleTo (BoardSetup.isVisibleTo). */
public class PieceVisibility extends BoardSetup {
}
