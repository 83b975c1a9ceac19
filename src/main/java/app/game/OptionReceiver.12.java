package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.TextView;

import app.text.StringHelper;
import com.EvteRia.DeviceDetailFragment;
import com.EvteRia.MyApplication;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;
import com.EvteRia.WiFiDirectActivity;

// Receives the option picked from a list together with its command, and applies it to the
// game settings and board views, or turns it into a request for the other players.
public class OptionReceiver extends BroadcastReceiver
{
    public Resources resources;
    public Float lookValue;
    /**
     * Holds the request text for the other players. It starts out null and is only ever replaced
     * by a branch whose selection text matches. A selection that matches none of the texts in a
     * branch leaves the earlier value in place, and that earlier value is what gets sent or
     * started on.
     */
    public String pendingRequest = null;

    /**
     * Turns a submersion toggle from the list into a request that asks for the opposite state. The
     * list shows each option with its current state after a colon, so picking "Never See
     * Submerged:ON" builds "request:rchange_submersion:rNeverSeeSubmergedOFF". Matching is exact,
     * whole-string and case-sensitive. A text that matches none of the ten entries leaves
     * pendingRequest as it was.
     */
    public final void setSubmersionRequest(StringBuffer buffer)
    {
        // The tests are independent ifs with no else. Because the ten texts are all distinct, at
        // most one of them can match.
        if (buffer.toString().equals("Always See Submerged:ON"))
            pendingRequest = "request:rchange_submersion:rAlwaysSeeSubmergedOFF";

        if (buffer.toString().equals("Never See Submerged:ON"))
            pendingRequest = "request:rchange_submersion:rNeverSeeSubmergedOFF";

        if (buffer.toString().equals("See Submerged If Within Detect Distance:ON"))
            pendingRequest = "request:rchange_submersion:rSeeSubmergedIfWithinDetectDistanceOFF";

        if (buffer.toString().equals("See Submerged If Fires:ON"))
            pendingRequest = "request:rchange_submersion:rSeeSubmergedIfFiresOFF";

        if (buffer.toString().equals("See Submerged When Stunned:ON"))
            pendingRequest = "request:rchange_submersion:rSeeSubmergedWhenStunnedOFF";

        // The OFF texts map to ON requests, mirroring the five ON texts above.
        if (buffer.toString().equals("Always See Submerged:OFF"))
            pendingRequest = "request:rchange_submersion:rAlwaysSeeSubmergedON";

        if (buffer.toString().equals("Never See Submerged:OFF"))
            pendingRequest = "request:rchange_submersion:rNeverSeeSubmergedON";

        if (buffer.toString().equals("See Submerged If Within Detect Distance:OFF"))
            pendingRequest = "request:rchange_submersion:rSeeSubmergedIfWithinDetectDistanceON";

        if (buffer.toString().equals("See Submerged If Fires:OFF"))
            pendingRequest = "request:rchange_submersion:rSeeSubmergedIfFiresON";

        if (buffer.toString().equals("See Submerged When Stunned:OFF"))
            pendingRequest = "request:rchange_submersion:rSeeSubmergedWhenStunnedON";
    }

    /**
     * Handles one broadcast carrying the picked text under "THE_ACTUALLY_SELECT_ONE" and the
     * command under "THE_EXACT_COMMAND". The command extra is compared with equals once an option
     * matches, so it must be present. Settings are applied locally or turned into a request
     * depending on multiplayerMode. Most commands end by asking the active view to render.
     */
    @Override
    public void onReceive(Context c, Intent intent)
    {
        String theActuallySelectedOneString = intent.getStringExtra("THE_ACTUALLY_SELECT_ONE");
        String theExactCommand = intent.getStringExtra("THE_EXACT_COMMAND");
        int mapIndex;
        // Both buffers start with room for 256 characters. string1 holds the selection as
        // extracted by readLine, and every label test uses it rather than the raw extra.
        StringBuffer string1 = new StringBuffer(256);
        // string2 is used only for the piece id read from an option value.
        StringBuffer string2 = new StringBuffer(256);
        // These boxed 1 and 0 values go into flag fields. They also go into numeric fields, where
        // yes means the number 1 and no means 0.
        final Byte yes = 1;
        final Byte no  = 0;
            readLine(theActuallySelectedOneString,0,string1);
            // The same flag later chooses which view gets the render request, so resources and
            // rendering follow the same screen.
            if(MyGooglePlayActivity.gameViewActive == true)
                resources = MyGooglePlayActivity.mainActivity.getResources();
            else
                resources = EvteRiaActivity.appResources;
            // The count comes from the first entry of optionCount. mapIndex doubles as the index
            // into optionValues for the piece commands. When no option name equals the selection,
            // the loop finishes and nothing is changed or rendered.
            for (mapIndex = 0; mapIndex < GameSettings.optionCount[0]; mapIndex++)
            {
                // Only the option whose name matches the selection is handled.
                if (!GameSettings.optionNames[mapIndex].equals(string1.toString()))
                    continue;

                // The two orientation flags are always set as a pair, one true and one false. No
                // render is requested for this command.
                if (theExactCommand.equals("choose_orientation"))
                {
                    if (string1.toString().equals("Work on Portrait Orientation")) {
                        EvteRiaActivity.portraitMode = true;
                        EvteRiaActivity.landscapeMode = false;
                    }
                    if (string1.toString().equals("Work on Landscape Orientation"))
                    {
                        EvteRiaActivity.landscapeMode = true;
                        EvteRiaActivity.portraitMode = false;
                    }
                }

                // Every view block opens a number dialog whose id encodes both the view and the
                // coordinate. Each view owns six consecutive ids in this order: Look From X, Y, Z,
                // then Look To X, Y, Z. Views are numbered by the order of their blocks in this
                // method, starting at 0 and stepping by 6. Landscape mode uses the id as is and
                // reads the current coordinate from GameState. Any other case adds 100 and reads
                // it from BoardSetup. For example, "Change Look To Y" in the white view has base 6
                // plus offset 4, so it is 10 in landscape and 110 in portrait. The highest ids are
                // 95 and 195.
                if (theExactCommand.equals("edit_black_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        // Only landscapeMode is tested, so the portrait ids and the BoardSetup
                        // values are used whenever landscapeMode is false. That includes the case
                        // where neither orientation flag has been set.
                        if(EvteRiaActivity.landscapeMode == true) {
                            // lookValue is set before showNumberDialog runs, so it already holds
                            // the coordinate being edited once the dialog for that id is shown.
                            // The two have to change together: an id paired with the wrong
                            // lookValue edits one coordinate while starting from another.
                            lookValue = GameState.landscapeBlackLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 0);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 100);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 1);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 101);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 2);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 102);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 3);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 103);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 4);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 104);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 5);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 105);
                        }
                    }
                }

                // The white view has base 6: ids 6 to 11 in landscape and 106 to 111 in portrait.
                if (theExactCommand.equals("edit_white_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 6);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 106);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 7);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 107);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 8);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 108);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 9);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 109);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 10);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 110);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 11);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 111);
                        }
                    }
                }

                // The right view has base 12: ids 12 to 17, or 112 to 117.
                if (theExactCommand.equals("edit_right_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeRightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 12);
                        }
                        else {
                            lookValue = BoardSetup.portraitRightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 112);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeRightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 13);
                        }
                        else {
                            lookValue = BoardSetup.portraitRightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 113);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeRightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 14);
                        }
                        else {
                            lookValue = BoardSetup.portraitRightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 114);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeRightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 15);
                        }
                        else {
                            lookValue = BoardSetup.portraitRightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 115);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeRightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 16);
                        }
                        else {
                            lookValue = BoardSetup.portraitRightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 116);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeRightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 17);
                        }
                        else {
                            lookValue = BoardSetup.portraitRightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 117);
                        }
                    }
                }

                // The left view has base 18: ids 18 to 23, or 118 to 123.
                if (theExactCommand.equals("edit_left_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeLeftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 18);
                        }
                        else {
                            lookValue = BoardSetup.portraitLeftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 118);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeLeftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 19);
                        }
                        else {
                            lookValue = BoardSetup.portraitLeftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 119);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeLeftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 20);
                        }
                        else {
                            lookValue = BoardSetup.portraitLeftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 120);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeLeftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 21);
                        }
                        else {
                            lookValue = BoardSetup.portraitLeftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 121);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeLeftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 22);
                        }
                        else {
                            lookValue = BoardSetup.portraitLeftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 122);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeLeftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 23);
                        }
                        else {
                            lookValue = BoardSetup.portraitLeftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 123);
                        }
                    }
                }

                // The black right diagonal view has base 24: ids 24 to 29, or 124 to 129.
                if (theExactCommand.equals("edit_black_right_diag_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackRightDiagLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 24);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackRightDiagLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 124);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackRightDiagLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 25);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackRightDiagLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 125);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackRightDiagLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 26);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackRightDiagLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 126);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackRightDiagLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 27);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackRightDiagLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 127);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackRightDiagLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 28);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackRightDiagLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 128);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackRightDiagLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 29);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackRightDiagLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 129);
                        }
                    }
                }

                // The white left diagonal view has base 30: ids 30 to 35, or 130 to 135.
                if (theExactCommand.equals("edit_white_left_diag_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLeftDiagLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 30);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLeftDiagLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 130);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLeftDiagLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 31);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLeftDiagLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 131);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLeftDiagLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 32);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLeftDiagLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 132);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLeftDiagLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 33);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLeftDiagLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 133);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLeftDiagLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 34);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLeftDiagLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 134);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLeftDiagLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 35);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLeftDiagLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 135);
                        }
                    }
                }

                // The white right diagonal view has base 36: ids 36 to 41, or 136 to 141.
                if (theExactCommand.equals("edit_white_right_diag_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteRightDiagLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 36);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteRightDiagLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 136);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteRightDiagLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 37);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteRightDiagLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 137);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteRightDiagLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 38);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteRightDiagLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 138);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteRightDiagLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 39);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteRightDiagLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 139);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteRightDiagLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 40);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteRightDiagLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 140);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteRightDiagLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 41);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteRightDiagLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 141);
                        }
                    }
                }

                // The black left diagonal view has base 42: ids 42 to 47, or 142 to 147.
                if (theExactCommand.equals("edit_black_left_diag_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLeftDiagLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 42);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLeftDiagLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 142);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLeftDiagLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 43);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLeftDiagLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 143);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLeftDiagLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 44);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLeftDiagLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 144);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLeftDiagLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 45);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLeftDiagLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 145);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLeftDiagLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 46);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLeftDiagLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 146);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLeftDiagLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 47);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLeftDiagLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 147);
                        }
                    }
                }

                // The black lower left view has base 48: ids 48 to 53, or 148 to 153.
                if (theExactCommand.equals("edit_black_lower_left_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLowerLeftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 48);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLowerLeftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 148);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLowerLeftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 49);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLowerLeftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 149);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLowerLeftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 50);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLowerLeftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 150);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLowerLeftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 51);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLowerLeftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 151);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLowerLeftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 52);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLowerLeftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 152);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLowerLeftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 53);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLowerLeftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 153);
                        }
                    }
                }

                // The black lower right view has base 54: ids 54 to 59, or 154 to 159.
                if (theExactCommand.equals("edit_black_lower_right_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLowerRightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 54);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLowerRightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 154);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLowerRightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 55);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLowerRightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 155);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLowerRightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 56);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLowerRightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 156);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLowerRightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 57);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLowerRightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 157);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLowerRightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 58);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLowerRightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 158);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackLowerRightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 59);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackLowerRightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 159);
                        }
                    }
                }

                // The black upper left view has base 60: ids 60 to 65, or 160 to 165.
                if (theExactCommand.equals("edit_black_upper_left_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackUpperLeftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 60);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackUpperLeftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 160);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackUpperLeftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 61);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackUpperLeftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 161);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackUpperLeftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 62);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackUpperLeftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 162);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackUpperLeftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 63);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackUpperLeftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 163);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackUpperLeftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 64);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackUpperLeftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 164);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackUpperLeftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 65);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackUpperLeftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 165);
                        }
                    }
                }

                // The black upper right view has base 66: ids 66 to 71, or 166 to 171.
                if (theExactCommand.equals("edit_black_upper_right_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackUpperRightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 66);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackUpperRightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 166);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackUpperRightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 67);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackUpperRightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 167);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackUpperRightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 68);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackUpperRightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 168);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackUpperRightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 69);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackUpperRightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 169);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackUpperRightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 70);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackUpperRightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 170);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeBlackUpperRightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 71);
                        }
                        else {
                            lookValue = BoardSetup.portraitBlackUpperRightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 171);
                        }
                    }
                }

                // The white lower left view has base 72: ids 72 to 77, or 172 to 177.
                if (theExactCommand.equals("edit_white_lower_left_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLowerLeftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 72);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLowerLeftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 172);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLowerLeftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 73);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLowerLeftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 173);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLowerLeftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 74);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLowerLeftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 174);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLowerLeftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 75);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLowerLeftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 175);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLowerLeftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 76);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLowerLeftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 176);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLowerLeftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 77);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLowerLeftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 177);
                        }
                    }
                }

                // The white lower right view has base 78: ids 78 to 83, or 178 to 183.
                if (theExactCommand.equals("edit_white_lower_right_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLowerRightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 78);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLowerRightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 178);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLowerRightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 79);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLowerRightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 179);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLowerRightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 80);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLowerRightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 180);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLowerRightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 81);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLowerRightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 181);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLowerRightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 82);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLowerRightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 182);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteLowerRightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 83);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteLowerRightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 183);
                        }
                    }
                }

                // The white upper right view has base 84: ids 84 to 89, or 184 to 189. Here upper
                // right comes before upper left, the reverse of the black views, so the ids follow
                // block order and not the name pattern.
                if (theExactCommand.equals("edit_white_upper_right_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteUpperRightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 84);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteUpperRightLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 184);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteUpperRightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 85);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteUpperRightLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 185);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteUpperRightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 86);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteUpperRightLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 186);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteUpperRightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 87);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteUpperRightLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 187);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteUpperRightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 88);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteUpperRightLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 188);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteUpperRightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 89);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteUpperRightLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 189);
                        }
                    }
                }

                // The white upper left view has base 90, the last one: ids 90 to 95, or 190 to
                // 195.
                if (theExactCommand.equals("edit_white_upper_left_view"))
                {
                    if (string1.toString().equals("Change Look From X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteUpperLeftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 90);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteUpperLeftLookFromX;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromX), 190);
                        }
                    }
                    if (string1.toString().equals("Change Look From Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteUpperLeftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 91);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteUpperLeftLookFromY;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromY), 191);
                        }
                    }
                    if (string1.toString().equals("Change Look From Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteUpperLeftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 92);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteUpperLeftLookFromZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookFromZ), 192);
                        }
                    }
                    if (string1.toString().equals("Change Look To X")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteUpperLeftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 93);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteUpperLeftLookToX;
                            showNumberDialog(resources.getString(R.string.rChangeLookToX), 193);
                        }
                    }
                    if (string1.toString().equals("Change Look To Y")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteUpperLeftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 94);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteUpperLeftLookToY;
                            showNumberDialog(resources.getString(R.string.rChangeLookToY), 194);
                        }
                    }
                    if (string1.toString().equals("Change Look To Z")) {
                        if(EvteRiaActivity.landscapeMode == true) {
                            lookValue = GameState.landscapeWhiteUpperLeftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 95);
                        }
                        else {
                            lookValue = BoardSetup.portraitWhiteUpperLeftLookToZ;
                            showNumberDialog(resources.getString(R.string.rChangeLookToZ), 195);
                        }
                    }
                }

                // screenMode is set before invalidateOptionsMenu. The menu is recreated later, so
                // by then it sees the new mode. The options are reloaded before the render request
                // so the redraw uses them.
                if (theExactCommand.equals("touch_play"))
                {
                        EvteRiaActivity.screenMode = 1;
                        EvteRiaActivity.activityHost.invalidateOptionsMenu();
                        EvteRiaActivity.actionBar.setTitle(R.string.ron_to_WiFi_title);
                        EvteRiaActivity.actionBar.setSubtitle(R.string.ron_to_WiFi_subtitle);
                        GameSettings.reloadOptions();

                        if(MyGooglePlayActivity.gameViewActive == true)
                            MyGooglePlayActivity.gameView.requestRender();
                        else
                            EvteRiaActivity.glView.requestRender();
                }

                // The piece id is taken from the stored value of the matched option,
                // optionValues[mapIndex], not from the label. On success the method returns at
                // once, which skips the render request and every later command check. When no
                // piece is found, it falls through to those checks and then leaves the loop
                // without a render.
                if (theExactCommand.equals("swap_but_which"))
                {
                    readLine(GameSettings.optionValues[mapIndex],0,string2);
                    // parseInt throws NumberFormatException if the stored value is not a plain
                    // decimal integer, so the option value must be digits only.
                    int swapPieceID = Integer.parseInt(string2.toString());
                    // Only pieces with placedFlag 0 are candidates. If several unplaced pieces
                    // share the id, each is marked selected, but selectedPieceIndex keeps the
                    // index of the last one. Only that last piece is cleared again after the swap.
                    for (short index = 0; index < GameState.currentUnit; index++) {
                        if (GameState.pieces[index].pieceId == swapPieceID && GameState.pieces[index].placedFlag == 0) {
                            GameState.pieces[index].selected = yes;
                            // This stores the piece's own index field, not the loop position. The
                            // later pieces[selectedPieceIndex] lookup relies on the two referring
                            // to the same entry.
                            GameState.selectedPieceIndex = GameState.pieces[index].index;
                        }
                    }
                    String theNaturalPlayersInterruption = "SWAP_WITH_KNOWN_1";
                    // 32767 means that no piece was selected.
                    if (GameState.selectedPieceIndex != 32767) {
                        // The interruption text, together with lastMoveIds, is all applyAction
                        // receives here. lastMoveIds is not updated by this branch, so it holds
                        // whatever was stored before.
                        GameActions.applyAction(theNaturalPlayersInterruption, GameState.lastMoveIds);
                        Piece swappedPiece = GameState.pieces[GameState.selectedPieceIndex];
                        swappedPiece.selected = no;
                        // The answer is forced to 'Y' and applied at once, after the swap and
                        // after the piece is unselected, so the prompt is settled without further
                        // input.
                        GameSettings.answer = 'Y';
                        GameSettings.applyAnswer();
                        // The return ends onReceive itself, not just the loop.
                        return;
                    }
                }

                // This command is matched by a full sentence, unlike the snake case commands
                // elsewhere. The sender has to use exactly this text.
                if (theExactCommand.equals("Add To Piece Or Swap With Article It Already Has"))
                {
                    // The label is compared with the text of R.string.rAddThisArticle from the
                    // Resources picked at the start. The selection must therefore be in the same
                    // language as those Resources. Anything else takes the swap path below.
                    if(string1.toString().equals(resources.getString(R.string.rAddThisArticle))) {
                        // The add path reads the value of the matched option,
                        // optionValues[mapIndex].
                        readLine(GameSettings.optionValues[mapIndex], 0, string2);
                        int swapPieceID = Integer.parseInt(string2.toString());
                        for (short index = 0; index < GameState.currentUnit; index++) {
                            if (GameState.pieces[index].pieceId == swapPieceID && GameState.pieces[index].placedFlag == 0) {
                                GameState.pieces[index].selected = yes;
                                // Same index rule as in swap_but_which: the piece's index field is
                                // stored and then used to index pieces.
                                GameState.selectedPieceIndex = GameState.pieces[index].index;
                                // lastMoveIds gets the square of the chosen piece before
                                // applyAction, so the action receives that square. With several
                                // matches, the last match's square is kept.
                                GameState.lastMoveIds[0] = GameState.pieces[GameState.selectedPieceIndex].posX;
                                GameState.lastMoveIds[1] = GameState.pieces[GameState.selectedPieceIndex].posY;
                            }
                        }
                        // Adding uses the "PLAYER" interruption. Swapping uses
                        // "SWAP_WITH_KNOWN_1".
                        String theNaturalPlayersInterruption = "PLAYER";
                        // 32767 again means no piece was selected. As with swap_but_which, nothing
                        // here resets selectedPieceIndex before the loop.
                        if (GameState.selectedPieceIndex != 32767) {
                            GameActions.applyAction(theNaturalPlayersInterruption, GameState.lastMoveIds);
                            Piece swappedPiece = GameState.pieces[GameState.selectedPieceIndex];
                            swappedPiece.selected = no;
                            GameSettings.answer = 'Y';
                            GameSettings.applyAnswer();
                            return;
                        }
                    }
                    else {
                        // The swap path always reads the first option value, optionValues[0],
                        // whatever option matched. The piece id must therefore be stored in entry
                        // 0 for this command.
                        readLine(GameSettings.optionValues[0],0,string2);
                        int swapPieceID = Integer.parseInt(string2.toString());
                        for (short index = 0; index < GameState.currentUnit; index++) {
                            if (GameState.pieces[index].pieceId == swapPieceID && GameState.pieces[index].placedFlag == 0) {
                                GameState.pieces[index].selected = yes;
                                // Unlike the add path, this stores the loop position directly as
                                // the index.
                                GameState.selectedPieceIndex = index;
                                GameState.lastMoveIds[0] = GameState.pieces[GameState.selectedPieceIndex].posX;
                                GameState.lastMoveIds[1] = GameState.pieces[GameState.selectedPieceIndex].posY;
                            }
                        }
                        // The swap path uses the same interruption text as swap_but_which.
                        String theNaturalPlayersInterruption = "SWAP_WITH_KNOWN_1";
                        if (GameState.selectedPieceIndex != 32767) {
                            GameActions.applyAction(theNaturalPlayersInterruption, GameState.lastMoveIds);
                            Piece swappedPiece = GameState.pieces[GameState.selectedPieceIndex];
                            swappedPiece.selected = no;
                            GameSettings.answer = 'Y';
                            GameSettings.applyAnswer();
                            return;
                        }
                    }
                }

                // "White" sets wantsWhite and "Black" sets wantsBlack. Neither clears the other
                // flag. The status text is set for every selection under this command, even one
                // that matches neither color, so contentView must exist whenever this command
                // arrives.
                if (theExactCommand.equals("what_color_do_you_want"))
                {
                        if (string1.toString().equals("White"))
                        {
                            // post only queues updateRunnable on the handler. It does not run
                            // inside this call, so it cannot be relied on to run before or after
                            // wantsWhite is set.
                            if (GameState.wifiGameActive == true) {
                                WiFiDirectActivity.handler.post(WiFiDirectActivity.updateRunnable);
                            }
                            GameState.wantsWhite = true;
                        }
                        if (string1.toString().equals("Black"))
                        {
                            if (GameState.wifiGameActive == true) {
                                WiFiDirectActivity.handler.post(WiFiDirectActivity.updateRunnable);
                            }
                            GameState.wantsBlack = true;
                        }

                    ((TextView) DeviceDetailFragment.contentView.findViewById(R.id.status_text))
                            .setText(resources.getString(R.string.client_text2));
                }

                // The government choice is applied first and the auto save written after it, so
                // the file holds the new choice. The save path is the app's files directory
                // followed by "/saved_games/auto_save".
                if (theExactCommand.equals("choose_gov"))
                {
                    applyGovernment(string1.toString());
                    GameSaver.save(MyApplication.appContext.getFilesDir() + "/saved_games/auto_save", 1);
                }

                // When multiplayerMode is 1, the choice is not applied here. It is turned into a
                // request for the other players, sent straight to each participant while the game
                // view is active and through a CommandSenderTask otherwise. In any other mode,
                // applyStealthOption applies it locally.
                if (theExactCommand.equals("change_stealth"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        // gameViewActive is read once, before the request is built, and that value
                        // decides how it is sent. The render request at the end reads the flag
                        // again.
                        boolean viewActive = MyGooglePlayActivity.gameViewActive;
                        // buildStealthRequest must leave pendingRequest non-null, because its
                        // length is read right after when the view is active.
                        buildStealthRequest(string1);

                        if(viewActive) {
                            // Send the request to every other participant.
                            for (int v = 0; v < pendingRequest.length(); v++) {
                                // The cast keeps only the low 8 bits of each char. Characters
                                // above 255 would arrive changed, while the ASCII request texts
                                // built in this class pass through unchanged.
                                MyGooglePlayActivity.messageBuffer[v] = (byte) pendingRequest.charAt(v);
                            }
                            // A 0 byte marks the end of the request. messageBuffer must hold at
                            // least the request length plus one byte. Receivers have to stop at
                            // this 0 rather than at the buffer's end, because the whole buffer is
                            // passed on.
                            MyGooglePlayActivity.messageBuffer[pendingRequest.length()] = 0;
                            // The participant whose A() equals currentPlayerId is skipped, so each
                            // other participant gets one copy and this player gets none.
                            for (b.c.a.a.f.i.d participant : MyGooglePlayActivity.participants) {
                                if (participant.A().equals(MyGooglePlayActivity.currentPlayerId)) {
                                    continue;
                                }
                                ((b.c.a.a.g.d.e) b.c.a.a.f.c_2.i).a(MyGooglePlayActivity.apiClient, null, MyGooglePlayActivity.messageBuffer, MyGooglePlayActivity.pendingMatchId, participant.A());
                            }
                        }
                        else {
                            // The task is given only a single empty string. pendingRequest is
                            // already set by the time it starts.
                            CommandSenderTask task = new CommandSenderTask();
                            task.executeOnPool(new String[]{""});
                        }
                    }
                    else {
                        applyStealthOption(string1);
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Same flow as change_stealth, with setSubmersionRequest building the request and
                // applySubmergedOption handling local play.
                if (theExactCommand.equals("change_submersion"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        boolean viewActive = MyGooglePlayActivity.gameViewActive;
                        // Must run before the copy loop below, which reads pendingRequest's length
                        // and characters.
                        setSubmersionRequest(string1);

                        if(viewActive) {
                            // Send the request to every other participant.
                            for (int v = 0; v < pendingRequest.length(); v++) {
                                MyGooglePlayActivity.messageBuffer[v] = (byte) pendingRequest.charAt(v);
                            }
                            MyGooglePlayActivity.messageBuffer[pendingRequest.length()] = 0;
                            for (b.c.a.a.f.i.d participant : MyGooglePlayActivity.participants) {
                                if (participant.A().equals(MyGooglePlayActivity.currentPlayerId)) {
                                    continue;
                                }
                                ((b.c.a.a.g.d.e) b.c.a.a.f.c_2.i).a(MyGooglePlayActivity.apiClient, null, MyGooglePlayActivity.messageBuffer, MyGooglePlayActivity.pendingMatchId, participant.A());
                            }
                        }
                        else {
                            CommandSenderTask task = new CommandSenderTask();
                            task.executeOnPool(new String[]{""});
                        }
                    }
                    else {
                        applySubmergedOption(string1);
                    }
                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // The request is built inside each send path because this command has no helper.
                // The two paths must stay identical in the texts they test. In local play,
                // submersion-detected stores yes (1) and stealth-detected stores no (0).
                if (theExactCommand.equals("change_stealth_submersion_dominance"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (MyGooglePlayActivity.gameViewActive == true) {
                            // An unmatched selection here leaves the earlier pendingRequest to be
                            // copied out and sent.
                            if (string1.toString().equals("See Stealthed Subterranean Pieces That Are Submersion-Detected"))
                                pendingRequest = "request:rchange_stealth_submersion_dominance:rSeeStealthedSubterraneanPiecesThatAreSubmersionDetected";

                            if (string1.toString().equals("See Stealthed Subterranean Pieces That Are Stealth-Detected"))
                                pendingRequest = "request:rchange_stealth_submersion_dominance:rSeeStealthedSubterraneanPiecesThatAreStealthDetected";

                            // Send the request to every other participant.
                            for (int v = 0; v < pendingRequest.length(); v++) {
                                // The same byte copy and 0 terminator as in change_stealth.
                                MyGooglePlayActivity.messageBuffer[v] = (byte) pendingRequest.charAt(v);
                            }
                            MyGooglePlayActivity.messageBuffer[pendingRequest.length()] = 0;
                            // The sender is skipped by the same A() test as in change_stealth.
                            for (b.c.a.a.f.i.d participant : MyGooglePlayActivity.participants) {
                                if (participant.A().equals(MyGooglePlayActivity.currentPlayerId)) {
                                    continue;
                                }
                                ((b.c.a.a.g.d.e) b.c.a.a.f.c_2.i).a(MyGooglePlayActivity.apiClient, null, MyGooglePlayActivity.messageBuffer, MyGooglePlayActivity.pendingMatchId, participant.A());
                            }
                        }
                        else {
                            // Keep these two texts and tokens in step with the view-active path
                            // above.
                            if (string1.toString().equals("See Stealthed Subterranean Pieces That Are Submersion-Detected"))
                                pendingRequest = "request:rchange_stealth_submersion_dominance:rSeeStealthedSubterraneanPiecesThatAreSubmersionDetected";

                            if (string1.toString().equals("See Stealthed Subterranean Pieces That Are Stealth-Detected"))
                                pendingRequest = "request:rchange_stealth_submersion_dominance:rSeeStealthedSubterraneanPiecesThatAreStealthDetected";

                            CommandSenderTask task = new CommandSenderTask();
                            task.executeOnPool(new String[]{""});
                        }
                    }
                    else {
                        if(string1.toString().equals("See Stealthed Subterranean Pieces That Are Submersion-Detected"))
                            GameState.stealthSubmersionDominance = yes;

                        if(string1.toString().equals("See Stealthed Subterranean Pieces That Are Stealth-Detected"))
                            GameState.stealthSubmersionDominance = no;
                    }
                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // The three texts call three different methods, in the pairs shown. Their names do
                // not follow the Normal, Double, Triple wording, so the pairing has to be kept by
                // hand. "XXX" is literal text in both the labels and the request tokens.
                if (theExactCommand.equals("num_XXX"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("Normal Number of XXX Boxes"))
                            pendingRequest = "request:rnum_XXX:rNormalNumberofXXXBoxes";

                        if (string1.toString().equals("Double the Number of XXX Boxes"))
                            pendingRequest = "request:rnum_XXX:rDoubletheNumberofXXXBoxes";

                        if (string1.toString().equals("Triple the Number of XXX Boxes"))
                            pendingRequest = "request:rnum_XXX:rTripletheNumberofXXXBoxes";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        // In local play an unmatched text calls nothing, but the view is still
                        // asked to render.
                        if (string1.toString().equals("Normal Number of XXX Boxes"))
                            applyXxxLayout();

                        if (string1.toString().equals("Double the Number of XXX Boxes"))
                            setupBoards();

                        if (string1.toString().equals("Triple the Number of XXX Boxes"))
                            setupInitialLayout();
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Normal calls applyWeaponLayout, Double calls applyWeaponLoadout and Triple calls
                // configureWeaponCombos. In multiplayer these are not called at all, because only
                // the request is sent.
                if (theExactCommand.equals("num_weapons_defenses"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("Normal Number of Standard Weapons/Defenses"))
                            pendingRequest = "request:rnum_weapons_defenses:rNormalNumberofStandardWeaponsDefenses";

                        if (string1.toString().equals("Double the Number of Standard Weapons/Defenses"))
                            pendingRequest = "request:rnum_weapons_defenses:rDoubletheNumberofStandardWeaponsDefenses";

                        if (string1.toString().equals("Triple the Number of Standard Weapons/Defenses"))
                            pendingRequest = "request:rnum_weapons_defenses:rTripletheNumberofStandardWeaponsDefenses";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("Normal Number of Standard Weapons/Defenses"))
                            applyWeaponLayout();

                        if (string1.toString().equals("Double the Number of Standard Weapons/Defenses"))
                            applyWeaponLoadout();

                        if (string1.toString().equals("Triple the Number of Standard Weapons/Defenses"))
                            configureWeaponCombos();
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // "No Extra Defenses" calls applyExtraDefenses2 and "Extra Defenses" calls
                // applyExtraDefenses. The match is whole-string, so the first label never triggers
                // the second check.
                if (theExactCommand.equals("num_extra_defenses"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("No Extra Defenses"))
                            pendingRequest = "request:rnum_extra_defenses:rNoExtraDefenses";

                        if (string1.toString().equals("Extra Defenses"))
                            pendingRequest = "request:rnum_extra_defenses:rExtraDefenses";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("No Extra Defenses"))
                            applyExtraDefenses2();

                        if (string1.toString().equals("Extra Defenses"))
                            applyExtraDefenses();
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // No, Normal and Double call resetReinforcements, updateReinforcements and
                // advanceReinforcements, in that order.
                if (theExactCommand.equals("num_reinforcements"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("No Reinforcements"))
                            pendingRequest = "request:rnum_reinforcements:rNoReinforcements";

                        if (string1.toString().equals("Normal Reinforcements"))
                            pendingRequest = "request:rnum_reinforcements:rNormalReinforcements";

                        if (string1.toString().equals("Double the Reinforcements"))
                            pendingRequest = "request:rnum_reinforcements:rDoubletheReinforcements";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("No Reinforcements"))
                            resetReinforcements();

                        if (string1.toString().equals("Normal Reinforcements"))
                            updateReinforcements();

                        if (string1.toString().equals("Double the Reinforcements"))
                            advanceReinforcements();
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Numeric settings send the digit itself after the last colon, as in
                // "request:roff_level_rocket_range:1". Named settings send an r-prefixed token
                // instead.
                if (theExactCommand.equals("off_level_rocket_range"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("0"))
                            pendingRequest = "request:roff_level_rocket_range:0";

                        if (string1.toString().equals("1"))
                            pendingRequest = "request:roff_level_rocket_range:1";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        // "0" stores no, which is 0, and "1" stores yes, which is 1, so the stored
                        // byte equals the digit shown.
                        if (string1.toString().equals("0"))
                            GameState.offLevelRocketRange = no;

                        if (string1.toString().equals("1"))
                            GameState.offLevelRocketRange = yes;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Only "2", "3" and "4" are handled. Any other text changes nothing locally and
                // leaves pendingRequest as it was.
                if (theExactCommand.equals("change_homing_range"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("2"))
                            pendingRequest = "request:rchange_homing_range:2";

                        if (string1.toString().equals("3"))
                            pendingRequest = "request:rchange_homing_range:3";

                        if (string1.toString().equals("4"))
                            pendingRequest = "request:rchange_homing_range:4";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("2"))
                            GameState.homingRange = (byte) 2;

                        if (string1.toString().equals("3"))
                            GameState.homingRange = (byte) 3;

                        if (string1.toString().equals("4"))
                            GameState.homingRange = (byte) 4;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // This is the only setting with an else. With multiplayerMode 1, only the exact
                // text "3" requests 3, and any other selection requests 40. In local play, "3"
                // stores 3 and any other text stores 40. An unexpected selection therefore never
                // leaves the value unchanged here, unlike the other numeric settings.
                if (theExactCommand.equals("change_maximum_stun"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("3"))
                            pendingRequest = "request:rchange_maximum_stun:3";
                        else
                            pendingRequest = "request:rchange_maximum_stun:40";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("3"))
                            GameState.maximumStun = (byte) 3;
                        else
                            GameState.maximumStun = (byte) 40;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Only "4" through "9" are handled. The stored byte equals the digit.
                if (theExactCommand.equals("change_maximum_stun_range"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("4"))
                            pendingRequest = "request:rchange_maximum_stun_range:4";

                        if (string1.toString().equals("5"))
                            pendingRequest = "request:rchange_maximum_stun_range:5";

                        if (string1.toString().equals("6"))
                            pendingRequest = "request:rchange_maximum_stun_range:6";

                        if (string1.toString().equals("7"))
                            pendingRequest = "request:rchange_maximum_stun_range:7";

                        if (string1.toString().equals("8"))
                            pendingRequest = "request:rchange_maximum_stun_range:8";

                        if (string1.toString().equals("9"))
                            pendingRequest = "request:rchange_maximum_stun_range:9";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("4"))
                            GameState.maximumStunRange = (byte) 4;

                        if (string1.toString().equals("5"))
                            GameState.maximumStunRange = (byte) 5;

                        if (string1.toString().equals("6"))
                            GameState.maximumStunRange = (byte) 6;

                        if (string1.toString().equals("7"))
                            GameState.maximumStunRange = (byte) 7;

                        if (string1.toString().equals("8"))
                            GameState.maximumStunRange = (byte) 8;

                        if (string1.toString().equals("9"))
                            GameState.maximumStunRange = (byte) 9;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // "1" stores yes, which is the value 1, and "2" stores 2, so the stored range
                // equals the digit.
                if (theExactCommand.equals("change_maximum_flamer_range"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("1"))
                            pendingRequest = "request:rchange_maximum_flamer_range:1";

                        if (string1.toString().equals("2"))
                            pendingRequest = "request:rchange_maximum_flamer_range:2";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("1"))
                            GameState.maximumFlamerRange = yes;

                        if (string1.toString().equals("2"))
                            GameState.maximumFlamerRange = (byte) 2;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Only "2", "3" and "4" are handled, stored as the same numbers.
                if (theExactCommand.equals("change_stealth_detect_range"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("2"))
                            pendingRequest = "request:rchange_stealth_detect_range:2";

                        if (string1.toString().equals("3"))
                            pendingRequest = "request:rchange_stealth_detect_range:3";

                        if (string1.toString().equals("4"))
                            pendingRequest = "request:rchange_stealth_detect_range:4";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("2"))
                            GameState.stealthDetectRange = (byte) 2;

                        if (string1.toString().equals("3"))
                            GameState.stealthDetectRange = (byte) 3;

                        if (string1.toString().equals("4"))
                            GameState.stealthDetectRange = (byte) 4;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Same range and storage as the stealth detect range.
                if (theExactCommand.equals("change_submersion_detect_range"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("2"))
                            pendingRequest = "request:rchange_submersion_detect_range:2";

                        if (string1.toString().equals("3"))
                            pendingRequest = "request:rchange_submersion_detect_range:3";

                        if (string1.toString().equals("4"))
                            pendingRequest = "request:rchange_submersion_detect_range:4";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("2"))
                            GameState.submersionDetectRange = (byte) 2;

                        if (string1.toString().equals("3"))
                            GameState.submersionDetectRange = (byte) 3;

                        if (string1.toString().equals("4"))
                            GameState.submersionDetectRange = (byte) 4;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // gameMode and competitionLabel are always set together. "C" goes with competitive
                // and "N" with non-competitive, so the two must not be changed one without the
                // other.
                if (theExactCommand.equals("competition_mode"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("Competitive"))
                            pendingRequest = "request:rcompetition_mode:rCompetitive";

                        if (string1.toString().equals("Non-Competitive"))
                            pendingRequest = "request:rcompetition_mode:rNonCompetitive";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("Competitive")) {
                            GameState.gameMode = GameState.CompetitionMode.competitive;
                            GameState.competitionLabel = "C";
                        }

                        if (string1.toString().equals("Non-Competitive")) {
                            GameState.gameMode = GameState.CompetitionMode.non_competitive;
                            GameState.competitionLabel = "N";
                        }
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // The token for "Doze Enemy" is rDozeTheEnemy. The receiving side has to know this
                // token rather than derive it from the label.
                if (theExactCommand.equals("doze_enemy"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("Doze Enemy"))
                            pendingRequest = "request:rdoze_enemy:rDozeTheEnemy";

                        if (string1.toString().equals("Cannot Doze Enemy"))
                            pendingRequest = "request:rdoze_enemy:rCannotDozeEnemy";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("Doze Enemy"))
                            GameState.dozeEnemy = yes;

                        if (string1.toString().equals("Cannot Doze Enemy"))
                            GameState.dozeEnemy = no;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Each choice sets a movement range together with a secondary range. The two must
                // stay paired as listed. For the tank and the queen as tank, the secondary range
                // is the movement range minus 3: 6 gives 3, 7 gives 4, 8 gives 5. For the cleric
                // and the queen as cleric it is the movement range minus 4: 6 gives 2, 7 gives 3,
                // 8 gives 4. A choice changes only its own piece kind and leaves the other three
                // pairs as they were.
                if (theExactCommand.equals("movement_range"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("Move Tank 6 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveTank6Squares";

                        if (string1.toString().equals("Move Tank 7 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveTank7Squares";

                        if (string1.toString().equals("Move Tank 8 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveTank8Squares";

                        if (string1.toString().equals("Move Cleric 6 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveCleric6Squares";

                        if (string1.toString().equals("Move Cleric 7 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveCleric7Squares";

                        if (string1.toString().equals("Move Cleric 8 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveCleric8Squares";

                        if (string1.toString().equals("Move Queen As Tank 6 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveQueenAsTank6Squares";

                        if (string1.toString().equals("Move Queen As Tank 7 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveQueenAsTank7Squares";

                        if (string1.toString().equals("Move Queen As Tank 8 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveQueenAsTank8Squares";

                        if (string1.toString().equals("Move Queen As Cleric 6 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveQueenAsCleric6Squares";

                        if (string1.toString().equals("Move Queen As Cleric 7 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveQueenAsCleric7Squares";

                        if (string1.toString().equals("Move Queen As Cleric 8 Squares"))
                            pendingRequest = "request:rmovement_range:rMoveQueenAsCleric8Squares";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        // Local play writes both numbers of a pair in one step, so a piece kind
                        // never keeps its range from one choice with the secondary range from
                        // another.
                        if (string1.toString().equals("Move Tank 6 Squares")) {
                            GameState.tankMovementRange = (byte) 6;
                            GameState.tankSecondaryRange = (byte) 3;
                        }

                        if (string1.toString().equals("Move Tank 7 Squares")) {
                            GameState.tankMovementRange = (byte) 7;
                            GameState.tankSecondaryRange = (byte) 4;
                        }

                        if (string1.toString().equals("Move Tank 8 Squares")) {
                            GameState.tankMovementRange = (byte) 8;
                            GameState.tankSecondaryRange = (byte) 5;
                        }

                        if (string1.toString().equals("Move Cleric 6 Squares")) {
                            GameState.clericMovementRange = (byte) 6;
                            GameState.clericSecondaryRange = (byte) 2;
                        }

                        if (string1.toString().equals("Move Cleric 7 Squares")) {
                            GameState.clericMovementRange = (byte) 7;
                            GameState.clericSecondaryRange = (byte) 3;
                        }

                        if (string1.toString().equals("Move Cleric 8 Squares")) {
                            GameState.clericMovementRange = (byte) 8;
                            GameState.clericSecondaryRange = (byte) 4;
                        }

                        if (string1.toString().equals("Move Queen As Tank 6 Squares")) {
                            GameState.queenAsTankMovementRange = (byte) 6;
                            GameState.queenAsTankSecondaryRange = (byte) 3;
                        }

                        if (string1.toString().equals("Move Queen As Tank 7 Squares")) {
                            GameState.queenAsTankMovementRange = (byte) 7;
                            GameState.queenAsTankSecondaryRange = (byte) 4;
                        }

                        if (string1.toString().equals("Move Queen As Tank 8 Squares")) {
                            GameState.queenAsTankMovementRange = (byte) 8;
                            GameState.queenAsTankSecondaryRange = (byte) 5;
                        }

                        if (string1.toString().equals("Move Queen As Cleric 6 Squares")) {
                            GameState.queenAsClericMovementRange = (byte) 6;
                            GameState.queenAsClericSecondaryRange = (byte) 2;
                        }

                        if (string1.toString().equals("Move Queen As Cleric 7 Squares")) {
                            GameState.queenAsClericMovementRange = (byte) 7;
                            GameState.queenAsClericSecondaryRange = (byte) 3;
                        }

                        if (string1.toString().equals("Move Queen As Cleric 8 Squares")) {
                            GameState.queenAsClericMovementRange = (byte) 8;
                            GameState.queenAsClericSecondaryRange = (byte) 4;
                        }
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // With multiplayerMode 1, the two plain movement styles build their request and
                // start the task at once. Mass destruction only sets pendingRequest and then shows
                // the three pawn choices under the command "CMDPawns". Its request goes out only
                // from the CMDPawns branch, once a pawn choice is made. Local play sets exactly
                // one of the three movement flags to yes and clears the other two. Mass
                // destruction shows the same pawn list in local play as well.
                if (theExactCommand.equals("general_movement"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("Weaponized Chess"))
                        {
                            // The token for the text "Weaponized Chess" is rEvteRia,
                            // so request tokens cannot be built from the selection text alone.
                            pendingRequest = "request:rgeneral_movement:rEvteRia";

                            CommandSenderTask task = new CommandSenderTask();
                            task.executeOnPool(new String[]{""});
                        }

                        if (string1.toString().equals("Standard Chess"))
                        {
                            pendingRequest = "request:rgeneral_movement:rStandardChess";

                            CommandSenderTask task = new CommandSenderTask();
                            task.executeOnPool(new String[]{""});
                        }

                        if (string1.toString().equals("Chess of Mass Destruction"))
                        {
                            pendingRequest = "request:rgeneral_movement:rChessofMassDestruction";

                            // The array has room for 16 entries, but only the first three are
                            // filled. The count 3 passed to configureOptions has to match the
                            // number of filled entries.
                            String[] pawnOptions = new String[16];
                            pawnOptions[0] = "All Sides and Forward";
                            pawnOptions[1] = "All Forward";
                            pawnOptions[2] = "All but Directly in Front";
                            // "CMDPawns" is the command that comes back with the pawn choice. It
                            // must stay equal to the string tested in the CMDPawns branch below.
                            GameSettings.configureOptions(pawnOptions, 3, "CMDPawns");
                            GameSettings.refreshOptions();
                        }
                    }
                    else {
                        if (string1.toString().equals("Weaponized Chess")) {
                            GameState.weaponizedChessMovement = yes;
                            GameState.standardChessMovement = no;
                            GameState.massDestructionMovement = no;
                        }

                        if (string1.toString().equals("Standard Chess")) {
                            GameState.weaponizedChessMovement = no;
                            GameState.standardChessMovement = yes;
                            GameState.massDestructionMovement = no;
                        }

                        if (string1.toString().equals("Chess of Mass Destruction")) {
                            GameState.weaponizedChessMovement = no;
                            GameState.standardChessMovement = no;
                            GameState.massDestructionMovement = yes;

                            String[] pawnOptions = new String[16];
                            pawnOptions[0] = "All Sides and Forward";
                            pawnOptions[1] = "All Forward";
                            pawnOptions[2] = "All but Directly in Front";
                            GameSettings.configureOptions(pawnOptions, 3, "CMDPawns");
                            GameSettings.refreshOptions();
                        }
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // This is the second step of choosing "Chess of Mass Destruction" with
                // multiplayerMode 1. The general_movement branch has already set pendingRequest to
                // the mass destruction request and opened this pawn list, but sent nothing. Here
                // the pawn token is joined after that request, and only then is the task started.
                // Pending request "request:rgeneral_movement:rChessofMassDestruction" plus a pick
                // of "All Forward" gives
                // "request:rgeneral_movement:rChessofMassDestruction:rAllForward". If anything
                // else sets pendingRequest between the two steps, the token is added to the wrong
                // request.
                if (theExactCommand.equals("CMDPawns"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        // Each token starts with a colon because it is added onto an existing
                        // request rather than sent alone.
                        if (string1.toString().equals("All Sides and Forward"))
                            pendingRequest = StringHelper.appendTwoStrings(new StringBuilder(), pendingRequest, ":rAllSidesandForward");

                        if (string1.toString().equals("All Forward"))
                            pendingRequest = StringHelper.appendTwoStrings(new StringBuilder(), pendingRequest, ":rAllForward");

                        if (string1.toString().equals("All but Directly in Front"))
                            pendingRequest = StringHelper.appendTwoStrings(new StringBuilder(), pendingRequest, ":rAllbutDirectlyinFront");

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("All Sides and Forward")) {
                            GameState.pawnsAllSidesAndForward = yes;
                            GameState.pawnsAllForward = no;
                            GameState.pawnsAllButDirectlyInFront = no;
                        }

                        if (string1.toString().equals("All Forward")) {
                            GameState.pawnsAllSidesAndForward = no;
                            GameState.pawnsAllForward = yes;
                            GameState.pawnsAllButDirectlyInFront = no;
                        }

                        if (string1.toString().equals("All but Directly in Front")) {
                            GameState.pawnsAllSidesAndForward = no;
                            GameState.pawnsAllForward = no;
                            GameState.pawnsAllButDirectlyInFront = yes;
                        }
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // The same toggle rule as submersion applies. A text ending in ":ON" shows the
                // restriction as currently on, so it requests the OFF token, and ":OFF" requests
                // ON. Local play follows the same inversion: "No King in Air:OFF" stores yes,
                // which is 1, in noKingInAir, and ":ON" stores no, which is 0.
                if (theExactCommand.equals("change_king_restrictions"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("No Stealth King:ON"))
                            pendingRequest = "request:rchange_king_restrictions:rNoStealthKingOFF";

                        if (string1.toString().equals("No Subterranean King:ON"))
                            pendingRequest = "request:rchange_king_restrictions:rNoSubterraneanKingOFF";

                        if (string1.toString().equals("No King in Air:ON"))
                            pendingRequest = "request:rchange_king_restrictions:rNoKinginAirOFF";

                        if (string1.toString().equals("King Cannot Fire Transport Article:ON"))
                            pendingRequest = "request:rchange_king_restrictions:rKingCannotFireTransportArticleOFF";

                        if (string1.toString().equals("No Stealth King:OFF"))
                            pendingRequest = "request:rchange_king_restrictions:rNoStealthKingON";

                        if (string1.toString().equals("No Subterranean King:OFF"))
                            pendingRequest = "request:rchange_king_restrictions:rNoSubterraneanKingON";

                        if (string1.toString().equals("No King in Air:OFF"))
                            pendingRequest = "request:rchange_king_restrictions:rNoKinginAirON";

                        if (string1.toString().equals("King Cannot Fire Transport Article:OFF"))
                            pendingRequest = "request:rchange_king_restrictions:rKingCannotFireTransportArticleON";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        // A selection showing ON turns the flag off. This is the inverse of the
                        // suffix in the text.
                        if(string1.toString().equals("No Stealth King:ON"))
                            GameState.noStealthKing = no;

                        if(string1.toString().equals("No Subterranean King:ON"))
                            GameState.noSubterraneanKing = no;

                        if(string1.toString().equals("No King in Air:ON"))
                            GameState.noKingInAir = no;

                        if(string1.toString().equals("King Cannot Fire Transport Article:ON"))
                            GameState.kingCannotFireTransportArticle = no;

                        if(string1.toString().equals("No Stealth King:OFF"))
                            GameState.noStealthKing = yes;

                        if(string1.toString().equals("No Subterranean King:OFF"))
                            GameState.noSubterraneanKing = yes;

                        if(string1.toString().equals("No King in Air:OFF"))
                            GameState.noKingInAir = yes;

                        if(string1.toString().equals("King Cannot Fire Transport Article:OFF"))
                            GameState.kingCannotFireTransportArticle = yes;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // mapRequest builds the request before the task starts. Local play passes the
                // choice to applyFireTransportOption.
                if (theExactCommand.equals("change_transport_article_restrictions"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        mapRequest(string1);
                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        applyFireTransportOption(string1);
                    }
                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Unlike most settings, no CommandSenderTask is started in this method when
                // multiplayerMode is 1. Everything for that case happens in
                // handleRestrictionToggle.
                if (theExactCommand.equals("change_action_restrictions"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        handleRestrictionToggle(string1);
                    }
                    else {
                        applyOption(string1);
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // As with change_action_restrictions, the multiplayer path only calls
                // handleMoveOnlyToggle. Local play uses applyJetCombatOption.
                if (theExactCommand.equals("moveonly_on"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        handleMoveOnlyToggle(string1);
                    }
                    else {
                        applyJetCombatOption(string1);
                    }
                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // "0" through "8" are handled. no and yes stand for 0 and 1, so the stored byte
                // equals the digit for all nine choices.
                if (theExactCommand.equals("change_rocket_rate_of_fire"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("0"))
                            pendingRequest = "request:rchange_rocket_rate_of_fire:0";

                        if (string1.toString().equals("1"))
                            pendingRequest = "request:rchange_rocket_rate_of_fire:1";

                        if (string1.toString().equals("2"))
                            pendingRequest = "request:rchange_rocket_rate_of_fire:2";

                        if (string1.toString().equals("3"))
                            pendingRequest = "request:rchange_rocket_rate_of_fire:3";

                        if (string1.toString().equals("4"))
                            pendingRequest = "request:rchange_rocket_rate_of_fire:4";

                        if (string1.toString().equals("5"))
                            pendingRequest = "request:rchange_rocket_rate_of_fire:5";

                        if (string1.toString().equals("6"))
                            pendingRequest = "request:rchange_rocket_rate_of_fire:6";

                        if (string1.toString().equals("7"))
                            pendingRequest = "request:rchange_rocket_rate_of_fire:7";

                        if (string1.toString().equals("8"))
                            pendingRequest = "request:rchange_rocket_rate_of_fire:8";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("0"))
                            GameState.rocketRateOfFire = no;

                        if (string1.toString().equals("1"))
                            GameState.rocketRateOfFire = yes;

                        if (string1.toString().equals("2"))
                            GameState.rocketRateOfFire = (byte) 2;

                        if (string1.toString().equals("3"))
                            GameState.rocketRateOfFire = (byte) 3;

                        if (string1.toString().equals("4"))
                            GameState.rocketRateOfFire = (byte) 4;

                        if (string1.toString().equals("5"))
                            GameState.rocketRateOfFire = (byte) 5;

                        if (string1.toString().equals("6"))
                            GameState.rocketRateOfFire = (byte) 6;

                        if (string1.toString().equals("7"))
                            GameState.rocketRateOfFire = (byte) 7;

                        if (string1.toString().equals("8"))
                            GameState.rocketRateOfFire = (byte) 8;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Same mapping as the rocket rate: the stored byte equals the chosen digit from 0
                // to 8.
                if (theExactCommand.equals("change_stunner_rate_of_fire"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("0"))
                            pendingRequest = "request:rchange_stunner_rate_of_fire:0";

                        if (string1.toString().equals("1"))
                            pendingRequest = "request:rchange_stunner_rate_of_fire:1";

                        if (string1.toString().equals("2"))
                            pendingRequest = "request:rchange_stunner_rate_of_fire:2";

                        if (string1.toString().equals("3"))
                            pendingRequest = "request:rchange_stunner_rate_of_fire:3";

                        if (string1.toString().equals("4"))
                            pendingRequest = "request:rchange_stunner_rate_of_fire:4";

                        if (string1.toString().equals("5"))
                            pendingRequest = "request:rchange_stunner_rate_of_fire:5";

                        if (string1.toString().equals("6"))
                            pendingRequest = "request:rchange_stunner_rate_of_fire:6";

                        if (string1.toString().equals("7"))
                            pendingRequest = "request:rchange_stunner_rate_of_fire:7";

                        if (string1.toString().equals("8"))
                            pendingRequest = "request:rchange_stunner_rate_of_fire:8";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("0"))
                            GameState.stunnerRateOfFire = no;

                        if (string1.toString().equals("1"))
                            GameState.stunnerRateOfFire = yes;

                        if (string1.toString().equals("2"))
                            GameState.stunnerRateOfFire = (byte) 2;

                        if (string1.toString().equals("3"))
                            GameState.stunnerRateOfFire = (byte) 3;

                        if (string1.toString().equals("4"))
                            GameState.stunnerRateOfFire = (byte) 4;

                        if (string1.toString().equals("5"))
                            GameState.stunnerRateOfFire = (byte) 5;

                        if (string1.toString().equals("6"))
                            GameState.stunnerRateOfFire = (byte) 6;

                        if (string1.toString().equals("7"))
                            GameState.stunnerRateOfFire = (byte) 7;

                        if (string1.toString().equals("8"))
                            GameState.stunnerRateOfFire = (byte) 8;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Same mapping as the rocket rate: the stored byte equals the chosen digit from 0
                // to 8.
                if (theExactCommand.equals("change_flamer_rate_of_fire"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("0"))
                            pendingRequest = "request:rchange_flamer_rate_of_fire:0";

                        if (string1.toString().equals("1"))
                            pendingRequest = "request:rchange_flamer_rate_of_fire:1";

                        if (string1.toString().equals("2"))
                            pendingRequest = "request:rchange_flamer_rate_of_fire:2";

                        if (string1.toString().equals("3"))
                            pendingRequest = "request:rchange_flamer_rate_of_fire:3";

                        if (string1.toString().equals("4"))
                            pendingRequest = "request:rchange_flamer_rate_of_fire:4";

                        if (string1.toString().equals("5"))
                            pendingRequest = "request:rchange_flamer_rate_of_fire:5";

                        if (string1.toString().equals("6"))
                            pendingRequest = "request:rchange_flamer_rate_of_fire:6";

                        if (string1.toString().equals("7"))
                            pendingRequest = "request:rchange_flamer_rate_of_fire:7";

                        if (string1.toString().equals("8"))
                            pendingRequest = "request:rchange_flamer_rate_of_fire:8";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("0"))
                            GameState.flamerRateOfFire = no;

                        if (string1.toString().equals("1"))
                            GameState.flamerRateOfFire = yes;

                        if (string1.toString().equals("2"))
                            GameState.flamerRateOfFire = (byte) 2;

                        if (string1.toString().equals("3"))
                            GameState.flamerRateOfFire = (byte) 3;

                        if (string1.toString().equals("4"))
                            GameState.flamerRateOfFire = (byte) 4;

                        if (string1.toString().equals("5"))
                            GameState.flamerRateOfFire = (byte) 5;

                        if (string1.toString().equals("6"))
                            GameState.flamerRateOfFire = (byte) 6;

                        if (string1.toString().equals("7"))
                            GameState.flamerRateOfFire = (byte) 7;

                        if (string1.toString().equals("8"))
                            GameState.flamerRateOfFire = (byte) 8;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Same mapping as the rocket rate: the stored byte equals the chosen digit from 0
                // to 8.
                if (theExactCommand.equals("change_conversion_symbol_rate_of_fire"))
                {
                    if(EvteRiaActivity.multiplayerMode == 1)
                    {
                        if (string1.toString().equals("0"))
                            pendingRequest = "request:rchange_conversion_symbol_rate_of_fire:0";

                        if (string1.toString().equals("1"))
                            pendingRequest = "request:rchange_conversion_symbol_rate_of_fire:1";

                        if (string1.toString().equals("2"))
                            pendingRequest = "request:rchange_conversion_symbol_rate_of_fire:2";

                        if (string1.toString().equals("3"))
                            pendingRequest = "request:rchange_conversion_symbol_rate_of_fire:3";

                        if (string1.toString().equals("4"))
                            pendingRequest = "request:rchange_conversion_symbol_rate_of_fire:4";

                        if (string1.toString().equals("5"))
                            pendingRequest = "request:rchange_conversion_symbol_rate_of_fire:5";

                        if (string1.toString().equals("6"))
                            pendingRequest = "request:rchange_conversion_symbol_rate_of_fire:6";

                        if (string1.toString().equals("7"))
                            pendingRequest = "request:rchange_conversion_symbol_rate_of_fire:7";

                        if (string1.toString().equals("8"))
                            pendingRequest = "request:rchange_conversion_symbol_rate_of_fire:8";

                        CommandSenderTask task = new CommandSenderTask();
                        task.executeOnPool(new String[]{""});
                    }
                    else {
                        if (string1.toString().equals("0"))
                            GameState.conversionSymbolRateOfFire = no;

                        if (string1.toString().equals("1"))
                            GameState.conversionSymbolRateOfFire = yes;

                        if (string1.toString().equals("2"))
                            GameState.conversionSymbolRateOfFire = (byte) 2;

                        if (string1.toString().equals("3"))
                            GameState.conversionSymbolRateOfFire = (byte) 3;

                        if (string1.toString().equals("4"))
                            GameState.conversionSymbolRateOfFire = (byte) 4;

                        if (string1.toString().equals("5"))
                            GameState.conversionSymbolRateOfFire = (byte) 5;

                        if (string1.toString().equals("6"))
                            GameState.conversionSymbolRateOfFire = (byte) 6;

                        if (string1.toString().equals("7"))
                            GameState.conversionSymbolRateOfFire = (byte) 7;

                        if (string1.toString().equals("8"))
                            GameState.conversionSymbolRateOfFire = (byte) 8;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // This and the following toggles change only what this device shows. They are
                // applied directly, whatever multiplayerMode is, and no request is built.
                if (theExactCommand.equals("toggle_reinforcement"))
                {
                    if (string1.toString().equals("Show Where All Reinforcements Will Come In"))
                        GameState.showReinforcementLocations = yes;

                    if (string1.toString().equals("Do Not Show Reinforcement Locations"))
                        GameState.showReinforcementLocations = no;

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("toggle_no_article_on_ground"))
                {
                    if (string1.toString().equals("Show No Articles On Ground"))
                        GameState.hideArticlesOnGround = yes;

                    if (string1.toString().equals("Show Articles On Ground Too"))
                        GameState.hideArticlesOnGround = no;

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Each level filter has its own flag and its own command. "Show All Levels" clears
                // only the flag of the command it arrives with, and setting one filter leaves the
                // others unchanged.
                if (theExactCommand.equals("toggle_see_ground_only"))
                {
                    if (string1.toString().equals("Show Ground Level Only"))
                        GameState.showGroundLevelOnly = yes;

                    if (string1.toString().equals("Show All Levels"))
                        GameState.showGroundLevelOnly = no;

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("toggle_see_sub_only"))
                {
                    if (string1.toString().equals("Show Subterranean Level Only"))
                        GameState.showSubterraneanLevelOnly = yes;

                    if (string1.toString().equals("Show All Levels"))
                        GameState.showSubterraneanLevelOnly = no;

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("toggle_see_air_only"))
                {
                    if (string1.toString().equals("Show Air Level Only"))
                        GameState.showAirLevelOnly = yes;

                    if (string1.toString().equals("Show All Levels"))
                        GameState.showAirLevelOnly = no;

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // The black and white filters are separate flags. Choosing one does not clear the
                // other.
                if (theExactCommand.equals("toggle_see_black_only"))
                {
                    if (string1.toString().equals("Show Black Pieces Only"))
                        GameState.showBlackPiecesOnly = yes;

                    if (string1.toString().equals("Show All Pieces"))
                        GameState.showBlackPiecesOnly = no;

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("toggle_see_white_only"))
                {
                    if (string1.toString().equals("Show White Pieces Only"))
                        GameState.showWhitePiecesOnly = yes;

                    if (string1.toString().equals("Show All Pieces"))
                        GameState.showWhitePiecesOnly = no;

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // All the color commands share one dialog. The command is passed along with the
                // selection so the dialog can tell which element is being recolored.
                if (theExactCommand.equals("change_projectile_green") || theExactCommand.equals("change_stun_yellow")
                        || theExactCommand.equals("change_flame_blue") || theExactCommand.equals("change_conversion_orange")
                        || theExactCommand.equals("change_xxx_box_brown") || theExactCommand.equals("change_stealth_cyan")
                        || theExactCommand.equals("change_transport_purple")
                        || theExactCommand.equals("change_background_dark_red_aqua")
                        || theExactCommand.equals("change_piece_black") || theExactCommand.equals("change_piece_white")
                        || theExactCommand.equals("change_negation_red"))
                {
                    showColorDialog(string1, theExactCommand);

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("change_color")) {
                    handleColorChoice(string1);

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("color_themes1")) {
                    applyTheme(string1);

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("color_themes2")) {
                    applyPalette(string1);

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("change_language1")) {
                    handleLanguageGroupOne(string1);

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("change_language2")) {
                    handleLanguageGroupTwo(string1);

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("change_language3")) {
                    handleLanguageGroupThree(string1);

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("change_language4")) {
                    handleLanguageGroupFour(string1);

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                if (theExactCommand.equals("toggle_lighting"))
                {
                    if (string1.toString().equals("Show Lighting"))
                        GameState.showLighting = yes;

                    if (string1.toString().equals("No Lighting"))
                        GameState.showLighting = no;

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // Only turning the vanish spot off also calls clearTurnMoves. Turning it on sets
                // the flag alone.
                if (theExactCommand.equals("toggle_continue_to_see"))
                {
                    if (string1.toString().equals("Continue To See Where Enemy Went Stealth"))
                        GameState.showVanishSpot = yes;

                    if (string1.toString().equals("Do Not Show Vanish Spot")) {
                        GameState.showVanishSpot = no;
                        clearTurnMoves();
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }

                // The flag and the mode are set together, and both must agree.
                if (theExactCommand.equals("toggle_show_possible_locations"))
                {
                    if (string1.toString().equals("Show Possible Locations of Stealthy Enemy")) {
                        GameState.showPossibleLocations = yes;
                        GameState.possibleLocationsMode = GameState.PossibleLocationsMode.see_show_possible_locations;
                    }

                    if (string1.toString().equals("Do Not Show Possible Locations")) {
                        GameState.showPossibleLocations = no;
                        GameState.possibleLocationsMode = GameState.PossibleLocationsMode.no_see_show_possible_locations;
                    }

                    if(MyGooglePlayActivity.gameViewActive == true)
                        MyGooglePlayActivity.gameView.requestRender();
                    else
                        EvteRiaActivity.glView.requestRender();
                }
            break; // Only the first matching option is handled.
            }
    }
}
