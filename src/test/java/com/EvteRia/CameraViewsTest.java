package com.EvteRia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.opengl.Matrix;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import app.game.BoardSetup;
import app.game.BoardState;
import app.game.GameFlags;
import app.game.GameSettings;
import app.game.GameView;
import app.game.PortraitBoardState;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** "Fix this install": the camera views edited, saved, reset, per orientation, and drawn. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class CameraViewsTest {
    /** The edit lists of rows 0 to 15, as the rows open them. */
    static final String[] COMMANDS = {"black", "white", "right", "left", "black_right_diag", "white_left_diag",
            "white_right_diag", "black_left_diag", "black_lower_left", "black_lower_right", "black_upper_left",
            "black_upper_right", "white_lower_left", "white_lower_right", "white_upper_right", "white_upper_left"};
    static final String[] ITEMS = {"Change Look From X", "Change Look From Y", "Change Look From Z",
            "Change Look To X", "Change Look To Y", "Change Look To Z"};
    static final String[] FILES = {"bv", "wv", "rv", "lv", "brdv", "wldv", "wrdv", "bldv", "bllv", "blrv", "bulv",
            "burv", "wllv", "wlrv", "wurv", "wulv"};
    /** The view the renderer draws for list row 0 to 15: white's upper right camera is 15, its upper left 14. */
    static final int[] VIEW_OF_ROW = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 15, 14};

    ActivityController<EvteRiaActivity> game;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The game on the screen, with every view of both orientations at its default. */
    void start() {
        game = Robolectric.buildActivity(EvteRiaActivity.class).setup();
        EvteRiaActivity.landscapeMode = true;
        row(35);
        EvteRiaActivity.landscapeMode = false;
        row(35);
        EvteRiaActivity.landscapeMode = true;
        EvteRiaActivity.portraitMode = false;
    }

    /** File menu row 9, then a row of the list; the game is stopped meanwhile, as on a device. */
    void row(int row) {
        shadowOf(game.get()).clickMenuItem(R.id.FILE_MENU_ID);
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(9);
        idle();
        Intent next = shadowOf(game.get()).getNextStartedActivity();
        game.pause().stop().saveInstanceState(new Bundle());
        ActivityController<FixThisInstallFragmentListArray> list =
                Robolectric.buildActivity(FixThisInstallFragmentListArray.class, next).setup();
        ListView view = ((ListFragment) list.get().getFragmentManager().findFragmentById(android.R.id.content)).getListView();
        view.performItemClick(view.getAdapter().getView(row, null, view), row, view.getAdapter().getItemId(row));
        list.pause().stop().destroy();
        game.restart().resume();
        idle();
    }

    /** Item 0 to 5 (look from X, Y, Z, look to X, Y, Z) of an edit list: its number dialog. */
    static AlertDialog numberDialog(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The broadcast of an item picked in an edit list (as the options dialog sends it, once it has
     * shown the six items): its number dialog.
     */
    static AlertDialog picked(String command, String item) {
        Intent intent = new Intent("com.EvteRia.action.SELECT_ONE_OF_WEC_GAME");
        intent.putExtra("THE_ACTUALLY_SELECT_ONE", item);
        intent.putExtra("THE_EXACT_COMMAND", command);
        MyApplication.context.sendBroadcast(intent);
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String shown(AlertDialog dialog) {
        return ((EditText) shadowOf(dialog).getView()).getText().toString();
    }

    static void enter(AlertDialog dialog, String text) {
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Types text on the keyboard into the number dialog, in place of what it shows, and presses Enter. */
    static void type(AlertDialog dialog, String text) {
        EditText input = (EditText) shadowOf(dialog).getView();
        input.setText("");
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            input.dispatchKeyEvent(key);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static float[] saved(String name) throws IOException {
        File file = new File(MyApplication.instance.getFilesDir(), "main/" + name);
        assertEquals(24, file.length());
        float[] values = new float[6];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            for (int i = 0; i < 6; i++) {
                values[i] = in.readFloat();
            }
        }
        return values;
    }

    static float[] drawn(int view) {
        float[] values = new float[6];
        for (int i = 0; i < 6; i++) {
            values[i] = GameFlags.views()[view][i];
        }
        return values;
    }

    /** A default of BoardSetup: its alt views in landscape, its main ones in portrait. */
    static float setupValue(boolean landscape, int view, int coordinate) throws Exception {
        String[] names = {"EyeX", "EyeY", "EyeZ", "TargetX", "TargetY", "TargetZ"};
        String name = landscape ? "alt" + names[coordinate] : names[coordinate].substring(0, 1).toLowerCase() + names[coordinate].substring(1);
        return (Float) BoardSetup.class.getField(name + view).get(null);
    }

    @Test
    public void theWhiteViewEditedIsDrawnSavedAndResetToItsDefault() throws Exception {
        start();
        GameFlags renderer = GameView.renderer;
        renderer.setState((byte) 0);
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 400, 320);
        BoardState.activePlayer = BoardState.Winner.white_player;
        BoardState.diagonalMode = BoardState.DiagonalMove.not_diagonal;
        BoardState.angleMode = BoardState.Rotation.not_ninety;
        GameSettings.selectedCode = 0;
        renderer.onDrawFrame(null);
        assertEquals(1, GameFlags.currentView);
        float[] before = GameFlags.viewProjectionMatrix.clone();

        // the white view's look from Z: the dialog shows the value drawn, Enter changes it
        row(1);
        AlertDialog dialog = numberDialog(2);
        assertEquals("-16.0", shown(dialog));
        enter(dialog, "-20");
        assertEquals(-20f, BoardState.whiteLookFromZ, 0f);
        renderer.onDrawFrame(null);
        float[] camera = new float[16];
        Matrix.setLookAtM(camera, 0, 0f, 16f, -20f, 0f, 0f, -0.3f, 0f, 1f, 0f);
        assertArrayEquals(camera, GameFlags.cameraMatrix, 1e-5f);
        assertNotEquals(before[14], GameFlags.viewProjectionMatrix[14], 1e-4f);

        // saved to its file; row 35 brings the default back, row 36 deletes the file
        row(17);
        assertEquals(-20f, saved("wv")[2], 0f);
        row(35);
        assertEquals(-16f, BoardState.whiteLookFromZ, 0f);
        renderer.onDrawFrame(null);
        assertArrayEquals(before, GameFlags.viewProjectionMatrix, 1e-4f);
        // the next start of the game reads the saved view back
        game = Robolectric.buildActivity(EvteRiaActivity.class).setup();
        assertEquals(-20f, BoardState.whiteLookFromZ, 0f);
        row(36);
        assertFalse(new File(MyApplication.instance.getFilesDir(), "main/wv").exists());

        // row 32 shows the view definitions till "Back to Game", row 33 black's straight view
        row(32);
        assertEquals(game.get().getString(R.string.display_view_definitions), game.get().getActionBar().getTitle());
        shadowOf(game.get()).clickMenuItem(R.id.VIEW_DEFINITIONS_ID);
        row(33);
        renderer.onDrawFrame(null);
        assertEquals(0, GameFlags.currentView);
    }

    @Test
    public void aPortraitEditLeavesTheLandscapeViewAlone() throws Exception {
        start();
        row(37);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertTrue(EvteRiaActivity.portraitMode);

        // a lone minus sign is no number and leaves the value; an empty number is 0
        float shownBefore = PortraitBoardState.whiteLookFromZ;
        row(1);
        type(numberDialog(2), "-");
        assertEquals(shownBefore, PortraitBoardState.whiteLookFromZ, 0f);
        row(1);
        enter(numberDialog(2), "");
        assertEquals(0f, PortraitBoardState.whiteLookFromZ, 0f);
        assertEquals(-16f, BoardState.whiteLookFromZ, 0f);
        row(17);
        assertEquals(0f, saved("pwv")[2], 0f);
        assertFalse(new File(MyApplication.instance.getFilesDir(), "main/wv").exists());
        row(35);
        assertEquals(-16f, PortraitBoardState.whiteLookFromZ, 0f);
    }

    @Test
    @Config(qualifiers = "port")
    public void row33ShowsBlacksWholeBoardAndRow34PutsTheSignedDecimalsTypedBack() throws Exception {
        start();
        GameFlags renderer = GameView.renderer;
        renderer.setState((byte) 0);
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 320, 400);
        // a tap on black's quarter 2 button shows that quarter; row 33 black's whole board again
        GameFlags.touchX = (short) (BoardSetup.blackSubBoardButtons[1][1] / 5);
        GameFlags.touchY = (short) (BoardSetup.blackSubBoardButtons[1][0] * 400 / 2560);
        GameFlags.pendingAction = 1;
        renderer.onDrawFrame(null);
        assertEquals(9, GameFlags.currentView);
        row(33);
        renderer.onDrawFrame(null);
        assertEquals(0, GameFlags.currentView);

        // portrait's views: black's look to Z and white's look from X typed, then row 34
        row(37);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        row(0);
        type(numberDialog(5), "-2.5");
        row(1);
        type(numberDialog(0), "0.75");
        assertEquals(-2.5f, drawn(0)[5], 0f);
        assertEquals(0.75f, drawn(1)[0], 0f);
        row(34);
        for (int view = 0; view < 16; view++) {
            for (int c = 0; c < 6; c++) {
                assertEquals(setupValue(false, view, c), drawn(view)[c], 0f);
            }
        }
    }

    /** Each of the 96 numbers of an orientation: its edit item, its save row and the reset reach the value drawn. */
    @Test
    public void everyEditItemSaveRowAndResetReachTheViewDrawn() throws Exception {
        start();
        row(0);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        for (boolean landscape : new boolean[] {true, false}) {
            EvteRiaActivity.landscape = landscape;
            EvteRiaActivity.landscapeMode = landscape;
            EvteRiaActivity.portraitMode = !landscape;
            for (int r = 0; r < 16; r++) {
                for (int c = 0; c < 6; c++) {
                    AlertDialog dialog = picked("edit_" + COMMANDS[r] + "_view", ITEMS[c]);
                    assertEquals(Float.toString(setupValue(landscape, VIEW_OF_ROW[r], c)), shown(dialog));
                    enter(dialog, Integer.toString(100 * r + c));
                }
            }
            for (int r = 0; r < 16; r++) {
                row(16 + r);
                float[] expected = new float[6];
                for (int c = 0; c < 6; c++) {
                    expected[c] = 100 * r + c;
                }
                assertArrayEquals(expected, drawn(VIEW_OF_ROW[r]), 0f);
                assertArrayEquals(expected, saved((landscape ? "" : "p") + FILES[r]), 0f);
            }
            row(36);
            for (int r = 0; r < 16; r++) {
                assertFalse(new File(MyApplication.instance.getFilesDir(), "main/" + (landscape ? "" : "p") + FILES[r]).exists());
                for (int c = 0; c < 6; c++) {
                    assertEquals(setupValue(landscape, VIEW_OF_ROW[r], c), drawn(VIEW_OF_ROW[r])[c], 0f);
                }
            }
        }
    }
}
