package app.game;

/** A side's recent moves: the records the game history shows and the save adds the last of. */
public class MoveHistory {

    /**
     * Writes the next record of moves (black's or white's, told apart by the array) and counts it:
     * the moved type, the three attached types and the extra type. The recent-move count follows
     * the move count, since both name the same records.
     */
    public static void append(BoardState.MoveRecord[] moves, BoardState.PieceType type, Byte terrainType,
            BoardState.PieceType[] firstAttached, BoardState.PieceType[] secondAttached, BoardState.PieceType[] thirdAttached,
            Byte toRow, Byte toColumn, Byte fromColumn, Byte fromRow, BoardState.PieceType extra,
            BoardState.Orientation[] facings, Byte level, BoardState.LevelType levelType, short origin, byte column, byte row) {
        boolean black = moves == BoardState.blackMoves;
        int count = black ? BoardState.blackMoveCount : BoardState.whiteMoveCount;
        BoardState.MoveRecord move = moves[count];
        move.pieceA = type;
        move.pieceB = firstAttached[0];
        move.pieceC = secondAttached[0];
        move.pieceD = thirdAttached[0];
        move.pieceE = extra;
        move.flagByte = (byte) levelType.ordinal();
        move.moveCount = count + 1;
        count++;
        if (black) {
            BoardState.blackMoveCount = count;
            BoardState.recentBlackMoveCount = count;
        } else {
            BoardState.whiteMoveCount = count;
            BoardState.recentWhiteMoveCount = count;
        }
    }
}
