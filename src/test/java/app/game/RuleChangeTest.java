/*
 * Checks that a rule change ends in the same settings whether it is made on this device or arrives
 * as the opponent's request and is accepted. The detection method snapshots the detection
 * settings, and newGame resets the game and then writes a snapshot back, so both paths of a
 * comparison start alike. The first test applies each stealth and submersion option locally, then
 * rebuilds the game, builds the request for the same option and accepts it, and compares the two
 * snapshots. The second test accepts move and range changes and reads the fields the moves use.
 */
package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.EvteRia.EvteRiaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuleChangeTest {

    /**
     * The fifteen settings sit in a fixed order that newGame reads back by index, so the two
     * methods must change together. Boxing them as objects lets assertArrayEquals compare them
     * with equals.
     */
    static Object[] detection() {
        return new Object[] {BoardState.stealthMode2, BoardState.bonusA, BoardState.takeSeeMode, BoardState.attackRangeMode,
                BoardState.cellA, BoardState.lockonSeeMode, BoardState.defaultFireSeeMode, BoardState.moveSeeMode,
                BoardState.defaultStunSeeMode, BoardState.stealthMode, BoardState.bonusB, BoardState.cellB,
                BoardState.currentFireSeeMode, BoardState.currentStunSeeMode, BoardState.defaultCounter};
    }

    static void newGame(Object[] d) {
        // The reset comes first so that the snapshot, not whatever the reset leaves, is the
        // starting state of both paths.
        GameActions.resetGame();
        BoardState.stealthMode2 = (BoardState.Stealth) d[0];
        BoardState.bonusA = (BoardState.NeverSeeVisibility) d[1];
        BoardState.takeSeeMode = (BoardState.TakesVisibility) d[2];
        BoardState.attackRangeMode = (BoardState.AttackRangeVisibility) d[3];
        BoardState.cellA = (BoardState.DetectRangeVisibility) d[4];
        BoardState.lockonSeeMode = (BoardState.LockonVisibility) d[5];
        BoardState.defaultFireSeeMode = (BoardState.FiresVisibility) d[6];
        BoardState.moveSeeMode = (BoardState.MoveVisibility) d[7];
        BoardState.defaultStunSeeMode = (BoardState.StunVisibility) d[8];
        BoardState.stealthMode = (BoardState.SubmergedVisibility) d[9];
        BoardState.bonusB = (BoardState.NeverSeeVisibility) d[10];
        BoardState.cellB = (BoardState.DetectRangeVisibility) d[11];
        BoardState.currentFireSeeMode = (BoardState.FiresVisibility) d[12];
        BoardState.currentStunSeeMode = (BoardState.StunVisibility) d[13];
        BoardState.defaultCounter = (Byte) d[14];
    }

    /** What the opponent's dialog names and its receiver applies when it accepts the request. */
    static void accept(String request) {
        // A limit of 3 keeps any later colons inside parts[2]; a request with fewer than two
        // colons makes parts[2] throw.
        String[] parts = request.split(":", 3);
        // The request itself is the failure message, so a failing option names its own request.
        assertNotNull(request, OptionsDialog.localize(parts[2]));
        // These changes carry one value, so the second buffer is empty.
        RuleChangeReceiver.applyChange(parts[1], new StringBuffer(parts[2]), new StringBuffer());
    }

    @Test
    public void aDetectionRuleChangedHereOrAcceptedByTheOpponentEndsTheSame() {
        Robolectric.buildActivity(EvteRiaActivity.class).setup();
        // Taken once after setup, so every round restores the same starting settings.
        Object[] start = detection();
        String[] stealth = {"No Stealth(Always See)", "Never See Stealth", "See When Takes", "See If Moves Into Your Attack Range",
                "See Stealth If Within Detect Distance", "See If Lock-On", "See Stealth If Fires", "See When Moves",
                "See Stealth When Stunned"};
        String[] submersion = {"Always See Submerged", "Never See Submerged", "See Submerged If Within Detect Distance",
                "See Submerged If Fires", "See Submerged When Stunned"};
        OptionReceiver receiver = new OptionReceiver();
        // Each label is tried with both suffixes: 2 × (9 + 5) = 28 comparisons.
        for (String state : new String[] {":ON", ":OFF"}) {
            for (String rule : stealth) {
                newGame(start);
                receiver.applyStealthOption(new StringBuffer(rule + state));
                Object[] here = detection();
                newGame(start);
                // The build method leaves its request in pendingRequest, which accept then splits
                // and applies.
                receiver.buildStealthRequest(new StringBuffer(rule + state));
                accept(receiver.pendingRequest);
                assertArrayEquals(rule + state, here, detection());
            }
            for (String rule : submersion) {
                newGame(start);
                receiver.applySubmergedOption(new StringBuffer(rule + state));
                Object[] here = detection();
                newGame(start);
                receiver.setSubmersionRequest(new StringBuffer(rule + state));
                accept(receiver.pendingRequest);
                assertArrayEquals(rule + state, here, detection());
            }
        }

        // dominance: chosen here through the list's broadcast, or accepted from the opponent
        EvteRiaActivity.multiplayerMode = 0;
        // Row 0 of the list holds the dominance label, so the broadcast below finds the row it
        // selects.
        GameSettings.optionNames[0] = "See Stealthed Subterranean Pieces That Are Submersion-Detected";
        GameSettings.optionCount[0] = 1;
        newGame(start);
        // The intent carries the selected row's text and the command, as the list's broadcast
        // does; multiplayerMode 0 was set just before.
        receiver.onReceive(EvteRiaActivity.instance, new Intent().putExtra("THE_ACTUALLY_SELECT_ONE", GameSettings.optionNames[0])
                .putExtra("THE_EXACT_COMMAND", "change_stealth_submersion_dominance"));
        Object[] here = detection();
        newGame(start);
        // The command and option carry the r prefix that requests from the opponent use.
        accept("request:rchange_stealth_submersion_dominance:rSeeStealthedSubterraneanPiecesThatAreSubmersionDetected");
        assertArrayEquals(here, detection());
    }

    @Test
    public void aMoveOrRangeRuleAcceptedFromTheOpponentIsTheOneTheMovesRead() {
        Robolectric.buildActivity(EvteRiaActivity.class).setup();
        GameActions.resetGame();
        String[][] accepted = {{"rmovement_range", "rMoveTank8Squares"}, {"rmovement_range", "rMoveQueenAsCleric7Squares"},
                {"rchange_maximum_stun_range", "9"}, {"rchange_homing_range", "4"}, {"roff_level_rocket_range", "1"},
                {"rchange_maximum_flamer_range", "2"}, {"rgeneral_movement", "rChessofMassDestruction", "rAllForward"}};
        for (String[] rule : accepted) {
            RuleChangeReceiver.applyChange(rule[0], new StringBuffer(rule[1]), new StringBuffer(rule.length > 2 ? rule[2] : ""));
        }
        // Casting every field to int makes each an Integer, so it equals the boxed expected values
        // whatever the field's own type.
        assertArrayEquals(new Object[] {8, 5, 7, 3, 9, 4, 1, 2, 0, 1, 1},
                new Object[] {(int) BoardState.tankMovementRange, (int) BoardState.tankSecondaryRange,
                        (int) BoardState.queenAsClericMovementRange, (int) BoardState.queenAsClericSecondaryRange,
                        (int) BoardState.maximumStunRange, (int) BoardState.homingRange, (int) BoardState.offLevelRocketRange,
                        (int) BoardState.maximumFlamerRange, (int) BoardState.weaponizedChessMovement,
                        (int) BoardState.massDestructionMovement, (int) BoardState.pawnsAllForward});
    }
}
