package app.resources;

import a.b.k.v;
import app.game.BoardState;
import app.game.GameActions;
import app.game.GameData;
import app.game.GameFlags;
import app.game.MoveParser;
import app.game.Refresher;

/**
 * The game's piece operations under the names the board code and the editor call them: the
 * names of piece types, the grid chain operations of a.b.k.v, the marks and labels of a piece,
 * and the editor's add, delete and move.
 */
public class PieceNames {

    /** A piece type's name as shown to the player: "jump pack" for jump_pack_. */
    public static String nameOf(BoardState.PieceType type) {
        return type.name().replace('_', ' ').trim();
    }

    public static void refresh() {
        Refresher.refresh();
    }

    /** The piece's marks again, after a value of it changed. */
    public static void refresh(short p) {
        v.b(p);
    }

    public static void resetCell(int p) {
        v.c(p);
    }

    public static void clearBaseCell(short p, short head) {
        v.h(p, head);
    }

    public static void clearSideCell(Byte row, Byte col, short p, short head, short[][] grid) {
        v.a(row, col, p, head, grid);
    }

    public static void clearLayerCell(Byte row, Byte col, short p, short head, short[][] grid) {
        v.b(row, col, p, head, grid);
    }

    public static void joinCell(short head, short p) {
        v.c(head, p);
    }

    public static void clearCell(int p) {
        v.c(p);
    }

    public static void detachPiece(int p) {
        v.b((short) p);
    }

    public static void updatePieceCost(int p, short head) {
        v.h((short) p, head);
    }

    public static void clearSquare(Byte row, Byte col, int p, short head, short[][] grid) {
        v.a(row, col, (short) p, head, grid);
    }

    public static void clearDistance(Byte row, Byte col, int p, short head, short[][] grid) {
        v.b(row, col, (short) p, head, grid);
    }

    public static void releasePiece(int p) {
        v.c(p);
    }

    public static void linkPieces(short head, short p) {
        v.c(head, p);
    }

    public static void attachPiece(short p, short head) {
        v.a(p, head);
    }

    public static void updatePiece(short p) {
        v.a(p);
    }

    public static void prepareMove(short p) {
        v.b(p);
    }

    public static void prepare(short p) {
        v.b(p);
    }

    /** Whether the move's target (pendingRow, pendingCol) is at most one square from row, col. */
    public static boolean isZeroOrOneMove(short p, Byte row, Byte col) {
        return Math.abs(BoardState.pendingRow - row) <= 1 && Math.abs(BoardState.pendingCol - col) <= 1;
    }

    /** A move of zero or one square takes the "_0_OR_1" choices, which need no path. */
    public static boolean usesVariantFolder(short p, Byte row, Byte col) {
        return isZeroOrOneMove(p, row, col);
    }

    /** Adds a move pattern to the label of the square in piece p's label grid. */
    public static void add(Byte row, Byte col, String pattern, short p) {
        String label = BoardState.pieces[p].labelGrid[row][col];
        BoardState.pieces[p].labelGrid[row][col] = (label == null ? "" : label) + pattern;
    }

    /** The move is announced by adding its name to the square's label. */
    public static void announceMove(Byte row, Byte col, String moveName, short p) {
        add(row, col, moveName, p);
    }

    /** Marks the square where piece p is shown, on its level. */
    public static void describeMove(BoardState.PieceType type, Byte row, Byte col, BoardState.LevelType level,
            BoardState.Orientation facing, Byte strength, BoardState.PieceType shownType, short p, int layer) {
        BoardState.pieces[p].markedCells[row][col] = 1;
        BoardState.pieces[p].cellTerrain[row][col] = level;
    }

    /** A piece with no moves has no marked squares. */
    public static void clearTile(short p) {
        GameData piece = BoardState.pieces[p];
        for (int r = 0; r < 10; r++) {
            for (int c = 0; c < 10; c++) {
                piece.markedCells[r][c] = 0;
                piece.cellTerrain[r][c] = BoardState.LevelType.null_level;
            }
        }
    }

    public static void clearLockon(short p) {
        BoardState.pieces[p].lockonTarget = 32767;
    }

    /**
     * The editor's new piece on the square ids[0], ids[1], as the editor menus chose it: its type,
     * side, level and facing, or incoming when it is a reinforcement; it joins its side's list.
     */
    public static void prepareEditorCell(Byte[] ids) {
        BoardState.Orientation facing = BoardState.reinforcement == BoardState.Orientation.incoming_reinforcement
                ? BoardState.Orientation.incoming_reinforcement : BoardState.orientation;
        GameActions.listPiece(MoveParser.newPiece(BoardState.defaultSide, BoardState.selectedPiece, ids[0], ids[1],
                BoardState.levelType, facing));
    }

    /** "Add where?" answered with the square itself: the new piece stands on it. */
    public static void placeEditorPiece(Byte[] ids) {
        prepareEditorCell(ids);
        GameFlags.requestRedraw();
    }

    /** The editor deletes a piece: it leaves the board and counts as taken. */
    public static void deletePiece(short p) {
        GameData piece = BoardState.pieces[p];
        short[][] grid = BoardState.gridOf(piece.side);
        v.a(piece.row, piece.col, p, grid[piece.row][piece.col], grid);
        piece.hitStatus = BoardState.HitResult.taken_or_hit;
        piece.hitResult = BoardState.HitResult.taken_or_hit;
        piece.status = 1;
        GameFlags.requestRedraw();
    }

    /** The editor picks the piece to move. */
    public static void selectPiece(short p) {
        BoardState.pieces[p].selected = 1;
        v.b(p);
    }

    /** The editor moves piece p to the empty square row, col. */
    public static void showPieceAt(short p, Byte row, Byte col) {
        GameData piece = BoardState.pieces[p];
        short[][] grid = BoardState.gridOf(piece.side);
        v.a(piece.row, piece.col, p, grid[piece.row][piece.col], grid);
        piece.row = row;
        piece.col = col;
        piece.selected = 0;
        v.c(grid[row][col], p);
        grid[row][col] = p;
    }

    /** The editor moves piece p onto the square row, col of piece i, on i's level. */
    public static void showPieceAtIndex(short p, Byte row, Byte col, short i) {
        showPieceAt(p, row, col);
        BoardState.pieces[p].level = BoardState.pieces[i].level;
        BoardState.pieces[p].terrain = BoardState.pieces[i].level;
    }
}
