package app.resources;

import a.b.k.v;
import app.game.BoardState;
import app.game.FileHeader;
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

    /**
     * Fills piece p's move grids with the squares that a piece of this type, moving as shownType
     * (the type it carries or is shown as; null_piece_type: as itself), reaches from row, col on
     * level: markedCells is 1 there and cellTerrain the level it moves on (MoveExecutor.applyMove
     * turns a jet's into air and a sub's into subterranean). Squares marked before stay marked, so
     * a second call adds what a carried type reaches.
     */
    public static void describeMove(BoardState.PieceType type, Byte row, Byte col, BoardState.LevelType level,
            BoardState.Orientation facing, Byte strength, BoardState.PieceType shownType, short p, int layer) {
        markMoves(p, type, shownType, row, col, level, false);
    }

    /**
     * The move generator. Each line runs from the square as far as the type's range: a tank
     * tankMovementRange squares straight and tankSecondaryRange diagonally, a cleric
     * clericMovementRange diagonally and clericSecondaryRange straight, a queen as tank and as
     * cleric (the longer of its two ranges each way); under standard chess a tank, cleric and
     * queen go as far as the board goes, their chess ways only; a jet two squares, any other
     * piece one square, every way. A scuba, jump pack or bike that the piece carries takes it to
     * any square up to two away. A piece of its own side on the path's level blocks the line; a
     * piece of the other side ends it on its square (a capture, which a jet or sub makes only as
     * the move-only settings allow). The path of a jet and a chopper lies in the air, of a sub
     * and a scuba under ground; a jet in the air may land and a sub under ground surface on their
     * own square. Pawns move as the general movement setting says. With fire, the squares are the
     * ones the piece could take on, whatever the move-only settings say.
     */
    static void markMoves(short p, BoardState.PieceType type, BoardState.PieceType shownType, int row, int col,
            BoardState.LevelType level, boolean fire) {
        BoardState.PieceType as = shownType == null || shownType == BoardState.PieceType.null_piece_type ? type : shownType;
        BoardState.LevelType path = type == BoardState.PieceType.jet_ || type == BoardState.PieceType.chopper_ ? BoardState.LevelType.air
                : type == BoardState.PieceType.sub_ || as == BoardState.PieceType.scuba_ ? BoardState.LevelType.subterranean : level;
        boolean chess = BoardState.standardChessMovement == 1;
        if (FileHeader.isPawnType(as)) {
            int ahead = BoardState.pieces[p].side == BoardState.Side.white ? -1 : 1;
            for (int dc = -1; dc <= 1; dc++) {
                if (BoardState.massDestructionMovement == 1) {
                    // one square: to the sides and ahead, ahead, or ahead but not straight ahead
                    if (dc != 0 || BoardState.pawnsAllButDirectlyInFront != 1) {
                        line(p, row, col, ahead, dc, 1, path, level, fire);
                    }
                    if (dc != 0 && BoardState.pawnsAllSidesAndForward == 1) {
                        line(p, row, col, 0, dc, 1, path, level, fire);
                    }
                } else if (dc != 0) {
                    // diagonally ahead only to take a piece of the other side
                    BoardState.Side there = sideAt(p, row + ahead, col + dc, path);
                    if (onGrid(row + ahead, col + dc) && (fire || there != null && there != BoardState.pieces[p].side)) {
                        mark(p, row + ahead, col + dc, level);
                    }
                } else if (!fire) {
                    // straight ahead where no piece stands; two squares before its first move
                    for (int step = 1; step <= (BoardState.pieces[p].moved == 1 ? 1 : 2); step++) {
                        BoardState.Side there = sideAt(p, row + ahead * step, col, path);
                        if (!onGrid(row + ahead * step, col) || there != null) {
                            break;
                        }
                        mark(p, row + ahead * step, col, level);
                    }
                }
            }
            return;
        }
        if (MoveParser.isFlaggedType(as)) {
            // a scuba, jump pack or bike takes it to any square up to two away, along the path
            // chosen then (MoveTextWriter.moveAlongPath): the square itself must be free of its side
            for (int r = row - 2; r <= row + 2; r++) {
                for (int c = col - 2; c <= col + 2; c++) {
                    BoardState.Side there = sideAt(p, r, c, path);
                    if (onGrid(r, c) && (r != row || c != col) && there != BoardState.pieces[p].side
                            && (there == null || fire || mayTake(p, r, c, path, Math.max(Math.abs(r - row), Math.abs(c - col))))) {
                        mark(p, r, c, level);
                    }
                }
            }
            return;
        }
        int straight = 1;
        int diagonal = 1;
        switch (as) {
            case tank_:
                straight = chess ? 9 : BoardState.tankMovementRange;
                diagonal = chess ? 0 : BoardState.tankSecondaryRange;
                break;
            case cleric_:
                straight = chess ? 0 : BoardState.clericSecondaryRange;
                diagonal = chess ? 9 : BoardState.clericMovementRange;
                break;
            case queen_:
                straight = chess ? 9 : Math.max(BoardState.queenAsTankMovementRange, BoardState.queenAsClericSecondaryRange);
                diagonal = chess ? 9 : Math.max(BoardState.queenAsTankSecondaryRange, BoardState.queenAsClericMovementRange);
                break;
            case jet_:
                straight = 2;
                diagonal = 2;
                break;
            default:
                break;
        }
        for (int dr = -1; dr <= 1; dr++) {
            for (int dc = -1; dc <= 1; dc++) {
                if (dr != 0 || dc != 0) {
                    line(p, row, col, dr, dc, dr == 0 || dc == 0 ? straight : diagonal, path, level, fire);
                }
            }
        }
        if (type == BoardState.PieceType.jet_ && level == BoardState.LevelType.air
                || type == BoardState.PieceType.sub_ && level == BoardState.LevelType.subterranean) {
            mark(p, row, col, level);
        }
    }

    /** One line of markMoves, reach squares long. */
    static void line(short p, int row, int col, int dr, int dc, int reach, BoardState.LevelType path,
            BoardState.LevelType level, boolean fire) {
        for (int step = 1; step <= reach && onGrid(row + dr * step, col + dc * step); step++) {
            int r = row + dr * step;
            int c = col + dc * step;
            BoardState.Side there = sideAt(p, r, c, path);
            if (there == BoardState.pieces[p].side) {
                return;
            }
            if (there == null || fire || mayTake(p, r, c, path, step)) {
                mark(p, r, c, level);
            }
            if (there != null) {
                return;
            }
        }
    }

    /**
     * Whether piece p's move takes what stands on r, c: a jet not under "No Jet Combat Move", and
     * one square away only under "1 Square Away in Air for Jet is Combat"; a sub under "All Sub
     * Movement is Combat" or either jet combat setting; neither a king under "... Cannot Take King".
     */
    static boolean mayTake(short p, int r, int c, BoardState.LevelType path, int step) {
        BoardState.PieceType type = BoardState.pieces[p].type;
        boolean king = false;
        for (BoardState.Side side : BoardState.Side.values()) {
            for (short id = BoardState.gridOf(side)[r][c]; id != 32767; id = BoardState.pieces[id].linkNext) {
                king |= BoardState.pieces[id].type == BoardState.PieceType.king_ && BoardState.pieces[id].level == path;
            }
        }
        if (type == BoardState.PieceType.jet_) {
            return BoardState.defaultByte12 != 1 && (BoardState.defaultByte11 != 1 || step == 1) && !(king && BoardState.defaultByte14 == 1);
        }
        if (type == BoardState.PieceType.sub_) {
            return (BoardState.defaultByte13 == 1 || BoardState.defaultByte11 == 1 || BoardState.defaultByte10 == 1)
                    && !(king && BoardState.defaultByte15 == 1);
        }
        return true;
    }

    /**
     * The side of the pieces in play on r, c on the level: piece p's own side when one of its
     * pieces is there, else the other side's, or null when none is (articles lie in the way of
     * nothing: a piece moving onto one takes it).
     */
    static BoardState.Side sideAt(short p, int r, int c, BoardState.LevelType level) {
        if (!onGrid(r, c)) {
            return null;
        }
        BoardState.Side found = null;
        for (BoardState.Side side : new BoardState.Side[] {BoardState.Side.black, BoardState.Side.white}) {
            for (short id = BoardState.gridOf(side)[r][c]; id != 32767; id = BoardState.pieces[id].linkNext) {
                GameData piece = BoardState.pieces[id];
                if (piece.level == level && piece.hitStatus != BoardState.HitResult.taken_or_hit && piece.removedFlag != 1
                        && piece.carrier == 32767 && (found == null || side == BoardState.pieces[p].side)) {
                    found = side;
                }
            }
        }
        return found;
    }

    static boolean onGrid(int r, int c) {
        return r >= 0 && r < 10 && c >= 0 && c < 10;
    }

    static void mark(short p, int r, int c, BoardState.LevelType level) {
        BoardState.pieces[p].markedCells[r][c] = 1;
        BoardState.pieces[p].cellTerrain[r][c] = level;
    }

    /**
     * Whether piece p's shot reaches row, col on the level aimed: a stunner as far as
     * maximumStunRange, a flamer maximumFlamerRange, a rocket launcher homingRange on its own
     * level and offLevelRocketRange on another (squares away, any way); any other piece the
     * squares it could take on by moving.
     */
    public static boolean reaches(short p, int row, int col, BoardState.LevelType aimed) {
        GameData piece = BoardState.pieces[p];
        int range = -1;
        switch (piece.type) {
            case stunner_pawn_:
            case stunner_:
                range = BoardState.maximumStunRange;
                break;
            case flamer_pawn_:
            case flamer_:
                range = BoardState.maximumFlamerRange;
                break;
            case rocket_launcher_pawn_:
            case rocket_launcher_:
                range = aimed == piece.level ? BoardState.homingRange : BoardState.offLevelRocketRange;
                break;
            default:
                break;
        }
        if (range >= 0) {
            return Math.max(Math.abs(row - piece.row), Math.abs(col - piece.col)) <= range;
        }
        clearTile(p);
        markMoves(p, piece.type, piece.type, piece.row, piece.col, piece.level, true);
        boolean hit = piece.markedCells[row][col] != 0;
        clearTile(p);
        return hit;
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
