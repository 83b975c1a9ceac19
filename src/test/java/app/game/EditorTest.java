package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.EvteRia.EvteRiaActivity;
import com.EvteRia.PlayChangeFragmentListArray;
import com.EvteRia.PlayChangeTest;
import com.EvteRia.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Editor mode: entered from the file menu, pieces added, deleted, moved and set by taps, then the game goes on. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest extends TurnTestBase {

    /** A new game with the editor entered from the file menu (row 6), no choice of the editor menus kept. */
    void editor() {
        newGame();
        BoardState.orientation = BoardState.Orientation.neither;
        BoardState.reinforcement = BoardState.Orientation.neither;
        BoardState.levelType = BoardState.LevelType.ground;
        shadowOf(activity).clickMenuItem(R.id.FILE_MENU_ID);
        idle();
        shadowOf(dialog()).clickOnItem(6);
        idle();
    }

    /** A finger lifted at x, y on the game view, and the frame that takes it. */
    void touch(float x, float y) {
        EvteRiaActivity.gameView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        renderer.onDrawFrame(null);
        idle();
    }

    /** A finger lifted on the square drawn at row, col. */
    void touch(int row, int col) {
        int[] point = BoardSetup.blackBoardCoords[row][col];
        touch(point[1] * GameState.screenWidth / 1600f, point[0] * GameState.screenHeight / 2560f);
    }

    /** The editor's "Add" on a square, the square itself chosen: the piece the menus chose. */
    short add(int row, int col) {
        touch(row, col);
        assertEquals(text(R.string.rAdd_Where), title());
        pick("Add");
        return BoardState.addedUnit;
    }

    /** The piece chosen on the square tapped, then the square entered by number, as an editor move has them. */
    void chooseThenEnter(int row, int col, String label, String enteredRow, String enteredCol) {
        touch(row, col);
        assertEquals(text(R.string.rMove_What), title());
        pick(label);
        enter(enteredRow);
        enter(enteredCol);
        renderer.onDrawFrame(null);
        idle();
    }

    @Test
    public void aBlackTankAndAWhiteKingAreAddedAsTheMenusChoseThem() {
        editor();
        assertEquals(1, EvteRiaActivity.editorMode);
        menu(R.id.EDITOR_MENU_ACTION_ID, 0);
        menu(R.id.EDITOR_MENU_PLAYER_PIECE_ID, 5);
        menu(R.id.EDITOR_MENU_COLOR_ID, 1);
        menu(R.id.EDITOR_MENU_PIECE_ORIENTATION_ID, 1);
        int black = BoardState.countM;
        short tank = add(4, 4);
        assertEquals(tank, BoardState.blackGrid[4][4]);
        assertEquals(BoardState.PieceType.tank_, BoardState.pieces[tank].type);
        // the facing chosen outlives the frames drawn since
        assertEquals(BoardState.Orientation.left, BoardState.pieces[tank].facing);
        assertEquals(tank, BoardState.pieceIdsQ[black]);

        menu(R.id.EDITOR_MENU_PLAYER_PIECE_ID, 12);
        menu(R.id.EDITOR_MENU_COLOR_ID, 0);
        int white = BoardState.blackCount;
        short king = add(5, 5);
        assertEquals(king, BoardState.whiteGrid[5][5]);
        assertEquals(BoardState.Side.white, BoardState.pieces[king].side);
        assertEquals(king, BoardState.blackPieces[white]);
    }

    @Test
    public void aPieceIsDeleted() {
        editor();
        menu(R.id.EDITOR_MENU_ACTION_ID, 1);
        short tank = BoardState.blackGrid[0][0];
        int black = BoardState.countM;
        touch(0, 0);
        assertEquals(text(R.string.rDelete_What), title());
        pick("tank");
        assertEquals(32767, BoardState.blackGrid[0][0]);
        assertEquals(black - 1, BoardState.countM);
        assertEquals(1, (int) BoardState.pieces[tank].status);
    }

    @Test
    public void aPieceIsMovedToTheSquareEntered() {
        editor();
        menu(R.id.EDITOR_MENU_ACTION_ID, 2);
        short tank = BoardState.blackGrid[0][0];
        chooseThenEnter(0, 0, "tank", "5", "6");
        assertEquals(text(R.string.rMove_To_Where), title());
        pick(text(R.string.rMoveTo));
        assertEquals(tank, BoardState.blackGrid[4][5]);
        assertEquals(32767, BoardState.blackGrid[0][0]);
    }

    @Test
    public void aPieceAddedAfterARuleTookPiecesAwayIsTheOneListed() {
        newGame();
        EvteRiaActivity.multiplayerMode = 0;
        BoardState.stealthMode2 = BoardState.Stealth.stealth_on;
        // "No Stealth (Always See)" OFF takes the stealth articles away: their records are free
        shadowOf(activity).clickMenuItem(R.id.PLAY_CHANGE_MENU_ID);
        PlayChangeTest.clickListRow(game, PlayChangeFragmentListArray.class, 1);
        shadowOf(dialog()).clickOnItem(0);
        idle();
        menu(R.id.FILE_MENU_ID, 6);
        menu(R.id.EDITOR_MENU_ACTION_ID, 0);
        menu(R.id.EDITOR_MENU_PLAYER_PIECE_ID, 5);
        menu(R.id.EDITOR_MENU_COLOR_ID, 1);
        int black = BoardState.countM;
        short tank = add(4, 4);
        assertEquals(BoardState.PieceType.tank_, BoardState.pieces[tank].type);
        assertEquals(tank, BoardState.pieceIdsQ[black]);
    }

    @Test
    public void aStunLevelIsTypedForThePieceTapped() {
        editor();
        menu(R.id.EDITOR_MENU_ACTION_ID, 3);
        short tank = BoardState.blackGrid[0][0];
        touch(0, 0);
        enter("2");
        assertEquals(2, BoardState.pieces[tank].stunCounter);
        // a level past a byte's range changes nothing
        touch(0, 0);
        enter("200");
        assertEquals(2, BoardState.pieces[tank].stunCounter);
    }

    @Test
    public void aStunnedStealthPieceIsSeenOnlyWhileSeeStealthWhenStunnedIsOn() {
        editor();
        // the detection rules a run starts with
        BoardState.bonusA = BoardState.NeverSeeVisibility.never_see;
        BoardState.defaultStunSeeMode = BoardState.StunVisibility.see_when_stunned;
        BoardState.attackRangeMode = BoardState.AttackRangeVisibility.see_when_moves_into_attack_range;
        // white's stealth pawn is stunned (no shot stuns yet: a stunner's shot takes), then black plays on
        menu(R.id.EDITOR_MENU_ACTION_ID, 3);
        touch(8, 5);
        enter("2");
        shadowOf(activity).clickMenuItem(R.id.EDITOR_MENU_END_EDITOR_ID);
        idle();
        renderer.onDrawFrame(null);
        int hidden = GameFlags.piecesDrawn;

        // Play Change, stealth detection: "See If Moves Into Your Attack Range" OFF, as the pawn stands
        // beside black's queen; "Never See Stealth" OFF shows the stunned pawn, "See Stealth When
        // Stunned" OFF hides it and ON shows it again, "Never See Stealth" ON hides it
        int[] labels = {R.string.rSeeIfMovesIntoYourAttackRangeON, R.string.rNeverSeeStealthON, R.string.rSeeStealthWhenStunnedON,
                R.string.rSeeStealthWhenStunnedOFF, R.string.rNeverSeeStealthOFF};
        int[] drawn = {hidden, hidden + 1, hidden, hidden + 1, hidden};
        for (int i = 0; i < labels.length; i++) {
            shadowOf(activity).clickMenuItem(R.id.PLAY_CHANGE_MENU_ID);
            PlayChangeTest.clickListRow(game, PlayChangeFragmentListArray.class, 1);
            pick(text(labels[i]));
            renderer.onDrawFrame(null);
            assertEquals(drawn[i], GameFlags.piecesDrawn);
        }
    }

    @Test
    public void endingTheEditorGoesOnWithTheGameAndThePiecesAdded() {
        editor();
        menu(R.id.EDITOR_MENU_ACTION_ID, 0);
        menu(R.id.EDITOR_MENU_PLAYER_PIECE_ID, 4);
        menu(R.id.EDITOR_MENU_COLOR_ID, 1);
        short chopper = add(4, 4);
        menu(R.id.EDITOR_MENU_COLOR_ID, 0);
        shadowOf(activity).clickMenuItem(R.id.EDITOR_MENU_END_EDITOR_ID);
        idle();
        assertEquals(0, EvteRiaActivity.editorMode);
        assertFalse(dialog().isShowing());
        assertNull(shadowOf(activity).getOptionsMenu().findItem(R.id.EDITOR_MENU_ACTION_ID));
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.FILE_MENU_ID));
        // the turn kept when the editor started, not the side chosen last
        assertEquals(BoardState.TurnSide.black_s_turn, BoardState.currentTurn);

        // black plays a move with the chopper the editor added, on the level chosen
        touch(4, 4);
        assertEquals(text(R.string.rMove_What), title());
        pick("Chopper");
        touch(5, 4);
        pick("Air");
        assertEquals(chopper, BoardState.blackGrid[5][4]);
        assertEquals(BoardState.LevelType.air, BoardState.pieces[chopper].level);
    }

    // ---- the rules the jobs rest on ----

    /** A tank added at row, col among the articles of the middle rows: black for colour 1, white for 0. */
    short tank(int row, int col, int colour) {
        menu(R.id.EDITOR_MENU_PLAYER_PIECE_ID, 5);
        menu(R.id.EDITOR_MENU_COLOR_ID, colour);
        return add(row, col);
    }

    /** In play: the tank on row, col chosen to move, then the square toRow, toCol tapped. */
    void moveTank(int row, int col, int toRow, int toCol) {
        touch(row, col);
        pick("Tank");
        touch(toRow, toCol);
    }

    @Test
    public void aTanksLineIsAsLongAsTheMovementRangeChosen() {
        editor();
        menu(R.id.EDITOR_MENU_ACTION_ID, 0);
        short tank = tank(4, 0, 1);
        shadowOf(activity).clickMenuItem(R.id.EDITOR_MENU_END_EDITOR_ID);
        idle();
        // eight squares along a row of articles: beyond Move Tank 6 Squares
        moveTank(4, 0, 4, 8);
        assertEquals(tank, BoardState.blackGrid[4][0]);
        // the movement range list, as the options dialog shows it (nothing in the first commit opens it)
        GameSettings.configureOptions(new String[] {"Move Tank 6 Squares", "Move Tank 7 Squares", "Move Tank 8 Squares"}, 3,
                "movement_range");
        GameSettings.refreshOptions();
        idle();
        pick("Move Tank 8 Squares");
        moveTank(4, 0, 4, 8);
        assertEquals(tank, BoardState.blackGrid[4][8]);
    }

    @Test
    public void aLineStopsBeforeItsOwnSideAndOnTheOtherSidesPiece() {
        editor();
        menu(R.id.EDITOR_MENU_ACTION_ID, 0);
        short tank = tank(4, 0, 1);
        tank(4, 2, 1);
        short white = tank(6, 0, 0);
        shadowOf(activity).clickMenuItem(R.id.EDITOR_MENU_END_EDITOR_ID);
        idle();
        moveTank(4, 0, 4, 3);
        moveTank(4, 0, 7, 0);
        assertEquals(tank, BoardState.blackGrid[4][0]);
        // the move onto the other side's piece takes it
        moveTank(4, 0, 6, 0);
        assertEquals(tank, BoardState.blackGrid[6][0]);
        assertEquals(32767, BoardState.whiteGrid[6][0]);
        assertEquals(BoardState.HitResult.taken_or_hit, BoardState.pieces[white].hitStatus);
    }

    @Test
    public void aTapOffTheBoardOpensNoEditorDialog() {
        editor();
        menu(R.id.EDITOR_MENU_ACTION_ID, 0);
        ShadowAlertDialog.reset();
        touch(1f, 1f);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aPieceChosenInAddWhereCarriesTheNewPiece() {
        editor();
        menu(R.id.EDITOR_MENU_ACTION_ID, 0);
        menu(R.id.EDITOR_MENU_MISC_ID, 4);
        short king = BoardState.blackGrid[0][4];
        touch(0, 4);
        pick("king");
        short scuba = (short) (BoardState.currentUnit - 1);
        assertEquals(BoardState.PieceType.scuba_, BoardState.pieces[scuba].type);
        assertEquals(king, BoardState.pieces[scuba].carrier);
        assertEquals(scuba, BoardState.pieces[king].attachmentId);
        assertEquals(32767, BoardState.unitGrid[0][4]);
    }

    @Test
    public void aPieceCarryingThreeTakesNoFourthAndTheNewPieceStaysOnTheSquare() {
        editor();
        menu(R.id.EDITOR_MENU_ACTION_ID, 0);
        menu(R.id.EDITOR_MENU_MISC_ID, 4);
        short king = BoardState.blackGrid[0][4];
        for (int i = 0; i < 4; i++) {
            touch(0, 4);
            pick("king");
        }
        short fourth = BoardState.addedUnit;
        assertEquals(32767, BoardState.pieces[fourth].carrier);
        assertEquals(fourth, BoardState.unitGrid[0][4]);
        for (short scuba : new short[] {BoardState.pieces[king].attachmentId, BoardState.pieces[king].secondAttachmentId,
                BoardState.pieces[king].thirdAttachmentId}) {
            assertEquals(king, BoardState.pieces[scuba].carrier);
        }
    }

    @Test
    public void anIncomingReinforcementJoinsItsSidesReinforcements() {
        editor();
        menu(R.id.EDITOR_MENU_ACTION_ID, 0);
        menu(R.id.EDITOR_MENU_PLAYER_PIECE_ID, 6);
        menu(R.id.EDITOR_MENU_COLOR_ID, 0);
        menu(R.id.EDITOR_MENU_REINFORCEMENT_ID, 1);
        int reinforcements = BoardState.countP;
        short cleric = add(4, 4);
        assertEquals(BoardState.Orientation.incoming_reinforcement, BoardState.pieces[cleric].facing);
        assertEquals(cleric, BoardState.pieceIdsA[reinforcements]);
    }

    /** The piece on row, col steps to the square next to it, onto the article there. */
    void step(String pawn, int row, int col, int toRow, int toCol) {
        tap(row, col);
        pick(pawn);
        tap(toRow, toCol);
    }

    @Test
    public void theEditedGameIsSavedLoadedBackAndPlayedOn() {
        editor();
        menu(R.id.EDITOR_MENU_ACTION_ID, 0);
        menu(R.id.EDITOR_MENU_PLAYER_PIECE_ID, 5);
        menu(R.id.EDITOR_MENU_COLOR_ID, 1);
        add(4, 4);
        menu(R.id.EDITOR_MENU_MISC_ID, 4);
        touch(0, 4);
        pick("king");
        shadowOf(activity).clickMenuItem(R.id.EDITOR_MENU_END_EDITOR_ID);
        idle();
        step("Rocket Launcher Pawn", 1, 0, 2, 0);
        endTurn();
        List<String> edited = FileMenuTest.board();
        assertTrue(edited.contains("0:tank_ black 4,4 ground right"));
        assertTrue(edited.contains("3:queen_ black 7,5 ground neither"));
        FileMenuTest.enterName(activity, 2, "edited");
        FileMenuTest.fileMenuRow(activity, 0);
        FileMenuTest.load(activity, "edited");
        assertEquals(edited, FileMenuTest.board());
        short king = BoardState.blackGrid[0][4];
        assertEquals(BoardState.PieceType.scuba_, BoardState.pieces[BoardState.pieces[king].attachmentId].type);

        // white, to move when saved, plays on: a step onto an article's square, and its turn ends
        step("Conversion Symbol Pawn", 8, 6, 7, 6);
        endTurn();
        assertEquals(BoardState.TurnSide.black_s_turn, BoardState.currentTurn);
    }

    @Test
    public void aProjectileFliesToTheSquareChosenAfterIt() throws Exception {
        editor();
        menu(R.id.EDITOR_MENU_ACTION_ID, 0);
        menu(R.id.EDITOR_MENU_MISC_ID, 6);
        menu(R.id.EDITOR_MENU_COLOR_ID, 1);
        short rocket = add(4, 4);
        menu(R.id.EDITOR_MENU_ACTION_ID, 4);
        chooseThenEnter(4, 4, "rocket", "8", "5");
        assertEquals(0, BoardState.pieces[rocket].dx);
        assertEquals(3, BoardState.pieces[rocket].dy);
        shadowOf(activity).clickMenuItem(R.id.EDITOR_MENU_END_EDITOR_ID);
        idle();
        FileMenuTest.enterName(activity, 2, "rocket");
        assertTrue(FileMenuTest.saved(activity, "saved_games/rocket.enc").contains("projectiles_for_black\nR(5,5)->(5,8)\n"));
    }

    @Test
    public void aLockOnIsSetOnThePieceOfTheSquareChosenAndCleared() {
        editor();
        menu(R.id.EDITOR_MENU_ACTION_ID, 5);
        short tank = BoardState.blackGrid[0][0];
        chooseThenEnter(0, 0, "tank", "10", "1");
        assertEquals(BoardState.whiteGrid[9][0], BoardState.pieces[tank].lockonTarget);
        menu(R.id.EDITOR_MENU_ACTION_ID, 6);
        touch(0, 0);
        assertEquals(32767, BoardState.pieces[tank].lockonTarget);
    }
}
