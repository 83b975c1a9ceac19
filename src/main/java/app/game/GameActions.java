package app.game;

import a.b.k.v;
import app.board.MoveExecutor;
import app.board.MoveTextWriter;
import app.resources.PieceNames;

import static app.game.GameState.*;

/**
 * The actions that the choice receivers carry out on the game: a new game, the opponent's move,
 * fire, reinforce, drop, pickup, exchange and the editor's add. Each action of a turn adds its
 * letter to the turn's action order.
 */
public class GameActions {

    /** A new game: the starting pieces, black to move, no moves or action orders yet. */
    public static void resetGame() {
        BoardSetup.initializeState();
        currentTurn = TurnSide.black_s_turn;
        initGameState();
        blackMoveCount = 0;
        whiteMoveCount = 0;
        recentBlackMoveCount = 0;
        recentWhiteMoveCount = 0;
        blackActionOrderCount = 0;
        whiteActionOrderCount = 0;
        winner = Winner.none;
        MoveTextWriter.autoSaveCount = 0;
    }

    /** A new game that is no longer a competitive one. */
    public static void reinitGame() {
        resetGame();
        gameMode = CompetitionMode.non_competitive;
        competitionMode = CompetitionMode.non_competitive;
    }

    /**
     * The opponent's turn received online, as loadGameState wrote it: "M", then the moved piece's
     * id, row, column and level ordinal when a piece moved. The piece is moved, and the turn
     * passes to this player.
     */
    public static void playMove(String move) {
        if (move.length() > 1) {
            String[] parts = move.substring(1).split(",");
            int pieceId = Integer.parseInt(parts[0]);
            int row = Integer.parseInt(parts[1]);
            int col = Integer.parseInt(parts[2]);
            LevelType level = LevelType.values()[Integer.parseInt(parts[3])];
            for (short i = 0; i < currentUnit; i++) {
                if (pieces[i].pieceId == pieceId && pieces[i].hitStatus != HitResult.taken_or_hit) {
                    MoveExecutor.movePiece(i, row, col, 1);
                    pieces[i].level = level;
                    pieces[i].terrain = level;
                    break;
                }
            }
        }
        MoveTextWriter.switchTurn();
    }

    /** Fire in the "sub_level_jet" mode: at the chosen target on the subterranean level. */
    public static void startTurn(String target) {
        fireAt(target, LevelType.subterranean);
    }

    /** Fire in the "air_level_sub" mode: at the chosen target on the air level. */
    public static void beginTurn(String target) {
        fireAt(target, LevelType.air);
    }

    /**
     * The fire list's key names the target; its value is the target's piece id. A target found
     * on the level fired at is taken off the board.
     */
    static void fireAt(String target, LevelType level) {
        for (int j = 0; j < GameFlags.fireCount[0]; j++) {
            if (GameFlags.fireKeys[j].equals(target)) {
                int pieceId = Integer.parseInt(GameFlags.fireValues[j]);
                for (short i = 0; i < currentUnit; i++) {
                    if (pieces[i].pieceId == pieceId && pieces[i].hitStatus != HitResult.taken_or_hit) {
                        targetPieceIndex = i;
                        targetLevel = level;
                        if (pieces[i].level == level) {
                            takePiece(i);
                        }
                    }
                }
            }
        }
    }

    /** After a shot: it goes into the action order, and after the second one both signals start again. */
    public static void advanceTurn() {
        MoveTextWriter.appendToLastMove("F");
        if (GameFlags.secondSignal == 'Y') {
            GameFlags.firstSignal = 'N';
            GameFlags.secondSignal = 'N';
        }
    }

    /**
     * The next reinforcement of the side to move comes in facing right (0) or left (1): it
     * leaves the reinforcement list for the side's pieces.
     */
    public static void commitTurn(int side) {
        boolean black = currentTurn == TurnSide.black_s_turn;
        short[] ids = black ? blackReinforcementIds : whiteReinforcementIds;
        int count = black ? blackReinforcementCount : whiteReinforcementCount;
        if (count == 0) {
            return;
        }
        short id = ids[0];
        System.arraycopy(ids, 1, ids, 0, count - 1);
        ids[count - 1] = 32767;
        pieces[id].facing = side == 0 ? Orientation.right : Orientation.left;
        if (black) {
            blackReinforcementCount = count - 1;
        } else {
            whiteReinforcementCount = count - 1;
        }
        listPiece(id);
        MoveTextWriter.appendToLastMove("R");
    }

    /** The selected article is dropped: off its carrier, onto the ground of the carrier's square. */
    public static void playTurn() {
        short s = selectedIndex;
        GameData article = pieces[s];
        if (article.carrier != 32767) {
            GameData carrier = pieces[article.carrier];
            if (carrier.firstAttachment == s) carrier.firstAttachment = 32767;
            if (carrier.secondAttachment == s) carrier.secondAttachment = 32767;
            if (carrier.thirdAttachment == s) carrier.thirdAttachment = 32767;
            article.row = carrier.row;
            article.col = carrier.col;
            article.column = carrier.col;
        }
        article.carrier = 32767;
        article.level = LevelType.ground;
        article.terrain = LevelType.ground;
        putOnBoard(s);
        MoveTextWriter.appendToLastMove("D");
    }

    /**
     * The choices for a pickup: the transport articles and unaligned pieces on the ground of the
     * picking piece's square (written to ids[0] and ids[1]). names get their names and hints their
     * pickup ids; with one choice only, flag[0] is 1 and it is the pending move.
     */
    public static void collectGroundTargetNames(String[] names, String[] hints, Byte[] flag, Byte[] ids) {
        GameData picker = pieces[firstPieceIndex];
        ids[0] = picker.row;
        ids[1] = picker.col;
        int k = 0;
        short last = 32767;
        for (short i = 0; i < currentUnit; i++) {
            GameData piece = pieces[i];
            if (i != firstPieceIndex && piece.hitStatus != HitResult.taken_or_hit && piece.level == LevelType.ground
                    && piece.carrier == 32767 && piece.row.byteValue() == picker.row.byteValue()
                    && piece.col.byteValue() == picker.col.byteValue()
                    && (MoveParser.isFlaggedType(piece.type) || piece.side == Side.unaligned)) {
                names[k] = PieceNames.nameOf(piece.type);
                hints[k] = String.valueOf(k);
                piece.pickupId = (byte) k;
                last = i;
                k++;
            }
        }
        GameFlags.pickupCount[0] = (byte) k;
        flag[0] = (byte) (k == 1 ? 1 : 0);
        if (k == 1) {
            pendingMove = (byte) last;
        }
    }

    /** The picking piece takes the article p: p leaves the board into its first free slot. */
    public static void makeMove(short p) {
        short picker = firstMovedIndex != 32767 ? firstMovedIndex : firstPieceIndex;
        GameData piece = pieces[picker];
        takeOffBoard(p);
        if (piece.firstAttachment == 32767) {
            piece.firstAttachment = p;
        } else if (piece.secondAttachment == 32767) {
            piece.secondAttachment = p;
        } else {
            piece.thirdAttachment = p;
        }
        pieces[p].carrier = picker;
        MoveTextWriter.appendToLastMove("P");
    }

    /**
     * The editor adds count pieces like piece u (its type, side, level and facing) on the square
     * home (row * 10 + column); type[0] gets the type added.
     */
    public static void attachPiece(short home, short u, PieceType[] type, ActionKind kind, int count) {
        GameData template = pieces[u];
        for (int i = 0; i < count; i++) {
            listPiece(MoveParser.newPiece(template.side, template.type, home / 10, home % 10, template.level, template.facing));
        }
        type[0] = template.type;
    }

    /**
     * The selected piece exchanges squares with the piece of the side to move on the square ids[0],
     * ids[1]; label says which piece was selected ("2ND" the second piece, "PLAYER" another).
     */
    public static void applyAction(String label, Byte[] ids) {
        short selected = selectedPieceIndex;
        short other = activeGrid[ids[0]][ids[1]];
        if (other == 32767 || other == selected) {
            return;
        }
        takeOffBoard(selected);
        takeOffBoard(other);
        Byte row = pieces[selected].row;
        Byte col = pieces[selected].col;
        pieces[selected].row = pieces[other].row;
        pieces[selected].col = pieces[other].col;
        pieces[selected].column = pieces[other].col;
        pieces[other].row = row;
        pieces[other].col = col;
        pieces[other].column = col;
        putOnBoard(selected);
        putOnBoard(other);
        MoveTextWriter.appendToLastMove(label.equals("2ND") ? "S" : "E");
    }

    /** Puts a piece on its side's grid at its square, behind any piece already there. */
    static void putOnBoard(short id) {
        short[][] grid = gridOf(pieces[id].side);
        if (grid[pieces[id].row][pieces[id].col] == 32767) {
            grid[pieces[id].row][pieces[id].col] = id;
        } else {
            v.c(grid[pieces[id].row][pieces[id].col], id);
        }
    }

    /** A piece is hit: it leaves the board and its links. */
    static void takePiece(short id) {
        takeOffBoard(id);
        MoveExecutor.removeUnit(id);
        pieces[id].hitStatus = HitResult.taken_or_hit;
        pieces[id].hitResult = HitResult.taken_or_hit;
    }

    /** Adds a piece to its side's piece list, the lists the save writes. */
    static void listPiece(short id) {
        if (pieces[id].side == Side.black) {
            blackPieceIds[blackPieceCount++] = id;
        } else if (pieces[id].side == Side.white) {
            whitePieceIds[whitePieceCount++] = id;
        } else {
            unalignedPieceIds[unalignedPieceCount++] = id;
        }
    }
}
