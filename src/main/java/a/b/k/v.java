package a.b.k;

import app.game.BoardState;
import app.game.GameData;

/**
 * Operations on the 10 by 10 occupancy grids. A grid cell holds the first piece on its square, or
 * 32767 when the square is empty; further pieces on the square follow in a chain through each
 * piece's linkNext/linkPrev (the primary grids) or nextNode/prevNode (the secondary grids).
 */
public class v {

    static final short EMPTY = 32767;

    /** Whether a row and column lie on the board. */
    public static boolean b(int row, int col) {
        return row >= 0 && row <= 9 && col >= 0 && col <= 9;
    }

    /** Takes piece p out of the chain that starts at head (the square's marker chain). */
    public static void h(short p, short head) {
        if (!holds(head, p, false)) {
            return;
        }
        unlink(p, false);
    }

    /**
     * Takes piece p off the primary grid cell at row, col, whose first piece is head. The callers
     * try both sides' grids: a grid whose chain at that cell doesn't hold p is left as it is.
     */
    public static void a(int row, int col, short p, short head, short[][] grid) {
        if (!holds(head, p, false)) {
            return;
        }
        if (head == p) {
            grid[row][col] = BoardState.pieces[p].linkNext;
        }
        unlink(p, false);
    }

    /** Takes piece p off the secondary grid cell at row, col, whose first piece is head. */
    public static void b(int row, int col, short p, short head, short[][] grid) {
        if (!holds(head, p, true)) {
            return;
        }
        if (head == p) {
            grid[row][col] = BoardState.pieces[p].nextNode;
        }
        unlink(p, true);
    }

    /** Whether the chain that starts at head holds piece p. */
    static boolean holds(short head, short p, boolean secondary) {
        for (short q = head; q != EMPTY; q = secondary ? BoardState.pieces[q].nextNode : BoardState.pieces[q].linkNext) {
            if (q == p) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts piece p in front of the chain that starts at head, since the caller then writes p into
     * the square's cell; nothing to join when head is empty.
     */
    public static void c(short head, short p) {
        if (head == EMPTY || head == p) {
            return;
        }
        BoardState.pieces[p].linkNext = head;
        BoardState.pieces[p].linkPrev = EMPTY;
        BoardState.pieces[head].linkPrev = p;
    }

    /** Joins piece p to the pieces already on the destination cell whose first piece is head. */
    public static void a(short p, short head) {
        if (head == EMPTY || head == p) {
            return;
        }
        short last = head;
        while (BoardState.pieces[last].nextNode != EMPTY && BoardState.pieces[last].nextNode != p) {
            last = BoardState.pieces[last].nextNode;
        }
        BoardState.pieces[last].nextNode = p;
        BoardState.pieces[p].prevNode = last;
        BoardState.pieces[p].nextNode = EMPTY;
    }

    /** After a move: true while the piece still stands on the board. */
    public static boolean c(int p) {
        return BoardState.pieces[p].hitStatus != BoardState.HitResult.taken_or_hit;
    }

    /** Marks piece p as having moved. */
    public static void a(short p) {
        BoardState.pieces[p].moved = 1;
    }

    /** Clears the move marks of piece p before it is moved. */
    public static void b(short p) {
        GameData piece = BoardState.pieces[p];
        for (int r = 0; r < 10; r++) {
            for (int c = 0; c < 10; c++) {
                piece.levelMap[r][c] = BoardState.LevelType.null_level;
            }
        }
        piece.levelMap[piece.row][piece.col] = piece.level;
    }

    /**
     * Accepts a computed step square when it lies on the board and is none of the obstacle squares
     * (obstacles holds row, column pairs).
     */
    public static boolean a(Byte[] row, Byte[] col, BoardState.PieceType primary, BoardState.PieceType secondary,
            Byte[] obstacles, Byte numObstacles) {
        if (!b(row[0], col[0])) {
            return false;
        }
        for (int i = 0; i + 1 < numObstacles && i + 1 < obstacles.length; i += 2) {
            if (obstacles[i] != null && obstacles[i + 1] != null
                    && obstacles[i].byteValue() == row[0].byteValue() && obstacles[i + 1].byteValue() == col[0].byteValue()) {
                return false;
            }
        }
        return true;
    }

    static void unlink(short p, boolean secondary) {
        GameData piece = BoardState.pieces[p];
        short prev = secondary ? piece.prevNode : piece.linkPrev;
        short next = secondary ? piece.nextNode : piece.linkNext;
        if (prev != EMPTY) {
            if (secondary) BoardState.pieces[prev].nextNode = next; else BoardState.pieces[prev].linkNext = next;
        }
        if (next != EMPTY) {
            if (secondary) BoardState.pieces[next].prevNode = prev; else BoardState.pieces[next].linkPrev = prev;
        }
        if (secondary) {
            piece.prevNode = EMPTY;
            piece.nextNode = EMPTY;
        } else {
            piece.linkPrev = EMPTY;
            piece.linkNext = EMPTY;
        }
    }
}
