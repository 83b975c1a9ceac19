/*
 * Receives a broadcast naming where to fire. The extra's text up to its first line break goes to
 * GameActions.startTurn or beginTurn, picked by the first of levelModes[0] and [1] that names a
 * handled mode. When that call accepts the text, the first signal still at 'N' becomes 'Y' and the
 * turn advances.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.text.StringHelper;

public class FireTargetReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        String destinationActual = intent.getStringExtra("THE_ACTUALLY_WHERE_TO_FIRE");
        if (destinationActual == null)
            return;
        int sum = 0;
        StringBuffer destinationBuffer = new StringBuffer(256);
        /*First, traverse string position up to the first line break*/
        for (sum = 0; sum < destinationActual.length() && destinationActual.charAt(sum) != '\n'; ) {
            // The loop depends on the returned index to move forward; it stops at the first line
            // break or the end of the text.
            sum = StringHelper.appendCharAndSum(destinationActual, sum, destinationBuffer, sum, 1);
        }
        // Only the first matching mode is handled; a false return leaves both signals and the turn
        // untouched.
        DIE:
        for (sum = 0; sum < 2; sum++) {
            if (GameFlags.levelModes[sum].equals("sub_level_jet") == true) {
                if (!GameActions.startTurn(destinationBuffer.toString()))
                    break DIE;
                // Example: firstSignal 'N' becomes 'Y'; with firstSignal already set, secondSignal
                // goes from 'N' to 'Y'; with both set, neither changes.
                if (GameFlags.firstSignal != 'N') {
                    if (GameFlags.secondSignal == 'N')
                        GameFlags.secondSignal = 'Y';
                } else
                    GameFlags.firstSignal = 'Y';
                GameActions.advanceTurn();
                break DIE;
            }
            else if (GameFlags.levelModes[sum].equals("air_level_sub") == true) {
                if (!GameActions.beginTurn(destinationBuffer.toString()))
                    break DIE;
                if (GameFlags.firstSignal != 'N') {
                    if (GameFlags.secondSignal == 'N')
                        GameFlags.secondSignal = 'Y';
                } else
                    GameFlags.firstSignal = 'Y';
                GameActions.advanceTurn();
                break DIE;
            }
        }
    }
}
