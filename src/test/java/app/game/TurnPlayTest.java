package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import app.board.MoveTextWriter;

import com.EvteRia.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of a turn, from a tap on a square through the dialogs to the state they change. */
@RunWith(RobolectricTestRunner.class)
public class TurnPlayTest extends TurnTestBase {

    @Test
    public void blackAndWhiteEachMoveAPieceInTurn() {
        newGame();
        short pawn = BoardState.blackGrid[1][0];
        tap(1, 0);
        assertEquals(text(R.string.rMove_What), title());
        assertEquals(Arrays.asList("Rocket Launcher Pawn"), items());
        pick("Rocket Launcher Pawn");
        tap(2, 0);
        assertEquals(pawn, BoardState.blackGrid[2][0]);
        assertEquals(32767, BoardState.blackGrid[1][0]);

        endTurn();
        assertEquals(BoardState.TurnSide.white_s_turn, BoardState.currentTurn);
        short whitePawn = BoardState.whiteGrid[8][0];
        tap(8, 0);
        pick("Rocket Launcher Pawn");
        tap(7, 0);
        assertEquals(whitePawn, BoardState.whiteGrid[7][0]);
        assertEquals("M", BoardState.whiteActionOrders[0]);
    }

    @Test
    public void anArticleUnderAMoveStaysThereAndThePieceMayPickItUp() {
        newGame();
        short pawn = BoardState.blackGrid[1][0];
        short stealth = BoardState.unitGrid[2][0];
        tap(1, 0);
        pick("Rocket Launcher Pawn");
        tap(2, 0);
        assertEquals(stealth, BoardState.unitGrid[2][0]);
        tap(2, 0);
        tap(2, 0);
        tap(2, 0);
        assertEquals(stealth, BoardState.pieces[pawn].attachmentId);
    }

    @Test
    public void aPieceGoesOnlyToASquareItsMovesReach() {
        newGame();
        short jet = BoardState.blackGrid[0][3];
        tap(0, 3);
        assertEquals(Arrays.asList("Chopper", "Jet"), items());
        pick("Jet");
        AlertDialog before = dialog();
        // three squares away: out of a jet's reach, nothing is offered and the jet stays
        tap(3, 3);
        assertSame(before, dialog());
        assertEquals(jet, BoardState.blackGrid[0][3]);
        tap(0, 3);
        pick("Jet");
        tap(2, 3);
        assertEquals(jet, BoardState.blackGrid[2][3]);
    }

    @Test
    public void aChopperGoesOnTheLevelChosen() {
        newGame();
        short chopper = BoardState.pieces[BoardState.blackGrid[0][3]].linkNext;
        tap(0, 3);
        pick("Chopper");
        tap(1, 3);
        assertEquals(text(R.string.rMoveTo), title());
        assertEquals(Arrays.asList("Air", "Ground"), items());
        pick("Air");
        assertEquals(1, (int) BoardState.pieces[chopper].row);
        assertEquals(3, (int) BoardState.pieces[chopper].col);
        assertEquals(BoardState.LevelType.air, BoardState.pieces[chopper].level);
    }

    @Test
    public void aPieceWithAScubaGoesUsingItAlongThePathChosen() {
        newGame();
        short queen = BoardState.blackGrid[7][5];
        short scuba = BoardState.unitGrid[7][5];
        // the third tap picks up the scuba on the queen's square; a tap elsewhere starts the offers again
        tap(7, 5);
        tap(7, 5);
        tap(7, 5);
        tap(4, 4);
        tap(7, 5);
        pick("Queen");
        // the cleric at 6,6 holds the queen's way on the ground; the scuba takes it under it
        tap(5, 7);
        assertEquals(Arrays.asList("Ground", "Ground Using Scuba"), items());
        pick("Ground Using Scuba");
        assertEquals(text(R.string.rUsePath), title());
        pick("Beeline");
        assertEquals(queen, BoardState.blackGrid[5][7]);
        assertEquals(BoardState.LevelType.subterranean, BoardState.pieces[queen].level);
        assertEquals(5, (int) BoardState.pieces[scuba].row);
    }

    @Test
    public void aCarriedScubaTakesAPieceNoFartherThanTwoSquares() {
        newGame();
        short queen = BoardState.blackGrid[7][5];
        tap(7, 5);
        tap(7, 5);
        tap(7, 5);
        tap(4, 4);
        tap(7, 5);
        pick("Queen");
        AlertDialog before = dialog();
        // three squares away, beyond the scuba's reach: the queen goes there by its own move, on the ground
        tap(4, 5);
        assertSame(before, dialog());
        assertEquals(queen, BoardState.blackGrid[4][5]);
        assertEquals(BoardState.LevelType.ground, BoardState.pieces[queen].level);
    }

    @Test
    public void aJetFliesAndLandsAndASubDives() {
        newGame();
        short sub = BoardState.blackGrid[7][4];
        short jet = BoardState.pieces[sub].linkNext;
        tap(7, 4);
        pick("Jet");
        tap(7, 3);
        assertEquals(BoardState.LevelType.air, BoardState.pieces[jet].level);
        // an airborne jet lands on its own square
        tap(7, 3);
        pick("Jet");
        tap(7, 3);
        assertEquals(BoardState.LevelType.ground, BoardState.pieces[jet].level);
        tap(7, 4);
        pick("Sub");
        tap(6, 4);
        assertEquals(BoardState.LevelType.subterranean, BoardState.pieces[sub].level);
    }

    @Test
    public void aDozerDozesThePatternChosen() {
        newGame();
        short dozer = BoardState.pieces[BoardState.blackGrid[6][3]].linkNext;
        short tank = BoardState.blackGrid[6][2];
        short article = BoardState.unitGrid[5][2];
        tap(6, 3);
        pick("Left");
        tap(6, 3);
        pick("Dozer");
        // one square diagonally: the dozer alone, or dozing the tank beside it along
        tap(5, 2);
        assertEquals(text(R.string.rDozeWhatPieces), title());
        assertEquals(Arrays.asList(text(R.string.rOnlyTheCenterSquare), text(R.string.rLeftSquareCenterSquare)), items().subList(0, 2));
        pick(text(R.string.rLeftSquareCenterSquare));
        assertEquals(dozer, BoardState.blackGrid[5][2]);
        assertEquals(tank, BoardState.blackGrid[5][1]);
        assertEquals(BoardState.LevelType.ground, BoardState.pieces[dozer].level);
        // the turn's record, which the opponent's board replays, names the dozer
        assertTrue(MoveTextWriter.turnActions.endsWith(";M" + dozer + ",32767,5,2,0"));
        // the article on the square dozed onto stays there, as under any move
        assertEquals(article, BoardState.unitGrid[5][2]);
        tap(1, 0);
        assertEquals(text(R.string.rMove_What), title());
    }

    @Test
    public void aDozerDozesAgainAndAgainInOneTurn() {
        newGame();
        short tank = BoardState.blackGrid[6][2];
        tap(6, 3);
        pick("Left");
        tap(6, 3);
        pick("Dozer");
        tap(5, 2);
        pick(text(R.string.rLeftSquareCenterSquare));
        // back and forth with the tank beside it: more dozes than a record has slots for dragged pieces
        for (int i = 0; i < 6; i++) {
            tap(5 - i % 2, 2 - i % 2);
            pick("Dozer");
            tap(4 + i % 2, 1 + i % 2);
            pick(text(R.string.rLeftSquareCenterSquare));
        }
        assertEquals(tank, BoardState.blackGrid[5][1]);
    }

    @Test
    public void aJetFiresAtThePieceOnTheSquareTapped() {
        newGame();
        short whiteKing = BoardState.whiteGrid[9][5];
        takeTheWhiteKing();
        assertEquals(BoardState.HitResult.taken_or_hit, BoardState.pieces[whiteKing].hitStatus);
        assertEquals(32767, BoardState.whiteGrid[9][5]);
        assertEquals(BoardState.Winner.black_player, BoardState.currentPlayer);
        assertEquals("F", BoardState.blackActionOrders[0]);
        // the king leaves the pieces in play, and each piece after it knows its new place
        for (short i = 0; i < BoardState.activePieceCount; i++) {
            assertEquals(i, BoardState.pieces[BoardState.leftOrder[i]].listIndex);
        }
    }

    @Test
    public void aShotOutOfReachTakesNothingAndIsNotCounted() {
        newGame();
        // the stunner pawn reaches four squares (Maximum Stun Range); the white pawn stands seven away
        short stunner = BoardState.blackGrid[1][1];
        short jet = BoardState.blackGrid[0][6];
        short whitePawn = BoardState.whiteGrid[8][1];
        tap(1, 1);
        tap(1, 1);
        pick("stunner pawn");
        tap(8, 1);
        assertEquals(BoardState.HitResult.not_taken_or_hit, BoardState.pieces[whitePawn].hitStatus);
        assertEquals(whitePawn, BoardState.whiteGrid[8][1]);
        // a jet reaches two squares: its shot three away, on the level chosen, counts for nothing either
        tap(0, 6);
        tap(0, 6);
        pick("jet");
        tap(3, 6);
        pick("Ground");
        assertEquals("", MoveTextWriter.turnActions);
        assertEquals(0, BoardState.blackActionOrderCount);
        assertEquals(0, BoardState.pieces[stunner].firing + BoardState.pieces[jet].firing);
    }

    @Test
    public void aSubFiresAtTheLevelChosen() {
        newGame();
        short whitePawn = BoardState.whiteGrid[8][1];
        // black's sub at 7,2 reaches the square next to it
        tap(7, 2);
        tap(7, 2);
        pick("sub");
        tap(8, 1);
        assertEquals(text(R.string.rSubFiresTo), title());
        assertEquals(Arrays.asList("Ground", "Subterranean"), items());
        pick("Ground");
        assertEquals(32767, BoardState.whiteGrid[8][1]);
        assertEquals(BoardState.HitResult.taken_or_hit, BoardState.pieces[whitePawn].hitStatus);
    }

    /** A game on one device, with stealth on and the detection rules a run starts with. */
    static void detectionRulesOfARun() {
        com.EvteRia.EvteRiaActivity.multiplayerMode = 0;
        BoardState.stealthMode2 = BoardState.Stealth.stealth_on;
        BoardState.bonusA = BoardState.NeverSeeVisibility.never_see;
        BoardState.takeSeeMode = BoardState.TakesVisibility.see_when_takes;
        BoardState.attackRangeMode = BoardState.AttackRangeVisibility.see_when_moves_into_attack_range;
        BoardState.lockonSeeMode = BoardState.LockonVisibility.see_when_lockon;
        BoardState.defaultFireSeeMode = BoardState.FiresVisibility.see_when_fires;
    }

    /** Play Change, stealth detection: the option that reads label is clicked; then a frame. */
    void changeDetection(int label) {
        shadowOf(activity).clickMenuItem(R.id.PLAY_CHANGE_MENU_ID);
        com.EvteRia.PlayChangeTest.clickListRow(game, com.EvteRia.PlayChangeFragmentListArray.class, 1);
        pick(text(label));
        renderer.onDrawFrame(null);
    }

    @Test
    public void aStealthPieceThatFiredAndTookIsSeenAsTheRulesSay() {
        newGame();
        detectionRulesOfARun();
        // black's stealth pawn fires at white's sub and jet diagonally ahead, taking them; white is to move
        tap(1, 4);
        tap(1, 4);
        pick("stealth pawn");
        tap(2, 5);
        endTurn();
        // the pawn stands beside white's queen: "See If Moves Into Your Attack Range" OFF
        changeDetection(R.string.rSeeIfMovesIntoYourAttackRangeON);
        // "Never See Stealth" OFF shows the pawn, as it took and fired; "See When Takes" OFF still
        // shows it, "See Stealth If Fires" OFF hides it, "See When Takes" ON shows it
        int[] labels = {R.string.rNeverSeeStealthON, R.string.rSeeWhenTakesON, R.string.rSeeStealthIfFiresON, R.string.rSeeWhenTakesOFF};
        int[] hidden = {0, 0, 1, 0};
        int seen = 0;
        for (int i = 0; i < labels.length; i++) {
            changeDetection(labels[i]);
            seen = i == 0 ? GameFlags.piecesDrawn : seen;
            assertEquals(seen - hidden[i], GameFlags.piecesDrawn);
        }
    }

    @Test
    public void aStealthPieceInTheAttackRangeOfTheSideToMoveIsSeenWhileTheRuleSaysSo() {
        newGame();
        detectionRulesOfARun();
        // black to move: white's stealth pawn at 8,5 stands beside black's queen, its aaa pieces at
        // 8,2 and 8,7 beside black's sub and jet. "Never See Stealth" OFF shows the three, in
        // black's attack range; "See If Moves Into Your Attack Range" OFF hides them
        changeDetection(R.string.rNeverSeeStealthON);
        int seen = GameFlags.piecesDrawn;
        changeDetection(R.string.rSeeIfMovesIntoYourAttackRangeON);
        assertEquals(seen - 3, GameFlags.piecesDrawn);

        // ON again; a piece chosen to move keeps its squares through the frames that work the range out
        changeDetection(R.string.rSeeIfMovesIntoYourAttackRangeOFF);
        assertEquals(seen, GameFlags.piecesDrawn);
        short queen = BoardState.blackGrid[7][5];
        tap(7, 5);
        pick("Queen");
        renderer.onDrawFrame(null);
        tap(6, 5);
        assertEquals(queen, BoardState.blackGrid[6][5]);
    }

    @Test
    public void aStealthPieceLockedOnIsSeen() {
        newGame();
        detectionRulesOfARun();
        changeDetection(R.string.rNeverSeeStealthON);
        changeDetection(R.string.rSeeIfMovesIntoYourAttackRangeON);
        int seen = GameFlags.piecesDrawn;
        // "See If Lock-On" OFF and ON again: each piece locks on to one of the other side beside
        // it, and white's three stealthed pieces, each beside one of black's, are seen
        changeDetection(R.string.rSeeIfLockOnON);
        changeDetection(R.string.rSeeIfLockOnOFF);
        assertEquals(seen + 3, GameFlags.piecesDrawn);
    }

    @Test
    public void aCarriedArticleThatNoStealthTakesAwayIsLetGoByItsCarrier() {
        newGame();
        detectionRulesOfARun();
        short jet = jetPicksUpTheStealthArticle();
        // "No Stealth (Always See)" ON takes the stealth articles away, OFF places them again
        changeDetection(R.string.rNoStealthAlwaysSeeOFF);
        changeDetection(R.string.rNoStealthAlwaysSeeON);
        assertEquals(32767, (int) BoardState.pieces[jet].attachmentId);
    }

    /** Black's jet flies to the stealth article at 7,9; the third tap there after the move picks it up. */
    short jetPicksUpTheStealthArticle() {
        short jet = BoardState.blackGrid[7][7];
        short stealth = BoardState.unitGrid[7][9];
        tap(7, 7);
        pick("Jet");
        tap(7, 9);
        tap(7, 9);
        tap(7, 9);
        tap(7, 9);
        assertEquals(stealth, BoardState.pieces[jet].attachmentId);
        return jet;
    }

    @Test
    public void aPieceCarryingAStealthArticleIsHiddenFromTheOtherSide() {
        newGame();
        detectionRulesOfARun();
        jetPicksUpTheStealthArticle();
        renderer.onDrawFrame(null);
        int blackSees = GameFlags.piecesDrawn;
        // each side has three stealthed pieces; white does not see the jet either
        endTurn();
        assertEquals(blackSees - 1, GameFlags.piecesDrawn);
    }

    @Test
    public void aPawnPicksUpTheArticleOnItsSquareAndDropsIt() {
        newGame();
        short pawn = BoardState.blackGrid[1][5];
        short box = BoardState.unitGrid[1][5];
        tap(1, 5);
        tap(1, 5);
        // the third tap: the one article there is picked up by the one piece there, no dialog needed
        tap(1, 5);
        assertEquals(box, BoardState.pieces[pawn].attachmentId);
        assertEquals(32767, BoardState.unitGrid[1][5]);

        tap(1, 5);
        assertEquals(text(R.string.rDropWhat), title());
        pick("XXX");
        assertEquals(32767, BoardState.pieces[pawn].attachmentId);
        assertEquals(box, BoardState.unitGrid[1][5]);
        assertEquals("PD", BoardState.blackActionOrders[0]);
    }

    @Test
    public void anArticleDroppedAfterItsCarrierMovedLiesOnTheCarriersSquare() {
        newGame();
        short bike = BoardState.unitGrid[7][2];
        // black's sub picks up the sam launcher and then the bike, moves on and drops the bike
        pickUpBoth(7, 2, "sam launcher", "bike");
        tap(4, 4);
        tap(7, 2);
        pick("Sub");
        tap(7, 3);
        // the third tap there after the move: it picks up the jump pack too; the next offers the drop
        tap(7, 3);
        tap(7, 3);
        tap(7, 3);
        pick(text(R.string.rAddThisArticle) + " jump pack");
        tap(7, 3);
        pick("bike");
        assertEquals(bike, BoardState.unitGrid[7][3]);
    }

    @Test
    public void aPieceCarryingTwoArticlesOfOneNameDropsOne() {
        newGame();
        short destroyer = BoardState.blackGrid[6][7];
        // the destroyer (a tank beside it) picks up the sam launcher on 6,7; the jet on 7,7 picks up its own and adds it
        for (int i = 0; i < 6; i++) {
            tap(i < 3 ? 6 : 7, 7);
            if (i == 2) {
                pick("destroyer");
            }
        }
        pick("sam launcher");
        tap(7, 7);
        tap(7, 7);
        pick("sam launcher");
        dialog().dismiss();
        tap(6, 7);
        pick("destroyer");
        pick(text(R.string.rAddThisArticle) + " sam launcher");
        short first = BoardState.pieces[destroyer].attachmentId;
        short second = BoardState.pieces[destroyer].secondAttachmentId;
        tap(4, 4);
        for (int i = 0; i < 3; i++) {
            tap(6, 7);
        }
        assertEquals(Arrays.asList("sam launcher", "sam launcher"), items());
        pick("sam launcher");
        assertEquals(first, BoardState.unitGrid[6][7]);
        assertEquals(second, BoardState.pieces[destroyer].attachmentId);
        assertEquals(32767, BoardState.pieces[destroyer].secondAttachmentId);
        endTurn();
        // two pickups, the exchange and one drop
        assertEquals("PPXD\n", BoardState.blackActionOrders[0]);
        assertEquals(BoardState.TurnSide.white_s_turn, BoardState.currentTurn);
    }

    @Test
    public void aPickupAsksWhatAndWhichPiece() {
        newGame();
        short sub = BoardState.blackGrid[7][2];
        short bike = BoardState.unitGrid[7][2];
        // the jet at 7,4 flies over to the sub, on the bike and the sam launcher at 7,2
        tap(7, 4);
        pick("Jet");
        tap(7, 2);
        tap(7, 2);
        tap(7, 2);
        tap(7, 2);
        assertEquals(text(R.string.rPickupWhat), title());
        assertEquals(Arrays.asList("bike", "sam launcher"), items());
        pick("bike");
        assertEquals(text(R.string.rWhichPiecePicksUp), title());
        pick("sub");
        assertEquals(bike, BoardState.pieces[sub].attachmentId);
    }

    @Test
    public void anArticleIsExchangedToAPieceOnASquareChosenByNumber() {
        newGame();
        short pawn = BoardState.blackGrid[1][5];
        short box = BoardState.unitGrid[1][5];
        short stealthPawn = BoardState.blackGrid[1][4];
        exchangeTheBoxToRow2Column5();
        pick("stealth pawn");
        assertEquals(box, BoardState.pieces[stealthPawn].attachmentId);
        assertEquals(32767, BoardState.pieces[pawn].attachmentId);
        assertEquals(4, (int) BoardState.pieces[box].col);
    }

    @Test
    public void backOnTheExchangePartnersLetsTheArticleGo() {
        newGame();
        short pawn = BoardState.blackGrid[1][5];
        short box = BoardState.unitGrid[1][5];
        exchangeTheBoxToRow2Column5();
        dialog().cancel();
        idle();
        tap(7, 0);
        assertEquals(pawn, BoardState.pieces[box].carrier);
        assertEquals(1, (int) BoardState.pieces[box].row);
    }

    /** The XXX pawn picks up the box on its square and offers it to the square entered, row 2, column 5. */
    void exchangeTheBoxToRow2Column5() {
        for (int i = 0; i < 5; i++) {
            tap(1, 5);
        }
        assertEquals(text(R.string.rExchangeWhatArticle), title());
        pick("XXX");
        enter("2");
        enter("5");
        renderer.onDrawFrame(null);
        idle();
        assertEquals(text(R.string.rExchangeTo), title());
    }

    /** The queen at 7,5 and the jet at 7,7 pick up their scuba and bike; the jet's exchange to the queen: add or swap? */
    void exchangeToAPieceCarryingOne() {
        for (int i = 0; i < 6; i++) {
            tap(7, i < 3 ? 5 : 7);
        }
        pick("bike");
        tap(7, 7);
        tap(7, 7);
        pick("bike");
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        tap(7, 5);
        pick("queen");
        assertEquals(Arrays.asList(text(R.string.rAddThisArticle) + " bike", text(R.string.rSwapWith) + " scuba"), items());
    }

    @Test
    public void anArticleIsAddedToOneCarriedAlready() {
        newGame();
        short bike = BoardState.unitGrid[7][7];
        short scuba = BoardState.unitGrid[7][5];
        exchangeToAPieceCarryingOne();
        pick(text(R.string.rAddThisArticle) + " bike");
        short queen = BoardState.pieces[scuba].carrier;
        assertEquals(scuba, BoardState.pieces[queen].attachmentId);
        assertEquals(bike, BoardState.pieces[queen].secondAttachmentId);
    }

    @Test
    public void anArticleIsSwappedWithTheOneCarried() {
        newGame();
        short jet = BoardState.blackGrid[7][7];
        short bike = BoardState.unitGrid[7][7];
        short scuba = BoardState.unitGrid[7][5];
        exchangeToAPieceCarryingOne();
        pick(text(R.string.rSwapWith) + " scuba");
        assertEquals(jet, BoardState.pieces[scuba].carrier);
        assertEquals(BoardState.blackGrid[7][5], BoardState.pieces[bike].carrier);
    }

    @Test
    public void anIncomingReinforcementIsMadeRightOrLeft() {
        newGame();
        short queen = BoardState.blackGrid[0][5];
        BoardState.pieces[queen].facing = BoardState.Orientation.incoming_reinforcement;
        tap(0, 5);
        assertEquals(text(R.string.rMakeRightOrLeft), title());
        pick("Left");
        assertEquals(BoardState.Orientation.left, BoardState.pieces[queen].facing);
        assertEquals("R", BoardState.blackActionOrders[0]);
    }

    @Test
    public void aSquareChosenByNumberOffersItsPieces() {
        newGame();
        shadowOf(activity).clickMenuItem(R.id.FILE_MENU_ID);
        idle();
        shadowOf(dialog()).clickOnItem(8);
        idle();
        enter("1");
        enter("10");
        renderer.onDrawFrame(null);
        idle();
        assertEquals(text(R.string.rMove_What), title());
        assertEquals(Arrays.asList("Tank"), items());
    }

    @Test
    public void takingTheKingWinsAndTheNextTapOffersANewGame() {
        newGame();
        short whiteKing = BoardState.whiteGrid[9][5];
        takeTheWhiteKing();
        endTurn();
        assertEquals(text(R.string.rWinner_Is_Black), ShadowToast.getTextOfLatestToast());
        // the result dialog lies under the row dialog that the result's receiver opens
        assertEquals(Arrays.asList(text(R.string.rWinner_Is_Black)), itemsOf(resultDialog()));
        shadowOf(resultDialog()).clickOnItem(0);
        idle();
        assertEquals(BoardState.Winner.none, BoardState.currentPlayer);
        assertEquals(BoardState.PlayMode.play_stopped_, BoardState.playMode);

        tap(4, 4);
        assertEquals(Arrays.asList(text(R.string.rBlack_Prompt)), itemsOf(resultDialog()));
        shadowOf(resultDialog()).clickOnItem(0);
        idle();
        assertEquals(whiteKing, BoardState.whiteGrid[9][5]);
        assertEquals(BoardState.TurnSide.black_s_turn, BoardState.currentTurn);
    }

    @Test
    public void aCompetitiveGameEndsWithoutASaveAndAClearBoard() {
        newGame();
        short whiteKing = BoardState.whiteGrid[9][5];
        takeTheWhiteKing();
        endTurn();
        shadowOf(resultDialog()).clickOnItem(0);
        idle();
        android.app.AlertDialog end = dialogTitled(text(R.string.rEndCompetitive));
        shadowOf(end).clickOnItem(2);
        idle();
        assertEquals(whiteKing, BoardState.whiteGrid[9][5]);
        // the new game is in the competition mode of the rules, as any new game
        assertEquals(BoardState.CompetitionMode.competitive, BoardState.gameMode);
    }

    @Test
    public void aCompetitiveGameSavedAtItsEndStartsAnotherCompetitiveOne() {
        newGame();
        winTheGame();
        android.app.AlertDialog first = dialogTitled(text(R.string.rEndCompetitive));
        shadowOf(first).clickOnItem(0);
        idle();
        assertEquals(text(R.string.rEnterSave), title());
        enter("won");
        assertTrue(FileMenuTest.loadList(activity).contains("won"));
        // the new game's win asks again how it ends
        winTheGame();
        assertNotEquals(first, dialogTitled(text(R.string.rEndCompetitive)));
    }

    @Test
    public void aCompetitiveGameEndsEachTimeItIsWon() {
        newGame();
        winTheGame();
        android.app.AlertDialog first = dialogTitled(text(R.string.rEndCompetitive));
        shadowOf(first).clickOnItem(1);
        idle();
        tap(4, 4);
        shadowOf(resultDialog()).clickOnItem(0);
        idle();
        winTheGame();
        assertNotEquals(first, dialogTitled(text(R.string.rEndCompetitive)));
    }

    /** Black takes the white king; the turn ends on the result. */
    void winTheGame() {
        takeTheWhiteKing();
        endTurn();
        shadowOf(resultDialog()).clickOnItem(0);
        idle();
    }

    /** The result dialog among the dialogs shown. */
    android.app.AlertDialog resultDialog() {
        return dialogTitled(text(R.string.rOpponent));
    }

    static android.app.AlertDialog dialogTitled(String title) {
        android.app.AlertDialog found = null;
        for (android.app.Dialog d : ShadowAlertDialog.getShownDialogs()) {
            if (d instanceof android.app.AlertDialog && title.equals(String.valueOf(shadowOf((android.app.AlertDialog) d).getTitle()))) {
                found = (android.app.AlertDialog) d;
            }
        }
        return found;
    }

    static java.util.List<String> itemsOf(android.app.AlertDialog dialog) {
        java.util.List<String> items = new java.util.ArrayList<>();
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            items.add(dialog.getListView().getItemAtPosition(i).toString());
        }
        return items;
    }
}
