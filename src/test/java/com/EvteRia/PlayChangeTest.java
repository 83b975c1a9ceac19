/*
 * Robolectric tests drive the game activity through its menus, the list activities those menus
 * start and the dialogs the lists open, then check the static game state, overlay text and
 * action-bar titles that result. A menu click goes through shadowOf(activity).clickMenuItem; when
 * the menu starts a list activity, clickListRow runs that activity on the recorded intent, clicks
 * a row and brings the game back. idle then runs the main-looper tasks that dialogs and follow-up
 * actions are posted to. items reads a dialog's rows as text, so a test can check a row's label
 * before clicking it. Several tests first set static modes of BoardState and EvteRiaActivity,
 * because the outcome depends on them.
 */
package com.EvteRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import app.game.BoardState;
import app.game.GameFlags;
import app.game.GameView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayChangeTest {

    static void idle() {
        // Dialogs and menu results are posted to the main looper, so a test must call this before
        // reading the latest dialog or toast, or it sees the one from before the click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a row of the list activity the game started last; the game is stopped meanwhile, as on a device. */
    public static void clickListRow(ActivityController<EvteRiaActivity> game, Class<? extends android.app.Activity> listClass, int row) {
        // The menu click only records the intent, so nothing runs until the list activity is built
        // from it here; the assertion fails early if the menu started a different list.
        Intent next = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(listClass.getName(), next.getComponent().getClassName());
        // The list activity's row handler acts on the game while the game is in the background, so
        // the game is paused, stopped and its state saved first.
        game.pause().stop().saveInstanceState(new Bundle());
        ActivityController<? extends android.app.Activity> list = Robolectric.buildActivity(listClass, next).setup();
        // The list is a ListFragment placed in the activity's content view, so it is found by
        // android.R.id.content rather than by a layout id.
        ListView view = ((ListFragment) list.get().getFragmentManager().findFragmentById(android.R.id.content)).getListView();
        // performItemClick needs a row view, its position and its item id; the view comes from the
        // adapter, so the same row the user would see is clicked.
        view.performItemClick(view.getAdapter().getView(row, null, view), row, view.getAdapter().getItemId(row));
        list.pause().stop().destroy();
        // Restarting and resuming lets the game handle the list's choice; idle then shows any
        // dialog that choice opens.
        game.restart().resume();
        idle();
    }

    static String[] items(AlertDialog dialog) {
        String[] texts = new String[dialog.getListView().getAdapter().getCount()];
        for (int i = 0; i < texts.length; i++) {
            // String.valueOf turns each adapter item, whatever its type, into the label the user
            // sees, and gives "null" for a null item.
            texts[i] = String.valueOf(dialog.getListView().getAdapter().getItem(i));
        }
        return texts;
    }

    @Test
    public void stealthDetectionTurnedOffShowsInTheListAndTheStatus() {
        ActivityController<EvteRiaActivity> game = Robolectric.buildActivity(EvteRiaActivity.class).setup();
        EvteRiaActivity activity = game.get();
        // Mode 0 makes a rule change apply at once instead of being sent to another player as a
        // request.
        EvteRiaActivity.multiplayerMode = 0;
        BoardState.takeSeeMode = BoardState.TakesVisibility.see_when_takes;

        shadowOf(activity).clickMenuItem(R.id.PLAY_CHANGE_MENU_ID);
        clickListRow(game, PlayChangeFragmentListArray.class, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The third row's label shows the current setting: ON while the mode is see_when_takes.
        assertEquals(activity.getString(R.string.rSeeWhenTakesON), items(dialog)[2]);
        shadowOf(dialog).clickOnItem(2);
        idle();
        assertEquals(BoardState.TakesVisibility.no_see_when_takes, BoardState.takeSeeMode);

        shadowOf(activity).clickMenuItem(R.id.PLAY_CHANGE_MENU_ID);
        clickListRow(game, PlayChangeFragmentListArray.class, 1);
        // After the toggle the same row reads OFF, so the label follows the mode rather than
        // staying fixed.
        assertEquals(activity.getString(R.string.rSeeWhenTakesOFF), items(ShadowAlertDialog.getLatestAlertDialog())[2]);

        // View -> Game Status: the frame draws the settings instead of the board, till "Back to Game"
        shadowOf(activity).clickMenuItem(R.id.VIEW_MENU_ID);
        clickListRow(game, ViewFragmentListArray.class, 0);
        // The surface is created before the first frame so that drawing can run; in status mode
        // the frame fills GameFlags.overlayText instead of drawing the board.
        GameView.renderer.onSurfaceCreated(null, null);
        GameView.renderer.onDrawFrame(null);
        assertTrue(GameFlags.overlayText.contains("save_what_when_takes_mode:no_see_when_takes\n"));
        assertTrue(GameFlags.overlayText.endsWith("'s turn"));
        shadowOf(activity).clickMenuItem(R.id.GAMESTATUS_ID);
        GameView.renderer.onDrawFrame(null);
        // Once "Back to Game" is clicked, the next frame clears the overlay text and resets the
        // status flag to 0.
        assertNull(GameFlags.overlayText);
        assertEquals(0, GameFlags.gameStatusFlag);
    }

    @Test
    public void noStealthOffAndOnAgainUsesTheRecordsOfThePiecesItTookAway() {
        ActivityController<EvteRiaActivity> game = Robolectric.buildActivity(EvteRiaActivity.class).setup();
        EvteRiaActivity.multiplayerMode = 0;
        // The stealth articles must be in play before the reset, so that the first OFF click has
        // something to remove.
        BoardState.stealthMode2 = BoardState.Stealth.stealth_on;
        // File -> Reset Game: the pieces of a new game
        shadowOf(game.get()).clickMenuItem(R.id.FILE_MENU_ID);
        idle();
        // Row 0 of the File dialog resets the game; the counts read next come from that new game.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        int records = BoardState.currentUnit, unaligned = BoardState.countK;

        // "No Stealth (Always See)" OFF takes the stealth and anti-stealth articles away, ON puts them back
        for (int click = 0; click < 2; click++) {
            shadowOf(game.get()).clickMenuItem(R.id.PLAY_CHANGE_MENU_ID);
            clickListRow(game, PlayChangeFragmentListArray.class, 1);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            idle();
        }
        // Two clicks on row 0 toggle the mode off and back on. Equal counts show that the pieces
        // taken away are restored from their records rather than rebuilt.
        assertEquals(BoardState.Stealth.stealth_on, BoardState.stealthMode2);
        assertEquals(unaligned, BoardState.countK);
        assertEquals(records, BoardState.currentUnit);
    }

    @Test
    public void gameStatusAndHistoryOverlaysOpenAndReturnToTheGame() {
        ActivityController<EvteRiaActivity> game = Robolectric.buildActivity(EvteRiaActivity.class).setup();
        EvteRiaActivity activity = game.get();

        shadowOf(activity).clickMenuItem(R.id.VIEW_MENU_ID);
        clickListRow(game, ViewFragmentListArray.class, 0);
        // Each view opens with its own title and its own options-menu item, and that item is how
        // the test returns to the game.
        assertEquals(activity.getString(R.string.game_status_title), activity.getActionBar().getTitle());
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.GAMESTATUS_ID));
        shadowOf(activity).clickMenuItem(R.id.GAMESTATUS_ID);
        idle();
        assertEquals(activity.getString(R.string.game_title), activity.getActionBar().getTitle());
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.VIEW_MENU_ID));

        shadowOf(activity).clickMenuItem(R.id.VIEW_MENU_ID);
        // Row 9 of the View list opens the game history. Rows 0 and 9 each have their own close
        // item.
        clickListRow(game, ViewFragmentListArray.class, 9);
        assertEquals(activity.getString(R.string.game_history_title), activity.getActionBar().getTitle());
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.GAMEHISTORY_ID));
        shadowOf(activity).clickMenuItem(R.id.GAMEHISTORY_ID);
        idle();
        assertEquals(0, EvteRiaActivity.showingGameHistory);
        assertEquals(activity.getString(R.string.game_title), activity.getActionBar().getTitle());
    }

    @Test
    public void documentationLanguageIsChosenFromTheSecondList() {
        ActivityController<EvteRiaActivity> game = Robolectric.buildActivity(EvteRiaActivity.class).setup();
        EvteRiaActivity activity = game.get();

        shadowOf(activity).clickMenuItem(R.id.VIEW_MENU_ID);
        // Row 18 of the View list opens a language list; row 13 of that list opens a second list,
        // and the choice is made there.
        clickListRow(game, ViewFragmentListArray.class, 18);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.rSpanish), items(first)[1]);
        shadowOf(first).clickOnItem(13);
        idle();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.rCzech), items(second)[1]);
        shadowOf(second).clickOnItem(1);
        idle();
        assertEquals("Czech", GameFlags.language);
        // Picking a language sets replaySetting to 1; closing the documentation through its menu
        // item puts it back to 0.
        assertEquals(1, BoardState.replaySetting);
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.DOCUMENTATION_ID));
        shadowOf(activity).clickMenuItem(R.id.DOCUMENTATION_ID);
        idle();
        assertEquals(0, BoardState.replaySetting);
    }

    @Test
    public void eulaFromTheFileMenuAndUndoRows() {
        EvteRiaActivity activity = Robolectric.buildActivity(EvteRiaActivity.class).setup().get();

        shadowOf(activity).clickMenuItem(R.id.FILE_MENU_ID);
        idle();
        // Row 7 of the File dialog opens the EULA view.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
        idle();
        assertEquals(activity.getString(R.string.eula_title), activity.getActionBar().getTitle());
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.EULA_ID));
        shadowOf(activity).clickMenuItem(R.id.EULA_ID);
        idle();
        assertEquals(activity.getString(R.string.game_title), activity.getActionBar().getTitle());

        shadowOf(activity).clickMenuItem(R.id.UNDO_MENU_ID);
        idle();
        // On a freshly set-up game, undo row 3 has nothing to act on, so the game shows the
        // cannot_do toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(activity.getString(R.string.cannot_do), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aColourIsChangedThroughItsChannelDialog() {
        EvteRiaActivity activity = Robolectric.buildActivity(EvteRiaActivity.class).setup().get();

        // All three channels start at 0.5, so a change to the red channel alone is visible in
        // scalesT6[0].
        BoardState.scalesT6[0] = BoardState.scalesT6[1] = BoardState.scalesT6[2] = 0.5f;
        // the colour list: its handler is the game's, but nothing in the game opens it (see the README)
        GameFlags.setMenuItems(new String[] {"Square Black", "Projectile Green"}, 2, "change_color");
        // The list is filled directly with two rows, a count of 2 and the "change_color" handler,
        // then shown.
        GameFlags.showMenu();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        AlertDialog channels = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.rChangeRed), items(channels)[0]);
        shadowOf(channels).clickOnItem(0);
        idle();
        AlertDialog number = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(number).getView()).setText("51");
        number.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The typed 51 is stored as 0.2, which is 51 / 255.
        assertEquals(0.2f, BoardState.scalesT6[0], 1e-6f);

        // the black square's shade is typed with its decimal point
        GameFlags.setMenuItems(new String[] {"Square Black", "Projectile Green"}, 2, "change_color");
        GameFlags.showMenu();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        // The black square takes one shade as a decimal typed straight into a number dialog,
        // without a channel list.
        CameraViewsTest.type(ShadowAlertDialog.getLatestAlertDialog(), "0.5");
        // The typed 0.5 is compared with a delta of 0, so it must be stored exactly.
        assertEquals(0.5f, BoardState.ratioC, 0f);
    }
}
