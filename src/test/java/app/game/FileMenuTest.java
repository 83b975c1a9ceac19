/*
 * Drives the activity's file menu under Robolectric to check that saving, resetting, loading,
 * deleting and the auto-save carry game state through the saved files. The static helpers click a
 * menu row, type a name into the dialog it opens, read the load list or a saved file's text, and
 * flatten the piece lists into a sorted list of strings, so that two boards compare with equals.
 * Most tests set static game fields to non-default values, save, change them, load, and compare.
 * Game state is static, so most tests call GameActions.resetGame first; the helpers are also
 * called from the editor tests.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.board.MoveExecutor;
import app.board.MoveTextWriter;

import com.EvteRia.EvteRiaActivity;
import com.EvteRia.MyApplication;
import com.EvteRia.PlayChangeFragmentListArray;
import com.EvteRia.PlayChangeTest;
import com.EvteRia.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The file menu: save, reset, load, delete and the auto-save. */
@RunWith(RobolectricTestRunner.class)
public class FileMenuTest {

    /**
     * Runs the tasks queued on the main looper, so a dialog or broadcast that a click posted has
     * taken effect before the next step reads it.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the file menu and clicks its row; returns the dialog the row opened, if any. */
    static AlertDialog fileMenuRow(EvteRiaActivity activity, int row) {
        shadowOf(activity).clickMenuItem(R.id.FILE_MENU_ID);
        idle();
        // After the idle, the latest dialog is the file menu's own list, so this clicks the row in
        // it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
        idle();
        // If the row opened a dialog, this is that dialog; if it opened none, it is still the file
        // menu's dialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Types a name into the save or delete dialog and presses its first button. */
    static void enterName(EvteRiaActivity activity, int row, String name) {
        // The row must open a dialog whose view is an EditText, or the cast below fails. Rows 2
        // and 3 are used here, with the same name, to save and then delete.
        AlertDialog dialog = fileMenuRow(activity, row);
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The names the load row lists. */
    static List<String> loadList(EvteRiaActivity activity) {
        AlertDialog dialog = fileMenuRow(activity, 1);
        List<String> names = new ArrayList<>();
        for (CharSequence name : shadowOf(dialog).getItems()) {
            names.add(name.toString());
        }
        // The dialog is closed without a choice, so only its names are read and nothing is loaded.
        dialog.dismiss();
        return names;
    }

    /** The text of a file the game saved, under its files folder. */
    static String saved(EvteRiaActivity activity, String path) throws java.io.IOException {
        // ISO-8859-1 maps each byte to one char, so any file content becomes a string without
        // decoding errors, and contains checks on ASCII text work.
        return new String(Files.readAllBytes(new File(activity.getFilesDir(), path).toPath()), "ISO-8859-1");
    }

    static void load(EvteRiaActivity activity, String name) {
        AlertDialog dialog = fileMenuRow(activity, 1);
        // The row is found by the name's position among the listed items, so the name must match a
        // listed item exactly.
        shadowOf(dialog).clickOnItem(Arrays.asList(shadowOf(dialog).getItems()).indexOf(name));
        idle();
    }

    /** The pieces of each of the game's lists, as the board shows them. */
    static List<String> board() {
        List<String> rows = new ArrayList<>();
        // The lists and counts are paired by index, and each count bounds how many entries of its
        // list are read.
        short[][] lists = {BoardState.pieceIdsQ, BoardState.blackPieces, BoardState.movesBuffer, BoardState.neutralPieces, BoardState.pieceIdsA};
        int[] counts = {BoardState.countM, BoardState.blackCount, BoardState.countK, BoardState.countQ, BoardState.countP};
        for (int l = 0; l < lists.length; l++) {
            for (int i = 0; i < counts[l]; i++) {
                GameData p = BoardState.pieces[lists[l][i]];
                // A row reads, for example, "0:tank_ black 4,4 ground right"; the list index
                // prefix keeps equal pieces in different lists apart.
                rows.add(l + ":" + p.type + " " + p.side + " " + p.row + "," + p.col + " " + p.level + " " + p.facing);
            }
        }
        // Sorting makes the comparison ignore the order of pieces within and across lists, while
        // duplicates are still counted.
        java.util.Collections.sort(rows);
        return rows;
    }

    /** A jet moves to a square in the air, the level its move there gives it. */
    static void fly(short jet, int row, int col) {
        assertEquals(BoardState.PieceType.jet_, BoardState.pieces[jet].type);
        // The target square of the jet's level map is set to air before the move, and the load
        // test later expects this jet at the air level.
        BoardState.pieces[jet].levelMap[row][col] = BoardState.LevelType.air;
        MoveExecutor.movePiece(jet, row, col, 1);
        // The "M" appended here is the action order text that the load test reads back.
        MoveTextWriter.appendToLastMove("M");
    }

    static boolean onSquare(short[][] grid, int row, int col, short id) {
        // Follows the chain of pieces sharing the square through linkNext until the value 32767
        // ends it.
        for (short p = grid[row][col]; p != 32767; p = BoardState.pieces[p].linkNext) {
            if (p == id) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void saveResetLoadFromTheMenuBringsBackBoardTurnAndSettings() {
        EvteRiaActivity activity = Robolectric.buildActivity(EvteRiaActivity.class).setup().get();
        GameActions.resetGame();
        BoardState.gameMode = BoardState.CompetitionMode.non_competitive;
        BoardState.governmentO2 = BoardState.Government.democracy;
        BoardState.stealthMode2 = BoardState.Stealth.no_stealth;
        BoardState.cellB = BoardState.DetectRangeVisibility.no_see_when_within_detect_range;
        BoardState.extraUnitLevel = BoardState.ExtraUnitLevel.triple_XXX;
        // Each setting gets a value other than its reset default, so the assertions after the load
        // can only pass if the file restored them.
        BoardState.maximumStunRange = 7;
        BoardState.defaultByte28 = 1;
        BoardState.scalesT6[0] = 0.5f;
        // two moves: a black jet flies to the middle of the board and black's turn is closed as
        // the end-turn code does; then a white jet flies, white's turn still open
        fly(BoardState.pieceIdsQ[21], 4, 3);
        // Black's turn is closed here, so its action order is stored as "M\n", while white's open
        // turn keeps a bare "M".
        MoveTextWriter.loadGameState();
        MoveTextWriter.switchTurn();
        fly(BoardState.blackPieces[21], 5, 6);
        List<String> played = board();

        enterName(activity, 2, "first");
        fileMenuRow(activity, 0);
        // The reset must change the board, or the later equality would not prove that the load
        // restored it.
        assertNotEquals(played, board());
        // These values differ from the ones saved; after the load each assertion below expects the
        // saved value back.
        BoardState.governmentO2 = BoardState.Government.monarchy;
        BoardState.stealthMode2 = BoardState.Stealth.stealth_on;
        BoardState.cellB = BoardState.DetectRangeVisibility.see_when_within_detect_range;
        BoardState.extraUnitLevel = BoardState.ExtraUnitLevel.normal_XXX;
        BoardState.maximumStunRange = 4;
        BoardState.defaultByte28 = 0;
        BoardState.scalesT6[0] = 1f;
        load(activity, "first");

        assertEquals(played, board());
        assertEquals(BoardState.TurnSide.white_s_turn, BoardState.currentTurn);
        assertEquals(BoardState.whiteGrid, BoardState.activeGrid);
        assertEquals(1, BoardState.blackActionOrderCount);
        assertEquals("M\n", BoardState.blackActionOrders[0]);
        assertEquals(1, BoardState.whiteActionOrderCount);
        assertEquals("M", BoardState.whiteActionOrders[0]);
        // white has moved in the turn being played, so it can end it
        assertEquals('Y', GameSettings.endTurnAllowed);
        assertTrue(onSquare(BoardState.blackGrid, 4, 3, BoardState.pieceIdsQ[21]));
        assertEquals(BoardState.LevelType.air, BoardState.pieces[BoardState.blackPieces[21]].level);
        assertEquals(BoardState.Government.democracy, BoardState.governmentO2);
        assertEquals(BoardState.Stealth.no_stealth, BoardState.stealthMode2);
        assertEquals(BoardState.DetectRangeVisibility.no_see_when_within_detect_range, BoardState.cellB);
        assertEquals(BoardState.ExtraUnitLevel.triple_XXX, BoardState.extraUnitLevel);
        assertEquals(7, BoardState.maximumStunRange);
        assertEquals(1, (int) BoardState.defaultByte28);
        assertEquals(0.5f, BoardState.scalesT6[0], 0f);
    }

    @Test
    public void dominanceChosenInPlayChangeIsSavedAndLoaded() {
        ActivityController<EvteRiaActivity> game = Robolectric.buildActivity(EvteRiaActivity.class).setup();
        EvteRiaActivity.multiplayerMode = 0;
        // Play Change, dominance: submersion-detected (row 0) is saved, stealth-detected (row 1) chosen after
        for (int row = 0; row < 2; row++) {
            shadowOf(game.get()).clickMenuItem(R.id.PLAY_CHANGE_MENU_ID);
            PlayChangeTest.clickListRow(game, PlayChangeFragmentListArray.class, 3);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
            idle();
            if (row == 0) {
                enterName(game.get(), 2, "dominance");
            }
        }
        assertEquals(0, (int) BoardState.defaultCounter);
        load(game.get(), "dominance");
        assertEquals(1, (int) BoardState.defaultCounter);
    }

    @Test
    public void deleteRemovesASaveAndMissingNamesChangeNothing() {
        EvteRiaActivity activity = Robolectric.buildActivity(EvteRiaActivity.class).setup().get();
        GameActions.resetGame();
        enterName(activity, 2, "second");
        assertTrue(loadList(activity).contains("second"));
        // Row 3 deletes by name: the same name typed into it removes the save just made from the
        // load list.
        enterName(activity, 3, "second");
        List<String> left = loadList(activity);
        assertFalse(left.contains("second"));

        // a name that was never saved: delete finds no file, and a load of it (a file gone since
        // the list was shown) fails before the game being played is touched
        enterName(activity, 3, "nothere");
        assertEquals(left, loadList(activity));
        List<String> played = board();
        // The load broadcast is sent directly, with a full path to a file that does not exist,
        // which stands for a listed game whose file was removed after the list was shown.
        Intent intent = new Intent("com.EvteRia.action.LOAD_NAME_OF_WEC_GAME");
        intent.putExtra("THE_ACTUAL_LOAD_NAME", activity.getFilesDir() + "/saved_games/nothere.enc");
        intent.putExtra("THE_LOAD_OR_SAVE", "LOAD");
        MyApplication.appContext.sendBroadcast(intent);
        idle();
        // The board snapshot taken before the broadcast must still match, so the failed load
        // changed no pieces.
        assertEquals(played, board());
    }

    @Test
    public void aRuleChangeAutoSavesAndTheAutosaveRowLoadsIt() throws Exception {
        EvteRiaActivity activity = Robolectric.buildActivity(EvteRiaActivity.class).setup().get();
        GameActions.resetGame();
        File autoSave = new File(activity.getFilesDir(), "saved_games/auto_save");
        // The old auto-save is removed first, so the contains check below can only pass if this
        // rule change wrote a new file.
        autoSave.delete();
        BoardState.gameMode = BoardState.CompetitionMode.competitive;
        GameSettings.openChoices(new String[] {"Monarchy", "Democracy", "Theocracy", "Dictatorship"}, 4, "choose_gov");
        GameSettings.showChoices();
        idle();
        // Row 1 of the choices, "Democracy", is the one clicked, and choosing it writes the
        // auto-save.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals(BoardState.Government.democracy, BoardState.governmentO2);
        assertTrue(saved(activity, "saved_games/auto_save").contains("black_government:democracy\n"));

        // The government and mode are changed after the auto-save, so the values read after row 5
        // must come from the auto-save file.
        BoardState.governmentO2 = BoardState.Government.monarchy;
        BoardState.gameMode = BoardState.CompetitionMode.non_competitive;
        fileMenuRow(activity, 5);
        assertEquals(BoardState.Government.democracy, BoardState.governmentO2);
        // The first piece of pieceIdsQ must be a president_ after the auto-save is loaded.
        assertEquals(BoardState.PieceType.president_, BoardState.pieces[BoardState.pieceIdsQ[0]].type);
        // the game-mode label: no mode code yet, and "C" for the competitive game loaded
        assertEquals("C", BoardState.labelM8);
    }
}
