package app.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.os.Handler;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.widget.EditText;

import app.board.MoveExecutor;
import app.board.MoveTextWriter;
import app.board.ShapeDrawer;
import app.resources.PieceNames;

import com.EvteRia.EvteRiaActivity;
import com.EvteRia.FixThisInstallFragmentListArray;
import com.EvteRia.MyApplication;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL renderer of GameView, and the holder of the UI flags, the dialog lists and the task
 * runnables that the game's dialogs and receivers share.
 */
public class GameFlags implements GLSurfaceView.Renderer {
    /** The activity whose game view this renderer draws. */
    public Activity activity;
    /** The dialog runnables of fire, fire level, pickup, drop and the two exchanges. */
    public static Runnable hintTask, menuTask, pauseTask, soundTask, helpTask, idleTask;
    public static String[] menuKeys = new String[64];
    public static Byte[] choiceCount = {0};
    public static String language = "English";
    public static byte redrawFlag;
    public static float[] mvpMatrix = new float[16];
    public static float[] scaleMatrix = new float[16];
    public static float[] translationMatrix = new float[16];
    public static int actionType;
    public static CubeRenderer shadowDrawer;
    public static String[] fireLevels = new String[8];
    public static String[] entryValues = new String[64];
    public static Byte[] pickupCount = {0};
    public static String[] choiceLabels = new String[64];
    public static char firstSignal;
    public static char secondSignal;
    public static String[] moveChoices = new String[64];
    public static String[] editLabels = new String[64];
    public static String[] editValues = new String[64];
    public static float[] viewProjectionMatrix = new float[16];
    public static Byte pendingAction = 0;
    public static short touchX;
    public static Byte inputMode = 0;
    public static String[] pickupNames = new String[64];
    public static Byte[] pickupFlag = {0};
    public static String[] pickupPieces = new String[64];
    public static String[] choiceValues = new String[64];
    public static int[] optionCounts = new int[1];
    public static int gameMode;
    public static String[] levelModes = fireLevels;
    public static short touchY;
    public static Handler uiHandler;
    public static String[] entryKeys = new String[64];
    public static byte colorsChanged;
    public static String[] pickupValues = new String[64];
    public static String[] fireLabels = new String[64];
    public static String[] exchangeToLabels = new String[64];
    public static String[] exchangeFromLabels = new String[64];
    public static String[] pickupLabels = new String[64];
    public static String[] dropLabels = new String[64];
    public static byte documentationFlag;
    public static int[] dropCounts = new int[1];
    public static String[] dropNames = dropLabels;
    public static String[] dropValues = new String[64];
    public static char dropState;
    public static int[] receiveCount = new int[1];
    public static String[] receiveKeys = new String[64];
    public static String[] receiveValues = new String[64];
    public static char markerChar;
    public static int[] fireCount = new int[1];
    public static String[] fireKeys = fireLabels;
    public static String[] fireValues = new String[64];
    public static byte standardFire;
    public static Runnable renderTask;
    public static Runnable afterRenderTask;
    public static Runnable undoTask;
    public static Runnable resetTask;
    public static Runnable endTurnTask;
    public static Runnable clearTask;
    public static Runnable moveTask;
    public static Runnable exchangeTask;
    public static Runnable reinforceTask;
    public static Runnable saveTask;
    public static Runnable loadTask;
    public static Runnable settleTask;
    public static boolean dirty;
    public static int[] entryCount = new int[1];
    public static String[] heldArticles = new String[8];
    public static Byte[] menuSize = {0};
    public static String[] pickupKeys = pickupLabels;
    public static String[] pickupHints = pickupValues;
    public static int[] finished = new int[1];
    public static char pendingMarker;
    public static Byte pickupPiece = 0;
    public static int pickupIndex;
    public static Runnable pickupRunnable;
    public static int pickupActive;
    public static int[] pickupFlags = new int[1];
    public static int[] reinforcedFlags = new int[1];
    public static int phase;
    public static int pickupPending;
    public static Handler handler;
    public static byte gameHistoryFlag;
    public static byte gameStatusFlag;
    public static byte eulaFlag;
    public static byte viewDefinitionsFlag;

    /** The activity that shows the game's dialogs: the online host while its game view is up. */
    public static Activity host() {
        return MyGooglePlayActivity.gameViewActive ? MyGooglePlayActivity.mainActivity : EvteRiaActivity.instance;
    }

    /** What a tap on the board does next: 9 in the editor, else the game's own states. */
    public static Byte renderState = 0;

    public void setState(Byte state) {
        renderState = state;
    }

    /** Asks the active game view for a new frame. */
    public static void requestRedraw() {
        (MyGooglePlayActivity.gameViewActive ? MyGooglePlayActivity.gameView : EvteRiaActivity.gameView).requestRender();
    }

    /** Shows the opponent's rule-change request (OptionsDialog.payload) for the player to answer. */
    public static void handleRequest() {
        final Activity activity = host();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                ChangeConfirmDialog.resources = activity.getResources();
                // as showMenu: a request may come while another screen covers the game
                activity.getFragmentManager().beginTransaction()
                        .add(new ChangeConfirmDialog(), "change_confirm").commitAllowingStateLoss();
            }
        });
    }

    public static void resetRequest() {
        handleRequest();
    }

    /** Opens the game status: the next frame draws it instead of the board. */
    public static void showGameStatus() {
        gameStatusFlag = 1;
        requestRedraw();
    }

    /** Opens the game history: the next frame draws it instead of the board. */
    public static void showGameHistory() {
        gameHistoryFlag = 1;
        requestRedraw();
    }

    /** Offers the documentation languages set last. */
    public static void showDocumentation() {
        showMenu();
    }

    /** Shows the documentation in the language just chosen. */
    public static void applyLanguage() {
        documentationFlag = 1;
        requestRedraw();
    }

    /**
     * Back from the editor: taps play the game again (no editor state or action code), the side
     * to move gets its grids again and the board is redrawn.
     */
    public static void restoreGame() {
        renderState = 0;
        inputMode = 0;
        if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
            BoardState.initGameState();
        } else {
            BoardState.loadSavedState();
        }
        requestRedraw();
    }

    /** The editor's number for the piece chosen (limitA): its stun level, which EditValueListener sets. */
    static void showEditValueDialog() {
        Activity host = host();
        EditText input = new EditText(host);
        input.setSingleLine();
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(host).setView(input).setTitle(host.getResources().getStringArray(R.array.editor_action)[3])
                .setPositiveButton(android.R.string.ok, new EditValueListener(input))
                .setNegativeButton(R.string.rCancel, null).show();
    }

    /** After an exchange: redraws once the marker is set. */
    public static void applyMarker() {
        if (markerChar == 'Y') {
            markerChar = 'N';
            requestRedraw();
        }
    }

    /** After a drop: redraws once the drop is flagged. */
    public static void buildTargets() {
        if (dropState == 'Y') {
            dropState = 'N';
            requestRedraw();
        }
    }

    /** After a pickup: redraws once the pickup is flagged. */
    public static void reset() {
        if (pendingMarker == 'Y') {
            pendingMarker = 'N';
            requestRedraw();
        }
    }

    /** After a piece picks up: redraws. */
    public static void resetState() {
        requestRedraw();
    }

    /** Sets the list, its length and its command for the next options dialog. */
    public static void setMenuItems(String[] items, int count, String command) {
        OptionsDialog.optionKeys = items;
        OptionsDialog.optionCount = (byte) count;
        OptionsDialog.command = command;
    }

    /** As setMenuItems, for ON/OFF pairs: the dialog shows one of each pair by the current setting. */
    public static void setupToggleOptions(String[] onItems, String[] offItems, int count, String command) {
        OptionsDialog.defaultOptions = onItems;
        OptionsDialog.altOptions = offItems;
        setMenuItems(new String[count], count, command);
    }

    public static void setSelectorChoices(String[] items, int count, String command) {
        setMenuItems(items, count, command);
    }

    /**
     * Shows the options dialog for the list set last. The list activities call this as they
     * finish, while the game activity below has saved its state: the dialog is added all the same
     * and shows when the game comes back.
     */
    public static void showMenu() {
        host().getFragmentManager().beginTransaction()
                .add(OptionsDialog.newInstance(OptionsDialog.optionKeys), "options").commitAllowingStateLoss();
    }

    public static void showOptionsMenu() {
        showMenu();
    }

    // ------------------------------------------------------------------------------------------
    // The renderer. A frame: a pending tap (or a square chosen by number) is turned into a square
    // and starts the job the selection state calls for; then the board, the pieces of all sides on
    // their levels, the cursor and the markers beside the board are drawn from the current view.

    /** The projection alone and the camera alone; viewProjectionMatrix is their product. */
    public static float[] projectionOnlyMatrix = new float[16];
    public static float[] cameraMatrix = new float[16];
    /** The squares and the pieces of each side. */
    public static CubeRenderer blackSquareShape, whiteSquareShape, blackPieceShape, whitePieceShape, unalignedPieceShape;
    /** The camera view (0 to 15) of the last frame, and how many pieces it drew. */
    public static int currentView;
    public static int piecesDrawn;

    /**
     * The 16 camera views, eye x, y, z then target x, y, z: 0 black, 1 white, 2 right, 3 left, 4
     * to 7 the diagonals (from black's right, white's left, white's right, black's left), 8 to 11
     * black's quarters of the board (1 to 4), 12 to 15 white's: lower left, lower right, upper
     * left, upper right, as their cameras stand (the edit rows list white's upper right first).
     * They are the look coordinates that "Fix this install" edits, saves and resets: BoardState's
     * in landscape, PortraitBoardState's in portrait (they start as BoardSetup's alt and main views).
     */
    public static Float[][] views() {
        if (EvteRiaActivity.landscape) {
            return new Float[][] {
                {BoardState.blackLookFromX, BoardState.blackLookFromY, BoardState.blackLookFromZ, BoardState.blackLookToX, BoardState.blackLookToY, BoardState.blackLookToZ},
                {BoardState.whiteLookFromX, BoardState.whiteLookFromY, BoardState.whiteLookFromZ, BoardState.whiteLookToX, BoardState.whiteLookToY, BoardState.whiteLookToZ},
                {BoardState.rightLookFromX, BoardState.rightLookFromY, BoardState.rightLookFromZ, BoardState.rightLookToX, BoardState.rightLookToY, BoardState.rightLookToZ},
                {BoardState.leftLookFromX, BoardState.leftLookFromY, BoardState.leftLookFromZ, BoardState.leftLookToX, BoardState.leftLookToY, BoardState.leftLookToZ},
                {BoardState.blackRightDiagLookFromX, BoardState.blackRightDiagLookFromY, BoardState.blackRightDiagLookFromZ, BoardState.blackRightDiagLookToX, BoardState.blackRightDiagLookToY, BoardState.blackRightDiagLookToZ},
                {BoardState.whiteLeftDiagLookFromX, BoardState.whiteLeftDiagLookFromY, BoardState.whiteLeftDiagLookFromZ, BoardState.whiteLeftDiagLookToX, BoardState.whiteLeftDiagLookToY, BoardState.whiteLeftDiagLookToZ},
                {BoardState.whiteRightDiagLookFromX, BoardState.whiteRightDiagLookFromY, BoardState.whiteRightDiagLookFromZ, BoardState.whiteRightDiagLookToX, BoardState.whiteRightDiagLookToY, BoardState.whiteRightDiagLookToZ},
                {BoardState.blackLeftDiagLookFromX, BoardState.blackLeftDiagLookFromY, BoardState.blackLeftDiagLookFromZ, BoardState.blackLeftDiagLookToX, BoardState.blackLeftDiagLookToY, BoardState.blackLeftDiagLookToZ},
                {BoardState.blackLowerLeftLookFromX, BoardState.blackLowerLeftLookFromY, BoardState.blackLowerLeftLookFromZ, BoardState.blackLowerLeftLookToX, BoardState.blackLowerLeftLookToY, BoardState.blackLowerLeftLookToZ},
                {BoardState.blackLowerRightLookFromX, BoardState.blackLowerRightLookFromY, BoardState.blackLowerRightLookFromZ, BoardState.blackLowerRightLookToX, BoardState.blackLowerRightLookToY, BoardState.blackLowerRightLookToZ},
                {BoardState.blackUpperLeftLookFromX, BoardState.blackUpperLeftLookFromY, BoardState.blackUpperLeftLookFromZ, BoardState.blackUpperLeftLookToX, BoardState.blackUpperLeftLookToY, BoardState.blackUpperLeftLookToZ},
                {BoardState.blackUpperRightLookFromX, BoardState.blackUpperRightLookFromY, BoardState.blackUpperRightLookFromZ, BoardState.blackUpperRightLookToX, BoardState.blackUpperRightLookToY, BoardState.blackUpperRightLookToZ},
                {BoardState.whiteLowerLeftLookFromX, BoardState.whiteLowerLeftLookFromY, BoardState.whiteLowerLeftLookFromZ, BoardState.whiteLowerLeftLookToX, BoardState.whiteLowerLeftLookToY, BoardState.whiteLowerLeftLookToZ},
                {BoardState.whiteLowerRightLookFromX, BoardState.whiteLowerRightLookFromY, BoardState.whiteLowerRightLookFromZ, BoardState.whiteLowerRightLookToX, BoardState.whiteLowerRightLookToY, BoardState.whiteLowerRightLookToZ},
                {BoardState.whiteUpperLeftLookFromX, BoardState.whiteUpperLeftLookFromY, BoardState.whiteUpperLeftLookFromZ, BoardState.whiteUpperLeftLookToX, BoardState.whiteUpperLeftLookToY, BoardState.whiteUpperLeftLookToZ},
                {BoardState.whiteUpperRightLookFromX, BoardState.whiteUpperRightLookFromY, BoardState.whiteUpperRightLookFromZ, BoardState.whiteUpperRightLookToX, BoardState.whiteUpperRightLookToY, BoardState.whiteUpperRightLookToZ}
            };
        }
        return new Float[][] {
                {PortraitBoardState.blackLookFromX, PortraitBoardState.blackLookFromY, PortraitBoardState.blackLookFromZ, PortraitBoardState.blackLookToX, PortraitBoardState.blackLookToY, PortraitBoardState.blackLookToZ},
                {PortraitBoardState.whiteLookFromX, PortraitBoardState.whiteLookFromY, PortraitBoardState.whiteLookFromZ, PortraitBoardState.whiteLookToX, PortraitBoardState.whiteLookToY, PortraitBoardState.whiteLookToZ},
                {PortraitBoardState.rightLookFromX, PortraitBoardState.rightLookFromY, PortraitBoardState.rightLookFromZ, PortraitBoardState.rightLookToX, PortraitBoardState.rightLookToY, PortraitBoardState.rightLookToZ},
                {PortraitBoardState.leftLookFromX, PortraitBoardState.leftLookFromY, PortraitBoardState.leftLookFromZ, PortraitBoardState.leftLookToX, PortraitBoardState.leftLookToY, PortraitBoardState.leftLookToZ},
                {PortraitBoardState.blackRightDiagLookFromX, PortraitBoardState.blackRightDiagLookFromY, PortraitBoardState.blackRightDiagLookFromZ, PortraitBoardState.blackRightDiagLookToX, PortraitBoardState.blackRightDiagLookToY, PortraitBoardState.blackRightDiagLookToZ},
                {PortraitBoardState.whiteLeftDiagLookFromX, PortraitBoardState.whiteLeftDiagLookFromY, PortraitBoardState.whiteLeftDiagLookFromZ, PortraitBoardState.whiteLeftDiagLookToX, PortraitBoardState.whiteLeftDiagLookToY, PortraitBoardState.whiteLeftDiagLookToZ},
                {PortraitBoardState.whiteRightDiagLookFromX, PortraitBoardState.whiteRightDiagLookFromY, PortraitBoardState.whiteRightDiagLookFromZ, PortraitBoardState.whiteRightDiagLookToX, PortraitBoardState.whiteRightDiagLookToY, PortraitBoardState.whiteRightDiagLookToZ},
                {PortraitBoardState.blackLeftDiagLookFromX, PortraitBoardState.blackLeftDiagLookFromY, PortraitBoardState.blackLeftDiagLookFromZ, PortraitBoardState.blackLeftDiagLookToX, PortraitBoardState.blackLeftDiagLookToY, PortraitBoardState.blackLeftDiagLookToZ},
                {PortraitBoardState.blackLowerLeftLookFromX, PortraitBoardState.blackLowerLeftLookFromY, PortraitBoardState.blackLowerLeftLookFromZ, PortraitBoardState.blackLowerLeftLookToX, PortraitBoardState.blackLowerLeftLookToY, PortraitBoardState.blackLowerLeftLookToZ},
                {PortraitBoardState.blackLowerRightLookFromX, PortraitBoardState.blackLowerRightLookFromY, PortraitBoardState.blackLowerRightLookFromZ, PortraitBoardState.blackLowerRightLookToX, PortraitBoardState.blackLowerRightLookToY, PortraitBoardState.blackLowerRightLookToZ},
                {PortraitBoardState.blackUpperLeftLookFromX, PortraitBoardState.blackUpperLeftLookFromY, PortraitBoardState.blackUpperLeftLookFromZ, PortraitBoardState.blackUpperLeftLookToX, PortraitBoardState.blackUpperLeftLookToY, PortraitBoardState.blackUpperLeftLookToZ},
                {PortraitBoardState.blackUpperRightLookFromX, PortraitBoardState.blackUpperRightLookFromY, PortraitBoardState.blackUpperRightLookFromZ, PortraitBoardState.blackUpperRightLookToX, PortraitBoardState.blackUpperRightLookToY, PortraitBoardState.blackUpperRightLookToZ},
                {PortraitBoardState.whiteLowerLeftLookFromX, PortraitBoardState.whiteLowerLeftLookFromY, PortraitBoardState.whiteLowerLeftLookFromZ, PortraitBoardState.whiteLowerLeftLookToX, PortraitBoardState.whiteLowerLeftLookToY, PortraitBoardState.whiteLowerLeftLookToZ},
                {PortraitBoardState.whiteLowerRightLookFromX, PortraitBoardState.whiteLowerRightLookFromY, PortraitBoardState.whiteLowerRightLookFromZ, PortraitBoardState.whiteLowerRightLookToX, PortraitBoardState.whiteLowerRightLookToY, PortraitBoardState.whiteLowerRightLookToZ},
                {PortraitBoardState.whiteUpperLeftLookFromX, PortraitBoardState.whiteUpperLeftLookFromY, PortraitBoardState.whiteUpperLeftLookFromZ, PortraitBoardState.whiteUpperLeftLookToX, PortraitBoardState.whiteUpperLeftLookToY, PortraitBoardState.whiteUpperLeftLookToZ},
                {PortraitBoardState.whiteUpperRightLookFromX, PortraitBoardState.whiteUpperRightLookFromY, PortraitBoardState.whiteUpperRightLookFromZ, PortraitBoardState.whiteUpperRightLookToX, PortraitBoardState.whiteUpperRightLookToY, PortraitBoardState.whiteUpperRightLookToZ}
        };
    }

    /**
     * The views of white's whole board and of white's quarters 1 to 4 as toBoardCell reads them
     * (its quarter rule and then white's turn round): 1 rows 5 to 9, columns 5 to 9 (white's lower
     * left), 2 rows 5 to 9, columns 0 to 4, 3 rows 0 to 4, columns 0 to 4, 4 rows 0 to 4, columns
     * 5 to 9 (white's upper left).
     */
    static final int[] whiteQuarterViews = {1, 12, 13, 15, 14};

    /**
     * The view the game shows: a ninety view, a diagonal view (in DiagonalMove's order), or the
     * view of activePlayer, a quarter of the board while one is chosen (selectedCode in landscape,
     * selectedBoard in portrait, as toBoardCell reads them).
     */
    public static int chooseView() {
        int quarter = EvteRiaActivity.landscape ? GameSettings.selectedCode : GameSettings.selectedBoard;
        if (BoardState.angleMode == BoardState.Rotation.right_ninety) {
            return 2;
        }
        if (BoardState.angleMode == BoardState.Rotation.left_ninety) {
            return 3;
        }
        if (BoardState.diagonalMode != BoardState.DiagonalMove.not_diagonal) {
            return 4 + BoardState.diagonalMode.ordinal();
        }
        if (BoardState.activePlayer == BoardState.Winner.white_player) {
            return whiteQuarterViews[quarter];
        }
        return quarter == 0 ? 0 : 7 + quarter;
    }

    /**
     * The place on the drawn board of square row, col: {row, col}, except in the ninety views,
     * which turn the board so that toBoardCell's ninety rules hold: row, col is drawn at 9 - col,
     * row.
     */
    public static int[] placeOf(int row, int col) {
        if (BoardState.angleMode != BoardState.Rotation.not_ninety) {
            return new int[] {9 - col, row};
        }
        return new int[] {row, col};
    }

    /** A cube of the shape at x, y, z with the given size, through the current view. */
    public static void drawCube(CubeRenderer shape, float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
        Matrix.setIdentityM(translationMatrix, 0);
        Matrix.translateM(translationMatrix, 0, x, y, z);
        Matrix.scaleM(translationMatrix, 0, sizeX, sizeY, sizeZ);
        Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, translationMatrix, 0);
        shape.draw(mvpMatrix);
    }

    /**
     * Beside the board in landscape's straight views, the places of both sides' markers (those
     * drawPlayerMarkers draws for the side to move): black's (beside the board and at its far end
     * as black sees it) in the shadow colours, updateTransforms drawing the front left one; white's
     * in the highlight colour. The side to move's markers, drawn first, stay on top where the two
     * sides' places meet.
     */
    static void drawSideMarkers() {
        if (!EvteRiaActivity.landscape || BoardState.diagonalMode != BoardState.DiagonalMove.not_diagonal
                || BoardState.angleMode != BoardState.Rotation.not_ninety) {
            return;
        }
        MoveExecutor.updateTransforms();
        MoveExecutor.drawShadowFront();
        MoveExecutor.drawShadowBackLeft();
        MoveExecutor.drawShadowBackRight();
        MoveExecutor.drawLeftMarker();
        MoveExecutor.drawRightMarker();
        MoveExecutor.drawTopRightMarker();
        MoveExecutor.drawTopLeftMarker();
    }

    /**
     * The shapes, made again when a colour changed (a colour dialog sets colorsChanged or
     * redrawFlag before it asks for the frame): a CubeRenderer reads its colours once.
     */
    public static void makeShapes() {
        blackSquareShape = new CubeRenderer(0);
        whiteSquareShape = new CubeRenderer(1);
        blackPieceShape = new CubeRenderer(2);
        whitePieceShape = new CubeRenderer(3);
        unalignedPieceShape = new CubeRenderer(4);
        shadowDrawer = new CubeRenderer(21);
        GameSettings.highlightShape = new CubeRenderer(22);
        ShapeDrawer.markerShape = new CubeRenderer(23);
        GameSettings.renderer = new CubeRenderer(24);
        colorsChanged = 0;
        redrawFlag = 0;
    }

    /**
     * The pieces on the square, from the grids of black, white and the unaligned pieces (only
     * those of side when it is not null): their names in labels and their ids in values. Returns
     * how many.
     */
    public static int listSquare(Byte[] square, BoardState.Side side, String[] labels, String[] values) {
        int count = 0;
        for (short[][] grid : new short[][][] {BoardState.blackGrid, BoardState.whiteGrid, BoardState.unitGrid}) {
            for (short id = grid[square[0]][square[1]]; id != 32767; id = BoardState.pieces[id].linkNext) {
                if (side == null || BoardState.pieces[id].side == side) {
                    labels[count] = PieceNames.nameOf(BoardState.pieces[id].type);
                    values[count] = String.valueOf(BoardState.pieces[id].pieceId);
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * A tap, or a square chosen by number, becomes a square (lastMoveIds, where the cursor goes)
     * and starts the job the selection state calls for, by posting the host's dialog runnable. In
     * the editor: the piece chosen to move goes to the square (after EditorMoveReceiver,
     * actionCode 11), or the projectile chosen aims at it, or the piece chosen locks on there;
     * else add, delete, move, stun level, clear lock-on by editorAction. In the game: the partner of an
     * exchange (after ExchangeReceiver, actionCode 7); after a result, the next game's prompt; the
     * target of a shot (after FireReceiver); the square the piece chosen to move goes to (after
     * MoveReceiver); else a new action: the reinforcement on the square, or the first job the
     * square offers (move, fire, pickup, drop, exchange), the next one on a second tap of the same
     * square. A tap off the squares only changes the quarter of the board shown, when it hits one
     * of its buttons.
     */
    public void takeTap() {
        Byte[] square = {-1, -1};
        String[] labels = new String[64];
        String[] values = new String[64];
        int count;
        // in a networked game, no tap is taken while it is the opponent's turn
        if (!BoardState.enabled) {
            pendingAction = 0;
            GameSettings.squareChosen = 0;
            return;
        }
        if (GameSettings.squareChosen == 1) {
            GameSettings.squareChosen = 0;
            square[0] = BoardState.settingCa;
            square[1] = BoardState.settingDaUp;
        } else {
            MoveExecutor.toBoardCell(touchX, touchY, square);
        }
        pendingAction = 0;
        if (square[0] == -1) {
            return;
        }
        GameState.lastMoveIds[0] = square[0];
        GameState.lastMoveIds[1] = square[1];
        int[] place = placeOf(square[0], square[1]);
        GameSettings.cursorRow = (byte) place[0];
        GameSettings.cursorColumn = (byte) place[1];
        boolean online = MyGooglePlayActivity.gameViewActive;
        if (renderState == 9) {
            if (GameSettings.actionCode == 11) {
                GameSettings.actionCode = 0;
                // the move-to and add choices are listed in choiceLabels and choiceValues
                // themselves, which the game's level choice reads as selectionLabels too
                count = listSquare(square, null, choiceLabels, choiceValues);
                // the piece chosen (limitA) is a projectile that flies to the square, or a piece
                // that locks on to the first piece on it; else it moves there
                if (GameState.editorAction == GameState.EditorAction.setprojectiledirection_) {
                    GameState.pieces[GameState.limitA].dx = square[1] - GameState.pieces[GameState.limitA].col;
                    GameState.pieces[GameState.limitA].dy = square[0] - GameState.pieces[GameState.limitA].row;
                    GameState.pieces[GameState.limitA].selected = 0;
                    return;
                }
                if (GameState.editorAction == GameState.EditorAction.setstealthlockon_) {
                    GameState.pieces[GameState.limitA].lockonTarget = count > 0 ? Short.parseShort(choiceValues[0]) : 32767;
                    GameState.pieces[GameState.limitA].selected = 0;
                    requestRedraw();
                    return;
                }
                choiceLabels[count] = activity.getString(R.string.rMoveTo);
                choiceValues[count++] = "10000";
                if (online) {
                    ((MyGooglePlayActivity) activity).setEditorAddChoices(choiceLabels, (byte) count, choiceValues);
                } else {
                    ((EvteRiaActivity) activity).setEditorAddChoices(choiceLabels, (byte) count, choiceValues);
                }
                uiHandler.post(exchangeTask);
                return;
            }
            count = listSquare(square, null, labels, values);
            switch (GameState.editorAction) {
                case add_:
                    count = listSquare(square, null, choiceLabels, choiceValues);
                    // the square itself, as "Move to" is for a move: the editor action menu's "Add"
                    choiceLabels[count] = activity.getResources().getStringArray(R.array.editor_action)[0];
                    choiceValues[count++] = "10000";
                    if (online) {
                        ((MyGooglePlayActivity) activity).setEditorAddChoices(choiceLabels, (byte) count, choiceValues);
                    } else {
                        ((EvteRiaActivity) activity).setEditorAddChoices(choiceLabels, (byte) count, choiceValues);
                    }
                    uiHandler.post(saveTask);
                    break;
                case delete_:
                    if (online) {
                        ((MyGooglePlayActivity) activity).setEditorDeleteChoices(labels, (byte) count, values);
                    } else {
                        ((EvteRiaActivity) activity).setEditorDeleteChoices(labels, (byte) count, values);
                    }
                    uiHandler.post(reinforceTask);
                    break;
                // a projectile's direction and a lock-on are chosen as a move is: the piece, then
                // the square (the actionCode 11 tap above)
                case setprojectiledirection_:
                case setstealthlockon_:
                case editor_move_:
                    if (online) {
                        ((MyGooglePlayActivity) activity).setEditorMoveChoices(labels, (byte) count, values);
                    } else {
                        ((EvteRiaActivity) activity).setEditorMoveChoices(labels, (byte) count, values);
                    }
                    uiHandler.post(moveTask);
                    break;
                // the first piece on the square: its stun level is typed, or its lock-on cleared
                case setstunlevel_:
                    if (count > 0) {
                        GameState.limitA = Short.parseShort(values[0]);
                        uiHandler.post(new Runnable() {
                            public void run() {
                                showEditValueDialog();
                            }
                        });
                    }
                    break;
                case clearstealthlockon_:
                    if (count > 0) {
                        PieceNames.clearLockon(Short.parseShort(values[0]));
                        requestRedraw();
                    }
                    break;
                default:
                    break;
            }
            return;
        }
        if (GameSettings.actionCode == 7) {
            GameSettings.actionCode = 0;
            count = listSquare(square, BoardState.currentTurn == BoardState.TurnSide.black_s_turn
                    ? BoardState.Side.black : BoardState.Side.white, labels, values);
            exchangeToLabels = labels;
            receiveKeys = labels;
            receiveValues = values;
            receiveCount[0] = count;
            if (online) {
                MyGooglePlayActivity.exchangeToSelection = (byte) count;
            } else {
                EvteRiaActivity.exchangeToSelection = (byte) count;
            }
            uiHandler.post(idleTask);
            return;
        }
        // after a result, a tap offers the next game, which black starts
        if (BoardState.playMode == BoardState.PlayMode.play_stopped_) {
            setEndTurnData("PROMPT_BLACK", online);
            uiHandler.post(undoTask);
            return;
        }
        // the target of the shot of the piece chosen in the fire dialog (FireReceiver's mode 3)
        if (gameMode == 3) {
            aim();
            return;
        }
        // where the transport article chosen in the fire dialog goes (mode 19): the path is asked
        if (gameMode == 19) {
            gameMode = 0;
            GameState.pendingRow = square[0];
            GameState.pendingCol = square[1];
            GameState.labelM8 = GameState.moveLabel;
            uiHandler.post(afterRenderTask);
            return;
        }
        // the square the piece chosen in the move dialog goes to
        if (GameState.firstPieceIndex != 32767 && GameState.pieces[GameState.firstPieceIndex].marked == 1) {
            moveTo(square);
            return;
        }
        // a new action: the incoming reinforcement on the square turns right or left; otherwise
        // the first job the square offers, and the next one when the same square is tapped again
        GameActions.clearSelection();
        BoardState.Side side = BoardState.currentTurn == BoardState.TurnSide.black_s_turn ? BoardState.Side.black : BoardState.Side.white;
        for (short id = BoardState.gridOf(side)[square[0]][square[1]]; id != 32767; id = BoardState.pieces[id].linkNext) {
            if (BoardState.pieces[id].facing == BoardState.Orientation.incoming_reinforcement) {
                GameState.maxTurns2 = id;
                uiHandler.post(clearTask);
                return;
            }
        }
        boolean again = square[0] == tapRow && square[1] == tapCol;
        tapRow = square[0];
        tapCol = square[1];
        for (int i = 1; i <= 5; i++) {
            int job = again ? (tapJob + i) % 5 : i - 1;
            if (offer(job, square, side, online)) {
                tapJob = job;
                return;
            }
        }
    }

    /** The square tapped last for a new action, and the job it offered (0 move to 4 exchange). */
    public static int tapRow = -1, tapCol = -1, tapJob;

    /**
     * Offers a job on the square, when it has something to offer: 0 the pieces that can move
     * (MoveExecutor.buildUnitLabels), 1 the pieces of the side to move there and the transport
     * articles they carry, to fire, 2 the articles lying there that its pieces can pick up, 3
     * and 4 the articles its pieces there carry, to drop or to hand over (exchange). Returns
     * whether it posted the job's dialog.
     */
    boolean offer(int job, Byte[] square, BoardState.Side side, boolean online) {
        String[] labels = new String[64];
        String[] values = new String[64];
        int count = 0;
        switch (job) {
            case 0:
                String[] airLabels = new String[64];
                String[] groundLabels = new String[64];
                String[] subLabels = new String[64];
                String[] airValues = new String[64];
                String[] groundValues = new String[64];
                String[] subValues = new String[64];
                Byte[] airCount = {0};
                Byte[] groundCount = {0};
                Byte[] subCount = {0};
                MoveExecutor.buildUnitLabels(square, airLabels, groundLabels, subLabels, airCount, groundCount, subCount,
                        airValues, groundValues, subValues);
                for (int i = 0; i < airCount[0]; i++, count++) {
                    labels[count] = airLabels[i];
                    values[count] = airValues[i];
                }
                for (int i = 0; i < groundCount[0]; i++, count++) {
                    labels[count] = groundLabels[i];
                    values[count] = groundValues[i];
                }
                for (int i = 0; i < subCount[0]; i++, count++) {
                    labels[count] = subLabels[i];
                    values[count] = subValues[i];
                }
                if (count == 0) {
                    return false;
                }
                entryKeys = labels;
                entryValues = values;
                entryCount[0] = count;
                if (online) {
                    ((MyGooglePlayActivity) activity).setMoveChoices(labels, (byte) count);
                } else {
                    ((EvteRiaActivity) activity).setMoveChoices(labels, (byte) count);
                }
                uiHandler.post(renderTask);
                return true;
            case 1:
                count = listSquare(square, side, fireLabels, fireValues);
                // and the transport articles its pieces there carry (scuba, jump pack, bike)
                for (short id = BoardState.gridOf(side)[square[0]][square[1]]; id != 32767; id = BoardState.pieces[id].linkNext) {
                    GameData piece = BoardState.pieces[id];
                    for (short article : new short[] {piece.attachmentId, piece.secondAttachmentId, piece.thirdAttachmentId}) {
                        if (article != 32767 && MoveParser.isFlaggedType(BoardState.pieces[article].type)) {
                            fireLabels[count] = PieceNames.nameOf(BoardState.pieces[article].type);
                            fireValues[count++] = String.valueOf(BoardState.pieces[article].pieceId);
                        }
                    }
                }
                if (count == 0) {
                    return false;
                }
                fireCount[0] = count;
                if (online) {
                    MyGooglePlayActivity.fireSelection = (byte) count;
                } else {
                    EvteRiaActivity.fireSelection = (byte) count;
                }
                uiHandler.post(hintTask);
                return true;
            case 2:
                if (BoardState.gridOf(side)[square[0]][square[1]] == 32767) {
                    return false;
                }
                count = listSquare(square, BoardState.Side.unaligned, pickupLabels, pickupValues);
                if (count == 0) {
                    return false;
                }
                pickupCount[0] = (byte) count;
                if (count == 1) {
                    // one article: picked as the pickup dialog would send it
                    Intent pickup = new Intent("com.EvteRiaWifi.action.WHAT_TO_PICKUP_OF_WEC_GAME");
                    pickup.putExtra("THE_ACTUALLY_WHAT_TO_PICKUP", pickupLabels[0]);
                    MyApplication.appContext.sendBroadcast(pickup);
                } else {
                    uiHandler.post(pauseTask);
                }
                return true;
            default:
                labels = job == 3 ? dropLabels : exchangeFromLabels;
                values = job == 3 ? dropValues : GameSettings.exchangeValues;
                for (short id = BoardState.gridOf(side)[square[0]][square[1]]; id != 32767; id = BoardState.pieces[id].linkNext) {
                    GameData piece = BoardState.pieces[id];
                    for (short article : new short[] {piece.attachmentId, piece.secondAttachmentId, piece.thirdAttachmentId}) {
                        if (article != 32767) {
                            labels[count] = PieceNames.nameOf(BoardState.pieces[article].type);
                            values[count++] = String.valueOf(BoardState.pieces[article].pieceId);
                        }
                    }
                }
                if (count == 0) {
                    return false;
                }
                if (job == 3) {
                    dropCounts[0] = count;
                    if (online) {
                        MyGooglePlayActivity.dropSelection = (byte) count;
                    } else {
                        EvteRiaActivity.dropSelection = (byte) count;
                    }
                    uiHandler.post(soundTask);
                } else {
                    GameSettings.exchangeCounts[0] = count;
                    if (online) {
                        MyGooglePlayActivity.exchangeFromSelection = (byte) count;
                    } else {
                        EvteRiaActivity.exchangeFromSelection = (byte) count;
                    }
                    uiHandler.post(helpTask);
                }
                return true;
        }
    }

    /**
     * The square tapped after the piece to fire was chosen (FireReceiver): a jet or a sub fires
     * at the level the player then chooses (Bonus), any other piece at its own level at once.
     */
    void aim() {
        gameMode = 0;
        GameData firer = GameState.pieces[GameState.selectedPieceIndex];
        if (firer.type == BoardState.PieceType.jet_ || firer.type == BoardState.PieceType.sub_) {
            GameState.fireMode = firer.type == BoardState.PieceType.jet_ ? "sub_level_jet" : "air_level_sub";
            uiHandler.post(menuTask);
            return;
        }
        if (GameActions.fireAt(firer.level.name())) {
            GameActions.advanceTurn();
        }
    }

    /**
     * The square tapped after the piece to move was chosen (MoveReceiver): the piece (with the
     * one it moves with) goes there when its move grids hold the square (PieceSprites.draw filled
     * them), on its level; a square outside them offers nothing and lets the pieces go, so that
     * the next tap starts a new action. A chopper is asked air or ground there, a piece carrying
     * a scuba, jump pack or bike, on a square up to two away, whether it goes on the ground or using it
     * (MoveExecutor.applyMove: CHOPPERMOVE/, GROUNDSCUBA/, GROUNDJUMP/, GROUNDBIKE/; then the user
     * selection dialog).
     */
    void moveTo(Byte[] square) {
        short second = GameState.secondPieceIndex;
        if (GameState.pieces[GameState.firstPieceIndex].stateCountGrid[square[0]][square[1]] == 0
                && (second == 32767 || GameState.pieces[second].stateCountGrid[square[0]][square[1]] == 0)) {
            GameActions.actionDone();
            tapRow = -1;
            return;
        }
        for (short p : new short[] {GameState.firstPieceIndex, GameState.secondPieceIndex}) {
            if (p != 32767 && GameState.pieces[p].marked == 1 && GameState.pieces[p].stateCountGrid[square[0]][square[1]] != 0) {
                GameData piece = GameState.pieces[p];
                piece.stateCountGrid[square[0]][square[1]] = 1;
                // the article takes it only as far as it reaches, two squares (PieceNames.markMoves)
                boolean near = Math.max(Math.abs(square[0] - piece.row), Math.abs(square[1] - piece.col)) <= 2;
                BoardState.PieceType carried = piece.attachmentId == 32767 || !near ? BoardState.PieceType.null_piece_type : GameState.pieces[piece.attachmentId].type;
                piece.terrainGrid[square[0]][square[1]] = piece.type == BoardState.PieceType.chopper_ ? BoardState.LevelType.path_kind_4
                        : carried == BoardState.PieceType.scuba_ ? BoardState.LevelType.path_kind_5
                        : carried == BoardState.PieceType.jump_pack_ ? BoardState.LevelType.path_kind_6
                        : carried == BoardState.PieceType.bike_ ? BoardState.LevelType.path_kind_21
                        : piece.type == BoardState.PieceType.dozer_ ? BoardState.LevelType.path_kind_19 : piece.level;
            }
        }
        GameState.activePiece = GameState.firstPieceIndex;
        GameState.maxTurns2 = GameState.firstPieceIndex;
        GameState.targetRow = square[0];
        GameState.targetCol = square[1];
        GameState.moveLabel = null;
        Byte[] errorFlag = {0};
        MoveExecutor.applyMove(square[0], square[1], square[0], square[1], errorFlag);
        if (errorFlag[0] == 1) {
            MoveTextWriter.appendToLastMove("M");
            GameActions.actionDone();
        } else {
            if (GameState.moveLabel != null) {
                GameState.labelM8 = GameState.moveLabel;
            }
            uiHandler.post(afterRenderTask);
        }
    }

    /** The key of the result dialog, on the host showing the game. */
    static void setEndTurnData(String key, boolean online) {
        if (online) {
            MyGooglePlayActivity.setEndTurnData(key);
        } else {
            EvteRiaActivity.setEndTurnData(key);
        }
    }

    /**
     * The turn ends once the action menu's "End This Turn" has set the six action flags: the
     * other side is to move. Offline, a game with a winner shows its result (online the action
     * menu announces it).
     */
    void endTurn() {
        GameSettings.firstActionFlag = 0;
        GameSettings.secondActionFlag = 0;
        GameSettings.thirdActionFlag = 0;
        GameSettings.fourthActionFlag = 0;
        GameSettings.fifthActionFlag = 0;
        GameSettings.sixthActionFlag = 0;
        MoveTextWriter.switchTurn();
        if (BoardState.currentPlayer == BoardState.Winner.none || BoardState.settingP8 == 1) {
            return;
        }
        boolean online = MyGooglePlayActivity.gameViewActive;
        if (BoardState.currentPlayer == BoardState.Winner.white_player) {
            setEndTurnData("WHITE", online);
            uiHandler.post(online ? new Status() : new Facing());
        } else if (BoardState.currentPlayer == BoardState.Winner.black_player) {
            setEndTurnData("BLACK", online);
            uiHandler.post(online ? new Player() : new EditorAction());
        } else {
            setEndTurnData("DRAW", online);
            uiHandler.post(online ? new Faction() : new DrawToast());
        }
        uiHandler.post(undoTask);
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        makeShapes();
    }

    /**
     * The projection puts the squares where BoardSetup's point tables, read by toBoardCell, have
     * them. The tables' points lie in a space of 1600 x 2560 in portrait and 2560 x 1600 in
     * landscape (toBoardCell scales a tap on this surface into it by screenWidth, screenHeight in
     * portrait, valueSa, valueTa in landscape, where a 16:9 surface starts 100 points in and a
     * surface of another ratio spans 1600 points down and 1600 x ratio across, and with saved
     * landscape views a tap is taken as it is); in that space every view's axis meets the screen at
     * 810, 1139 and one unit of the near plane 2.625 spans 1139 points.
     */
    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        float ratio = (float) width / height, left = 0f, right = 1600f, bottom = 2560f;
        if (EvteRiaActivity.landscape) {
            right = 2560f;
            bottom = 1600f;
            if (Math.abs(ratio - 1.6) >= 0.05 && Math.abs(ratio - 1.7777) < 0.05) {
                left = 100f;
                right = 2660f;
            } else if (Math.abs(ratio - 1.6) >= 0.05) {
                right = 1600f * ratio;
            }
            if (FixThisInstallFragmentListArray.viewSetLoadedLandscape) {
                left = 0f;
                right = width;
                bottom = height;
            }
        }
        Matrix.frustumM(projectionOnlyMatrix, 0, (left - 810f) / 1139f, (right - 810f) / 1139f, (1139f - bottom) / 1139f, 1f, 2.625f, 60f);
        GameState.screenWidth = (short) width;
        GameState.screenHeight = (float) height;
        GameState.valueSa = (float) width;
        GameState.valueTa = (float) height;
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        BoardState.screenOrientation = EvteRiaActivity.landscape ? BoardState.Orientation.landscape : BoardState.Orientation.portrait;
        if (pendingAction == 1 || GameSettings.squareChosen == 1) {
            takeTap();
        }
        if (GameSettings.firstActionFlag == 1 && GameSettings.secondActionFlag == 1 && GameSettings.thirdActionFlag == 1
                && GameSettings.fourthActionFlag == 1 && GameSettings.fifthActionFlag == 1 && GameSettings.sixthActionFlag == 1) {
            endTurn();
        }
        if (colorsChanged == 1 || redrawFlag == 1) {
            makeShapes();
        }
        GLES20.glClearColor(GameState.scalesW6[0], GameState.scalesW6[1], GameState.scalesW6[2], 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (drawOverlay()) {
            return;
        }

        currentView = chooseView();
        Float[] view = views()[currentView];
        Matrix.setLookAtM(cameraMatrix, 0, view[0], view[1], view[2], view[3], view[4], view[5], 0f, 1f, 0f);
        Matrix.multiplyMM(viewProjectionMatrix, 0, projectionOnlyMatrix, 0, cameraMatrix, 0);

        // the squares: slabs whose top is the board's plane, square 0, 0 black
        for (int row = 0; row < 10; row++) {
            for (int col = 0; col < 10; col++) {
                int[] place = placeOf(row, col);
                drawCube((row + col) % 2 == 0 ? blackSquareShape : whiteSquareShape,
                        place[1] - 4.5f, -0.05f, 4.5f - place[0], 1f, 0.1f, 1f);
            }
        }

        // the pieces that the side to move sees: on their square and level, a piece chained
        // behind another on the same square one step higher
        piecesDrawn = 0;
        short[] seeing = BoardState.currentTurn == BoardState.TurnSide.black_s_turn ? BoardState.blackPieces : BoardState.pieceIdsQ;
        for (short[][] grid : new short[][][] {BoardState.blackGrid, BoardState.whiteGrid, BoardState.unitGrid}) {
            for (int row = 0; row < 10; row++) {
                for (int col = 0; col < 10; col++) {
                    int[] place = placeOf(row, col);
                    float step = 0f;
                    for (short id = grid[row][col]; id != 32767; id = BoardState.pieces[id].linkNext) {
                        GameData piece = BoardState.pieces[id];
                        if (PieceVisibility.isVisibleTo(piece, seeing, 0)) {
                            float height = piece.level == BoardState.LevelType.air ? 1.5f
                                    : piece.level == BoardState.LevelType.subterranean ? -0.15f : 0.35f;
                            drawCube(piece.side == BoardState.Side.black ? blackPieceShape
                                    : piece.side == BoardState.Side.white ? whitePieceShape : unalignedPieceShape,
                                    place[1] - 4.5f, height + step, 4.5f - place[0], 0.7f, 0.7f, 0.7f);
                            piecesDrawn++;
                            step += 0.75f;
                        }
                    }
                }
            }
        }

        MoveExecutor.drawCursor();
        MoveExecutor.drawPlayerMarkers();
        drawSideMarkers();
    }

    // ------------------------------------------------------------------------------------------
    // The overlays: game status, game history, the licence, the view definitions and the
    // documentation. An overlay's flag is set when its screen opens (showGameStatus, showEula ...)
    // and again when its "Back to Game" closes it; the next frame takes the flags and shows the
    // text of the overlay that the host's mode (the one its options menu shows) holds open, or the
    // board again.

    /** The text the frame draws instead of the board, null while the board is shown. */
    public static String overlayText;

    /** The overlay's quad: the whole view, as a triangle strip. */
    static final float[] overlayQuad = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    /**
     * Takes the overlay flags, then draws the overlay open, if any: its text on a bitmap the size
     * of the screen, shown as a texture on a quad over the whole view. Returns whether it drew one.
     */
    boolean drawOverlay() {
        if (gameStatusFlag == 1 || gameHistoryFlag == 1 || eulaFlag == 1 || viewDefinitionsFlag == 1 || documentationFlag == 1) {
            gameStatusFlag = 0;
            gameHistoryFlag = 0;
            eulaFlag = 0;
            viewDefinitionsFlag = 0;
            documentationFlag = 0;
            overlayText = overlayText();
        }
        if (overlayText == null) {
            return false;
        }
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // the largest text up to 18 dp at which every line fits the screen
        String[] lines = overlayText.split("\n");
        paint.setTextSize(100f);
        float widest = 1f;
        for (String line : lines) {
            widest = Math.max(widest, paint.measureText(line));
        }
        float size = Math.min(18f * screen.density, Math.min(bitmap.getHeight() / (lines.length + 1f), 95f * bitmap.getWidth() / widest));
        paint.setTextSize(size);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], size / 2f, (i + 1) * size, paint);
        }

        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();

        int vertexShader = CubeRenderer.compileShader(GLES20.GL_VERTEX_SHADER,
                "attribute vec2 aPosition;" +
                        "varying vec2 vTexCoord;" +
                        "void main() {" +
                        " vTexCoord = vec2(aPosition.x + 1.0, 1.0 - aPosition.y) * 0.5;" +
                        " gl_Position = vec4(aPosition, 0.0, 1.0);" +
                        "}");
        int fragmentShader = CubeRenderer.compileShader(GLES20.GL_FRAGMENT_SHADER,
                "precision mediump float;" +
                        "uniform sampler2D uTexture;" +
                        "varying vec2 vTexCoord;" +
                        "void main() {" +
                        " gl_FragColor = texture2D(uTexture, vTexCoord);" +
                        "}");
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        GLES20.glUseProgram(program);
        FloatBuffer quad = ByteBuffer.allocateDirect(overlayQuad.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        quad.put(overlayQuad).position(0);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 2 * 4, quad);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        // drawn on demand: the next frame makes them again
        GLES20.glDeleteProgram(program);
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        GLES20.glDeleteTextures(1, texture, 0);
        return true;
    }

    /**
     * The text of the overlay open on the host, in the order its options menu looks for them:
     * the documentation and the licence, their title and the language chosen (the game holds no
     * text of theirs); the game status, the settings as a save writes them and whose turn it is;
     * the game history, the record the end of each turn adds to; the view definitions, the look
     * coordinates of the 16 camera views, named as the "Fix this install" rows that edit them.
     * Null when none is open.
     */
    String overlayText() {
        boolean online = MyGooglePlayActivity.gameViewActive;
        if (online ? MyGooglePlayActivity.documentationMode == 1 : EvteRiaActivity.showingDocumentation == 1) {
            return activity.getString(R.string.documentation_title) + "\n" + language;
        }
        if (online ? MyGooglePlayActivity.gameStatusMode == 1 : EvteRiaActivity.showingGameStatus == 1) {
            // a save under way keeps its buffer
            String[] saving = SaveManager.buffer;
            SaveManager.buffer = new String[] {""};
            SaveManager.appendSettings();
            String settings = SaveManager.buffer[0];
            SaveManager.buffer = saving;
            return activity.getString(R.string.game_status_title) + "\n" + settings
                    + activity.getString(BoardState.currentTurn == BoardState.TurnSide.black_s_turn ? R.string.rBlack_Prompt : R.string.rWhite_Prompt);
        }
        if (online ? MyGooglePlayActivity.gameHistoryMode == 1 : EvteRiaActivity.showingGameHistory == 1) {
            return activity.getString(R.string.game_history_title) + "\n" + BoardState.labelB4;
        }
        if (online ? MyGooglePlayActivity.eulaMode == 1 : EvteRiaActivity.eulaMode == 1) {
            return activity.getString(R.string.eula_title) + "\n" + language;
        }
        if (EvteRiaActivity.viewMode == 1) {
            String[] rows = activity.getResources().getStringArray(R.array.fix_this_install);
            StringBuilder text = new StringBuilder(activity.getString(R.string.display_view_definitions));
            Float[][] views = views();
            for (int v = 0; v < 16; v++) {
                Float[] view = views[v];
                // "Edit Black View" names view 0; rows 14 and 15 edit views 15 and 14
                text.append('\n').append(rows[v < 14 ? v : 29 - v].substring(5))
                        .append("\n  Look From X, Y, Z: ").append(view[0]).append(", ").append(view[1]).append(", ").append(view[2])
                        .append("\n  Look To X, Y, Z: ").append(view[3]).append(", ").append(view[4]).append(", ").append(view[5]);
            }
            return text.toString();
        }
        return null;
    }
}
