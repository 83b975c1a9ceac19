/*
 * Applies a rule change the user has confirmed and reports the outcome to the other side of the
 * game. onReceive reads the user's answer from the broadcast. On "yes" it takes the key, value and
 * optional extra from ChangeConfirmDialog's static fields, routes them through
 * OptionReceiver.applyGovernment or applyChange, autosaves and asks for a redraw. It then builds a
 * reply string, "response:..." or "Denied". The reply goes to each other participant when
 * gameViewActive is true, and otherwise over a socket stream through SendResponseTask. applyChange
 * and its four helpers match the first line of a descriptor exactly against fixed option strings
 * and write the matching static settings, while readLine and readField cut text at newlines and
 * colons.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.EvteRia.DeviceDetailFragment;
import com.EvteRia.MyApplication;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import static app.game.BoardState.*;
import static app.game.BoardState.Alignment.unaligned;
import static app.game.BoardState.AttackRangeSeeMode.no_see_when_moves_into_attack_range;
import static app.game.BoardState.AttackRangeSeeMode.see_when_moves_into_attack_range;
import static app.game.BoardState.CompetitionMode.competitive;
import static app.game.BoardState.CompetitionMode.non_competitive;
import static app.game.BoardState.DetectRangeSeeMode.no_see_when_within_detect_range;
import static app.game.BoardState.DetectRangeSeeMode.see_when_within_detect_range;
import static app.game.BoardState.FireSeeMode.no_see_when_fires;
import static app.game.BoardState.FireSeeMode.see_when_fires;
import static app.game.BoardState.HitStatus.not_taken_or_hit;
import static app.game.BoardState.LevelType.ground;
import static app.game.BoardState.LevelType.null_level;
import static app.game.BoardState.LockOnSeeMode.no_see_when_lockon;
import static app.game.BoardState.LockOnSeeMode.see_when_lockon;
import static app.game.BoardState.MoveSeeMode.no_see_when_moves;
import static app.game.BoardState.MoveSeeMode.see_when_moves;
import static app.game.BoardState.NeverSeeMode.never_see;
import static app.game.BoardState.NeverSeeMode.no_never_see;
import static app.game.BoardState.PieceType.anti_stealth_;
import static app.game.BoardState.PieceType.sam_and_torpedo_pawn_;
import static app.game.BoardState.PieceType.stealth_;
import static app.game.BoardState.PieceType.stealth_pawn_;
import static app.game.BoardState.Direction.neither;
import static app.game.BoardState.StealthSetting.no_stealth;
import static app.game.BoardState.StealthSetting.stealth_on;
import static app.game.BoardState.StunSeeMode.no_see_when_stunned;
import static app.game.BoardState.StunSeeMode.see_when_stunned;
import static app.game.BoardState.SubmergedVisibility.always_see_submerged;
import static app.game.BoardState.SubmergedVisibility.no_always_see_submerged;
import static app.game.BoardState.TakeSeeMode.no_see_when_takes;
import static app.game.BoardState.TakeSeeMode.see_when_takes;
import static app.game.GameStatus.saving;
import static com.EvteRia.MyGooglePlayActivity.apiClient;
import static com.EvteRia.MyGooglePlayActivity.currentPlayerId;
import static com.EvteRia.MyGooglePlayActivity.gameView;
import static com.EvteRia.MyGooglePlayActivity.gameViewActive;
import static com.EvteRia.MyGooglePlayActivity.mainActivity;
import static com.EvteRia.MyGooglePlayActivity.messageBuffer;
import static com.EvteRia.MyGooglePlayActivity.participants;
import static com.EvteRia.MyGooglePlayActivity.pendingMatchId;

public class RuleChangeReceiver extends BroadcastReceiver{
    /**
     * Latest reply built by onReceive: "Denied", or "response:" followed by the key, value and,
     * when present, the extra, joined by colons. SendResponseTask reads this field when its
     * background step runs, not when the task is created.
     */
    public String response = null;
    /**
     * Holds the whole descriptor, suffix included, from the last time applyChange received one
     * that contains a colon. Descriptors without a colon leave the previous text in place.
     */
    public static String currentCommand;
    /**
     * Looked up again in every onReceive from whichever activity is active. It is used only to
     * fetch the key string that marks a government change.
     */
    public Resources resources;

    /**
     * Handles the user's answer to a pending rule change. The key, value and extra are not carried
     * in the intent. They are read from ChangeConfirmDialog's static fields, so those fields must
     * already hold the change being answered when the broadcast arrives.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent must carry this extra. readLine below calls length() on it, and
        // getStringExtra returns null when the extra is missing.
        String whatToChange = intent.getStringExtra("THE_ACTUALLY_WHAT_TO_CHANGE");
        // Each buffer receives the first line of one input. 256 is only the starting capacity, and
        // a longer line grows the buffer.
        StringBuffer workSpace4 = new StringBuffer(256);
        StringBuffer workSpace5 = new StringBuffer(256);
        StringBuffer workSpace6 = new StringBuffer(256);
        readLine(whatToChange, 0, workSpace4);
        // Fetched before the key comparison below, which needs R.string.change_government. When
        // gameViewActive is true the resources come from mainActivity, and otherwise from
        // EvteRiaActivity.instance.
        resources = (gameViewActive ? mainActivity : EvteRiaActivity.instance).getResources();
        // Only the text before the first newline of changeValue reaches applyChange. This step
        // runs on a denial too, so changeValue must not be null even then.
        readLine(ChangeConfirmDialog.changeValue, 0, workSpace5);
        // Exact match on the raw extra. Any other text, including "Yes" or "yes" followed by a
        // newline, is treated as a denial.
        if (whatToChange.equals("yes")) {
            // The extra is optional. When it is null, workSpace6 stays empty, and applyChange then
            // finds no pawn choice in the general-movement group.
            if (ChangeConfirmDialog.changeExtra != null)
                readLine(ChangeConfirmDialog.changeExtra, 0, workSpace6);
            // A government change bypasses applyChange and passes the full changeValue, not just
            // its first line, to OptionReceiver.applyGovernment.
            if (ChangeConfirmDialog.changeKey.equals(resources.getString(R.string.change_government))) {
                OptionReceiver.applyGovernment(ChangeConfirmDialog.changeValue);
            }
            else applyChange(ChangeConfirmDialog.changeKey, workSpace5, workSpace6);
            // Saving happens after the change is applied and before the reply is built. The
            // autosave therefore already holds the new rule even if sending the reply fails later.
            SaveManager.save(MyApplication.appContext.getFilesDir() + "/saved_games/auto_save", 1);
            // For example, key "rchange_homing_range" with value "3" gives
            // "response:rchange_homing_range:3". With an extra, the extra is appended after one
            // more colon. The value is used whole here, not cut to its first line or stripped of
            // its suffix.
            if (ChangeConfirmDialog.changeExtra == null) response = "response:"+ChangeConfirmDialog.changeKey+":"+ChangeConfirmDialog.changeValue;
            else response = "response:"+ChangeConfirmDialog.changeKey+":"+ChangeConfirmDialog.changeValue+":"+ChangeConfirmDialog.changeExtra;

            (gameViewActive ? gameView : EvteRiaActivity.surfaceView).requestRender();
        }
        else response = "Denied";

        // Chooses between two delivery paths. With the game view active, the reply is copied into
        // the shared messageBuffer and handed to the other participants. Otherwise it goes over
        // the direct stream on a background thread.
        if (gameViewActive) {
            // Each char is cast to byte, which keeps its low eight bits, so ASCII keys and values
            // arrive unchanged. For "Denied" the loop fills indices 0 to 5.
            for (int i=0; i<response.length(); i++) {
                messageBuffer[i] = (byte) response.charAt(i);
            }
            // A zero byte after the last character marks the end, so messageBuffer needs room for
            // response.length() + 1 bytes. For "Denied", index 6 becomes 0.
            messageBuffer[response.length()] = 0;
            // Every entry in participants is visited, and any entry whose A() equals
            // currentPlayerId is skipped. Each remaining entry gets the same buffer together with
            // pendingMatchId and its own A().
            for (b.c.a.a.f.i.d p : participants) {
                if (p.A().equals(currentPlayerId)) {
                    continue;
                }
                ((b.c.a.a.g.d.e) b.c.a.a.f.c_2.i).a(apiClient, null, messageBuffer, pendingMatchId, p.A());
            }
        }
        else {
            // The network write runs off the broadcast thread on AsyncTask.THREAD_POOL_EXECUTOR,
            // so several replies can be queued at once. The lock inside doInBackground stops them
            // from writing at the same time.
            SendResponseTask task = new SendResponseTask();
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        }
    }

    /**
     * An inner class, not a static one, so each task belongs to the receiver that created it and
     * reads that receiver's response field.
     */
    public class SendResponseTask extends BaseTask<String, Void, Void> {
        // Writes the response to the open stream, or first connects a new socket to the peer.
        @Override
        public Void doInBackground(String... packets) {
            // The lock is the RuleChangeReceiver class object, which every receiver instance
            // shares. That matters because the streams written below are static fields of
            // DeviceDetailFragment.
            synchronized (RuleChangeReceiver.class) {
            try {
                // Only the side that is not the group owner writes to the already open
                // objectOutputStream. The owner opens a new socket for every reply and replaces
                // DeviceDetailFragment.socketOutputStream with a stream over it.
                if (!BoardState.isGroupOwner) DeviceDetailFragment.objectOutputStream.writeObject(response);
                else {
                    Socket socket = new Socket();
                    // Each step catches and prints its own IOException. A failed bind lets the
                    // following steps run; a later failure closes the socket and ends the task.
                    try {
                        // Passing null lets the system choose an ephemeral local port and a local
                        // address.
                        socket.bind(null);
                    } catch (IOException e2) {
                        e2.printStackTrace();

                    }
                    try {
                        // Connects to the fixed port 63105 on the peer's address. The timeout is
                        // in milliseconds, so an unreachable peer ends the attempt after 15
                        // seconds with an IOException, caught just below.
                        socket.connect((new InetSocketAddress(DeviceDetailFragment.peerHostAddress,
                                63105)), 15000);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        // Nothing is written on this path. The task returns whatever closeSocket
                        // returns.
                        return GameMenuDialog.closeSocket(socket);
                    }
                    // Starting at null lets the variable be definitely assigned before the try
                    // that fills it.
                    OutputStream outputStream = null;
                    try {
                        outputStream = socket.getOutputStream();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return GameMenuDialog.closeSocket(socket);
                    }
                    try {
                        // Building an ObjectOutputStream writes the serialization header to the
                        // socket at once, which is why this step can also throw an IOException.
                        DeviceDetailFragment.socketOutputStream = new ObjectOutputStream(outputStream);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return GameMenuDialog.closeSocket(socket);
                    }
                    // The reply String is serialized as one object, and the socket is closed
                    // afterwards, so each reply uses its own connection.
                    DeviceDetailFragment.socketOutputStream.writeObject(response);
                    GameMenuDialog.closeSocket(socket);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            }
            // The normal end of the task returns null, the only value a Void result can hold.
            return null;
        }
    }

    // Appends characters up to the next newline; returns the position after it, or 0 at the end of the text.
    public static int readLine(String str, int pos, StringBuffer plainText) {
        // For str "ab\ncd", a call from 0 appends "ab" and returns 3, and a call from 3 appends
        // "cd" and returns 0. An empty string, or a pos at or past the end, appends nothing and
        // returns 0.
        while (pos < str.length()) {
            // The newline itself is skipped and never appended.
            if (str.charAt(pos) == '\n') {
                ++pos;
                return pos;
            }
            plainText.append(str.charAt(pos));
            ++pos;
        }
        // Also reached after a last line that has no newline. A caller looping until 0 still
        // receives that line, but it cannot tell this result apart from a real position 0.
        return 0;
    }

    // Appends characters up to the next colon; returns the position after it, or 0 at the end of the text.
    public static int readField(String str, int pos, StringBuffer plainText) {
        // For "rule:ON", a call from 0 appends "rule" and returns 5, and a call from 5 appends
        // "ON" and returns 0. The colon itself is never appended.
        while (pos < str.length()) {
            if (str.charAt(pos) == ':') {
                ++pos;
                return pos;
            }
            plainText.append(str.charAt(pos));
            ++pos;
        }
        return 0;
    }

    /**
     * Dispatches on ruleName to one group of options, then on the exact descriptor text to the
     * static settings that option writes. Each group is a separate if. Within a group the option
     * strings all differ, so at most one branch fires. An unknown ruleName or descriptor changes
     * nothing, except in the maximum-stun, general-movement and move-only groups noted below. The
     * caller's ruleDescriptor buffer may be rewritten.
     */
    public static void applyChange(String ruleName, StringBuffer ruleDescriptor, StringBuffer ruleDescriptor1) {
        // lastIndexOf finds the final colon, so for "a:b:c" only ":c" is removed and "a:b"
        // remains.
        int ruleCommandPosition = ruleDescriptor.lastIndexOf(":");
        // Boxed Byte constants, reused by the assignments of 0 and 1 throughout the method.
        Byte one = (byte) 1;
        Byte zero = (byte) 0;
        // Strip the trailing ":suffix" from the descriptor.
        if (ruleCommandPosition != -1) {
            // The full text, suffix included, is saved in the static currentCommand before the
            // buffer is overwritten.
            currentCommand = ruleDescriptor.toString();
            currentCommand.substring(currentCommand.lastIndexOf(":")+1);
            // Example: "rSeeWhenMovesON:x" becomes "rSeeWhenMovesON".
            String newRuleName = currentCommand.substring(0,currentCommand.lastIndexOf(":"));
            // The buffer is cleared and refilled in place, so the caller's StringBuffer also holds
            // the stripped text afterwards. readLine keeps only the part before the first newline
            // of what remains.
            ruleDescriptor.setLength(0);
            readLine(newRuleName, 0, ruleDescriptor);
        }

        // Stealth group. The scratch arrays below are built on every call, but only the addUnit
        // calls in the rNoStealthAlwaysSeeOFF branch read them.
        if (ruleName.equals("rchange_stealth")) {
            Byte[] stealthPieces1 = new Byte[5];
            Byte[] stealthPieces2 = new Byte[5];
            Byte[] stealthPieces3 = new Byte[5];
            Byte[] stealthPieces4 = new Byte[5];
            byte indexes1[] = new byte[5];
            HitResult b = not_taken_or_hit;
            // indexes1 and the four stealthPieces arrays each start as five zeros.
            for (byte c=0; c<5; ++c) {
                indexes1[c] = 0;
                stealthPieces1[c] = zero;
                stealthPieces2[c] = zero;
                stealthPieces3[c] = zero;
                stealthPieces4[c] = zero;
            }
            // Both 10 by 10 grids start empty: zero in the Byte grid and null_level in the
            // LevelType grid.
            Byte[][] allowedMovements = new Byte[10][10];
            LevelType[][] allowedMovements2 = new LevelType[10][10];
            for (byte c=0; c<10; ++c) {
                for (byte d = 0; d < 10; ++d) {
                    allowedMovements[c][d] = zero;
                    allowedMovements2[c][d] = null_level;
                }
            }
            // Every cell of the 10 by 10 grid gets two entries, both -1. The int constant fits in
            // a byte, so it converts and boxes into Byte.
            Byte[][][] levelLayout = new Byte[10][10][2];
            for (byte c=0; c<10; ++c) {
                for (byte d = 0; d < 10; ++d) {
                    levelLayout[c][d][0] = -1;
                    levelLayout[c][d][1] = -1;
                }
            }
            // Two 5 by 10 by 10 arrays of zeros. Each addUnit call below receives both arrays
            // twice.
            Byte[][][] wayPoints1 = new Byte[5][10][10];
            Byte[][][] wayPoints2 = new Byte[5][10][10];
            for (byte c=0; c<5; ++c) {
                for (byte d = 0; d < 10; ++d) {
                    for (byte e = 0; e < 10; ++e) {
                        wayPoints1[c][d][e] = zero;
                        wayPoints2[c][d][e] = zero;
                    }
                }
            }
            // Turning this option on swaps stealth pawns for sam_and_torpedo pawns, then asks
            // MoveRules to remove stealth_ and anti_stealth_ units from movesBuffer, and finally
            // stores no_stealth in stealthMode2.
            if (ruleDescriptor.toString().equals("rNoStealthAlwaysSeeON")) {
                MoveRules.replacePieceType(stealth_pawn_, sam_and_torpedo_pawn_);
                MoveRules.removeUnitsOfType(movesBuffer, stealth_, countK);
                MoveRules.removeUnitsOfType(movesBuffer, anti_stealth_, countK);
                stealthMode2 = no_stealth;
            }
            // Switching never-see off calls relinkPieceLists. Switching it on, further down, calls
            // resetPieceLinks instead, so the two directions use different OptionReceiver calls.
            if (ruleDescriptor.toString().equals("rNeverSeeStealthOFF")) {
                bonusA = no_never_see;
                OptionReceiver.relinkPieceLists();
            }
            // These toggles each set only one see-mode field and make no board changes.
            if (ruleDescriptor.toString().equals("rSeeWhenTakesOFF")) {
                takeSeeMode = no_see_when_takes;
            }
            if (ruleDescriptor.toString().equals("rSeeIfMovesIntoYourAttackRangeOFF")) {
                attackRangeMode = no_see_when_moves_into_attack_range;
            }
            if (ruleDescriptor.toString().equals("rSeeStealthIfWithinDetectDistanceOFF")) {
                cellA = no_see_when_within_detect_range;
            }
            if (ruleDescriptor.toString().equals("rSeeIfLockOnOFF")) {
                lockonSeeMode = no_see_when_lockon;
            }
            if (ruleDescriptor.toString().equals("rSeeStealthIfFiresOFF")) {
                defaultFireSeeMode = no_see_when_fires;
            }
            if (ruleDescriptor.toString().equals("rSeeWhenMovesOFF")) {
                moveSeeMode = no_see_when_moves;
            }
            if (ruleDescriptor.toString().equals("rSeeStealthWhenStunnedOFF")) {
                defaultStunSeeMode = no_see_when_stunned;
            }
            // Reverses the ON branch. Pawns are swapped back, then twelve units are added, six
            // stealth_ and six anti_stealth_, before PieceRegistry.refresh() runs and stealthMode2
            // becomes stealth_on.
            if (ruleDescriptor.toString().equals("rNoStealthAlwaysSeeOFF")) {
                MoveRules.replacePieceType(sam_and_torpedo_pawn_, stealth_pawn_);
                // Every call receives the same scratch array instances and the same trailing
                // arguments. Only the piece type and the two bytes after it change. Each byte pair
                // (a, b) is matched by a pair (9 - a, 9 - b) of the same type, for example
                // stealth_ at 2, 0 and 7, 9, and anti_stealth_ at 2, 9 and 7, 0.
                addUnit(movesBuffer, unaligned, stealth_, (byte) 2, zero, (short) 32767, neither, ground, allowedMovements, allowedMovements2, levelLayout, wayPoints1, wayPoints2, zero, zero, zero, zero, (short) 0, indexes1, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, zero, zero, zero, zero, wayPoints1, wayPoints2, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, indexes1, b);
                addUnit(movesBuffer, unaligned, anti_stealth_, (byte) 2, (byte) 9, (short) 32767, neither, ground, allowedMovements, allowedMovements2, levelLayout, wayPoints1, wayPoints2, zero, zero, zero, zero, (short) 0, indexes1, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, zero, zero, zero, zero, wayPoints1, wayPoints2, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, indexes1, b);
                addUnit(movesBuffer, unaligned, stealth_, (byte) 7, (byte) 9, (short) 32767, neither, ground, allowedMovements, allowedMovements2, levelLayout, wayPoints1, wayPoints2, zero, zero, zero, zero, (short) 0, indexes1, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, zero, zero, zero, zero, wayPoints1, wayPoints2, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, indexes1, b);
                addUnit(movesBuffer, unaligned, anti_stealth_, (byte) 7, zero, (short) 32767, neither, ground, allowedMovements, allowedMovements2, levelLayout, wayPoints1, wayPoints2, zero, zero, zero, zero, (short) 0, indexes1, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, zero, zero, zero, zero, wayPoints1, wayPoints2, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, indexes1, b);
                addUnit(movesBuffer, unaligned, stealth_, (byte) 3, one, (short) 32767, neither, ground, allowedMovements, allowedMovements2, levelLayout, wayPoints1, wayPoints2, zero, zero, zero, zero, (short) 0, indexes1, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, zero, zero, zero, zero, wayPoints1, wayPoints2, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, indexes1, b);
                addUnit(movesBuffer, unaligned, stealth_, (byte) 3, (byte) 8, (short) 32767, neither, ground, allowedMovements, allowedMovements2, levelLayout, wayPoints1, wayPoints2, zero, zero, zero, zero, (short) 0, indexes1, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, zero, zero, zero, zero, wayPoints1, wayPoints2, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, indexes1, b);
                addUnit(movesBuffer, unaligned, stealth_, (byte) 6, one, (short) 32767, neither, ground, allowedMovements, allowedMovements2, levelLayout, wayPoints1, wayPoints2, zero, zero, zero, zero, (short) 0, indexes1, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, zero, zero, zero, zero, wayPoints1, wayPoints2, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, indexes1, b);
                addUnit(movesBuffer, unaligned, stealth_, (byte) 6, (byte) 8, (short) 32767, neither, ground, allowedMovements, allowedMovements2, levelLayout, wayPoints1, wayPoints2, zero, zero, zero, zero, (short) 0, indexes1, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, zero, zero, zero, zero, wayPoints1, wayPoints2, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, indexes1, b);
                addUnit(movesBuffer, unaligned, anti_stealth_, (byte) 5, one, (short) 32767, neither, ground, allowedMovements, allowedMovements2, levelLayout, wayPoints1, wayPoints2, zero, zero, zero, zero, (short) 0, indexes1, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, zero, zero, zero, zero, wayPoints1, wayPoints2, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, indexes1, b);
                addUnit(movesBuffer, unaligned, anti_stealth_, (byte) 5, (byte) 8, (short) 32767, neither, ground, allowedMovements, allowedMovements2, levelLayout, wayPoints1, wayPoints2, zero, zero, zero, zero, (short) 0, indexes1, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, zero, zero, zero, zero, wayPoints1, wayPoints2, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, indexes1, b);
                addUnit(movesBuffer, unaligned, anti_stealth_, (byte) 4, one, (short) 32767, neither, ground, allowedMovements, allowedMovements2, levelLayout, wayPoints1, wayPoints2, zero, zero, zero, zero, (short) 0, indexes1, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, zero, zero, zero, zero, wayPoints1, wayPoints2, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, indexes1, b);
                addUnit(movesBuffer, unaligned, anti_stealth_, (byte) 4, (byte) 8, (short) 32767, neither, ground, allowedMovements, allowedMovements2, levelLayout, wayPoints1, wayPoints2, zero, zero, zero, zero, (short) 0, indexes1, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, zero, zero, zero, zero, wayPoints1, wayPoints2, stealthPieces1, stealthPieces2, stealthPieces3, stealthPieces4, indexes1, b);
                // The refresh runs once, after all twelve units have been added.
                PieceRegistry.refresh();
                stealthMode2 = stealth_on;
            }
            if (ruleDescriptor.toString().equals("rNeverSeeStealthON")) {
                bonusA = never_see;
                OptionReceiver.resetPieceLinks();
            }
            if (ruleDescriptor.toString().equals("rSeeWhenTakesON")) {
                takeSeeMode = see_when_takes;
            }
            if (ruleDescriptor.toString().equals("rSeeIfMovesIntoYourAttackRangeON")) {
                attackRangeMode = see_when_moves_into_attack_range;
            }
            if (ruleDescriptor.toString().equals("rSeeStealthIfWithinDetectDistanceON")) {
                cellA = see_when_within_detect_range;
            }
            // Only the ON direction of lock-on visibility calls linkAdjacentPieces. The OFF branch
            // just sets the mode.
            if (ruleDescriptor.toString().equals("rSeeIfLockOnON")) {
                lockonSeeMode = see_when_lockon;
                linkAdjacentPieces();
            }
            if (ruleDescriptor.toString().equals("rSeeStealthIfFiresON")) {
                defaultFireSeeMode = see_when_fires;
            }
            if (ruleDescriptor.toString().equals("rSeeWhenMovesON")) {
                moveSeeMode = see_when_moves;
            }
            if (ruleDescriptor.toString().equals("rSeeStealthWhenStunnedON")) {
                defaultStunSeeMode = see_when_stunned;
            }
        }

        // The submerged counterparts of the stealth visibility toggles are handled in
        // applySubmersionRule.
        if (ruleName.equals("rchange_submersion")) {
            applySubmersionRule(ruleDescriptor);
        }

        // The submersion-detected option stores one in defaultCounter and the stealth-detected
        // option stores zero. Any other text leaves it unchanged.
        if (ruleName.equals("rchange_stealth_submersion_dominance")) {
            if (ruleDescriptor.toString().equals("rSeeStealthedSubterraneanPiecesThatAreSubmersionDetected")) {
                defaultCounter = one;
            }
            if (ruleDescriptor.toString().equals("rSeeStealthedSubterraneanPiecesThatAreStealthDetected")) {
                defaultCounter = zero;
            }
        }

        // Each option in this group, and in the weapons, extra-defense and reinforcement groups
        // below, calls exactly one OptionReceiver method and stores nothing here.
        if (ruleName.equals("rnum_XXX")) {
            if (ruleDescriptor.toString().equals("rNormalNumberofXXXBoxes")) {
                OptionReceiver.applyXxxLayout();
            }
            if (ruleDescriptor.toString().equals("rDoubletheNumberofXXXBoxes")) {
                OptionReceiver.setupBoards();
            }
            if (ruleDescriptor.toString().equals("rTripletheNumberofXXXBoxes")) {
                OptionReceiver.setupInitialLayout();
            }
        }

        // Normal, double and triple each map to a different OptionReceiver call.
        if (ruleName.equals("rnum_weapons_defenses")) {
            if (ruleDescriptor.toString().equals("rNormalNumberofStandardWeaponsDefenses")) {
                OptionReceiver.applyWeaponLayout();
            }
            if (ruleDescriptor.toString().equals("rDoubletheNumberofStandardWeaponsDefenses")) {
                OptionReceiver.applyWeaponLoadout();
            }
            if (ruleDescriptor.toString().equals("rTripletheNumberofStandardWeaponsDefenses")) {
                OptionReceiver.configureWeaponCombos();
            }
        }

        // Two options, each with its own OptionReceiver call.
        if (ruleName.equals("rnum_extra_defenses")) {
            if (ruleDescriptor.toString().equals("rNoExtraDefenses")) {
                OptionReceiver.applyExtraDefenses2();
            }
            if (ruleDescriptor.toString().equals("rExtraDefenses")) {
                OptionReceiver.applyExtraDefenses();
            }
        }

        // Three options, each with its own OptionReceiver call.
        if (ruleName.equals("rnum_reinforcements")) {
            if (ruleDescriptor.toString().equals("rNoReinforcements")) {
                OptionReceiver.resetReinforcements();
            }
            if (ruleDescriptor.toString().equals("rNormalReinforcements")) {
                OptionReceiver.updateReinforcements();
            }
            if (ruleDescriptor.toString().equals("rDoubletheReinforcements")) {
                OptionReceiver.advanceReinforcements();
            }
        }

        // Only "0" and "1" are accepted. "2" or an empty descriptor leaves offLevelRocketRange
        // unchanged.
        if (ruleName.equals("roff_level_rocket_range")) {
            if (ruleDescriptor.toString().equals("0")) {
                offLevelRocketRange = zero;
            }
            if (ruleDescriptor.toString().equals("1")) {
                offLevelRocketRange = one;
            }
        }

        // Accepts 2 to 4. Other text, such as "5" or an empty descriptor, leaves homingRange as it
        // was.
        if (ruleName.equals("rchange_homing_range")) {
            if (ruleDescriptor.toString().equals("2")) {
                homingRange = (byte) 2;
            }
            if (ruleDescriptor.toString().equals("3")) {
                homingRange = (byte) 3;
            }
            if (ruleDescriptor.toString().equals("4")) {
                homingRange = (byte) 4;
            }
        }

        // Unlike the neighbouring groups, any text other than "3" is accepted and stores 40. "5"
        // and an empty descriptor both give 40.
        if (ruleName.equals("rchange_maximum_stun")) {
            Byte potentialStunValue = ruleDescriptor.toString().equals("3") ? (byte) 3 : (byte) 40;
            defaultByte1 = potentialStunValue;
        }

        // Accepts 4 through 9. "3" or "10" changes nothing.
        if (ruleName.equals("rchange_maximum_stun_range")) {
            if (ruleDescriptor.toString().equals("4")) {
                maximumStunRange = (byte) 4;
            }
            if (ruleDescriptor.toString().equals("5")) {
                maximumStunRange = (byte) 5;
            }
            if (ruleDescriptor.toString().equals("6")) {
                maximumStunRange = (byte) 6;
            }
            if (ruleDescriptor.toString().equals("7")) {
                maximumStunRange = (byte) 7;
            }
            if (ruleDescriptor.toString().equals("8")) {
                maximumStunRange = (byte) 8;
            }
            if (ruleDescriptor.toString().equals("9")) {
                maximumStunRange = (byte) 9;
            }
        }

        // Accepts "1" or "2". Any other text keeps the current flamer range.
        if (ruleName.equals("rchange_maximum_flamer_range")) {
            if (ruleDescriptor.toString().equals("1")) {
                maximumFlamerRange = one;
            }
            if (ruleDescriptor.toString().equals("2")) {
                maximumFlamerRange = (byte) 2;
            }
        }

        // Accepts 2 to 4. Other values leave stealthDetectRange unchanged.
        if (ruleName.equals("rchange_stealth_detect_range")) {
            if (ruleDescriptor.toString().equals("2")) {
                stealthDetectRange = (byte) 2;
            }
            if (ruleDescriptor.toString().equals("3")) {
                stealthDetectRange = (byte) 3;
            }
            if (ruleDescriptor.toString().equals("4")) {
                stealthDetectRange = (byte) 4;
            }
        }

        // Same accepted range as the stealth detect range, stored separately in
        // submersionDetectRange.
        if (ruleName.equals("rchange_submersion_detect_range")) {
            if (ruleDescriptor.toString().equals("2")) {
                submersionDetectRange = (byte) 2;
            }
            if (ruleDescriptor.toString().equals("3")) {
                submersionDetectRange = (byte) 3;
            }
            if (ruleDescriptor.toString().equals("4")) {
                submersionDetectRange = (byte) 4;
            }
        }

        // gameMode and competitionModeName are set together. The stored name equals the descriptor
        // that chose it.
        if (ruleName.equals("rcompetition_mode")) {
            if (ruleDescriptor.toString().equals("rCompetitive")) {
                gameMode = competitive;
                competitionModeName = "rCompetitive";
            }
            if (ruleDescriptor.toString().equals("rNonCompetitive")) {
                gameMode = non_competitive;
                competitionModeName = "rNonCompetitive";
            }
        }

        // rDozeTheEnemy stores one in animationsEnabled and rCannotDozeEnemy stores zero.
        if (ruleName.equals("rdoze_enemy")) {
            if (ruleDescriptor.toString().equals("rDozeTheEnemy")) {
                animationsEnabled = one;
            }
            if (ruleDescriptor.toString().equals("rCannotDozeEnemy")) {
                animationsEnabled = zero;
            }
        }

        // Each option sets one piece's movement range together with its paired secondary range.
        // For tank and queen-as-tank the secondary is three less (6 gives 3, 8 gives 5). For
        // cleric and queen-as-cleric it is four less (6 gives 2, 8 gives 4). The other pieces'
        // ranges stay as they were.
        if (ruleName.equals("rmovement_range")) {
            if (ruleDescriptor.toString().equals("rMoveTank6Squares")) {
                tankMovementRange = (byte) 6;
                tankSecondaryRange = (byte) 3;
            }
            if (ruleDescriptor.toString().equals("rMoveTank7Squares")) {
                tankMovementRange = (byte) 7;
                tankSecondaryRange = (byte) 4;
            }
            if (ruleDescriptor.toString().equals("rMoveTank8Squares")) {
                tankMovementRange = (byte) 8;
                tankSecondaryRange = (byte) 5;
            }
            if (ruleDescriptor.toString().equals("rMoveCleric6Squares")) {
                clericMovementRange = (byte) 6;
                clericSecondaryRange = (byte) 2;
            }
            if (ruleDescriptor.toString().equals("rMoveCleric7Squares")) {
                clericMovementRange = (byte) 7;
                clericSecondaryRange = (byte) 3;
            }
            if (ruleDescriptor.toString().equals("rMoveCleric8Squares")) {
                clericMovementRange = (byte) 8;
                clericSecondaryRange = (byte) 4;
            }
            if (ruleDescriptor.toString().equals("rMoveQueenAsTank6Squares")) {
                queenAsTankMovementRange = (byte) 6;
                queenAsTankSecondaryRange = (byte) 3;
            }
            if (ruleDescriptor.toString().equals("rMoveQueenAsTank7Squares")) {
                queenAsTankMovementRange = (byte) 7;
                queenAsTankSecondaryRange = (byte) 4;
            }
            if (ruleDescriptor.toString().equals("rMoveQueenAsTank8Squares")) {
                queenAsTankMovementRange = (byte) 8;
                queenAsTankSecondaryRange = (byte) 5;
            }
            if (ruleDescriptor.toString().equals("rMoveQueenAsCleric6Squares")) {
                queenAsClericMovementRange = (byte) 6;
                queenAsClericSecondaryRange = (byte) 2;
            }
            if (ruleDescriptor.toString().equals("rMoveQueenAsCleric7Squares")) {
                queenAsClericMovementRange = (byte) 7;
                queenAsClericSecondaryRange = (byte) 3;
            }
            if (ruleDescriptor.toString().equals("rMoveQueenAsCleric8Squares")) {
                queenAsClericMovementRange = (byte) 8;
                queenAsClericSecondaryRange = (byte) 4;
            }
        }

        // The three general movement flags are set so that exactly one is one. Any
        // descriptor other than the two named ones selects the third mode, including an empty one.
        if (ruleName.equals("rgeneral_movement")) {
            if (ruleDescriptor.toString().equals("rEvteRia")) {
                weaponizedChessMovement = one;
                standardChessMovement = zero;
                massDestructionMovement = zero;
            }
            if (ruleDescriptor.toString().equals("rStandardChess")) {
                weaponizedChessMovement = zero;
                standardChessMovement = one;
                massDestructionMovement = zero;
            }
            // Because both names are tested again rather than relying on else, each descriptor
            // falls into exactly one of the three branches.
            if (!(ruleDescriptor.toString().equals("rEvteRia")) && !(ruleDescriptor.toString().equals("rStandardChess"))) {
                weaponizedChessMovement=zero;
                standardChessMovement=zero;
                massDestructionMovement=one;
                // Only in the third mode does the second descriptor, the first line of
                // changeExtra, picks one of the three pawn choices. If it matches none of the three,
                // or changeExtra was null and the buffer is empty, those three keep their previous
                // values.
                if (ruleDescriptor1.toString().equals("rAllSidesandForward")) {
                    pawnsAllSidesAndForward=one;
                    pawnsAllForward=zero;
                    pawnsAllButDirectlyInFront=zero;
                }
                if (ruleDescriptor1.toString().equals("rAllForward")) {
                    pawnsAllSidesAndForward=zero;
                    pawnsAllForward=one;
                    pawnsAllButDirectlyInFront=zero;
                }
                if (ruleDescriptor1.toString().equals("rAllbutDirectlyinFront")) {
                    pawnsAllSidesAndForward=zero;
                    pawnsAllForward=zero;
                    pawnsAllButDirectlyInFront=one;
                }
            }
        }

        // Each ON/OFF pair writes one flag: stealth king to defaultByte24, subterranean king to
        // defaultByte25, king in air to defaultByte26, and king firing with a transport article to
        // defaultByte23.
        if (ruleName.equals("rchange_king_restrictions")) {
            if (ruleDescriptor.toString().equals("rNoStealthKingOFF")) {
                defaultByte24 = zero;
            }
            if (ruleDescriptor.toString().equals("rNoSubterraneanKingOFF")) {
                defaultByte25 = zero;
            }
            if (ruleDescriptor.toString().equals("rNoKinginAirOFF")) {
                defaultByte26 = zero;
            }
            if (ruleDescriptor.toString().equals("rKingCannotFireTransportArticleOFF")) {
                defaultByte23 = zero;
            }
            if (ruleDescriptor.toString().equals("rNoStealthKingON")) {
                defaultByte24 = one;
            }
            if (ruleDescriptor.toString().equals("rNoSubterraneanKingON")) {
                defaultByte25 = one;
            }
            if (ruleDescriptor.toString().equals("rNoKinginAirON")) {
                defaultByte26 = one;
            }
            if (ruleDescriptor.toString().equals("rKingCannotFireTransportArticleON")) {
                defaultByte23 = one;
            }
        }

        if (ruleName.equals("rchange_transport_article_restrictions")) {
            applyTransportArticleRestriction(ruleDescriptor);
        }

        if (ruleName.equals("rchange_action_restrictions")) {
            applyActionRestrictions(ruleDescriptor);
        }

        // defaultByte39 is set to one before the descriptor is examined, so any rmoveonly_on
        // change, even with unknown text, turns it on. Within this class, only rMoveOnlyOFF in
        // applyActionRestrictions sets it back to zero.
        if (ruleName.equals("rmoveonly_on")) {
            defaultByte39=one;
            applyMoveOnlyRule(ruleDescriptor);
        }

        // "0" to "8" map directly to the stored byte, while "9" or non-numeric text changes
        // nothing. The rocket group writes defaultValue7.
        if (ruleName.equals("rchange_rocket_rate_of_fire")) {
            if (ruleDescriptor.toString().equals("0")) {
                defaultValue7 = zero;
            }
            if (ruleDescriptor.toString().equals("1")) {
                defaultValue7 = one;
            }
            if (ruleDescriptor.toString().equals("2")) {
                defaultValue7 = (byte) 2;
            }
            if (ruleDescriptor.toString().equals("3")) {
                defaultValue7 = (byte) 3;
            }
            if (ruleDescriptor.toString().equals("4")) {
                defaultValue7 = (byte) 4;
            }
            if (ruleDescriptor.toString().equals("5")) {
                defaultValue7 = (byte) 5;
            }
            if (ruleDescriptor.toString().equals("6")) {
                defaultValue7 = (byte) 6;
            }
            if (ruleDescriptor.toString().equals("7")) {
                defaultValue7 = (byte) 7;
            }
            if (ruleDescriptor.toString().equals("8")) {
                defaultValue7 = (byte) 8;
            }
        }

        // Same 0 to 8 mapping as the rocket group, written to defaultValue8.
        if (ruleName.equals("rchange_stunner_rate_of_fire")) {
            if (ruleDescriptor.toString().equals("0")) {
                defaultValue8 = zero;
            }
            if (ruleDescriptor.toString().equals("1")) {
                defaultValue8 = one;
            }
            if (ruleDescriptor.toString().equals("2")) {
                defaultValue8 = (byte) 2;
            }
            if (ruleDescriptor.toString().equals("3")) {
                defaultValue8 = (byte) 3;
            }
            if (ruleDescriptor.toString().equals("4")) {
                defaultValue8 = (byte) 4;
            }
            if (ruleDescriptor.toString().equals("5")) {
                defaultValue8 = (byte) 5;
            }
            if (ruleDescriptor.toString().equals("6")) {
                defaultValue8 = (byte) 6;
            }
            if (ruleDescriptor.toString().equals("7")) {
                defaultValue8 = (byte) 7;
            }
            if (ruleDescriptor.toString().equals("8")) {
                defaultValue8 = (byte) 8;
            }
        }

        // Same 0 to 8 mapping, written to defaultValue9.
        if (ruleName.equals("rchange_flamer_rate_of_fire")) {
            if (ruleDescriptor.toString().equals("0")) {
                defaultValue9 = zero;
            }
            if (ruleDescriptor.toString().equals("1")) {
                defaultValue9 = one;
            }
            if (ruleDescriptor.toString().equals("2")) {
                defaultValue9 = (byte) 2;
            }
            if (ruleDescriptor.toString().equals("3")) {
                defaultValue9 = (byte) 3;
            }
            if (ruleDescriptor.toString().equals("4")) {
                defaultValue9 = (byte) 4;
            }
            if (ruleDescriptor.toString().equals("5")) {
                defaultValue9 = (byte) 5;
            }
            if (ruleDescriptor.toString().equals("6")) {
                defaultValue9 = (byte) 6;
            }
            if (ruleDescriptor.toString().equals("7")) {
                defaultValue9 = (byte) 7;
            }
            if (ruleDescriptor.toString().equals("8")) {
                defaultValue9 = (byte) 8;
            }
        }

        // Same 0 to 8 mapping, written to defaultValue10.
        if (ruleName.equals("rchange_conversion_symbol_rate_of_fire")) {
            if (ruleDescriptor.toString().equals("0")) {
                defaultValue10 = zero;
            }
            if (ruleDescriptor.toString().equals("1")) {
                defaultValue10 = one;
            }
            if (ruleDescriptor.toString().equals("2")) {
                defaultValue10 = (byte) 2;
            }
            if (ruleDescriptor.toString().equals("3")) {
                defaultValue10 = (byte) 3;
            }
            if (ruleDescriptor.toString().equals("4")) {
                defaultValue10 = (byte) 4;
            }
            if (ruleDescriptor.toString().equals("5")) {
                defaultValue10 = (byte) 5;
            }
            if (ruleDescriptor.toString().equals("6")) {
                defaultValue10 = (byte) 6;
            }
            if (ruleDescriptor.toString().equals("7")) {
                defaultValue10 = (byte) 7;
            }
            if (ruleDescriptor.toString().equals("8")) {
                defaultValue10 = (byte) 8;
            }
        }
    }

    /**
     * Each descriptor names one action-order restriction with ON or OFF. ON stores one, or true
     * for the sequence flags, and OFF stores zero or false. Unknown text changes nothing.
     */
    public static void applyActionRestrictions(StringBuffer ruleDescriptor) {
        Byte zero = (byte) 0;
        // Field mapping: move-then-fire to defaultValue4, fire-then-move to defaultValue5,
        // pickup-then-exchange to defaultValue6, pickup-then-fire to defaultValue2,
        // exchange-then-fire to defaultValue3, one action per piece to defaultByte38, and one move
        // plus one non-move to defaultValue1.
        if (ruleDescriptor.toString().equals("rNoMoveThenFireOFF")) {
            defaultValue4=zero;
        }
        if (ruleDescriptor.toString().equals("rNoFireThenMoveOFF")) {
            defaultValue5=zero;
        }
        if (ruleDescriptor.toString().equals("rNoPickupThenExchangeOFF")) {
            defaultValue6=zero;
        }
        if (ruleDescriptor.toString().equals("rNoPickupThenFireOFF")) {
            defaultValue2=zero;
        }
        if (ruleDescriptor.toString().equals("rNoExchangeThenFireOFF")) {
            defaultValue3=zero;
        }
        if (ruleDescriptor.toString().equals("r1ActionPerPieceOFF")) {
            defaultByte38=zero;
        }
        // Turning this OFF leaves defaultByte40 and defaultByte41 untouched. Only the ON branch
        // below clears them.
        if (ruleDescriptor.toString().equals("r1Moveand1NonMoveOFF")) {
            defaultValue1=zero;
        }
        if (ruleDescriptor.toString().equals("rMoveOnlyOFF")) {
            defaultByte39=zero;
        }
        // The general sequence toggle changes only flagD, so switching it off keeps flagE as it
        // was.
        if (ruleDescriptor.toString().equals("r12DPXMRActionSequenceOnlyOFF")) {
            flagD=false;
        }
        // The one-piece variant moves both flags together. OFF clears flagE and flagD, and ON sets
        // both to true.
        if (ruleDescriptor.toString().equals("r12DPXMRActionSequenceOnlyFor1PieceOFF")) {
            flagE=false;
            flagD=false;
        }
        if (ruleDescriptor.toString().equals("rNoMoveThenFireON")) {
            defaultValue4=(byte) 1;
        }
        if (ruleDescriptor.toString().equals("rNoFireThenMoveON")) {
            defaultValue5=(byte) 1;
        }
        if (ruleDescriptor.toString().equals("rNoPickupThenExchangeON")) {
            defaultValue6=(byte) 1;
        }
        if (ruleDescriptor.toString().equals("rNoPickupThenFireON")) {
            defaultValue2=(byte) 1;
        }
        if (ruleDescriptor.toString().equals("rNoExchangeThenFireON")) {
            defaultValue3=(byte) 1;
        }
        if (ruleDescriptor.toString().equals("r1ActionPerPieceON")) {
            defaultByte38=(byte) 1;
        }
        if (ruleDescriptor.toString().equals("r1Moveand1NonMoveON")) {
            defaultValue1=(byte) 1;
            defaultByte40=zero;
            defaultByte41=zero;
        }
        // Besides setting defaultByte39, this option opens a follow-up choice of move-only
        // settings.
        if (ruleDescriptor.toString().equals("Move Only:ON")) {
            defaultByte39=(byte) 1;
            // Only indices 0 to 6 are filled, and the rest stay null. Entries pair by index, with
            // the ON text in onSettings and the OFF text in offSettings, and index 6 holds the
            // same exit text in both. showOptionPair receives the count 7 and the key
            // "moveonly_on".
            final String onSettings[] = new String[16];
            final String offSettings[] = new String[16];
            onSettings[0]="No Jet Combat Move:ON";
            onSettings[1]="1 Square Away in Air for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):ON";
            onSettings[2]="All Air Movement for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):ON";
            onSettings[3]="All Sub Movement is Combat:ON";
            onSettings[4]="Sub Cannot Take King:ON";
            onSettings[5]="Jet Cannot Take King:ON";
            onSettings[6]="I am done choosing the kind of Move Only game I want (Choose this to exit)";
            offSettings[0]="No Jet Combat Move:OFF";
            offSettings[1]="1 Square Away in Air for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):OFF";
            offSettings[2]="All Air Movement for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):OFF";
            offSettings[3]="All Sub Movement is Combat:OFF";
            offSettings[4]="Sub Cannot Take King:OFF";
            offSettings[5]="Jet Cannot Take King:OFF";
            offSettings[6]="I am done choosing the kind of Move Only game I want (Choose this to exit)";
            GameSettings.showOptionPair(onSettings, offSettings,7,"moveonly_on");
            // refreshSettings runs right after the list is shown, whatever the saving flag, unlike
            // in applyMoveOnlyRule.
            GameSettings.refreshSettings();
        }
        if (ruleDescriptor.toString().equals("r12DPXMRActionSequenceOnlyON")) {
            flagD=true;
        }
        if (ruleDescriptor.toString().equals("r12DPXMRActionSequenceOnlyFor1PieceON")) {
            flagE=true;
            flagD=true;
        }
    }

    /**
     * Three jet options share defaultByte10, 11 and 12, and every ON or OFF branch for them leaves
     * exactly one of the three at one. The sub and king options each own a single flag. Each
     * branch that changes a flag calls refreshSettings only while saving is true.
     */
    public static void applyMoveOnlyRule(StringBuffer ruleDescriptor) {
        Byte one = (byte) 1;
        Byte zero = (byte) 0;
        // Turning a jet option off falls back to another mode. NoJetCombatMove OFF selects
        // defaultByte11, 1-square OFF selects defaultByte12, and all-air OFF selects
        // defaultByte11. Example: all-air ON gives 10=1, 11=0, 12=0, and all-air OFF then gives
        // 10=0, 11=1, 12=0.
        if (ruleDescriptor.toString().equals("rNoJetCombatMoveOFF")) {
            defaultByte12 = zero;
            defaultByte11 = one;
            defaultByte10 = zero;
            if (saving) GameSettings.refreshSettings();
        }
        if (ruleDescriptor.toString().equals("r1SquareAwayinAirforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatOFF")) {
            defaultByte11 = zero;
            defaultByte12 = one;
            defaultByte10 = zero;
            if (saving) GameSettings.refreshSettings();
        }
        if (ruleDescriptor.toString().equals("rAllAirMovementforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatOFF")) {
            defaultByte10 = zero;
            defaultByte11 = one;
            defaultByte12 = zero;
            if (saving) GameSettings.refreshSettings();
        }
        // Sub-combat uses defaultByte13, sub cannot take king uses defaultByte15, and jet cannot
        // take king uses defaultByte14. ON stores one and OFF stores zero.
        if (ruleDescriptor.toString().equals("rAllSubMovementisCombatOFF")) {
            defaultByte13 = zero;
            if (saving) GameSettings.refreshSettings();
        }
        if (ruleDescriptor.toString().equals("rSubCannotTakeKingOFF")) {
            defaultByte15 = zero;
            if (saving) GameSettings.refreshSettings();
        }
        if (ruleDescriptor.toString().equals("rJetCannotTakeKingOFF")) {
            defaultByte14 = zero;
            if (saving) GameSettings.refreshSettings();
        }
        if (ruleDescriptor.toString().equals("rNoJetCombatMoveON")) {
            defaultByte12 = one;
            defaultByte11 = zero;
            defaultByte10 = zero;
            if (saving) GameSettings.refreshSettings();
        }
        if (ruleDescriptor.toString().equals("r1SquareAwayinAirforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatON")) {
            defaultByte11 = one;
            defaultByte12 = zero;
            defaultByte10 = zero;
            if (saving) GameSettings.refreshSettings();
        }
        if (ruleDescriptor.toString().equals("rAllAirMovementforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatON")) {
            defaultByte10 = one;
            defaultByte11 = zero;
            defaultByte12 = zero;
            if (saving) GameSettings.refreshSettings();
        }
        if (ruleDescriptor.toString().equals("rAllSubMovementisCombatON")) {
            defaultByte13 = one;
            if (saving) GameSettings.refreshSettings();
        }
        if (ruleDescriptor.toString().equals("rSubCannotTakeKingON")) {
            defaultByte15 = one;
            if (saving) GameSettings.refreshSettings();
        }
        if (ruleDescriptor.toString().equals("rJetCannotTakeKingON")) {
            defaultByte14 = one;
            if (saving) GameSettings.refreshSettings();
        }
        if (ruleDescriptor.toString().equals("I am done choosing the kind of Move Only game I want (Choose this to exit)")) {
        }
    }

    /**
     * defaultByte28 and defaultByte29 hold the blanket no-fire rules for transport article and
     * bike. The other flags hold per-weapon rules. Several branches clear the blanket flags when a
     * per-weapon bike rule changes.
     */
    public static void applyTransportArticleRestriction(StringBuffer ruleDescriptor) {
        Byte one = (byte) 1;
        Byte zero = (byte) 0;
        // Turning the transport blanket rule OFF clears 28, 29, 34 and 35 and sets 30 and 31 to
        // one. Flags 32, 33, 36 and 37 are left as they were.
        if (ruleDescriptor.toString().equals("rNoFireIfUsingTransportArticleOFF")) {
            defaultByte28=zero;
            defaultByte29=zero;
            defaultByte30=one;
            defaultByte31=one;
            defaultByte34=zero;
            defaultByte35=zero;
        }
        // Turning the bike blanket rule OFF clears only defaultByte29.
        if (ruleDescriptor.toString().equals("rNoFireIfUsingBikeOFF")) {
            defaultByte29=zero;
        }
        // Per-weapon transport flags are rocket 35, stunner 34, flamer 36 and conversion symbol
        // 37. Each ON or OFF touches only its own flag.
        if (ruleDescriptor.toString().equals("rNoRocketFireIfUsingTransportArticleOFF")) {
            defaultByte35=zero;
        }
        if (ruleDescriptor.toString().equals("rNoStunnerFireIfUsingTransportArticleOFF")) {
            defaultByte34=zero;
        }
        if (ruleDescriptor.toString().equals("rNoFlamerFireIfUsingTransportArticleOFF")) {
            defaultByte36=zero;
        }
        if (ruleDescriptor.toString().equals("rNoConversionSymbolFireIfUsingTransportArticleOFF")) {
            defaultByte37=zero;
        }
        // Per-weapon bike flags are rocket 31, stunner 30, flamer 32 and conversion symbol 33.
        // Both ON and OFF also clear the blanket flags 28 and 29.
        if (ruleDescriptor.toString().equals("rNoRocketFireIfUsingBikeOFF")) {
            defaultByte31=zero;
            defaultByte28=zero;
            defaultByte29=zero;
        }
        if (ruleDescriptor.toString().equals("rNoStunnerFireIfUsingBikeOFF")) {
            defaultByte30=zero;
            defaultByte28=zero;
            defaultByte29=zero;
        }
        if (ruleDescriptor.toString().equals("rNoFlamerFireIfUsingBikeOFF")) {
            defaultByte32=zero;
            defaultByte28=zero;
            defaultByte29=zero;
        }
        if (ruleDescriptor.toString().equals("rNoConversionSymbolFireIfUsingBikeOFF")) {
            defaultByte33=zero;
            defaultByte28=zero;
            defaultByte29=zero;
        }
        if (ruleDescriptor.toString().equals("rGroundToGroundTransportOnlyOFF")) {
            defaultByte27=zero;
        }
        // Turning the transport blanket rule ON sets 28 and clears 29, 30, 31, 34 and 35.
        if (ruleDescriptor.toString().equals("rNoFireIfUsingTransportArticleON")) {
            defaultByte28=one;
            defaultByte29=zero;
            defaultByte30=zero;
            defaultByte31=zero;
            defaultByte34=zero;
            defaultByte35=zero;
        }
        // Turning the bike blanket rule ON sets 29 and clears 28, 30 and 31. Flags 32 and 33 keep
        // their values.
        if (ruleDescriptor.toString().equals("rNoFireIfUsingBikeON")) {
            defaultByte29=one;
            defaultByte28=zero;
            defaultByte30=zero;
            defaultByte31=zero;
        }
        if (ruleDescriptor.toString().equals("rNoRocketFireIfUsingTransportArticleON")) {
            defaultByte35=one;
        }
        if (ruleDescriptor.toString().equals("rNoStunnerFireIfUsingTransportArticleON")) {
            defaultByte34=one;
        }
        if (ruleDescriptor.toString().equals("rNoFlamerFireIfUsingTransportArticleON")) {
            defaultByte36=one;
        }
        if (ruleDescriptor.toString().equals("rNoConversionSymbolFireIfUsingTransportArticleON")) {
            defaultByte37=one;
        }
        if (ruleDescriptor.toString().equals("rNoRocketFireIfUsingBikeON")) {
            defaultByte31=one;
            defaultByte28=zero;
            defaultByte29=zero;
        }
        if (ruleDescriptor.toString().equals("rNoStunnerFireIfUsingBikeON")) {
            defaultByte30=one;
            defaultByte28=zero;
            defaultByte29=zero;
        }
        if (ruleDescriptor.toString().equals("rNoFlamerFireIfUsingBikeON")) {
            defaultByte32=one;
            defaultByte28=zero;
            defaultByte29=zero;
        }
        if (ruleDescriptor.toString().equals("rNoConversionSymbolFireIfUsingBikeON")) {
            defaultByte33=one;
            defaultByte28=zero;
            defaultByte29=zero;
        }
        // The ground-to-ground toggle owns defaultByte27 alone.
        if (ruleDescriptor.toString().equals("rGroundToGroundTransportOnlyON")) {
            defaultByte27=one;
        }
    }

    /**
     * Five submerged-visibility settings, each with an ON and an OFF descriptor: stealthMode,
     * bonusB, cellB, currentFireSeeMode and currentStunSeeMode. The last four take the same kinds
     * of values the stealth group writes to bonusA, cellA, defaultFireSeeMode and
     * defaultStunSeeMode. Unknown text changes nothing.
     */
    public static void applySubmersionRule(StringBuffer ruleDescriptor) {
        if (ruleDescriptor.toString().equals("rAlwaysSeeSubmergedOFF")) {
            stealthMode=no_always_see_submerged;
        }
        if (ruleDescriptor.toString().equals("rNeverSeeSubmergedOFF")) {
            bonusB=no_never_see;
        }
        if (ruleDescriptor.toString().equals("rSeeSubmergedIfWithinDetectDistanceOFF")) {
            cellB=no_see_when_within_detect_range;
        }
        if (ruleDescriptor.toString().equals("rSeeSubmergedIfFiresOFF")) {
            currentFireSeeMode=no_see_when_fires;
        }
        if (ruleDescriptor.toString().equals("rSeeSubmergedWhenStunnedOFF")) {
            currentStunSeeMode=no_see_when_stunned;
        }
        if (ruleDescriptor.toString().equals("rAlwaysSeeSubmergedON")) {
            stealthMode=always_see_submerged;
        }
        if (ruleDescriptor.toString().equals("rNeverSeeSubmergedON")) {
            bonusB=never_see;
        }
        if (ruleDescriptor.toString().equals("rSeeSubmergedIfWithinDetectDistanceON")) {
            cellB=see_when_within_detect_range;
        }
        if (ruleDescriptor.toString().equals("rSeeSubmergedIfFiresON")) {
            currentFireSeeMode=see_when_fires;
        }
        if (ruleDescriptor.toString().equals("rSeeSubmergedWhenStunnedON")) {
            currentStunSeeMode=see_when_stunned;
        }
    }

    /**
     * An empty abstract base that passes its three type parameters straight to AsyncTask. Because
     * it is an inner class, every instance, SendResponseTask included, needs an enclosing
     * RuleChangeReceiver.
     */
    public abstract class BaseTask<T,V,Q> extends AsyncTask<T,V,Q> {
    }
}
