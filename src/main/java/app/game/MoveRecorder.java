package app.game;

/** The record-a-move function under the name the pushes of a dozer use. */
public class MoveRecorder {

    /** As MoveParser.recordMove; the yes/no kind is taken by its position among the action kinds. */
    public static short record(short[] list, short size, BoardState.PieceType moved, BoardState.PieceType second,
            BoardState.PieceType[] firstAttached, BoardState.PieceType[] secondAttached, BoardState.PieceType[] thirdAttached,
            int fromRow, int fromCol, int toRow, int toCol, int rowStep, int colStep, BoardState.Stealth stealth, int player,
            BoardState.YesNo kind, short id, short[] extras, short pieceIndex, BoardState2 mode) {
        return MoveParser.recordMove(list, size, moved, second, firstAttached, secondAttached, thirdAttached, fromRow, fromCol,
                toRow, toCol, rowStep, colStep, stealth, player, BoardState.ActionKind.values()[kind.ordinal()], id, extras,
                pieceIndex, mode);
    }
}
