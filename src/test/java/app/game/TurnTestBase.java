package app.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.EvteRia.EvteRiaActivity;
import com.EvteRia.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** A new hot-seat game on the screen, played by taps on its squares and clicks in its dialogs. */
abstract class TurnTestBase {
    ActivityController<EvteRiaActivity> game;
    EvteRiaActivity activity;
    GameFlags renderer;

    /** A new game, black to move, shown in black's straight view, with no action under way. */
    void newGame() {
        EvteRiaActivity.editorMode = 0;
        game = Robolectric.buildActivity(EvteRiaActivity.class).setup();
        activity = game.get();
        BoardState.faction = BoardState.Government.monarchy;
        BoardState.governmentO2 = BoardState.Government.monarchy;
        GameActions.resetGame();
        BoardState.activePlayer = BoardState.Winner.black_player;
        BoardState.diagonalMode = BoardState.DiagonalMove.not_diagonal;
        BoardState.angleMode = BoardState.Rotation.not_ninety;
        GameSettings.selectedBoard = 0;
        GameSettings.actionCode = 0;
        renderer = GameView.renderer;
        renderer.setState((byte) 0);
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 320, 400);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on square row, col where the view of the side to move draws it, the frame that takes it, and what it posts. */
    void tap(int row, int col) {
        boolean white = BoardState.activePlayer == BoardState.Winner.white_player;
        int[] point = BoardSetup.blackBoardCoords[white ? 9 - row : row][white ? 9 - col : col];
        GameFlags.touchX = (short) (point[1] * GameState.screenWidth / 1600);
        GameFlags.touchY = (short) (point[0] * GameState.screenHeight / 2560);
        GameFlags.pendingAction = 1;
        renderer.onDrawFrame(null);
        idle();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    String title() {
        return shadowOf(dialog()).getTitle().toString();
    }

    static List<String> items() {
        ListView list = dialog().getListView();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            items.add(list.getItemAtPosition(i).toString());
        }
        return items;
    }

    /** Clicks the item of the dialog shown that reads label. */
    static void pick(String label) {
        shadowOf(dialog()).clickOnItem(items().indexOf(label));
        idle();
    }

    /** Types into the number dialog shown (row or column) and sets it. */
    static void enter(String number) {
        AlertDialog dialog = dialog();
        ((EditText) shadowOf(dialog).getView()).setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens a menu of the options menu (the editor's too) and clicks its row. */
    void menu(int id, int row) {
        shadowOf(activity).clickMenuItem(id);
        idle();
        shadowOf(dialog()).clickOnItem(row);
        idle();
    }

    /** The action menu's "End This Turn", and the frame that follows. */
    void endTurn() {
        shadowOf(activity).clickMenuItem(R.id.ACTION_MENU_ID);
        idle();
        shadowOf(dialog()).clickOnItem(6);
        idle();
        renderer.onDrawFrame(null);
        idle();
    }

    /** The one piece of the side to move on row, col picks up the article first, then second, added to it. */
    void pickUpBoth(int row, int col, String first, String second) {
        for (String article : new String[] {first, text(R.string.rAddThisArticle) + " " + second}) {
            tap(4, 4);
            tap(row, col);
            tap(row, col);
            tap(row, col);
            pick(article);
        }
    }

    /** Black's jet at 7,7 fires at the white king two squares away, on the ground. */
    void takeTheWhiteKing() {
        tap(7, 7);
        tap(7, 7);
        pick("jet");
        tap(9, 5);
        pick("Ground");
    }

    /** Piece p stands on row, col (the state a move leaves, without its capture). */
    static void place(short p, int row, int col) {
        BoardState.takeOffBoard(p);
        BoardState.pieces[p].row = (byte) row;
        BoardState.pieces[p].col = (byte) col;
        GameActions.putOnBoard(p);
    }

    String text(int id) {
        return activity.getString(id);
    }
}
