package app.game;

import android.content.res.Resources;

import a.b.k.v;
import app.board.MoveExecutor;
import app.board.MoveTextWriter;
import app.resources.PieceNames;

import com.EvteRia.EvteRiaActivity;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;

import static app.game.GameState.*;

/**
 * The actions that the choice receivers carry out on the game: a new game, the opponent's move,
 * fire, reinforce, drop, pickup, exchange and the editor's add. Each action of a turn adds its
 * letter to the turn's action order.
 */
public class GameActions {

    /** The letter of the hand-over waiting for the add-or-swap answer: "P" pickup, "X" exchange. */
    static String handOverLetter = "X";

    /**
     * A new game: the starting pieces, black to move in its view, no moves or action orders yet,
     * in the competition mode of the rules, and no square tapped yet.
     */
    public static void resetGame() {
        emptyGrids();
        BoardSetup.initializeState();
        currentTurn = TurnSide.black_s_turn;
        activePlayer = Winner.black_player;
        initGameState();
        blackMoveCount = 0;
        whiteMoveCount = 0;
        recentBlackMoveCount = 0;
        recentWhiteMoveCount = 0;
        blackActionOrderCount = 0;
        whiteActionOrderCount = 0;
        currentPlayer = Winner.none;
        playMode = PlayMode.autoplay_;
        // the move records of black's first turn
        MoveTextWriter.setTurnRecords(1, 0);
        GameSettings.endTurnAllowed = 'N';
        clearSelection();
        // every piece's move grids start empty
        MoveExecutor.clearCells();
        startRules();
        MoveTextWriter.autoSaveCount = 0;
        labelB4 = "";
        // the opponent's last move, which the end of a turn adds to labelB4, is the old game's
        OptionsDialog.moveSource = OptionsDialog.moveTarget = OptionsDialog.moveValue = null;
        MoveTextWriter.turnActions = "";
        gameMode = competitionMode;
        GameFlags.tapRow = -1;
    }

    /**
     * The rules of movement and fire that a new game starts with: the first choice of each
     * option (Move Tank/Cleric/Queen As Tank/Queen As Cleric 6 Squares, Weaponized Chess, All
     * Sides and Forward, No Jet Combat Move, the other move-only settings off, Maximum Stun Range
     * 4, Maximum Flamer Range 1, Homing Range 2, Off Level Rocket Range 0).
     */
    static void startRules() {
        tankMovementRange = 6;
        tankSecondaryRange = 3;
        clericMovementRange = 6;
        clericSecondaryRange = 2;
        queenAsTankMovementRange = 6;
        queenAsTankSecondaryRange = 3;
        queenAsClericMovementRange = 6;
        queenAsClericSecondaryRange = 2;
        weaponizedChessMovement = 1;
        standardChessMovement = 0;
        massDestructionMovement = 0;
        pawnsAllSidesAndForward = 1;
        pawnsAllForward = 0;
        pawnsAllButDirectlyInFront = 0;
        defaultByte12 = 1;
        defaultByte11 = 0;
        defaultByte10 = 0;
        defaultByte13 = 0;
        defaultByte14 = 0;
        defaultByte15 = 0;
        maximumStunRange = 4;
        maximumFlamerRange = 1;
        homingRange = 2;
        offLevelRocketRange = 0;
    }

    /** A new game, in the competition mode of the rules as resetGame starts one. */
    public static void reinitGame() {
        resetGame();
    }

    /**
     * An action is done: the piece marked for it is let go, with its move grids emptied (applyMove
     * moves every piece whose grid holds the square), so that the next tap starts a new action.
     * The receivers still read the indexes of the pieces they chose after it.
     */
    public static void actionDone() {
        if (firstPieceIndex != 32767) {
            pieces[firstPieceIndex].marked = 0;
            PieceNames.clearTile(firstPieceIndex);
        }
        if (secondPieceIndex != 32767) {
            pieces[secondPieceIndex].marked = 0;
            PieceNames.clearTile(secondPieceIndex);
        }
        GameFlags.gameMode = 0;
    }

    /**
     * The pieces chosen for the last action are forgotten (the move's, the shot's, the pickup's,
     * the drop's and the exchange's): a new action or a new turn starts.
     */
    public static void clearSelection() {
        actionDone();
        if (selectedPieceIndex != 32767) {
            pieces[selectedPieceIndex].selected = 0;
        }
        firstPieceIndex = 32767;
        secondPieceIndex = 32767;
        selectedPieceIndex = 32767;
        foundPieceIndex = 32767;
        selectedIndex = 32767;
        pickedPieceIndex = 32767;
        maxTurns2 = 32767;
    }

    /**
     * The opponent's turn received over the network, as loadGameState wrote it: "M", then what
     * each of its actions did (MoveTextWriter.turnActions), each replayed here through the code
     * that played it. A player still on its own side's turn (localColor, set when the colours
     * were settled: "WHITE", else black), as the colours leave it, passes to the opponent's turn
     * first. The turn's letters, which the receiver put in that side's action order (turn number
     * moveSource), stay as sent; then the turn passes to this player, who may play and is told so.
     */
    public static void playMove(String move) {
        if ((currentTurn == TurnSide.white_s_turn) == "WHITE".equals(EvteRiaActivity.localColor)) {
            MoveTextWriter.switchTurn();
        }
        boolean black = currentTurn == TurnSide.black_s_turn;
        String[] orders = black ? blackActionOrders : whiteActionOrders;
        int count = Integer.parseInt(OptionsDialog.moveSource);
        String letters = orders[count - 1];
        for (String action : move.substring(1).split(";")) {
            if (!action.isEmpty()) {
                replay(action.charAt(0), action.substring(1).split(","));
            }
        }
        orders[count - 1] = letters;
        if (black) {
            blackActionOrderCount = count;
        } else {
            whiteActionOrderCount = count;
        }
        MoveTextWriter.switchTurn();
        enabled = true;
        if (MyGooglePlayActivity.gameViewActive) {
            MyGooglePlayActivity.mainActivity.runOnUiThread(new OpponentToast());
        } else {
            GameFlags.host().runOnUiThread(new ActivityOpponentToast());
        }
    }

    /** One action of the opponent's turn, as MoveTextWriter.turnActions describes it. */
    static void replay(char letter, String[] values) {
        short[] v = new short[values.length];
        for (int i = 0; i < values.length; i++) {
            v[i] = Short.parseShort(values[i]);
        }
        switch (letter) {
            case 'M':
                // as the move's square is tapped: the piece and the one moving with it go there
                for (short p : new short[] {v[0], v[1]}) {
                    if (p != 32767) {
                        pieces[p].stateCountGrid[v[2]][v[3]] = 1;
                        pieces[p].terrainGrid[v[2]][v[3]] = p == v[0] ? LevelType.values()[v[4]] : pieces[p].level;
                    }
                }
                activePiece = v[0];
                maxTurns2 = v[0];
                targetRow = (byte) v[2];
                targetCol = (byte) v[3];
                MoveExecutor.applyMove((byte) v[2], (byte) v[3], v[2], v[3], new Byte[] {0});
                break;
            case 'F':
                selectedPieceIndex = v[0];
                lastMoveIds[0] = (byte) v[1];
                lastMoveIds[1] = (byte) v[2];
                fireAt(LevelType.values()[v[3]].name());
                break;
            case 'P':
            case 'X':
                attach(v[0], v[1]);
                break;
            case 'S':
                maxTurns2 = v[0];
                selectedPieceIndex = v[1];
                applyAction("SWAP_WITH_KNOWN_1", lastMoveIds);
                break;
            case 'D':
                selectedIndex = v[0];
                playTurn();
                break;
            case 'R':
                maxTurns2 = v[0];
                commitTurn(v[1]);
                break;
        }
    }

    /** A jet's shot ("sub_level_jet" mode) on the level chosen: "ground" or "air". Returns whether it reached. */
    public static boolean startTurn(String level) {
        return fireAt(level);
    }

    /** A sub's shot ("air_level_sub" mode) on the level chosen: "ground" or "subterranean". Returns whether it reached. */
    public static boolean beginTurn(String level) {
        return fireAt(level);
    }

    /**
     * The shot of the piece chosen to fire (selectedPieceIndex) at the square tapped (lastMoveIds)
     * on the level named: when the shot reaches the square (PieceNames.reaches), the pieces of the
     * other side there on that level are taken (takeOn). A shot out of reach is as a move out of
     * reach: nothing is recorded and the piece is let go. Returns whether the shot reached.
     */
    public static boolean fireAt(String level) {
        LevelType aimed = LevelType.valueOf(level);
        short firer = selectedPieceIndex;
        if (!PieceNames.reaches(firer, lastMoveIds[0], lastMoveIds[1], aimed)) {
            actionDone();
            GameFlags.tapRow = -1;
            return false;
        }
        targetLevel = aimed;
        MoveTextWriter.record("F", firer, lastMoveIds[0], lastMoveIds[1], aimed.ordinal());
        // the visibility rules' "when fires" and "when takes" read these
        pieces[firer].firing = 1;
        takeOn(firer, lastMoveIds[0], lastMoveIds[1], aimed,
                currentTurn == TurnSide.white_s_turn ? ActionKind.f1_ : ActionKind.f2_);
        return true;
    }

    /**
     * The pieces of the other side on row, col on the level are taken by piece p's shot or move
     * (kind), by MoveExecutor.executeMove, which also gives the game to the other side when a
     * decisive piece is taken; the move generator ends a line on such a square.
     */
    public static void takeOn(short p, int row, int col, LevelType level, ActionKind kind) {
        for (short i = 0; i < currentUnit; i++) {
            GameData piece = pieces[i];
            if (piece.row == row && piece.col == col && piece.level == level && onBoard(i)
                    && (piece.side == Side.black || piece.side == Side.white) && piece.side != pieces[p].side) {
                targetPieceIndex = i;
                MoveExecutor.executeMove(i, row, col, level, p, 0, kind);
                pieces[p].taking = 1;
                takePiece(i);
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
        actionDone();
    }

    /**
     * The reinforcement tapped (maxTurns2, an incoming one) comes in facing right (0) or left (1).
     */
    public static void commitTurn(int side) {
        pieces[maxTurns2].facing = side == 0 ? Orientation.right : Orientation.left;
        MoveTextWriter.record("R", maxTurns2, side);
        MoveTextWriter.appendToLastMove("R");
        actionDone();
    }

    /** The article chosen (selectedIndex) is dropped: off its carrier, onto the ground of the carrier's square. */
    public static void playTurn() {
        short s = selectedIndex;
        GameData article = pieces[s];
        // DropReceiver may call again for an article already dropped, which has no carrier left
        if (article.carrier == 32767) {
            actionDone();
            return;
        }
        // it lands on its carrier's square (a move may leave a second or third article's square
        // behind)
        article.row = pieces[article.carrier].row;
        article.col = pieces[article.carrier].col;
        release(s);
        article.level = LevelType.ground;
        article.terrain = LevelType.ground;
        putOnBoard(s);
        MoveTextWriter.record("D", s);
        MoveTextWriter.appendToLastMove("D");
        actionDone();
    }

    /**
     * The choices for a pickup of the article chosen (firstPieceIndex): the pieces of the side to
     * move on its square (written to ids[0] and ids[1]) that can pick it up. names get their names
     * and hints their pickup ids (the other pieces have none); with one choice only, flag[0] is 1
     * and it is the pending move.
     */
    public static void collectGroundTargetNames(String[] names, String[] hints, Byte[] flag, Byte[] ids) {
        GameData article = pieces[firstPieceIndex];
        ids[0] = article.row;
        ids[1] = article.col;
        Side side = currentTurn == TurnSide.black_s_turn ? Side.black : Side.white;
        int k = 0;
        short last = 32767;
        for (short i = 0; i < currentUnit; i++) {
            pieces[i].pickupId = 32767;
        }
        for (short id = gridOf(side)[article.row][article.col]; id != 32767; id = pieces[id].linkNext) {
            names[k] = PieceNames.nameOf(pieces[id].type);
            hints[k] = String.valueOf(k);
            pieces[id].pickupId = (short) k;
            last = id;
            k++;
        }
        GameFlags.pickupCount[0] = (byte) k;
        flag[0] = (byte) (k == 1 ? 1 : 0);
        if (k == 1) {
            pendingMove = last;
        }
    }

    /** The piece p picks up the article chosen (firstPieceIndex). */
    public static void makeMove(short p) {
        handOver(firstPieceIndex, p, "P");
    }

    /**
     * The editor's new piece (home) goes with piece u, the one chosen in "Add where?": u carries
     * it, as a pickup leaves an article; type[0] gets the type added.
     */
    public static void attachPiece(short home, short u, PieceType[] type, ActionKind kind, int count) {
        // a piece that carries three takes no fourth: the new piece stays on the square on its own
        if (pieces[u].thirdAttachmentId == 32767) {
            attach(home, u);
        }
        type[0] = pieces[home].type;
    }

    /**
     * The article being handed over (maxTurns2) goes to a piece. "PLAYER" and "2ND": to the piece
     * chosen (selectedPieceIndex), or, when that is an article a piece carries, to that carrier
     * beside it ("add this article"). "SWAP_WITH_KNOWN_1": in the place of the article chosen,
     * which goes where the handed one came from.
     */
    public static void applyAction(String label, Byte[] ids) {
        short a = maxTurns2;
        short s = selectedPieceIndex;
        if (label.equals("SWAP_WITH_KNOWN_1")) {
            short carrier = pieces[s].carrier;
            short from = pieces[a].carrier;
            release(a);
            release(s);
            if (from != 32767) {
                attach(s, from);
            } else {
                pieces[s].row = pieces[carrier].row;
                pieces[s].col = pieces[carrier].col;
                putOnBoard(s);
            }
            attach(a, carrier);
        } else if (pieces[s].carrier != 32767) {
            attach(a, pieces[s].carrier);
        } else {
            handOver(a, s, "X");
            return;
        }
        if (label.equals("SWAP_WITH_KNOWN_1")) {
            MoveTextWriter.record("S", a, s);
        } else {
            MoveTextWriter.record(handOverLetter, a, pieces[a].carrier);
        }
        MoveTextWriter.appendToLastMove(handOverLetter);
        actionDone();
    }

    /**
     * Article a goes to piece p, which takes it in a free slot; a piece that carries one already
     * first asks the player to add it or swap (the options dialog "add_or_swap_with_1", whose
     * answer comes back to applyAction), one that carries three only to swap.
     */
    static void handOver(short a, short p, String letter) {
        GameData piece = pieces[p];
        if (piece.attachmentId != 32767) {
            maxTurns2 = a;
            handOverLetter = letter;
            pieces[a].articleName = pieces[a].type;
            GameFlags.heldArticles[0] = PieceNames.nameOf(pieces[piece.attachmentId].type);
            GameSettings.optionValues[0] = String.valueOf(pieces[piece.attachmentId].pieceId);
            Resources r = GameFlags.host().getResources();
            if (piece.thirdAttachmentId != 32767) {
                // no slot is left for it: the swap alone is offered
                GameFlags.setMenuItems(new String[] {"Swap With"}, 1, "Add To Piece Or Swap With Article It Already Has");
            } else {
                GameFlags.setMenuItems(new String[] {r.getString(R.string.rAddThisArticle), r.getString(R.string.rSwapWith)},
                        1, "add_or_swap_with_1");
            }
            GameFlags.showMenu();
            return;
        }
        attach(a, p);
        MoveTextWriter.record(letter, a, p);
        MoveTextWriter.appendToLastMove(letter);
        actionDone();
    }

    /**
     * A swap answered for the carrier of article held: a carrier of more than one article first
     * asks which of them ("swap_but_which", whose answer comes back as "Swap With"). Returns
     * whether it asked.
     */
    static boolean askWhichSwap(short held) {
        GameData piece = pieces[pieces[held].carrier];
        if (piece.secondAttachmentId == 32767) {
            return false;
        }
        String[] names = new String[3];
        int n = 0;
        for (short a : new short[] {piece.attachmentId, piece.secondAttachmentId, piece.thirdAttachmentId}) {
            if (a != 32767) {
                names[n] = PieceNames.nameOf(pieces[a].type);
                GameSettings.optionValues[n++] = String.valueOf(pieces[a].pieceId);
            }
        }
        pieces[held].selected = 0;
        GameFlags.setMenuItems(names, n, "swap_but_which");
        GameFlags.showMenu();
        return true;
    }

    /**
     * Piece p carries article a in its first free slot (attachmentId, then secondAttachmentId,
     * thirdAttachmentId): a leaves the board or its carrier and goes where p goes.
     */
    static void attach(short a, short p) {
        GameData article = pieces[a];
        GameData piece = pieces[p];
        if (article.carrier != 32767) {
            release(a);
        } else {
            takeOffBoard(a);
        }
        if (piece.attachmentId == 32767) {
            piece.attachmentId = a;
        } else if (piece.secondAttachmentId == 32767) {
            piece.secondAttachmentId = a;
        } else {
            piece.thirdAttachmentId = a;
        }
        sameSlots(piece);
        article.carrier = p;
        article.linked = p;
        article.row = piece.row;
        article.col = piece.col;
    }

    /** Article a leaves its carrier's slot; the articles behind it move up a slot. */
    static void release(short a) {
        if (pieces[a].carrier == 32767) {
            return;
        }
        GameData carrier = pieces[pieces[a].carrier];
        if (carrier.attachmentId == a) {
            carrier.attachmentId = carrier.secondAttachmentId;
            carrier.secondAttachmentId = carrier.thirdAttachmentId;
            carrier.thirdAttachmentId = 32767;
        } else if (carrier.secondAttachmentId == a) {
            carrier.secondAttachmentId = carrier.thirdAttachmentId;
            carrier.thirdAttachmentId = 32767;
        } else if (carrier.thirdAttachmentId == a) {
            carrier.thirdAttachmentId = 32767;
        }
        sameSlots(carrier);
        pieces[a].carrier = 32767;
        pieces[a].linked = 32767;
    }

    /** The carried articles' slots under the names setDisguise reads them (firstAttachment...). */
    static void sameSlots(GameData piece) {
        piece.firstAttachment = piece.attachmentId;
        piece.secondAttachment = piece.secondAttachmentId;
        piece.thirdAttachment = piece.thirdAttachmentId;
    }

    /** Whether a piece stands on the board: not taken and not carried. */
    static boolean onBoard(short id) {
        return pieces[id].hitStatus != HitResult.taken_or_hit && pieces[id].removedFlag != 1 && pieces[id].carrier == 32767;
    }

    /** Puts a piece on its side's grid at its square, in front of any piece already there. */
    static void putOnBoard(short id) {
        short[][] grid = gridOf(pieces[id].side);
        v.c(grid[pieces[id].row][pieces[id].col], id);
        grid[pieces[id].row][pieces[id].col] = id;
    }

    /** A piece is hit: it leaves the board, its links and its side's list, and is no longer in play. */
    static void takePiece(short id) {
        takeOffBoard(id);
        unlistPiece(id);
        MoveExecutor.removeUnit(id);
        pieces[id].hitStatus = HitResult.taken_or_hit;
        pieces[id].hitResult = HitResult.taken_or_hit;
        pieces[id].alive = 0;
        pieces[id].status = 1;
    }

    /**
     * Adds a piece to the game's list of its side, of its side's reinforcements when it comes in,
     * or of its side's projectiles when it is a rocket, SAM or torpedo: the lists that the game
     * and the save go by.
     */
    public static void listPiece(short id) {
        short[] list = listOf(id);
        int count = countOf(list);
        list[count] = id;
        setCountOf(list, count + 1);
    }

    /**
     * Takes a piece out of every list of its side that holds it (its reinforcements' too, where one
     * that came in or stood on the board from the start stays listed): each list closes up behind it.
     */
    public static void unlistPiece(short id) {
        Side side = pieces[id].side;
        short[][] lists = side == Side.black ? new short[][] {neutralPieces, blackProjectileIds, pieceIdsQ}
                : side == Side.white ? new short[][] {pieceIdsA, whiteProjectileIds, blackPieces} : new short[][] {movesBuffer};
        for (short[] list : lists) {
            int count = countOf(list);
            for (int i = 0; i < count; i++) {
                if (list[i] == id) {
                    System.arraycopy(list, i + 1, list, i, count - i - 1);
                    list[count - 1] = 32767;
                    setCountOf(list, count - 1);
                    break;
                }
            }
        }
    }

    /** The list of a piece's side (of its reinforcements when it comes in; movesBuffer unaligned). */
    static short[] listOf(short id) {
        boolean incoming = pieces[id].facing == Orientation.incoming_reinforcement;
        PieceType type = pieces[id].type;
        boolean projectile = type == PieceType.rocket_ || type == PieceType.sam_ || type == PieceType.torpedo_;
        return pieces[id].side == Side.black ? (incoming ? neutralPieces : projectile ? blackProjectileIds : pieceIdsQ)
                : pieces[id].side == Side.white ? (incoming ? pieceIdsA : projectile ? whiteProjectileIds : blackPieces) : movesBuffer;
    }
}
