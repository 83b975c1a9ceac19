package app.game;

import android.app.Activity;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;

import com.EvteRia.EvteRiaActivity;
import com.EvteRia.MyGooglePlayActivity;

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
    public static String[] levelModes = new String[8];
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
    public static String[] dropNames = new String[64];
    public static String[] dropValues = new String[64];
    public static char dropState;
    public static int[] receiveCount = new int[1];
    public static String[] receiveKeys = new String[64];
    public static String[] receiveValues = new String[64];
    public static char markerChar;
    public static int[] fireCount = new int[1];
    public static String[] fireKeys = new String[64];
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
    public static String[] pickupKeys = new String[64];
    public static String[] pickupHints = new String[64];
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
                new ChangeConfirmDialog().show(activity.getFragmentManager(), "change_confirm");
            }
        });
    }

    public static void resetRequest() {
        handleRequest();
    }

    /** Draws the game status over the board. */
    public static void showGameStatus() {
        gameStatusFlag = 1;
        requestRedraw();
    }

    /** Draws the game history over the board. */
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

    /** Back from the editor: the side to move gets its grids again and the board is redrawn. */
    public static void restoreGame() {
        if (BoardState.currentTurn == BoardState.TurnSide.black_s_turn) {
            BoardState.initGameState();
        } else {
            BoardState.loadSavedState();
        }
        requestRedraw();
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

    /** Shows the options dialog for the list set last. */
    public static void showMenu() {
        OptionsDialog.newInstance(OptionsDialog.optionKeys).show(host().getFragmentManager(), "options");
    }

    public static void showOptionsMenu() {
        showMenu();
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }
}
