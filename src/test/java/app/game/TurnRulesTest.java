package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.EvteRia.MyApplication;
import com.EvteRia.R;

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
    public void aTakenPieceLeavesTheGridsForGood() {
        newGame();
        short whiteKing = BoardState.whiteGrid[9][5];
        short stealth = BoardState.unitGrid[2][0];
        takeTheWhiteKing();
        // a piece that moves onto an article takes it; the move builds the grids again
        tap(1, 0);
        pick("Rocket Launcher Pawn");
        tap(2, 0);
        assertEquals(32767, BoardState.unitGrid[2][0]);
        assertEquals(1, (int) BoardState.pieces[stealth].removedFlag);
        assertEquals(32767, BoardState.whiteGrid[9][5]);
        assertEquals(BoardState.HitResult.taken_or_hit, BoardState.pieces[whiteKing].hitStatus);
    }

    @Test
    public void aCarriedArticleGoesWithItsCarrier() {
        newGame();
        short pawn = BoardState.blackGrid[1][5];
        short box = BoardState.unitGrid[1][5];
        tap(1, 5);
        tap(1, 5);
        tap(1, 5);
        tap(4, 4);
        tap(1, 5);
        pick("XXX Pawn");
        // diagonally ahead, taking the white queen and the scuba lying there
        tap(2, 4);
        assertEquals(2, (int) BoardState.pieces[box].row);
        assertEquals(4, (int) BoardState.pieces[box].col);
        assertEquals(pawn, BoardState.blackGrid[2][4]);
        assertEquals(32767, BoardState.unitGrid[2][4]);
    }

    @Test
    public void theTurnPassesAndTheNextSideMovesInItsOwnRecord() {
        newGame();
        // ending a turn before any action is refused, and the square dialog opens
        endTurn();
        assertEquals(text(R.string.cannot_endthisturn), ShadowToast.getTextOfLatestToast());
        assertEquals(BoardState.TurnSide.black_s_turn, BoardState.currentTurn);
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
        assertSame(before, dialog());
    }

    @Test
    public void aSwapWithTheArticleChosenHandsItOver() {
        newGame();
        short pawn = BoardState.blackGrid[1][5];
        short box = BoardState.unitGrid[1][5];
        short stealthPawn = BoardState.blackGrid[1][4];
        short scuba = BoardState.unitGrid[2][4];
        short jumpPack = BoardState.unitGrid[2][3];
        carry(box, pawn);
        carry(scuba, stealthPawn);
        carry(jumpPack, stealthPawn);
        // the box is handed to the stealth pawn, which asks which of its articles to swap
        BoardState.maxTurns2 = box;
        GameSettings.optionNames[0] = "scuba";
        GameSettings.optionNames[1] = "jump pack";
        GameSettings.optionValues[0] = String.valueOf(scuba);
        GameSettings.optionValues[1] = String.valueOf(jumpPack);
        GameSettings.optionCount[0] = 2;
        Intent swap = new Intent("com.EvteRia.action.SELECT_ONE_OF_WEC_GAME");
        swap.putExtra("THE_ACTUALLY_SELECT_ONE", "jump pack");
        swap.putExtra("THE_EXACT_COMMAND", "Swap With");
        MyApplication.context.sendBroadcast(swap);
        idle();
        assertEquals(pawn, BoardState.pieces[jumpPack].carrier);
        assertEquals(stealthPawn, BoardState.pieces[box].carrier);
        assertEquals(stealthPawn, BoardState.pieces[scuba].carrier);
    }
}
