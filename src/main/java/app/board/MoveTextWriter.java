package app.board;

import app.game.BoardState;
import app.game.GameActions;
import app.game.GameData;
import app.game.GameFlags;
import app.game.GameSettings;
import app.game.SaveManager;

/**
 * The codes that the saved game text is written in, and the turn actions that the choice
 * dialogs start. Save codes: every piece type has a name code (pieces and reinforcements) and a
 * short abbreviation (unaligned pieces and supports). Name codes are the type's name without the
 * trailing underscore; abbreviations are capital letters with no digits, so the reader can tell a
 * support count (a digit followed by a capital) from a stack count.
 */
public class MoveTextWriter {
    /** The number of the turn that loadGameState closed, sent with it to the other player. */
    public static int autoSaveCount;
    /** The board state of the host in an online game. */
    public static BoardState sprite;

    /** Abbreviations by PieceType ordinal. */
    static final String[] ABBREVIATIONS = {
        "AAA", "AC", "ACS", "AF", "ARL", "AS", "AST", "ASN", "AT", "ASA", "AV", "B", "CH", "CL",
        "DE", "DI", "CS", "T", "DZ", "DL", "F", "RLP", "J", "JP", "K", "MTP", "N", "PR",
        "R", "RL", "S", "STP", "PM", "Q", "SC", "SN", "SNP", "ST", "SNK", "SU", "FP", "STT", "TK",
        "XP", "CSP", "TRK", "X", "UA", "UB", "UC", "UD", "UE", "TL", "SL"
    };

    /** The short abbreviation of a type: unaligned pieces and supports are written with it. */
    public static String getAbbreviation(BoardState.PieceType type) {
        return ABBREVIATIONS[type.ordinal()];
    }

    /** The name code of a type: the pieces, reinforcements and targets are written with it. */
    public static String getNameCode(BoardState.PieceType type) {
        String name = type.name();
        return name.endsWith("_") ? name.substring(0, name.length() - 1) : name;
    }

    /** The mark written after the name code of a piece off the ground: "^" air, "~" subterranean. */
    public static String levelSymbol(BoardState.LevelType level) {
        if (level == BoardState.LevelType.air) {
            return "^";
        }
        if (level == BoardState.LevelType.subterranean) {
            return "~";
        }
        return "";
    }

    /** How many of the supports are set, as one digit. */
    public static String getSupportCountCode(BoardState.PieceType first, BoardState.PieceType second,
            BoardState.PieceType third, BoardState.PieceType fourth) {
        int count = 0;
        for (BoardState.PieceType type : new BoardState.PieceType[] {first, second, third, fourth}) {
            if (type != null && type != BoardState.PieceType.null_piece_type) {
                count++;
            }
        }
        return Integer.toString(count);
    }

    /** Adds the last of the side's recent moves to the save text as a "last_move:" line. */
    public static void appendMoveAbbrev(BoardState.MoveRecord[] moves, int count) {
        SaveManager.buffer[0] = SaveManager.buffer[0] + "last_move:" + moveText(moves[count - 1]) + "\n";
    }

    /**
     * A recent move as text: the five types as name codes, then flag, move count, slot and the
     * two displacements, all separated by commas.
     */
    public static String moveText(BoardState.MoveRecord move) {
        return code(move.pieceA) + "," + code(move.pieceB) + "," + code(move.pieceC) + "," + code(move.pieceD) + ","
                + code(move.pieceE) + "," + move.flagByte + "," + move.moveCount + "," + move.slot + ","
                + move.displacementX + "," + move.displacementY;
    }

    static String code(BoardState.PieceType type) {
        return getNameCode(type == null ? BoardState.PieceType.null_piece_type : type);
    }

    /** A facing as shown to the player. */
    public static String directionText(BoardState.Orientation direction) {
        return direction.name().replace('_', ' ').trim();
    }

    /**
     * A support type in the target part of a projectile line: a comma and the abbreviation, so
     * the supports stay apart when written one after another.
     */
    public static String pieceText(BoardState.PieceType type) {
        return "," + getAbbreviation(type);
    }

    /** The pending move, with the piece ending on the air level. */
    public static void applyMove() {
        moveOnLevel(BoardState.LevelType.air);
    }

    /** The pending move, with the piece ending on the ground. */
    public static void applyMove2() {
        moveOnLevel(BoardState.LevelType.ground);
    }

    /** The pending move, with the piece ending on the subterranean level. */
    public static void applyMove3() {
        moveOnLevel(BoardState.LevelType.subterranean);
    }

    /**
     * The level choice settles the pieces on the move's source square that wait for one (their
     * level there is a path kind), and the move is applied again: now it takes the plain path.
     */
    static void moveOnLevel(BoardState.LevelType level) {
        Byte row = BoardState.moveSourceRow;
        Byte col = BoardState.moveSourceCol;
        for (short i = 0; i < BoardState.currentUnit; i++) {
            GameData piece = BoardState.pieces[i];
            if (piece.terrainGrid[row][col] != null && piece.terrainGrid[row][col].ordinal() > BoardState.LevelType.null_level.ordinal()) {
                piece.terrainGrid[row][col] = level;
            }
        }
        Byte[] errorFlag = {0};
        MoveExecutor.applyMove(row, col, BoardState.pendingRow, BoardState.pendingCol, errorFlag);
        appendToLastMove("M");
        GameActions.actionDone();
    }

    /** The pending move with scuba ("sub"), jump pack ("air") or bike ("ground") on the beeline. */
    public static void spawnUnit(String level) {
        moveAlongPath(level, BoardState.PathType.beeline);
    }

    /** The same along the port path. */
    public static void spawnPortUnit(String level) {
        moveAlongPath(level, BoardState.PathType.port);
    }

    /** The same along the starboard path. */
    public static void spawnStarboardUnit(String level) {
        moveAlongPath(level, BoardState.PathType.starboard);
    }

    /**
     * Steps the piece whose path is chosen (maxTurns2, else the active piece; for a transport
     * article its carrier, which uses it) from its square towards the move's target along the
     * path, one square at a time (viaRow, viaCol is the square reached), then moves it to the last
     * square reached on the level that the transport article gives.
     */
    static void moveAlongPath(String level, BoardState.PathType path) {
        short p = BoardState.maxTurns2 != 32767 ? BoardState.maxTurns2 : BoardState.activePiece;
        if (BoardState.pieces[p].carrier != 32767) {
            p = BoardState.pieces[p].carrier;
            BoardState.maxTurns2 = p;
        }
        GameData piece = BoardState.pieces[p];
        piece.pathType = path;
        piece.startRow = piece.row;
        piece.startCol = piece.col;
        piece.destRow = BoardState.pendingRow;
        piece.destCol = BoardState.pendingCol;
        piece.viaRow = piece.row;
        piece.viaCol = piece.col;
        Byte[] row = {piece.row};
        Byte[] col = {piece.col};
        Byte[] obstacles = new Byte[0];
        int steps = 0;
        while (steps < 10 && (row[0] != piece.destRow || col[0] != piece.destCol)) {
            if (MoveExecutor.planManeuver(row, col, p, obstacles, (byte) 0) == 0) {
                break;
            }
            piece.viaRow = row[0];
            piece.viaCol = col[0];
            steps++;
        }
        if (steps == 0) {
            return;
        }
        BoardState.LevelType target = level.equals("sub") ? BoardState.LevelType.subterranean
                : level.equals("air") ? BoardState.LevelType.air : BoardState.LevelType.ground;
        piece.levelMap[piece.viaRow][piece.viaCol] = target;
        MoveExecutor.movePiece(p, piece.viaRow, piece.viaCol, steps);
        BoardState.lastMovedPiece = p;
        appendToLastMove("M");
        GameActions.actionDone();
    }

    /**
     * The other side is to move; its grids become the active ones, its view (activePlayer) the one
     * shown, its turn count (codeT0 black, codeU0 white) the move record its moves go in, and it
     * can end its turn once it has acted.
     */
    public static void switchTurn() {
        if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
            BoardState.currentTurn = BoardState.TurnSide.white_s_turn;
            BoardState.activePlayer = BoardState.Winner.white_player;
            BoardState.loadSavedState();
            setTurnRecords(BoardState.codeT0, BoardState.codeU0 + 1);
        } else {
            BoardState.currentTurn = BoardState.TurnSide.black_s_turn;
            BoardState.activePlayer = BoardState.Winner.black_player;
            BoardState.initGameState();
            setTurnRecords(BoardState.codeT0 + 1, BoardState.codeU0);
        }
        GameSettings.endTurnAllowed = 'N';
        GameActions.clearSelection();
        turnActions = "";
    }

    /**
     * The number of turns each side has begun, whose last move record its moves go in: black's
     * counter under the names codeT0, mainModeCount and gameModesMainCount, white's under codeU0,
     * backupModeCount and gameModesBackupCount.
     */
    public static void setTurnRecords(int black, int white) {
        BoardState.codeT0 = black;
        BoardState.mainModeCount = black;
        BoardState.gameModesMainCount = black;
        BoardState.codeU0 = white;
        BoardState.backupModeCount = white;
        BoardState.gameModesBackupCount = white;
    }

    public static void resetGame() {
        GameActions.resetGame();
    }

    /**
     * The result was taken note of: there is no winner any more and play stops. A competitive
     * game then asks how it ends (the end-competitive dialog).
     */
    public static void clearResult() {
        BoardState.currentPlayer = BoardState.Winner.none;
        BoardState.playMode = BoardState.PlayMode.play_stopped_;
        if (BoardState.gameMode == BoardState.GameMode.competitive) {
            GameFlags.uiHandler.post(GameFlags.resetTask);
        }
    }

    /**
     * Closes the turn of the side to move: its action order is ended, autoSaveCount becomes the
     * turn's number, labelB9 what its actions did ("M" and turnActions) and labelA9 the action
     * order ("A" and its letters).
     */
    public static void loadGameState() {
        boolean black = BoardState.currentTurn == BoardState.TurnSide.black_s_turn;
        String[] orders = black ? BoardState.blackActionOrders : BoardState.whiteActionOrders;
        int count = black ? BoardState.blackActionOrderCount : BoardState.whiteActionOrderCount;
        if (count == 0 || orders[count - 1].endsWith("\n")) {
            orders[count] = "";
            count++;
        }
        String actions = orders[count - 1];
        orders[count - 1] = actions + "\n";
        if (black) {
            BoardState.blackActionOrderCount = count;
        } else {
            BoardState.whiteActionOrderCount = count;
        }
        autoSaveCount = count;
        BoardState.labelB9 = "M" + turnActions;
        BoardState.labelA9 = "A" + actions;
    }

    /**
     * What the actions of the turn being played did, in order, ";" between them, as
     * GameActions.playMove replays them on the opponent's board: the action's letter, then its
     * pieces (indexes, 32767 for none) and numbers, "," between them. M: the piece moved, the one
     * that moved with it, the square and level reached; F: the piece that fired, the square and
     * level aimed at; P, X: the article and the piece that now carries it; S: the article handed
     * over and the one it swapped with; D: the article dropped; R: the reinforcement and its side
     * (0 right, 1 left).
     */
    public static String turnActions = "";

    /** Adds an action to turnActions. */
    public static void record(String letter, int... values) {
        StringBuilder action = new StringBuilder(turnActions.isEmpty() ? letter : turnActions + ";" + letter);
        for (int i = 0; i < values.length; i++) {
            action.append(i == 0 ? "" : ",").append(values[i]);
        }
        turnActions = action.toString();
    }

    /** Adds an action letter to the action order of the turn being played, which can then end. */
    public static void appendToLastMove(String action) {
        GameSettings.endTurnAllowed = 'Y';
        short moved = BoardState.lastMovedPiece;
        if (action.equals("M") && moved != 32767) {
            short second = BoardState.secondPieceIndex;
            GameData piece = BoardState.pieces[moved];
            record("M", moved, second != 32767 && second != moved && BoardState.pieces[second].marked == 1 ? second : 32767,
                    piece.row, piece.col, piece.level.ordinal());
        }
        boolean black = BoardState.currentTurn == BoardState.TurnSide.black_s_turn;
        String[] orders = black ? BoardState.blackActionOrders : BoardState.whiteActionOrders;
        int count = black ? BoardState.blackActionOrderCount : BoardState.whiteActionOrderCount;
        if (count == 0 || orders[count - 1].endsWith("\n")) {
            orders[count] = action;
            count++;
        } else {
            orders[count - 1] = orders[count - 1] + action;
        }
        if (black) {
            BoardState.blackActionOrderCount = count;
        } else {
            BoardState.whiteActionOrderCount = count;
        }
    }
}
