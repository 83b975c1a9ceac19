package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import app.board.MoveExecutor;

import com.EvteRia.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the jobs of a turn rest on: the grids, the carried articles, the turn. */
@RunWith(RobolectricTestRunner.class)
public class TurnRulesTest extends TurnTestBase {

    @Test
    public void movingOnePieceOfAStackOffLeavesTheOthersOnTheSquare() {
        newGame();
        // the first piece of the square moves off: the one behind it becomes the first
        short jet = BoardState.blackGrid[0][3];
        short chopper = BoardState.pieces[jet].linkNext;
        tap(0, 3);
        pick("Jet");
        tap(2, 3);
        assertEquals(chopper, BoardState.blackGrid[0][3]);
        assertEquals(32767, BoardState.pieces[chopper].linkPrev);
        assertEquals(jet, BoardState.blackGrid[2][3]);

        // the piece behind the first moves off: the first stays, alone
        short otherJet = BoardState.blackGrid[0][6];
        short otherChopper = BoardState.pieces[otherJet].linkNext;
        tap(0, 6);
        pick("Chopper");
        tap(1, 6);
        pick("Air");
        assertEquals(otherJet, BoardState.blackGrid[0][6]);
        assertEquals(32767, BoardState.pieces[otherJet].linkNext);
        assertEquals(1, (int) BoardState.pieces[otherChopper].row);
    }

    @Test
    public void aDetectorUnderAnotherPieceOnItsSquareStillDetects() {
        newGame();
        // black's destroyers at 1,3 and 1,6, each under a conversion symbol pawn, are black's only
        // submersion detectors within range (2) of white's sub at 2,5
        assertTrue(BoardSetup.isInThreatRange(BoardState.pieces[BoardState.whiteGrid[2][5]], BoardState.blackGrid,
                BoardState.PieceType.torpedo_launcher_));
    }

    @Test
    public void aTakenPieceLeavesTheGridsForGood() {
        newGame();
        short whiteKing = BoardState.whiteGrid[9][5];
        takeTheWhiteKing();
        // a move builds the grids again: the taken king stays off them
        tap(1, 0);
        pick("Rocket Launcher Pawn");
        tap(2, 0);
        assertEquals(32767, BoardState.whiteGrid[9][5]);
        assertEquals(BoardState.HitResult.taken_or_hit, BoardState.pieces[whiteKing].hitStatus);
    }

    @Test
    public void aCarriedArticleGoesWithItsCarrier() {
        newGame();
        short pawn = BoardState.blackGrid[1][5];
        short box = BoardState.unitGrid[1][5];
        short scuba = BoardState.unitGrid[2][4];
        tap(1, 5);
        tap(1, 5);
        tap(1, 5);
        tap(4, 4);
        tap(1, 5);
        pick("XXX Pawn");
        // diagonally ahead, taking the white queen; the scuba lying there stays
        tap(2, 4);
        assertEquals(2, (int) BoardState.pieces[box].row);
        assertEquals(4, (int) BoardState.pieces[box].col);
        assertEquals(pawn, BoardState.blackGrid[2][4]);
        assertEquals(scuba, BoardState.unitGrid[2][4]);
    }

    @Test
    public void theTurnPassesAndTheNextSideMovesInItsOwnRecord() {
        newGame();
        // ending a turn before any action is refused, and the square dialog opens
        endTurn();
        assertEquals(text(R.string.cannot_endthisturn), ShadowToast.getTextOfLatestToast());
        assertEquals(BoardState.TurnSide.black_s_turn, BoardState.currentTurn);
        assertEquals(text(R.string.rEnterRow), title());
        // a row past the int range is asked for again
        AlertDialog asked = dialog();
        enter("99999999999");
        assertNotSame(asked, dialog());
        assertEquals(text(R.string.rEnterRow), title());

        tap(1, 0);
        pick("Rocket Launcher Pawn");
        tap(2, 0);
        endTurn();
        assertSame(BoardState.whiteGrid, BoardState.activeGrid);
        assertEquals(1, BoardState.codeU0);
        assertEquals(1, BoardState.gameModesBackupCount);
        assertEquals('N', GameSettings.endTurnAllowed);
        tap(8, 0);
        pick("Rocket Launcher Pawn");
        tap(7, 0);
        endTurn();
        assertSame(BoardState.blackGrid, BoardState.activeGrid);
        assertEquals(2, BoardState.codeT0);
        assertEquals(2, BoardState.mainModeCount);
    }

    @Test
    public void aSquareWithNothingToDoOffersNothing() {
        newGame();
        AlertDialog before = dialog();
        tap(7, 0);
        // nor a square of white's pieces (an incoming chopper, a dozer) on black's turn
        tap(3, 6);
        assertSame(before, dialog());
    }

    @Test
    public void aSwapAsksWhichOfTheArticlesCarried() {
        newGame();
        short sub = BoardState.blackGrid[7][2];
        short bike = BoardState.unitGrid[7][2];
        short sam = BoardState.pieces[bike].linkNext;
        short tank = BoardState.blackGrid[6][2];
        short tanksSam = BoardState.unitGrid[6][2];
        // the sub picks up its bike and then its sam launcher, added to the bike
        pickUpBoth(7, 2, "bike", "sam launcher");
        // the tank picks up the sam launcher on its square and hands it to the sub
        tap(6, 2);
        pick("Left");
        for (int i = 0; i < 5; i++) {
            tap(6, 2);
        }
        handOver("sam launcher", 7, 2, "sub");
        pick(text(R.string.rSwapWith) + " bike");
        assertEquals(Arrays.asList("bike", "sam launcher"), items());
        pick("sam launcher");
        assertEquals(tank, BoardState.pieces[sam].carrier);
        assertEquals(sub, BoardState.pieces[tanksSam].carrier);
        assertEquals(sub, BoardState.pieces[bike].carrier);
    }

    @Test
    public void aPieceCarryingThreeArticlesIsOfferedOnlyASwap() {
        newGame();
        short jet = BoardState.blackGrid[7][7];
        short sub = BoardState.blackGrid[7][2];
        short scuba = BoardState.unitGrid[7][5];
        short subsBike = BoardState.unitGrid[7][2];
        // the jet picks up its bike and its sam launcher; the queen hands it her scuba, the third
        pickUpBoth(7, 7, "bike", "sam launcher");
        for (int i = 0; i < 5; i++) {
            tap(7, 5);
        }
        handOver("scuba", 7, 7, "jet");
        pick(text(R.string.rAddThisArticle) + " scuba");
        // the sub picks up its bike and hands it to the jet, which has no slot left for it
        tap(7, 2);
        tap(7, 2);
        tap(7, 2);
        pick("bike");
        tap(7, 2);
        tap(7, 2);
        handOver("bike", 7, 7, "jet");
        assertEquals(Arrays.asList(text(R.string.rSwapWith)), items());
        pick(text(R.string.rSwapWith));
        pick("scuba");
        assertEquals(sub, BoardState.pieces[scuba].carrier);
        assertEquals(jet, BoardState.pieces[subsBike].carrier);
    }

    /** The article chosen in the exchange dialog goes to the piece chosen on the square entered. */
    void handOver(String article, int row, int col, String piece) {
        pick(article);
        enter(String.valueOf(row + 1));
        enter(String.valueOf(col + 1));
        renderer.onDrawFrame(null);
        idle();
        pick(piece);
    }

    @Test
    public void aPickupBySeveralPiecesAsksWhichPiece() {
        newGame();
        short sam = BoardState.unitGrid[6][7];
        short tank = BoardState.pieces[BoardState.blackGrid[6][7]].linkNext;
        tap(6, 7);
        tap(6, 7);
        tap(6, 7);
        assertEquals(text(R.string.rWhichPiecePicksUp), title());
        pick("tank");
        assertEquals(tank, BoardState.pieces[sam].carrier);
    }

    @Test
    public void aTakenKingIsNotSavedAndTheArticleUnderAMoveIs() {
        newGame();
        int white = BoardState.blackCount;
        BoardState.PieceType jumpPack = BoardState.pieces[BoardState.unitGrid[7][6]].type;
        takeTheWhiteKing();
        tap(4, 4);
        tap(7, 5);
        pick("Queen");
        tap(7, 6);
        FileMenuTest.enterName(activity, 2, "taken");
        FileMenuTest.load(activity, "taken");
        assertEquals(32767, BoardState.whiteGrid[9][5]);
        assertEquals(jumpPack, BoardState.pieces[BoardState.unitGrid[7][6]].type);
        assertEquals(white - 1, BoardState.blackCount);
        // the queen, a reinforcement moved off its square, comes back in play
        assertEquals(BoardState.Orientation.neither, BoardState.pieces[BoardState.blackGrid[7][6]].facing);
    }

    @Test
    public void aTakenPieceOfTheReinforcementListIsNotSaved() {
        newGame();
        // black's conversion symbol pawn takes white's queen, who stands in white's reinforcement list
        tap(1, 3);
        pick("Conversion Symbol Pawn");
        tap(2, 4);
        FileMenuTest.enterName(activity, 2, "queen");
        FileMenuTest.fileMenuRow(activity, 0);
        FileMenuTest.load(activity, "queen");
        assertEquals(32767, BoardState.whiteGrid[2][4]);
    }

    @Test
    public void aSavedSamAndTorpedoLoadOnTheLevelsTheEditorGaveThem() {
        newGame();
        // the editor adds a black sam (misc row 7) and a black torpedo (row 8)
        menu(R.id.FILE_MENU_ID, 6);
        menu(R.id.EDITOR_MENU_ACTION_ID, 0);
        menu(R.id.EDITOR_MENU_COLOR_ID, 1);
        for (int row = 7; row <= 8; row++) {
            menu(R.id.EDITOR_MENU_MISC_ID, row);
            tap(4, row - 4);
            pick("Add");
        }
        assertEquals(BoardState.LevelType.air, BoardState.pieces[BoardState.blackProjectileIds[0]].level);
        assertEquals(BoardState.LevelType.subterranean, BoardState.pieces[BoardState.blackProjectileIds[1]].level);
        shadowOf(activity).clickMenuItem(R.id.EDITOR_MENU_END_EDITOR_ID);
        idle();
        FileMenuTest.enterName(activity, 2, "projectiles");
        FileMenuTest.fileMenuRow(activity, 0);
        FileMenuTest.load(activity, "projectiles");
        assertEquals(2, BoardState.blackProjectileCount);
        assertEquals(BoardState.PieceType.sam_, BoardState.pieces[BoardState.blackProjectileIds[0]].type);
        assertEquals(BoardState.LevelType.air, BoardState.pieces[BoardState.blackProjectileIds[0]].level);
        assertEquals(BoardState.PieceType.torpedo_, BoardState.pieces[BoardState.blackProjectileIds[1]].type);
        assertEquals(BoardState.LevelType.subterranean, BoardState.pieces[BoardState.blackProjectileIds[1]].level);
    }

    @Test
    public void anXXXPawnIsTakenWithTheBoxItCarriesOrBesideTheOneOnItsSquare() {
        newGame();
        short box = BoardState.unitGrid[1][5];
        // black's XXX pawn picks up its box; black's queen takes white's XXX pawn, whose box lies beside it
        tap(1, 5);
        tap(1, 5);
        tap(1, 5);
        tap(4, 4);
        tap(7, 5);
        pick("Queen");
        tap(8, 4);
        assertEquals(32767, BoardState.whiteGrid[8][4]);
        endTurn();
        // white's queen takes black's XXX pawn diagonally ahead of it
        tap(2, 4);
        pick("Queen");
        tap(1, 5);
        assertEquals(32767, BoardState.blackGrid[1][5]);
        assertEquals(1, (int) BoardState.pieces[box].removedFlag);
    }

    @Test
    public void aResetOrALoadStartsTheTapsAgain() {
        newGame();
        FileMenuTest.enterName(activity, 2, "taps");
        tap(0, 0);
        FileMenuTest.fileMenuRow(activity, 0);
        tap(0, 0);
        assertEquals(text(R.string.rMove_What), title());
        tap(1, 0);
        FileMenuTest.load(activity, "taps");
        tap(1, 0);
        assertEquals(text(R.string.rMove_What), title());
    }

    @Test
    public void bothSidesLosingTheirKingInOneTurnIsADraw() {
        newGame();
        takeTheWhiteKing();
        // the rule a shot goes through, for black's own king
        MoveExecutor.executeMove(BoardState.blackGrid[0][4], 0, 4, BoardState.LevelType.ground, BoardState.blackGrid[7][5], 0, BoardState.ActionKind.f2_);
        endTurn();
        assertEquals(Arrays.asList(text(R.string.rDraw)), TurnPlayTest.itemsOf(TurnPlayTest.dialogTitled(text(R.string.rOpponent))));
    }
}
