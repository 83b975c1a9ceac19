/*
 * Handles the "which piece picks up" answer. It takes the chosen name from the broadcast's first
 * line and looks it up among the first pickupCount[0] pickupNames. The first line of the matching
 * pickupValues entry gives a pickup id, which selects an active piece. That piece is moved, the
 * pickup state is cleared, and the active view redraws.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.EvteRiaActivity;

public class PickupReceiver2 extends BroadcastReceiver {
    /**
     * Appends characters from index i up to the next newline and returns the index just after it.
     * For "ab\ncd" from 0, it appends "ab" and returns 3.
     */
    public static int readLine(String textIn, int i, StringBuffer textOut) {
        for(; i < textIn.length(); i++) {
            char ch = textIn.charAt(i);
            if (ch == '\n') {
                ++i;
                return i;
            }
            textOut.append(ch);
        }
        // no line break found
        return 0;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String text = intent.getStringExtra("THE_ACTUALLY_WHAT_PIECES_PICKUP");
        StringBuffer token = new StringBuffer(256);
        StringBuffer token2 = new StringBuffer(256);
        Boolean inMovingPiece = false;
        Boolean stickUnit = false;
        // first line is name
        int j = readLine(text, 0, token);
        for (int j0=0; j0<GameFlags.pickupCount[0]; j0++) {
            if (GameFlags.pickupNames[j0].equals(token.toString())) {
                j = readLine(GameFlags.pickupValues[j0], 0, token2);
                // parseInt throws NumberFormatException when the value's first line is not a plain
                // integer.
                j = Integer.parseInt(token2.toString());
                for (short j2=0; j2<GameState.currentUnit; j2++) {
                    // Only pieces with status 0 count. If several share the id, each is flagged
                    // and the last one scanned becomes pickedPieceIndex.
                    if (GameState.pieces[j2].pickupId == j && GameState.pieces[j2].status == 0) {
                        GameState.pieces[j2].selectedFlag = 1;
                        GameState.pickedPieceIndex = j2;
                    }
                }
                // 32767, the largest short, means no piece was recorded, and then the loop keeps
                // looking at further names.
                if (GameState.pickedPieceIndex != 32767) {
                    GameActions.makeMove(GameState.pickedPieceIndex);
                    GameState.pieces[GameState.pickedPieceIndex].selectedFlag = 0;
                    GameFlags.pickupCount[0] = 0;
                    GameFlags.pickupFlags[0] = 0;
                    GameFlags.reinforcedFlags[0] = 1;
                    // After the move, the pickup counters and flags are zeroed, the phase is set
                    // to 89 and touchX to -1, so the tap that led here is not reused.
                    GameFlags.phase = 89;
                    GameFlags.resetState();
                    GameFlags.pendingAction = 0;
                    GameFlags.touchX = -1;
                    PickupReceiver.pickedUp = 0;
                    GameFlags.pickupPending = 0;
                    if (MyGooglePlayActivity.gameViewActive) {
                        MyGooglePlayActivity.gameView.requestRender();
                    } else {
                        EvteRiaActivity.gameView.requestRender();
                    }
                    // Returning ends the loop, so at most one name is acted on per broadcast.
                    return;
                }
            }
        }
    }
}
