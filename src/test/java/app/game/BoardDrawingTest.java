package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.opengl.Matrix;
import android.os.Looper;
import android.widget.ListView;

import app.board.MoveTextWriter;

import com.EvteRia.EvteRiaActivity;
import com.EvteRia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The renderer: a frame draws what the side to move sees, a tap picks the square drawn under it. */
@RunWith(RobolectricTestRunner.class)
public class BoardDrawingTest {
    EvteRiaActivity activity;
    GameFlags renderer;

    /** A new game on the screen, in black's straight view: the surface made and sized as the GL thread does. */
    void newGameShown() {
        activity = Robolectric.buildActivity(EvteRiaActivity.class).setup().get();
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

    /** A tap where a point table puts a point ({y, x} on a 1600 x 2560 screen), then the frame. */
    void tap(int[] point) {
        GameFlags.touchX = (short) (point[1] * GameState.screenWidth / 1600);
        GameFlags.touchY = (short) (point[0] * GameState.screenHeight / 2560);
        GameFlags.pendingAction = 1;
        renderer.onDrawFrame(null);
    }

    /**
     * A tap on the centre of square row, col as the frame just drawn on a surface of width x height
     * puts it (through the renderer's own matrices), and the frame that takes it: the square the
     * tap selected.
     */
    Byte[] tapDrawn(int row, int col, int width, int height) {
        touchDrawn(row, col, width, height);
        // the dialog of the job the square offers is left unshown
        GameFlags.uiHandler.removeCallbacksAndMessages(null);
        return new Byte[] {GameState.lastMoveIds[0], GameState.lastMoveIds[1]};
    }

    void touchDrawn(int row, int col, int width, int height) {
        int[] place = GameFlags.placeOf(row, col);
        float[] point = new float[4];
        Matrix.multiplyMV(point, 0, GameFlags.viewProjectionMatrix, 0, new float[] {place[1] - 4.5f, 0f, 4.5f - place[0], 1f}, 0);
        // a finger reaches it: the centre is drawn inside the view
        assertTrue(Math.abs(point[0] / point[3]) < 1 && Math.abs(point[1] / point[3]) < 1);
        GameFlags.touchX = (short) Math.round((point[0] / point[3] + 1) / 2 * width);
        GameFlags.touchY = (short) Math.round((1 - point[1] / point[3]) / 2 * height);
        GameFlags.pendingAction = 1;
        renderer.onDrawFrame(null);
    }

    /** Every square, tapped where the view shown draws it, is the square selected. */
    void assertEachSquareSelectsItself(int width, int height) {
        for (int row = 0; row < 10; row++) {
            for (int col = 0; col < 10; col++) {
                renderer.onDrawFrame(null);
                assertArrayEquals(new Byte[] {(byte) row, (byte) col}, tapDrawn(row, col, width, height));
            }
        }
    }

    /** The pawn on row, col steps to toRow (by taps where it is drawn), then "End This Turn" and the frame that takes it. */
    void stepAndEndTurn(int row, int col, int toRow, int width, int height) {
        renderer.onDrawFrame(null);
        touchDrawn(row, col, width, height);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        touchDrawn(toRow, col, width, height);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(32767, BoardState.gridOf(BoardState.pieces[BoardState.firstPieceIndex].side)[row][col]);
        shadowOf(activity).clickMenuItem(R.id.ACTION_MENU_ID);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        shadowOf(Looper.getMainLooper()).idle();
        renderer.onDrawFrame(null);
    }

    @Test
    public void aTapOnTheCentreOfADrawnSquareSelectsItInEachViewAfterAnEndOfTurnTooInPortrait() {
        newGameShown();
        assertEachSquareSelectsItself(320, 400);
        // black's quarter 2 (a tap on its button first each time: a square taken shows the board again)
        for (int row = 0; row < 5; row++) {
            for (int col = 5; col < 10; col++) {
                tap(BoardSetup.blackSubBoardButtons[1]);
                assertEquals(9, GameFlags.currentView);
                assertArrayEquals(new Byte[] {(byte) row, (byte) col}, tapDrawn(row, col, 320, 400));
            }
        }

        // the end of black's turn shows white's view, and white's quarter 1 (its lower left)
        stepAndEndTurn(1, 0, 2, 320, 400);
        assertEquals(1, GameFlags.currentView);
        assertEachSquareSelectsItself(320, 400);
        for (int row = 5; row < 10; row++) {
            for (int col = 5; col < 10; col++) {
                tap(BoardSetup.whiteSubBoardButtons[0]);
                assertEquals(12, GameFlags.currentView);
                assertArrayEquals(new Byte[] {(byte) row, (byte) col}, tapDrawn(row, col, 320, 400));
            }
        }
    }

    /**
     * Landscape: a 2560 x 1600 surface, a 16:9 one, which toBoardCell takes 100 points in, and the
     * game view below the action bar on a 2560 x 1600 screen, 2560 x 1488, with each side's
     * quarters 3 and 4 (whose buttons lie above the board; those of 1 and 2 below the view).
     */
    @Test
    @Config(qualifiers = "land")
    public void aTapOnTheCentreOfADrawnSquareSelectsItInLandscape() {
        newGameShown();
        // and the column of the pawns each size steps (one piece on its square)
        int[][] sizes = {{2560, 1600, 0}, {1280, 720, 1}, {2560, 1488, 9}};
        for (int i = 0; i < 3; i++) {
            renderer.onSurfaceChanged(null, sizes[i][0], sizes[i][1]);
            assertEachSquareSelectsItself(sizes[i][0], sizes[i][1]);
            stepAndEndTurn(1, sizes[i][2], 2, sizes[i][0], sizes[i][1]);
            assertEquals(1, GameFlags.currentView);
            assertEachSquareSelectsItself(sizes[i][0], sizes[i][1]);
            stepAndEndTurn(8, sizes[i][2], 7, sizes[i][0], sizes[i][1]);
        }
        int[][] views = {{10, 11}, {15, 14}};
        for (int side = 0; side < 2; side++) {
            for (int quarter = 2; quarter < 4; quarter++) {
                int[] button = (side == 0 ? BoardSetup.altCornerPoints0 : BoardSetup.altCornerPoints1)[quarter];
                // black's quarters 3 and 4 are rows 5 to 9, white's rows 0 to 4
                for (int row = 5 - 5 * side; row < 10 - 5 * side; row++) {
                    for (int col = 5 * quarter - 10; col < 5 * quarter - 5; col++) {
                        // the table space spans the view's height
                        GameFlags.touchX = (short) (button[1] * 1488 / 1600);
                        GameFlags.touchY = (short) (button[0] * 1488 / 1600);
                        GameFlags.pendingAction = 1;
                        renderer.onDrawFrame(null);
                        assertEquals(views[side][quarter - 2], GameFlags.currentView);
                        assertArrayEquals(new Byte[] {(byte) row, (byte) col}, tapDrawn(row, col, 2560, 1488));
                    }
                }
            }
            if (side == 0) {
                stepAndEndTurn(1, 8, 2, 2560, 1488);
            }
        }
    }

    static int stealthed(BoardState.Side side) {
        int count = 0;
        for (short i = 0; i < BoardState.currentUnit; i++) {
            if (BoardState.pieces[i].side == side && BoardSetup.isStealthed(BoardState.pieces[i])) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aFrameDrawsEveryPieceButTheOpponentsStealthedOnes() {
        newGameShown();
        renderer.onDrawFrame(null);
        assertEquals(BoardState.currentUnit - stealthed(BoardState.Side.white), GameFlags.piecesDrawn);

        // white to move sees its own stealthed pieces, and no longer black's
        MoveTextWriter.switchTurn();
        renderer.onDrawFrame(null);
        assertEquals(BoardState.currentUnit - stealthed(BoardState.Side.black), GameFlags.piecesDrawn);
    }

    @Test
    public void aTapPicksTheSquareOfTheViewShown() {
        newGameShown();
        tap(BoardSetup.blackBoardCoords[2][3]);
        assertEquals(0, GameFlags.currentView);
        assertArrayEquals(new Byte[] {2, 3}, new Byte[] {GameState.lastMoveIds[0], GameState.lastMoveIds[1]});
        assertArrayEquals(new Byte[] {2, 3}, new Byte[] {GameSettings.cursorRow, GameSettings.cursorColumn});

        // white's view looks from the other end: the same screen point is the square turned round
        BoardState.activePlayer = BoardState.Winner.white_player;
        tap(BoardSetup.whiteBoardCoords[2][3]);
        assertEquals(1, GameFlags.currentView);
        assertArrayEquals(new Byte[] {7, 6}, new Byte[] {GameState.lastMoveIds[0], GameState.lastMoveIds[1]});

        // the diagonal view from black's right
        BoardState.diagonalMode = BoardState.DiagonalMove.from_black_s_right;
        tap(BoardSetup.diagonalBlackRightCoords[4][8]);
        assertEquals(4, GameFlags.currentView);
        assertArrayEquals(new Byte[] {4, 8}, new Byte[] {GameState.lastMoveIds[0], GameState.lastMoveIds[1]});
    }

    @Test
    public void aTapBesideTheBoardOnAQuarterButtonShowsThatQuarter() {
        newGameShown();
        tap(BoardSetup.blackSubBoardButtons[1]);
        assertEquals(2, GameSettings.selectedBoard);
        assertEquals(9, GameFlags.currentView);

        // the next tap picks a square of that quarter and shows the whole board again
        tap(BoardSetup.blackSubBoard2Coords[1][1]);
        assertArrayEquals(new Byte[] {1, 6}, new Byte[] {GameState.lastMoveIds[0], GameState.lastMoveIds[1]});
        assertEquals(0, GameFlags.currentView);
    }

    @Test
    public void inTheEditorATapOnASquareOffersItsPiecesToDelete() {
        newGameShown();
        shadowOf(activity).clickMenuItem(R.id.FILE_MENU_ID);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        shadowOf(activity).clickMenuItem(R.id.EDITOR_MENU_ACTION_ID);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        tap(BoardSetup.blackBoardCoords[0][0]);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.rDelete_What), shadowOf(dialog).getTitle());
        ListView list = dialog.getListView();
        assertEquals(1, list.getCount());
        assertEquals("tank", list.getItemAtPosition(0));

        // the editor is static state: the tests after this one start in the game
        EvteRiaActivity.editorMode = 0;
        renderer.setState((byte) 0);
    }
}
