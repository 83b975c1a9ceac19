package app.resources;

import a.b.k.v;
import app.game.BoardState;

/** The marks that show a piece on the board. */
public class PieceSprites {

    /** The piece's marks again, before it is moved or after its marks were merged. */
    public static void refresh(short p) {
        v.b(p);
    }

    /** Marks the square where piece p is drawn, on its level. */
    public static void draw(BoardState.PieceType type, Byte row, Byte col, BoardState.LevelType level, Byte style,
            Byte layer, BoardState.PieceType shownType, short p, int pass) {
        BoardState.pieces[p].markedCells[row][col] = 1;
        BoardState.pieces[p].cellTerrain[row][col] = level;
    }
}
