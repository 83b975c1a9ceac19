/*
 * Builds the choice list shown when a move or piece selection needs the player's input. What the
 * list holds depends entirely on the text in GameState.labelM8. onCreateDialog reads that label
 * and fills optionLabels in a fixed order, and for labels starting with "DD" it also fills the
 * static optionCodes. It records the kind of choice in the static selectionMode and copies the
 * count and labels into GameFlags.choiceCount[0] and GameFlags.choiceLabels. Tapping an entry
 * sends the chosen label text in an app-wide broadcast, so the decision is handled by whoever
 * receives that action. labelM8 is read only while the dialog is built, not when an item is
 * tapped.
 */
package app.game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import app.board.MoveTextWriter;

import com.EvteRia.MyApplication;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

/**
 * The whole dialog is built in onCreateDialog. The two static fields outlive each instance, so
 * their values carry over from one dialog to the next until something overwrites them.
 */
public class PieceSelectionDialog extends DialogFragment {

    /**
     * Kind of choice last offered: 0 for plain whole labels, 1 for labels ending in _0_OR_1/, 2
     * for SCUBA/, 4 for JUMP/, 5 for BIKE/, and 3 when a DD label matched at least one token. It
     * starts at -1 and is set only by blocks that add options. A label that matches nothing
     * therefore leaves the previous value in place, and that value then decides the else branch's
     * title.
     */
    public static Byte
            selectionMode = (byte) -1;

    /**
     * Token codes parallel to the labels in the DD branch: entry i is the token whose label is
     * item i. Only the DD branch writes this array, so after a non-DD dialog it still holds the
     * codes of the last DD dialog. Its 15 slots cover the 13 tokens the DD branch can add.
     */
    public static String[] optionCodes = new String[15];

    /**
     * Per-instance scratch list of display labels, filled from index 0 upward. Only the first
     * optionIndex entries are copied out, so anything past that point is never shown. The else
     * branch adds at most 4, because its labels are compared with equals against strings that are
     * all different.
     */
    public String[] optionLabels = new String[15];

    /**
     * Tests whether the token appears anywhere in GameState.labelM8, so one DD label can carry
     * several tokens at once. Each token ends in a slash, which stops a short token from matching
     * inside a longer one. For example, "|hl/" is not found in "...|hlrt/...", because there the
     * "l" is followed by "r" rather than "/".
     */
    public final boolean containsToken(final String token){
        if (GameState.labelM8.contains(token)) {
            return true;
        }
        return false;
    }

    /**
     * Builds the list in one of two ways, chosen by labelM8's first two characters. A DD label may
     * hold any mix of tokens and gets one entry per token found. Any other label is compared
     * whole, and at most one block matches. Both ways end alike: the count goes to
     * GameFlags.choiceCount[0], the labels go into items and GameFlags.choiceLabels, and each
     * item's click sends the same broadcast.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // optionIndex is the next free slot while filling, and the number of options once filling
        // ends. The post-increment writes at the current slot and then advances, so after three
        // adds it is 3, with slots 0 to 2 filled. Being a boxed Byte, it is unboxed and reboxed on
        // each increment.
        Byte

                optionArraySize,
                optionIndex = (byte) 0;

        AlertDialog.Builder
                builder;

        // Holds exactly the options found, with no empty tail. It is final so that the anonymous
        // click listeners can capture it.
        final String[]
                items;

        Resources r;

        // Strings come from the main activity's resources while its game view is active, and
        // otherwise from the resources stored on EvteRiaActivity. Whichever is chosen
        // must be non-null here, since every label below goes through r.getString.
        if (MyGooglePlayActivity.gameViewActive){
            r = MyGooglePlayActivity.mainActivity.getResources();
        } else {
            r = EvteRiaActivity.appResources;
        }

        // labelM8 must be at least two characters long here, since charAt(1) throws otherwise.
        // None of the whole-label strings tested in the else branch start with "DD", so no label
        // can belong to both branches.
        if (GameState.labelM8.charAt(0) == 'D' && GameState.labelM8.charAt(1) == 'D'){

            //dozer flower ss, center square only
            if (containsToken("|ss/")){
                // The label and the code share one index, which is read before the post-increment
                // on the next line. This keeps optionLabels[i] and optionCodes[i] describing the
                // same choice.
                optionLabels[optionIndex] = r.getString(R.string.rOnlyTheCenterSquare);
                optionCodes[optionIndex++] = "|ss/";
                // Every matched token sets mode 3 again, which is harmless. If no token matches at
                // all, this branch never touches selectionMode.
                selectionMode = (byte) 3;
            }

            //h flower, left, center and right square
            if (containsToken("|hl/")){
                optionLabels[optionIndex] = r.getString(R.string.rLeftSquareCenterSquareRightSquare);
                optionCodes[optionIndex++] = "|hl/";
                selectionMode = (byte) 3;
            }

            //v flower, front, center and rear square
            if (containsToken("|vl/")){
                optionLabels[optionIndex] = r.getString(R.string.rFrontSquareCenterSquareRearSquare);
                optionCodes[optionIndex++] = "|vl/";
                selectionMode = (byte) 3;
            }

            //diag right
            if (containsToken("|diagrt/")){
                // The order of these checks, not the order of tokens inside the label, fixes the
                // list order. A label containing both "|diagrt/" and "|hl/" lists the horizontal
                // option as item 0 and the diagonal one as item 1.
                optionLabels[optionIndex] = r.getString(R.string.rFrontRightSquareCenterSquareRearLeftSquare);
                optionCodes[optionIndex++] = "|diagrt/";
                selectionMode = (byte) 3;
            }

            //diag left
            if (containsToken("|diaglft/")){
                optionLabels[optionIndex] = r.getString(R.string.rFrontLeftSquareCenterSquareRearRightSquare);
                optionCodes[optionIndex++] = "|diaglft/";
                selectionMode = (byte) 3;
            }

            //h flower right side
            if (containsToken("|hlrt/")){
                // "|hlrt/" and "|hl/" share the prefix "|hl", but thanks to the trailing slash
                // each test fires only on its own token.
                optionLabels[optionIndex] = r.getString(R.string.rCenterSquareRightSquare);
                optionCodes[optionIndex++] = "|hlrt/";
                selectionMode = (byte) 3;
            }

            //h flower left side
            if (containsToken("|hllft/")){
                optionLabels[optionIndex] = r.getString(R.string.rLeftSquareCenterSquare);
                optionCodes[optionIndex++] = "|hllft/";
                selectionMode = (byte) 3;
            }

            //v flower front side
            if (containsToken("|vlf/")){
                optionLabels[optionIndex] = r.getString(R.string.rFrontCenterSquareCenterSquare);
                optionCodes[optionIndex++] = "|vlf/";
                selectionMode = (byte) 3;
            }

            //v flower rear side
            if (containsToken("|vlb/")){
                optionLabels[optionIndex] = r.getString(R.string.rCenterSquareRearCenterSquare);
                optionCodes[optionIndex++] = "|vlb/";
                selectionMode = (byte) 3;
            }

            //diag right front side
            if (containsToken("|diagrtrt/")){
                // "|diagrtrt/" contains "|diagrt" but not "|diagrt/", so this test and the
                // "|diagrt/" test above cannot both fire on the same token.
                optionLabels[optionIndex] = r.getString(R.string.rFrontRightSquareCenterSquare);
                optionCodes[optionIndex++] = "|diagrtrt/";
                selectionMode = (byte) 3;
            }

            //diag right rear side
            if (containsToken("|diagrtlft/")){
                optionLabels[optionIndex] = r.getString(R.string.rRearLeftSquareCenterSquare);
                optionCodes[optionIndex++] = "|diagrtlft/";
                selectionMode = (byte) 3;
            }

            //diag left rear side
            if (containsToken("|diaglftrt/")){
                optionLabels[optionIndex] = r.getString(R.string.rRearRightSquareCenterSquare);
                optionCodes[optionIndex++] = "|diaglftrt/";
                selectionMode = (byte) 3;
            }

            //diag left front side
            if (containsToken("|diaglftlft/")){
                optionLabels[optionIndex] = r.getString(R.string.rFrontLeftSquareCenterSquare);
                optionCodes[optionIndex++] = "|diaglftlft/";
                selectionMode = (byte) 3;
            }

            // With no token matched, the count is 0, items is empty and the dialog shows only its
            // title.
            GameFlags.choiceCount[0] = optionIndex;
            optionArraySize = optionIndex;
            items = new String[optionArraySize];

            // Copies exactly optionArraySize labels, up to 13 in this branch, so
            // GameFlags.choiceLabels needs at least that many slots.
            for(byte b = 0; b<optionArraySize; b++) {
                items[b] = optionLabels[b];
                GameFlags.choiceLabels[b] = items[b];
            }

            // getActivity() supplies the context for the builder. It is available because
            // onCreateDialog runs while the fragment is attached.
            builder = new AlertDialog.Builder(getActivity());

            // The DD title is fixed. Only the else branch picks its title from selectionMode.
            builder.setTitle(r.getString(R.string.rDozeWhatPieces));

            // The index passed to onClick is the tapped position in items. For the same choice,
            // that is also the index into optionCodes.
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {

                    // The else branch uses the same action and extra key, so one receiver sees
                    // both kinds of selection.
                    Intent intent = new Intent("com.EvteRia.action.USER_SELECTION_OF_WEC_GAME");

                    // The extra carries the label string as loaded from r, not the token. The
                    // matching token stays in optionCodes at the same index.
                    intent.putExtra("THE_ACTUALLY_USER_SELECTION", items[item]);

                    // Sent through the application context rather than the fragment. Tapping a
                    // setItems entry also closes the AlertDialog, as list dialogs do.
                    MyApplication.appContext.sendBroadcast(intent);

                }
            });
        } else {

        // From here on, each block compares the whole label with equals. Because every tested
        // string is different, at most one block runs for a given label. Blocks in this first
        // group set mode 0.
        if (GameState.labelM8.equals("CHOPPERMOVE/")){
            // CHOPPERMOVE/ offers exactly two items, Air at position 0 and Ground at position 1.
            optionLabels[optionIndex++] = r.getString(R.string.rAir);
            optionLabels[optionIndex++] = r.getString(R.string.rGround);

            selectionMode = (byte) 0;
            GameFlags.choiceCount[0] = (byte) 2;
        }

        if (GameState.labelM8.equals("GROUNDSCUBA/")){
            optionLabels[optionIndex++] = r.getString(R.string.rGround);
            optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

            selectionMode = (byte) 0;
            GameFlags.choiceCount[0] = (byte) 2;
        }

        if (GameState.labelM8.equals("GROUNDJUMP/")){
            optionLabels[optionIndex++] = r.getString(R.string.rGround);
            optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);

            selectionMode = (byte) 0;
            GameFlags.choiceCount[0] = (byte) 2;
        }

        if (GameState.labelM8.equals("GROUNDAIRSCUBA/")){
            // This mode 0 list puts Air before Ground, while GROUNDAIRSCUBA_0_OR_1/ below puts
            // Ground first. The same two options therefore sit at different positions in the two
            // modes.
            optionLabels[optionIndex++] = r.getString(R.string.rAir);
            optionLabels[optionIndex++] = r.getString(R.string.rGround);
            optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

            selectionMode = (byte) 0;
            GameFlags.choiceCount[0] = (byte) 3;
        }

        if (GameState.labelM8.equals("GROUNDAIRJUMP/")){
            optionLabels[optionIndex++] = r.getString(R.string.rAir);
            optionLabels[optionIndex++] = r.getString(R.string.rGround);
            optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);

            selectionMode = (byte) 0;
            GameFlags.choiceCount[0] = (byte) 3;
        }

        if (GameState.labelM8.equals("GROUNDJUMPSCUBA/")){
            optionLabels[optionIndex++] = r.getString(R.string.rGround);
            optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
            optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

            selectionMode = (byte) 0;
            GameFlags.choiceCount[0] = (byte) 3;
        }

        if (GameState.labelM8.equals("AIRSCUBA/")){
            optionLabels[optionIndex++] = r.getString(R.string.rAir);
            optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

            selectionMode = (byte) 0;
            GameFlags.choiceCount[0] = (byte) 2;
        }

        if (GameState.labelM8.equals("AIRJUMP/")){
            optionLabels[optionIndex++] = r.getString(R.string.rAir);
            optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);

            selectionMode = (byte) 0;
            GameFlags.choiceCount[0] = (byte) 2;
        }

        if (GameState.labelM8.equals("AIRJUMPSCUBA/")){
            optionLabels[optionIndex++] = r.getString(R.string.rAir);
            optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
            optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

            selectionMode = (byte) 0;
            GameFlags.choiceCount[0] = (byte) 3;
        }

        if (GameState.labelM8.equals("GROUNDAIRJUMPSCUBA/")){
            // This four-option list opens with Ground and then Air, unlike GROUNDAIRSCUBA/ and
            // GROUNDAIRJUMP/ above, which open with Air.
            optionLabels[optionIndex++] = r.getString(R.string.rGround);
            optionLabels[optionIndex++] = r.getString(R.string.rAir);
            optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
            optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

            selectionMode = (byte) 0;
            GameFlags.choiceCount[0] = (byte) 4;
        }

        if (GameState.labelM8.equals("SUBSCUBA/")){
            // SUB labels put rSub first, in place of the Air or Ground entry the other labels
            // start with.
            optionLabels[optionIndex++] = r.getString(R.string.rSub);
            optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

            selectionMode = (byte) 0;
            GameFlags.choiceCount[0] = (byte) 2;
        }

        if (GameState.labelM8.equals("SUBJUMP/")){
            optionLabels[optionIndex++] = r.getString(R.string.rSub);
            optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);

            selectionMode = (byte) 0;
            GameFlags.choiceCount[0] = (byte) 2;
        }

        if (GameState.labelM8.equals("SUBBIKE/")){
            optionLabels[optionIndex++] = r.getString(R.string.rSub);
            optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

            selectionMode = (byte) 0;
            GameFlags.choiceCount[0] = (byte) 2;
        }

            if (GameState.labelM8.equals("SUBJUMPSCUBA/")){
                optionLabels[optionIndex++] = r.getString(R.string.rSub);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("GROUNDBIKE/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("GROUNDAIRBIKE/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rAir);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("GROUNDSCUBABIKE/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("GROUNDJUMPBIKE/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("GROUNDAIRSCUBABIKE/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rAir);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 4;
            }

            if (GameState.labelM8.equals("GROUNDAIRJUMPBIKE/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rAir);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 4;
            }

            if (GameState.labelM8.equals("AIRBIKE/")){
                optionLabels[optionIndex++] = r.getString(R.string.rAir);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("AIRSCUBABIKE/")){
                optionLabels[optionIndex++] = r.getString(R.string.rAir);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("AIRJUMPBIKE/")){
                optionLabels[optionIndex++] = r.getString(R.string.rAir);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("SUBSCUBABIKE/")){
                optionLabels[optionIndex++] = r.getString(R.string.rSub);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("SUBJUMPBIKE/")){
                optionLabels[optionIndex++] = r.getString(R.string.rSub);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("DOZERSCUBA/")){
                // DOZER labels offer rGround as their plain entry, the same string the GROUND
                // labels use, so their items cannot be told apart by text alone.
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("DOZERJUMP/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("DOZERBIKE/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("DOZERJUMPSCUBA/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("DOZERJUMPBIKE/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("DOZERSCUBABIKE/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("SCUBABIKE/")){
                // Labels with no base word before the equipment words offer only the equipment
                // options. SCUBABIKE/ therefore gives exactly two items.
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("JUMPSCUBA/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("JUMPBIKE/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 0;
                GameFlags.choiceCount[0] = (byte) 2;
            }

/////////////////////////////////////


            if (GameState.labelM8.equals("GROUNDSCUBA_0_OR_1/")){
                // Labels ending in _0_OR_1/ build the same kinds of lists but set mode 1. The
                // title is still rMoveTo, because the title test treats modes 0 and 1 alike.
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("GROUNDJUMP_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("GROUNDAIRSCUBA_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rAir);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("GROUNDAIRJUMP_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rAir);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("GROUNDJUMPSCUBA_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("AIRSCUBA_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rAir);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("AIRJUMP_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rAir);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("AIRJUMPSCUBA_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rAir);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("GROUNDAIRJUMPSCUBA_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rAir);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

                selectionMode = (byte) 1;
                // The largest list in this group has four entries, well within optionLabels' 15
                // slots.
                GameFlags.choiceCount[0] = (byte) 4;
            }

            if (GameState.labelM8.equals("SUBSCUBA_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rSub);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("SUBJUMP_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rSub);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("SUBBIKE_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rSub);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("SUBJUMPSCUBA_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rSub);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("GROUNDBIKE_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("GROUNDAIRBIKE_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rAir);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("GROUNDSCUBABIKE_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("GROUNDJUMPBIKE_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("GROUNDAIRSCUBABIKE_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rAir);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 4;
            }

            if (GameState.labelM8.equals("GROUNDAIRJUMPBIKE_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rAir);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 4;
            }

            if (GameState.labelM8.equals("AIRBIKE_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rAir);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("AIRSCUBABIKE_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rAir);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("AIRJUMPBIKE_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rAir);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("SUBSCUBABIKE_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rSub);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("SUBJUMPBIKE_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rSub);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("DOZERSCUBA_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("DOZERJUMP_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("DOZERBIKE_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("DOZERJUMPSCUBA_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("DOZERJUMPBIKE_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("DOZERSCUBABIKE_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGround);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("SCUBABIKE_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("JUMPSCUBA_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingScuba);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 2;
            }

            if (GameState.labelM8.equals("JUMPBIKE_0_OR_1/")){
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingJumpPack);
                optionLabels[optionIndex++] = r.getString(R.string.rGroundUsingBike);

                selectionMode = (byte) 1;
                GameFlags.choiceCount[0] = (byte) 2;
            }


            if (GameState.labelM8.equals("SCUBA_0_OR_1/")){

                // This label adds no option. spawnUnit runs while the dialog is being built,
                // before anything is shown, and runs again each time the system recreates the
                // dialog. The list stays empty and selectionMode keeps its earlier value, which
                // then sets the title.
                MoveTextWriter.spawnUnit("sub");

            }

            if (GameState.labelM8.equals("SCUBA/")){
                // SCUBA/, JUMP/ and BIKE/ all offer the same three items, Port, Beeline and
                // Starboard in that order, and differ only in mode: 2, 4 and 5. Since the
                // broadcast carries only label text, selectionMode is the only record of which of
                // the three was asked.
                optionLabels[optionIndex++] = r.getString(R.string.rPort);
                optionLabels[optionIndex++] = r.getString(R.string.rBeeline);
                optionLabels[optionIndex++] = r.getString(R.string.rStarboard);

                selectionMode = (byte) 2;
                GameFlags.choiceCount[0] = (byte) 3;
            }

            if (GameState.labelM8.equals("JUMP_0_OR_1/")){

                // Same pattern as SCUBA_0_OR_1/, passing "air" instead.
                MoveTextWriter.spawnUnit("air");

            }

            if (GameState.labelM8.equals("JUMP/")){
                optionLabels[optionIndex++] = r.getString(R.string.rPort);
                optionLabels[optionIndex++] = r.getString(R.string.rBeeline);
                optionLabels[optionIndex++] = r.getString(R.string.rStarboard);

                selectionMode = (byte) 4;
                GameFlags.choiceCount[0] = (byte) 3;
            }


            if (GameState.labelM8.equals("BIKE_0_OR_1/")){

                // Same pattern again, passing "ground".
                MoveTextWriter.spawnUnit("ground");

            }

            if (GameState.labelM8.equals("BIKE/")){
                optionLabels[optionIndex++] = r.getString(R.string.rPort);
                optionLabels[optionIndex++] = r.getString(R.string.rBeeline);
                optionLabels[optionIndex++] = r.getString(R.string.rStarboard);

                selectionMode = (byte) 5;
                GameFlags.choiceCount[0] = (byte) 3;
            }


            // The list size comes from optionIndex, as in the DD branch, and choiceCount[0] is set
            // to match. A label that adds no options, such as a spawn-only label, gives an empty
            // list and a count of 0.
            GameFlags.choiceCount[0] = optionIndex;
            optionArraySize = optionIndex;
            items = new String[optionArraySize];

            // At most 4 labels are copied here, into indices 0 to 3 of items and
            // GameFlags.choiceLabels.
            for(byte b = 0; b<optionArraySize; b++) {
                items[b] = optionLabels[b];
                GameFlags.choiceLabels[b] = items[b];
            }

            builder = new AlertDialog.Builder(getActivity());

            // Modes 2, 4 and 5 give rUsePath, and modes 0 and 1 give rMoveTo. A leftover 3 from an
            // earlier DD dialog, or the starting -1, also gives rUsePath. For example, after a DD
            // dialog set mode 3, a following JUMP_0_OR_1/ label shows an empty list titled
            // rUsePath.
            builder.setTitle(r.getString(selectionMode != 0 && selectionMode != 1 ? R.string.rUsePath : R.string.rMoveTo));

            // Same broadcast as the DD branch. item ranges from 0 to choiceCount[0] minus 1.
            builder.setItems(items, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int item) {

                    Intent intent = new Intent("com.EvteRia.action.USER_SELECTION_OF_WEC_GAME");

                    intent.putExtra("THE_ACTUALLY_USER_SELECTION", items[item]);

                    MyApplication.appContext.sendBroadcast(intent);

                }
            });
        }
        // Both branches reach this point with builder assigned, so create() always gets a title
        // and an item list, even when that list is empty.
        AlertDialog alert = builder.create();

        // Showing and dismissing the returned dialog is left to the DialogFragment, which owns it
        // from here on.
        return(alert);

    }
}
