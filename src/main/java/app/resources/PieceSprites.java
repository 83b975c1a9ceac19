package app.resources;

import a.b.k.v;
import app.game.BoardState;

/** The marks that show a piece on the board. */
public class PieceSprites {

    /** The piece's marks again, before it is moved or after its marks were merged. */
    public static void refresh(short p) {
        v.b(p);
    }

    /** Piece p's moves from row, col on level, moving as shownType: PieceNames.describeMove. */
    public static void draw(BoardState.PieceType type, Byte row, Byte col, BoardState.LevelType level, Byte style,
            Byte layer, BoardState.PieceType shownType, short p, int pass) {
        PieceNames.describeMove(type, row, col, level, BoardState.pieces[p].facing, BoardState.pieces[p].strength, shownType, p, pass);
    }
}
