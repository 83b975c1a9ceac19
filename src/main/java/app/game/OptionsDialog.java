/*
 * Shows the game's option menus as list dialogs and, during online play, runs the background loop
 * that receives the peer's messages and applies them. Callers fill the static fields through
 * newInstance and setOptions or setOptionsAndDefaults, and onCreateDialog reads them. It turns
 * each key into a resource key with toResourceKey, looks it up with localize, and mirrors the keys
 * and row count into GameFlags.menuKeys and menuSize. A click broadcasts the chosen key and the
 * command rather than the visible text, and it reads both static fields at click time, so setting
 * up another menu while one is open changes what the open one sends. When the command is
 * touch_play, creating the dialog also starts ReceiveTask. It reads one String per pass, sorts it
 * into request, denial, response, move or end-of-session handling, and posts screen updates to the
 * UI thread.
 */
package app.game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;

import app.text.StringHelper;

import com.EvteRia.DeviceDetailFragment;
import com.EvteRia.MyApplication;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.net.Socket;

public class OptionsDialog extends DialogFragment {
	/**
	 * Row count of the next dialog. onCreateDialog sizes its arrays from it and first adds one for
	 * add_or_swap_with_1. Being a Byte, the increment unboxes, adds and boxes a new value.
	 */
	public static Byte optionCount = 0;

	/**
	 * Resources of whichever activity is active. newInstance and every localize call refresh it,
	 * while onCreateDialog uses a local variable of the same name instead.
	 */
	public static Resources resources;
    /**
     * Last String read by ReceiveTask, or null when nothing usable arrived on this pass. Only
     * non-null values are dispatched to the handlers.
     */
    public static String lastMessage = null;

	/**
	 * Row keys, index-aligned with the shown texts; a click broadcasts optionKeys[which]. For
	 * toggle menus onCreateDialog overwrites entries in place, so the array must already hold at
	 * least optionCount slots. Because newInstance and setOptions store the caller's array
	 * reference, those writes land in the caller's array.
	 */
	public static String[] optionKeys;

	/**
	 * Per-row keys for toggle commands, used when the row's setting test in onCreateDialog is
	 * false. setOptionsAndDefaults sets them.
	 */
	public static String[] defaultOptions;
	/**
	 * Per-row keys used instead of defaultOptions when the row's setting test in onCreateDialog is
	 * true.
	 */
	public static String[] altOptions;

	/**
	 * Command of the current menu. It selects how rows and the title are built and is sent with
	 * every click. onCreateDialog renames add_or_swap_with_1 and swap_but_which to title text, so
	 * onCancel and broadcast receivers see the renamed value.
	 */
	public static String command;

	/**
	 * The three parts of the last move message, split from payload by ReceiveTask: a 1-based index
	 * into the label arrays, the target handed to GameActions.playMove, and the value whose text
	 * after its first char becomes the label.
	 */
	public static String moveSource = null;

	public static String moveTarget = null;
	public static String moveValue = null;

	/**
	 * Text after the first colon of the last message that had a colon. parseRequest sets it and
	 * the response branch sets it again. The move branch reads it without parsing again.
	 */
	public static String payload = null;
	/**
	 * Stream wrapped around each accepted connection on the side where isGroupOwner is false; it
	 * is replaced for every connection.
	 */
	public static ObjectInputStream inputStream = null;
	/**
	 * First held article, taken from GameFlags.heldArticles[0] for add_or_swap_with_1 and shown
	 * after the swap label in row 1.
	 */
	public static String swapTarget = null;

    /**
     * True only while RuleChangeReceiver.applyChange runs for a received response, and false
     * otherwise.
     */
    public static boolean saving = false;
    /**
     * Loop condition of ReceiveTask, set to true just before the task is started for touch_play.
     * The loop can also end on its own through a break when the socket or stream fails.
     */
    public static boolean running = true;

    public static OptionsDialog newInstance(String[] options) {
		// Creates the fragment and stores options by reference as optionKeys. All dialog state
		// lives in the static fields, so setOptions or setOptionsAndDefaults must run before the
		// dialog is shown.
		OptionsDialog f = new OptionsDialog();
		@SuppressWarnings("unused")
		Bundle args = new Bundle();

		optionKeys = options;

		// Takes MyGooglePlayActivity.mainActivity's resources while gameViewActive is true, and
		// otherwise EvteRiaActivity.instance's.
		resources = MyGooglePlayActivity.gameViewActive ? MyGooglePlayActivity.mainActivity.getResources() : EvteRiaActivity.instance.getResources();

		return f;
	}

    /**
     * Compares lengths first, then each char in turn, and returns at the first difference. For
     * non-null arguments the result equals String.equals; a null s1 or s2 throws
     * NullPointerException at length(). Example: comparing "r1" with "r10" stops at the length
     * test and returns false.
     */
    public static boolean stringsEqual(String s1, String s2) {
        if(s1.length() != s2.length()) {return false;}
        for(int i=0;i<s1.length();i++) {
            if(s1.charAt(i)!=s2.charAt(i)) {return false;}
        }
        return true;
    }

	// Keeps the text after the first colon as payload; true only for a "request" message.
	public static boolean parseRequest(String astring) {
        String a;
		// Only the first colon splits: "request:a:b" gives the prefix "request" and payload "a:b".
		// Without any colon nothing is touched, payload keeps its previous value and the result is
		// false.
		if (astring.indexOf(":") != -1) {
            a = astring.substring(0, astring.indexOf(":"));
            if (a.equals("request")) {
                payload = astring.substring(astring.indexOf(":") + 1);
                return true;
            } else {
                // For any other prefix payload is still set, and ReceiveTask relies on this. Its
                // move branch splits payload directly, so the call in its first test is what fills
                // payload for moves.
                payload = astring.substring(astring.indexOf(":") + 1);
            }
        }
		return false;
	}

	/**
	 * Maps a key built by toResourceKey to the text of the matching string resource, or returns
	 * null when no key matches. Each test is a separate if, so every call runs all comparisons and
	 * a later match would overwrite an earlier one. Every key tested twice maps to the same
	 * resource both times, so the result doesn't depend on that order. Keys of r-named resources
	 * pass through unchanged, as rMonarchy reads R.string.rMonarchy, while keys built from
	 * snake_case commands drop the r, as rchoose_gov reads R.string.choose_gov.
	 */
	public static String localize(String str) {
		// Refreshes the static field so each call uses the resources of the activity active now
		// rather than those stored by newInstance. While the game view is active it reads the
		// static MyGooglePlayActivity.resources, not mainActivity.getResources().
		resources = MyGooglePlayActivity.gameViewActive ? MyGooglePlayActivity.resources : EvteRiaActivity.instance.getResources();
		String s = null;
		// Matching is case-sensitive and exact: toResourceKey("Monarchy") gives "rMonarchy", which
		// matches here, but "monarchy" would fall through every test and return null.
		if (stringsEqual(str,"rMonarchy")) {
			s = resources.getString(R.string.rMonarchy);
		}
		if (stringsEqual(str,"rDemocracy")) {
			s = resources.getString(R.string.rDemocracy);
		}
		if (stringsEqual(str,"rTheocracy")) {
			s = resources.getString(R.string.rTheocracy);
		}
		if (stringsEqual(str,"rSeeStealthedSubterraneanPiecesThatAreSubmersionDetected")) {
			s = resources.getString(R.string.rSeeStealthedSubterraneanPiecesThatAreSubmersionDetected);
		}
		if (stringsEqual(str,"rSeeStealthedSubterraneanPiecesThatAreStealthDetected")) {
			s = resources.getString(R.string.rSeeStealthedSubterraneanPiecesThatAreStealthDetected);
		}
		if (stringsEqual(str,"rDictatorship")) {
			s = resources.getString(R.string.rDictatorship);
		}
		// A label "Normal Number of XXX Boxes" reaches here as "rNormalNumberofXXXBoxes": spaces
		// vanish but letter case stays, so the lower-case "of" must match exactly.
		if (stringsEqual(str,"rNormalNumberofXXXBoxes")) {
			s = resources.getString(R.string.rNormalNumberofXXXBoxes);
		}
		if (stringsEqual(str,"rDoubletheNumberofXXXBoxes")) {
			s = resources.getString(R.string.rDoubletheNumberofXXXBoxes);
		}
		if (stringsEqual(str,"rTripletheNumberofXXXBoxes")) {
			s = resources.getString(R.string.rTripletheNumberofXXXBoxes);
		}
		if (stringsEqual(str,"rNormalNumberofStandardWeaponsDefenses")) {
			s = resources.getString(R.string.rNormalNumberofStandardWeaponsDefenses);
		}
		if (stringsEqual(str,"rDoubletheNumberofStandardWeaponsDefenses")) {
			s = resources.getString(R.string.rDoubletheNumberofStandardWeaponsDefenses);
		}
		if (stringsEqual(str,"rTripletheNumberofStandardWeaponsDefenses")) {
			s = resources.getString(R.string.rTripletheNumberofStandardWeaponsDefenses);
		}
		if (stringsEqual(str,"rNoExtraDefenses")) {
			s = resources.getString(R.string.rNoExtraDefenses);
		}
		if (stringsEqual(str,"rExtraDefenses")) {
			s = resources.getString(R.string.rExtraDefenses);
		}
		if (stringsEqual(str,"rNoReinforcements")) {
			s = resources.getString(R.string.rNoReinforcements);
		}
		if (stringsEqual(str,"rNormalReinforcements")) {
			s = resources.getString(R.string.rNormalReinforcements);
		}
		if (stringsEqual(str,"rDoubletheReinforcements")) {
			s = resources.getString(R.string.rDoubletheReinforcements);
		}
		if (stringsEqual(str,"rCompetitive")) {
			s = resources.getString(R.string.rCompetitive);
		}
		if (stringsEqual(str,"rNonCompetitive")) {
			s = resources.getString(R.string.rNonCompetitive);
		}
		if (stringsEqual(str,"rDozeTheEnemy")) {
			s = resources.getString(R.string.rDozeTheEnemy);
		}
		if (stringsEqual(str,"rCannotDozeEnemy")) {
			s = resources.getString(R.string.rCannotDozeEnemy);
		}
		// Digits survive toResourceKey, so "Move Tank 6 Squares" becomes "rMoveTank6Squares" and
		// each range value needs its own key and resource.
		if (stringsEqual(str,"rMoveTank6Squares")) {
			s = resources.getString(R.string.rMoveTank6Squares);
		}
		if (stringsEqual(str,"rMoveTank7Squares")) {
			s = resources.getString(R.string.rMoveTank7Squares);
		}
		if (stringsEqual(str,"rMoveTank8Squares")) {
			s = resources.getString(R.string.rMoveTank8Squares);
		}
		if (stringsEqual(str,"rMoveCleric6Squares")) {
			s = resources.getString(R.string.rMoveCleric6Squares);
		}
		if (stringsEqual(str,"rMoveCleric7Squares")) {
			s = resources.getString(R.string.rMoveCleric7Squares);
		}
		if (stringsEqual(str,"rMoveCleric8Squares")) {
			s = resources.getString(R.string.rMoveCleric8Squares);
		}
		if (stringsEqual(str,"rMoveQueenAsTank6Squares")) {
			s = resources.getString(R.string.rMoveQueenAsTank6Squares);
		}
		if (stringsEqual(str,"rMoveQueenAsTank7Squares")) {
			s = resources.getString(R.string.rMoveQueenAsTank7Squares);
		}
		if (stringsEqual(str,"rMoveQueenAsTank8Squares")) {
			s = resources.getString(R.string.rMoveQueenAsTank8Squares);
		}
		if (stringsEqual(str,"rMoveQueenAsCleric6Squares")) {
			s = resources.getString(R.string.rMoveQueenAsCleric6Squares);
		}
		if (stringsEqual(str,"rMoveQueenAsCleric7Squares")) {
			s = resources.getString(R.string.rMoveQueenAsCleric7Squares);
		}
		if (stringsEqual(str,"rMoveQueenAsCleric8Squares")) {
			s = resources.getString(R.string.rMoveQueenAsCleric8Squares);
		}
		if (stringsEqual(str,"rWeaponizedChess")) {
			s = resources.getString(R.string.rWeaponizedChess);
		}
		if (stringsEqual(str,"rStandardChess")) {
			s = resources.getString(R.string.rStandardChess);
		}
		if (stringsEqual(str,"rChessofMassDestruction")) {
			s = resources.getString(R.string.rChessofMassDestruction);
		}
		if (stringsEqual(str,"rShowWhereAllReinforcementsWillComeIn")) {
			s = resources.getString(R.string.rShowWhereAllReinforcementsWillComeIn);
		}
		if (stringsEqual(str,"rDoNotShowReinforcementLocations")) {
			s = resources.getString(R.string.rDoNotShowReinforcementLocations);
		}
		if (stringsEqual(str,"rShowNoArticlesOnGround")) {
			s = resources.getString(R.string.rShowNoArticlesOnGround);
		}
		if (stringsEqual(str,"rShowArticlesOnGroundToo")) {
			s = resources.getString(R.string.rShowArticlesOnGroundToo);
		}
		if (stringsEqual(str,"rShowGroundLevelOnly")) {
			s = resources.getString(R.string.rShowGroundLevelOnly);
		}
		if (stringsEqual(str,"rShowAllLevels")) {
			s = resources.getString(R.string.rShowAllLevels);
		}
		if (stringsEqual(str,"rShowSubterraneanLevelOnly")) {
			s = resources.getString(R.string.rShowSubterraneanLevelOnly);
		}
		if (stringsEqual(str,"rShowAirLevelOnly")) {
			s = resources.getString(R.string.rShowAirLevelOnly);
		}
		if (stringsEqual(str,"rShowBlackPiecesOnly")) {
			s = resources.getString(R.string.rShowBlackPiecesOnly);
		}
		if (stringsEqual(str,"rShowAllPieces")) {
			s = resources.getString(R.string.rShowAllPieces);
		}
		if (stringsEqual(str,"rShowWhitePiecesOnly")) {
			s = resources.getString(R.string.rShowWhitePiecesOnly);
		}
		if (stringsEqual(str,"rShowLighting")) {
			s = resources.getString(R.string.rShowLighting);
		}
		if (stringsEqual(str,"rNoLighting")) {
			s = resources.getString(R.string.rNoLighting);
		}
		if (stringsEqual(str,"rContinueToSeeWhereEnemyWentStealth")) {
			s = resources.getString(R.string.rContinueToSeeWhereEnemyWentStealth);
		}
		if (stringsEqual(str,"rDoNotShowVanishSpot")) {
			s = resources.getString(R.string.rDoNotShowVanishSpot);
		}
		if (stringsEqual(str,"rShowPossibleLocationsofStealthyEnemy")) {
			s = resources.getString(R.string.rShowPossibleLocationsofStealthyEnemy);
		}
		if (stringsEqual(str,"rDoNotShowPossibleLocations")) {
			s = resources.getString(R.string.rDoNotShowPossibleLocations);
		}
		// Menu titles go through the same lookup: onCreateDialog passes the command itself to
		// toResourceKey, so command "choose_gov" keeps its underscore and becomes "rchoose_gov".
		if (stringsEqual(str,"rchoose_gov")) {
			s = resources.getString(R.string.choose_gov);
		}
		if (stringsEqual(str,"rchange_stealth_submersion_dominance")) {
			s = resources.getString(R.string.change_stealth_submersion_dominance);
		}
		if (stringsEqual(str,"rnum_XXX")) {
			s = resources.getString(R.string.num_XXX);
		}
		if (stringsEqual(str,"rnum_weapons_defenses")) {
			s = resources.getString(R.string.num_weapons_defenses);
		}
		if (stringsEqual(str,"rnum_extra_defenses")) {
			s = resources.getString(R.string.num_extra_defenses);
		}
		if (stringsEqual(str,"rnum_reinforcements")) {
			s = resources.getString(R.string.num_reinforcements);
		}
		if (stringsEqual(str,"rcompetition_mode")) {
			s = resources.getString(R.string.competition_mode);
		}
		if (stringsEqual(str,"rdoze_enemy")) {
			s = resources.getString(R.string.doze_enemy);
		}
		if (stringsEqual(str,"rmovement_range")) {
			s = resources.getString(R.string.movement_range);
		}
		if (stringsEqual(str,"rgeneral_movement")) {
			s = resources.getString(R.string.general_movement);
		}
		if (stringsEqual(str,"rtoggle_reinforcement")) {
			s = resources.getString(R.string.toggle_reinforcement);
		}
		if (stringsEqual(str,"rtoggle_no_article_on_ground")) {
			s = resources.getString(R.string.toggle_no_article_on_ground);
		}
		if (stringsEqual(str,"rtoggle_see_ground_only")) {
			s = resources.getString(R.string.toggle_see_ground_only);
		}
		if (stringsEqual(str,"rtoggle_see_sub_only")) {
			s = resources.getString(R.string.toggle_see_sub_only);
		}
		if (stringsEqual(str,"rtoggle_see_air_only")) {
			s = resources.getString(R.string.toggle_see_air_only);
		}
		if (stringsEqual(str,"rtoggle_see_black_only")) {
			s = resources.getString(R.string.toggle_see_black_only);
		}
		if (stringsEqual(str,"rtoggle_see_white_only")) {
			s = resources.getString(R.string.toggle_see_white_only);
		}
		if (stringsEqual(str,"rtoggle_lighting")) {
			s = resources.getString(R.string.toggle_lighting);
		}
		if (stringsEqual(str,"rtoggle_continue_to_see")) {
			s = resources.getString(R.string.toggle_continue_to_see);
		}
		if (stringsEqual(str,"rtoggle_show_possible_locations")) {
			s = resources.getString(R.string.toggle_show_possible_locations);
		}
		// ON and OFF forms are separate keys. A toggle row shows the default or the alternate
		// label picked in onCreateDialog, so both forms need a branch here or that row's text is
		// null.
		if (stringsEqual(str,"rNoStealthAlwaysSeeON")) {
			s = resources.getString(R.string.rNoStealthAlwaysSeeON);
		}
		if (stringsEqual(str,"rNeverSeeStealthON")) {
			s = resources.getString(R.string.rNeverSeeStealthON);
		}
		if (stringsEqual(str,"rSeeWhenTakesON")) {
			s = resources.getString(R.string.rSeeWhenTakesON);
		}
		if (stringsEqual(str,"rSeeIfMovesIntoYourAttackRangeON")) {
			s = resources.getString(R.string.rSeeIfMovesIntoYourAttackRangeON);
		}
		if (stringsEqual(str,"rSeeStealthIfWithinDetectDistanceON")) {
			s = resources.getString(R.string.rSeeStealthIfWithinDetectDistanceON);
		}
		if (stringsEqual(str,"rSeeIfLockOnON")) {
			s = resources.getString(R.string.rSeeIfLockOnON);
		}
		if (stringsEqual(str,"rSeeStealthIfFiresON")) {
			s = resources.getString(R.string.rSeeStealthIfFiresON);
		}
		if (stringsEqual(str,"rSeeWhenMovesON")) {
			s = resources.getString(R.string.rSeeWhenMovesON);
		}
		if (stringsEqual(str,"rSeeStealthWhenStunnedON")) {
			s = resources.getString(R.string.rSeeStealthWhenStunnedON);
		}
		if (stringsEqual(str,"rNoStealthAlwaysSeeOFF")) {
			s = resources.getString(R.string.rNoStealthAlwaysSeeOFF);
		}
		if (stringsEqual(str,"rNeverSeeStealthOFF")) {
			s = resources.getString(R.string.rNeverSeeStealthOFF);
		}
		if (stringsEqual(str,"rSeeWhenTakesOFF")) {
			s = resources.getString(R.string.rSeeWhenTakesOFF);
		}
		if (stringsEqual(str,"rSeeIfMovesIntoYourAttackRangeOFF")) {
			s = resources.getString(R.string.rSeeIfMovesIntoYourAttackRangeOFF);
		}
		if (stringsEqual(str,"rSeeStealthIfWithinDetectDistanceOFF")) {
			s = resources.getString(R.string.rSeeStealthIfWithinDetectDistanceOFF);
		}
		if (stringsEqual(str,"rSeeIfLockOnOFF")) {
			s = resources.getString(R.string.rSeeIfLockOnOFF);
		}
		if (stringsEqual(str,"rSeeStealthIfFiresOFF")) {
			s = resources.getString(R.string.rSeeStealthIfFiresOFF);
		}
		if (stringsEqual(str,"rSeeWhenMovesOFF")) {
			s = resources.getString(R.string.rSeeWhenMovesOFF);
		}
		if (stringsEqual(str,"rSeeStealthWhenStunnedOFF")) {
			s = resources.getString(R.string.rSeeStealthWhenStunnedOFF);
		}
		if (stringsEqual(str,"rAlwaysSeeSubmergedON")) {
			s = resources.getString(R.string.rAlwaysSeeSubmergedON);
		}
		if (stringsEqual(str,"rNeverSeeSubmergedON")) {
			s = resources.getString(R.string.rNeverSeeSubmergedON);
		}
		if (stringsEqual(str,"rSeeSubmergedIfWithinDetectDistanceON")) {
			s = resources.getString(R.string.rSeeSubmergedIfWithinDetectDistanceON);
		}
		if (stringsEqual(str,"rSeeSubmergedIfFiresON")) {
			s = resources.getString(R.string.rSeeSubmergedIfFiresON);
		}
		if (stringsEqual(str,"rSeeSubmergedWhenStunnedON")) {
			s = resources.getString(R.string.rSeeSubmergedWhenStunnedON);
		}
		if (stringsEqual(str,"rAlwaysSeeSubmergedOFF")) {
			s = resources.getString(R.string.rAlwaysSeeSubmergedOFF);
		}
		if (stringsEqual(str,"rNeverSeeSubmergedOFF")) {
			s = resources.getString(R.string.rNeverSeeSubmergedOFF);
		}
		if (stringsEqual(str,"rSeeSubmergedIfWithinDetectDistanceOFF")) {
			s = resources.getString(R.string.rSeeSubmergedIfWithinDetectDistanceOFF);
		}
		if (stringsEqual(str,"rSeeSubmergedIfFiresOFF")) {
			s = resources.getString(R.string.rSeeSubmergedIfFiresOFF);
		}
		if (stringsEqual(str,"rSeeSubmergedWhenStunnedOFF")) {
			s = resources.getString(R.string.rSeeSubmergedWhenStunnedOFF);
		}
		if (stringsEqual(str,"rNoStealthKingON")) {
			s = resources.getString(R.string.rNoStealthKingON);
		}
		if (stringsEqual(str,"rNoSubterraneanKingON")) {
			s = resources.getString(R.string.rNoSubterraneanKingON);
		}
		if (stringsEqual(str,"rNoKinginAirON")) {
			s = resources.getString(R.string.rNoKinginAirON);
		}
		if (stringsEqual(str,"rKingCannotFireTransportArticleON")) {
			s = resources.getString(R.string.rKingCannotFireTransportArticleON);
		}
		if (stringsEqual(str,"rKingCannotFireTransportArticleOFF")) {
			s = resources.getString(R.string.rKingCannotFireTransportArticleOFF);
		}
		if (stringsEqual(str,"rNoStealthKingOFF")) {
			s = resources.getString(R.string.rNoStealthKingOFF);
		}
		if (stringsEqual(str,"rNoSubterraneanKingOFF")) {
			s = resources.getString(R.string.rNoSubterraneanKingOFF);
		}
		if (stringsEqual(str,"rNoKinginAirOFF")) {
			s = resources.getString(R.string.rNoKinginAirOFF);
		}
		if (stringsEqual(str,"rNoFireIfUsingTransportArticleON")) {
			s = resources.getString(R.string.rNoFireIfUsingTransportArticleON);
		}
		if (stringsEqual(str,"rNoFireIfUsingBikeON")) {
			s = resources.getString(R.string.rNoFireIfUsingBikeON);
		}
		if (stringsEqual(str,"rNoRocketFireIfUsingTransportArticleON")) {
			s = resources.getString(R.string.rNoRocketFireIfUsingTransportArticleON);
		}
		if (stringsEqual(str,"rNoStunnerFireIfUsingTransportArticleON")) {
			s = resources.getString(R.string.rNoStunnerFireIfUsingTransportArticleON);
		}
		if (stringsEqual(str,"rNoFlamerFireIfUsingTransportArticleON")) {
			s = resources.getString(R.string.rNoFlamerFireIfUsingTransportArticleON);
		}
		if (stringsEqual(str,"rNoConversionSymbolFireIfUsingTransportArticleON")) {
			s = resources.getString(R.string.rNoConversionSymbolFireIfUsingTransportArticleON);
		}
		if (stringsEqual(str,"rNoRocketFireIfUsingBikeON")) {
			s = resources.getString(R.string.rNoRocketFireIfUsingBikeON);
		}
		if (stringsEqual(str,"rNoStunnerFireIfUsingBikeON")) {
			s = resources.getString(R.string.rNoStunnerFireIfUsingBikeON);
		}
		if (stringsEqual(str,"rNoFlamerFireIfUsingBikeON")) {
			s = resources.getString(R.string.rNoFlamerFireIfUsingBikeON);
		}
		if (stringsEqual(str,"rNoConversionSymbolFireIfUsingBikeON")) {
			s = resources.getString(R.string.rNoConversionSymbolFireIfUsingBikeON);
		}
		if (stringsEqual(str,"rGroundToGroundTransportOnlyON")) {
			s = resources.getString(R.string.rGroundToGroundTransportOnlyON);
		}
		if (stringsEqual(str,"rNoFireIfUsingTransportArticleOFF")) {
			s = resources.getString(R.string.rNoFireIfUsingTransportArticleOFF);
		}
		if (stringsEqual(str,"rNoFireIfUsingBikeOFF")) {
			s = resources.getString(R.string.rNoFireIfUsingBikeOFF);
		}
		if (stringsEqual(str,"rNoRocketFireIfUsingTransportArticleOFF")) {
			s = resources.getString(R.string.rNoRocketFireIfUsingTransportArticleOFF);
		}
		if (stringsEqual(str,"rNoStunnerFireIfUsingTransportArticleOFF")) {
			s = resources.getString(R.string.rNoStunnerFireIfUsingTransportArticleOFF);
		}
		if (stringsEqual(str,"rNoFlamerFireIfUsingTransportArticleOFF")) {
			s = resources.getString(R.string.rNoFlamerFireIfUsingTransportArticleOFF);
		}
		if (stringsEqual(str,"rNoConversionSymbolFireIfUsingTransportArticleOFF")) {
			s = resources.getString(R.string.rNoConversionSymbolFireIfUsingTransportArticleOFF);
		}
		if (stringsEqual(str,"rNoRocketFireIfUsingBikeOFF")) {
			s = resources.getString(R.string.rNoRocketFireIfUsingBikeOFF);
		}
		if (stringsEqual(str,"rNoStunnerFireIfUsingBikeOFF")) {
			s = resources.getString(R.string.rNoStunnerFireIfUsingBikeOFF);
		}
		if (stringsEqual(str,"rNoFlamerFireIfUsingBikeOFF")) {
			s = resources.getString(R.string.rNoFlamerFireIfUsingBikeOFF);
		}
		if (stringsEqual(str,"rNoConversionSymbolFireIfUsingBikeOFF")) {
			s = resources.getString(R.string.rNoConversionSymbolFireIfUsingBikeOFF);
		}
		if (stringsEqual(str,"rGroundToGroundTransportOnlyOFF")) {
			s = resources.getString(R.string.rGroundToGroundTransportOnlyOFF);
		}
		if (stringsEqual(str,"rNoMoveThenFireON")) {
			s = resources.getString(R.string.rNoMoveThenFireON);
		}
		if (stringsEqual(str,"rNoFireThenMoveON")) {
			s = resources.getString(R.string.rNoFireThenMoveON);
		}
		if (stringsEqual(str,"rNoPickupThenExchangeON")) {
			s = resources.getString(R.string.rNoPickupThenExchangeON);
		}
		if (stringsEqual(str,"rNoPickupThenFireON")) {
			s = resources.getString(R.string.rNoPickupThenFireON);
		}
		if (stringsEqual(str,"rNoExchangeThenFireON")) {
			s = resources.getString(R.string.rNoExchangeThenFireON);
		}
		// A key may start with a digit after the r: "1 Action Per Piece ON" becomes
		// "r1ActionPerPieceON".
		if (stringsEqual(str,"r1ActionPerPieceON")) {
			s = resources.getString(R.string.r1ActionPerPieceON);
		}
		if (stringsEqual(str,"r1Moveand1NonMoveON")) {
			s = resources.getString(R.string.r1Moveand1NonMoveON);
		}
		if (stringsEqual(str,"rMoveOnlyON")) {
			s = resources.getString(R.string.rMoveOnlyON);
		}
		if (stringsEqual(str,"r12DPXMRActionSequenceOnlyON")) {
			s = resources.getString(R.string.r12DPXMRActionSequenceOnlyON);
		}
		if (stringsEqual(str,"r12DPXMRActionSequenceOnlyFor1PieceON")) {
			s = resources.getString(R.string.r12DPXMRActionSequenceOnlyFor1PieceON);
		}
		if (stringsEqual(str,"rNoMoveThenFireOFF")) {
			s = resources.getString(R.string.rNoMoveThenFireOFF);
		}
		if (stringsEqual(str,"rNoFireThenMoveOFF")) {
			s = resources.getString(R.string.rNoFireThenMoveOFF);
		}
		if (stringsEqual(str,"rNoPickupThenExchangeOFF")) {
			s = resources.getString(R.string.rNoPickupThenExchangeOFF);
		}
		if (stringsEqual(str,"rNoPickupThenFireOFF")) {
			s = resources.getString(R.string.rNoPickupThenFireOFF);
		}
		if (stringsEqual(str,"rNoExchangeThenFireOFF")) {
			s = resources.getString(R.string.rNoExchangeThenFireOFF);
		}
		if (stringsEqual(str,"r1ActionPerPieceOFF")) {
			s = resources.getString(R.string.r1ActionPerPieceOFF);
		}
		if (stringsEqual(str,"r1Moveand1NonMoveOFF")) {
			s = resources.getString(R.string.r1Moveand1NonMoveOFF);
		}
		if (stringsEqual(str,"rMoveOnlyOFF")) {
			s = resources.getString(R.string.rMoveOnlyOFF);
		}
		if (stringsEqual(str,"r12DPXMRActionSequenceOnlyOFF")) {
			s = resources.getString(R.string.r12DPXMRActionSequenceOnlyOFF);
		}
		if (stringsEqual(str,"r12DPXMRActionSequenceOnlyFor1PieceOFF")) {
			s = resources.getString(R.string.r12DPXMRActionSequenceOnlyFor1PieceOFF);
		}
		if (stringsEqual(str,"roff_level_rocket_range")) {
			s = resources.getString(R.string.off_level_rocket_range);
		}
		// Keys r0 to r9 are what toResourceKey makes of single-digit labels, for example "7"
		// becomes "r7".
		if (stringsEqual(str,"r0")) {
			s = resources.getString(R.string.r0);
		}
		if (stringsEqual(str,"r1")) {
			s = resources.getString(R.string.r1);
		}
		if (stringsEqual(str,"r2")) {
			s = resources.getString(R.string.r2);
		}
		if (stringsEqual(str,"r3")) {
			s = resources.getString(R.string.r3);
		}
		if (stringsEqual(str,"r4")) {
			s = resources.getString(R.string.r4);
		}
		if (stringsEqual(str,"r5")) {
			s = resources.getString(R.string.r5);
		}
		if (stringsEqual(str,"r6")) {
			s = resources.getString(R.string.r6);
		}
		if (stringsEqual(str,"r7")) {
			s = resources.getString(R.string.r7);
		}
		if (stringsEqual(str,"r8")) {
			s = resources.getString(R.string.r8);
		}
		if (stringsEqual(str,"r9")) {
			s = resources.getString(R.string.r9);
		}
		if (stringsEqual(str,"rUnlimited40per")) {
			s = resources.getString(R.string.rUnlimited40per);
		}
		if (stringsEqual(str,"rchange_homing_range")) {
			s = resources.getString(R.string.change_homing_range);
		}
		if (stringsEqual(str,"rchange_maximum_stun")) {
			s = resources.getString(R.string.change_maximum_stun);
		}
		if (stringsEqual(str,"rchange_maximum_stun_range")) {
			s = resources.getString(R.string.change_maximum_stun_range);
		}
		if (stringsEqual(str,"rchange_maximum_flamer_range")) {
			s = resources.getString(R.string.change_maximum_flamer_range);
		}
		if (stringsEqual(str,"rchange_stealth_detect_range")) {
			s = resources.getString(R.string.change_stealth_detect_range);
		}
		if (stringsEqual(str,"rchange_submersion_detect_range")) {
			s = resources.getString(R.string.change_submersion_detect_range);
		}
		if (stringsEqual(str,"rchange_rocket_rate_of_fire")) {
			s = resources.getString(R.string.change_rocket_rate_of_fire);
		}
		if (stringsEqual(str,"rchange_stunner_rate_of_fire")) {
			s = resources.getString(R.string.change_stunner_rate_of_fire);
		}
		if (stringsEqual(str,"rchange_flamer_rate_of_fire")) {
			s = resources.getString(R.string.change_flamer_rate_of_fire);
		}
		if (stringsEqual(str,"rchange_conversion_symbol_rate_of_fire")) {
			s = resources.getString(R.string.change_conversion_symbol_rate_of_fire);
		}
		// rCMDPawns reads CMDPawns, a resource without the r in front.
		if (stringsEqual(str,"rCMDPawns")) {
			s = resources.getString(R.string.CMDPawns);
		}
		if (stringsEqual(str,"rAllSidesandForward")) {
			s = resources.getString(R.string.rAllSidesandForward);
		}
		if (stringsEqual(str,"rAllForward")) {
			s = resources.getString(R.string.rAllForward);
		}
		if (stringsEqual(str,"rAllbutDirectlyinFront")) {
			s = resources.getString(R.string.rAllbutDirectlyinFront);
		}
		// rmoveonly_on is the title key of the toggle command moveonly_on.
		if (stringsEqual(str,"rmoveonly_on")) {
			s = resources.getString(R.string.moveonly_on);
		}
		if (stringsEqual(str,"rNoJetCombatMoveON")) {
			s = resources.getString(R.string.rNoJetCombatMoveON);
		}
		if (stringsEqual(str,"r1SquareAwayinAirforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatON")) {
			s = resources.getString(R.string.r1SquareAwayinAirforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatON);
		}
		if (stringsEqual(str,"rAllAirMovementforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatON")) {
			s = resources.getString(R.string.rAllAirMovementforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatON);
		}
		if (stringsEqual(str,"rAllSubMovementisCombatON")) {
			s = resources.getString(R.string.rAllSubMovementisCombatON);
		}
		if (stringsEqual(str,"rSubCannotTakeKingON")) {
			s = resources.getString(R.string.rSubCannotTakeKingON);
		}
		if (stringsEqual(str,"rJetCannotTakeKingON")) {
			s = resources.getString(R.string.rJetCannotTakeKingON);
		}
		if (stringsEqual(str,"rNoJetCombatMoveOFF")) {
			s = resources.getString(R.string.rNoJetCombatMoveOFF);
		}
		if (stringsEqual(str,"r1SquareAwayinAirforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatOFF")) {
			s = resources.getString(R.string.r1SquareAwayinAirforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatOFF);
		}
		if (stringsEqual(str,"rAllAirMovementforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatOFF")) {
			s = resources.getString(R.string.rAllAirMovementforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatOFF);
		}
		if (stringsEqual(str,"rAllSubMovementisCombatOFF")) {
			s = resources.getString(R.string.rAllSubMovementisCombatOFF);
		}
		if (stringsEqual(str,"rSubCannotTakeKingOFF")) {
			s = resources.getString(R.string.rSubCannotTakeKingOFF);
		}
		if (stringsEqual(str,"rJetCannotTakeKingOFF")) {
			s = resources.getString(R.string.rJetCannotTakeKingOFF);
		}
		if (stringsEqual(str,"rIamdonechoosingthekindofMoveOnlygameIwantChoosethistoexit")) {
			s = resources.getString(R.string.rIamdonechoosingthekindofMoveOnlygameIwantChoosethistoexit);
		}
		// rchange_colors titles the color menu. The row keys that follow are looked up like any
		// other list entry.
		if (stringsEqual(str,"rchange_colors")) {
			s = resources.getString(R.string.change_colors);
		}
		if (stringsEqual(str,"rSquareBlack")) {
			s = resources.getString(R.string.rSquareBlack);
		}
		if (stringsEqual(str,"rSquareWhite")) {
			s = resources.getString(R.string.rSquareWhite);
		}
		if (stringsEqual(str,"rProjectileGreen")) {
			s = resources.getString(R.string.rProjectileGreen);
		}
		if (stringsEqual(str,"rStunYellow")) {
			s = resources.getString(R.string.rStunYellow);
		}
		if (stringsEqual(str,"rFlameBlue")) {
			s = resources.getString(R.string.rFlameBlue);
		}
		if (stringsEqual(str,"rConversionOrange")) {
			s = resources.getString(R.string.rConversionOrange);
		}
		if (stringsEqual(str,"rXXXBoxBrown")) {
			s = resources.getString(R.string.rXXXBoxBrown);
		}
		if (stringsEqual(str,"rStealthCyan")) {
			s = resources.getString(R.string.rStealthCyan);
		}
		if (stringsEqual(str,"rTransportPurple")) {
			s = resources.getString(R.string.rTransportPurple);
		}
		if (stringsEqual(str,"rBackgroundDarkRedAqua")) {
			s = resources.getString(R.string.rBackgroundDarkRedAqua);
		}
		if (stringsEqual(str,"rPieceBlack")) {
			s = resources.getString(R.string.rPieceBlack);
		}
		if (stringsEqual(str,"rPieceWhite")) {
			s = resources.getString(R.string.rPieceWhite);
		}
		if (stringsEqual(str,"rNegationRed")) {
			s = resources.getString(R.string.rNegationRed);
		}
		if (stringsEqual(str,"rChangeColorsUsingPreSetColorTheme")) {
			s = resources.getString(R.string.rChangeColorsUsingPreSetColorTheme);
		}
		if (stringsEqual(str,"rEnterSquareBlack0to1")) {
			s = resources.getString(R.string.rEnterSquareBlack0to1);
		}
		if (stringsEqual(str,"rEnterSquareWhite0to1")) {
			s = resources.getString(R.string.rEnterSquareWhite0to1);
		}
		// onCreateDialog also reads rRcolon, rGcolon and rBcolon directly to label the three
		// components in color titles.
		if (stringsEqual(str,"rRcolon")) {
			s = resources.getString(R.string.rRcolon);
		}
		if (stringsEqual(str,"rGcolon")) {
			s = resources.getString(R.string.rGcolon);
		}
		if (stringsEqual(str,"rBcolon")) {
			s = resources.getString(R.string.rBcolon);
		}
		if (stringsEqual(str,"rChangeRed")) {
			s = resources.getString(R.string.rChangeRed);
		}
		if (stringsEqual(str,"rChangeGreen")) {
			s = resources.getString(R.string.rChangeGreen);
		}
		if (stringsEqual(str,"rChangeBlue")) {
			s = resources.getString(R.string.rChangeBlue);
		}
		// These eleven keys belong to the commands isColorKey accepts. Here they give only the
		// name part of the title, and onCreateDialog appends the component values.
		if (stringsEqual(str,"rchange_projectile_green")) {
			s = resources.getString(R.string.change_projectile_green);
		}
		if (stringsEqual(str,"rchange_stun_yellow")) {
			s = resources.getString(R.string.change_stun_yellow);
		}
		if (stringsEqual(str,"rchange_flame_blue")) {
			s = resources.getString(R.string.change_flame_blue);
		}
		if (stringsEqual(str,"rchange_conversion_orange")) {
			s = resources.getString(R.string.change_conversion_orange);
		}
		if (stringsEqual(str,"rchange_xxx_box_brown")) {
			s = resources.getString(R.string.change_xxx_box_brown);
		}
		if (stringsEqual(str,"rchange_stealth_cyan")) {
			s = resources.getString(R.string.change_stealth_cyan);
		}
		if (stringsEqual(str,"rchange_transport_purple")) {
			s = resources.getString(R.string.change_transport_purple);
		}
		if (stringsEqual(str,"rchange_background_dark_red_aqua")) {
			s = resources.getString(R.string.change_background_dark_red_aqua);
		}
		if (stringsEqual(str,"rchange_piece_black")) {
			s = resources.getString(R.string.change_piece_black);
		}
		if (stringsEqual(str,"rchange_piece_white")) {
			s = resources.getString(R.string.change_piece_white);
		}
		if (stringsEqual(str,"rchange_negation_red")) {
			s = resources.getString(R.string.change_negation_red);
		}
		// rcolor_themes1 and rcolor_themes2 are the titles of two separate theme lists, each with
		// its own row keys below.
		if (stringsEqual(str,"rcolor_themes1")) {
			s = resources.getString(R.string.color_themes1);
		}
		if (stringsEqual(str,"rAvant")) {
			s = resources.getString(R.string.rAvant);
		}
		if (stringsEqual(str,"rMaximusFestaseEventos")) {
			s = resources.getString(R.string.rMaximusFestaseEventos);
		}
		if (stringsEqual(str,"rSpanishCaravan")) {
			s = resources.getString(R.string.rSpanishCaravan);
		}
		if (stringsEqual(str,"rBurntCitrus")) {
			s = resources.getString(R.string.rBurntCitrus);
		}
		if (stringsEqual(str,"rTastetheRainbow")) {
			s = resources.getString(R.string.rTastetheRainbow);
		}
		if (stringsEqual(str,"rTenacity")) {
			s = resources.getString(R.string.rTenacity);
		}
		if (stringsEqual(str,"rVintageCircus")) {
			s = resources.getString(R.string.rVintageCircus);
		}
		if (stringsEqual(str,"rRetroTulips")) {
			s = resources.getString(R.string.rRetroTulips);
		}
		if (stringsEqual(str,"rSpring2013Pantone")) {
			s = resources.getString(R.string.rSpring2013Pantone);
		}
		if (stringsEqual(str,"rFallColors")) {
			s = resources.getString(R.string.rFallColors);
		}
		if (stringsEqual(str,"rColoreScorpio")) {
			s = resources.getString(R.string.rColoreScorpio);
		}
		if (stringsEqual(str,"rJungori")) {
			s = resources.getString(R.string.rJungori);
		}
		if (stringsEqual(str,"rCircusIII")) {
			s = resources.getString(R.string.rCircusIII);
		}
		if (stringsEqual(str,"rIdonotwanttouseoneoftheseShowmetheotheravailablethemes")) {
			s = resources.getString(R.string.rIdonotwanttouseoneoftheseShowmetheotheravailablethemes);
		}
		if (stringsEqual(str,"rcolor_themes2")) {
			s = resources.getString(R.string.color_themes2);
		}
		if (stringsEqual(str,"rLavitaabella")) {
			s = resources.getString(R.string.rLavitaabella);
		}
		if (stringsEqual(str,"rFlatStyleColorSet3")) {
			s = resources.getString(R.string.rFlatStyleColorSet3);
		}
		if (stringsEqual(str,"rGumdroptears")) {
			s = resources.getString(R.string.rGumdroptears);
		}
		if (stringsEqual(str,"rGoldenPheasant")) {
			s = resources.getString(R.string.rGoldenPheasant);
		}
		if (stringsEqual(str,"rZUMBABirdsofParadise")) {
			s = resources.getString(R.string.rZUMBABirdsofParadise);
		}
		if (stringsEqual(str,"rSummerFun")) {
			s = resources.getString(R.string.rSummerFun);
		}
		if (stringsEqual(str,"rRedCream")) {
			s = resources.getString(R.string.rRedCream);
		}
		if (stringsEqual(str,"rJungleJuice")) {
			s = resources.getString(R.string.rJungleJuice);
		}
		if (stringsEqual(str,"rpulps")) {
			s = resources.getString(R.string.rpulps);
		}
		if (stringsEqual(str,"rExplosion")) {
			s = resources.getString(R.string.rExplosion);
		}
		if (stringsEqual(str,"rTastebudTickle")) {
			s = resources.getString(R.string.rTastebudTickle);
		}
		if (stringsEqual(str,"rBrazil")) {
			s = resources.getString(R.string.rBrazil);
		}
		if (stringsEqual(str,"rMyfavoritecoffeemug202")) {
			s = resources.getString(R.string.rMyfavoritecoffeemug202);
		}
		if (stringsEqual(str,"rSummerDelight")) {
			s = resources.getString(R.string.rSummerDelight);
		}
		// Each language list has its own title key, rchange_language1 to rchange_language4,
		// followed by the row keys of that list.
		if (stringsEqual(str,"rchange_language1")) {
			s = resources.getString(R.string.change_language1);
		}
		if (stringsEqual(str,"rEnglish")) {
			s = resources.getString(R.string.rEnglish);
		}
		if (stringsEqual(str,"rSpanish")) {
			s = resources.getString(R.string.rSpanish);
		}
		if (stringsEqual(str,"rGerman")) {
			s = resources.getString(R.string.rGerman);
		}
		if (stringsEqual(str,"rDutch")) {
			s = resources.getString(R.string.rDutch);
		}
		if (stringsEqual(str,"rFrench")) {
			s = resources.getString(R.string.rFrench);
		}
		if (stringsEqual(str,"rDanish")) {
			s = resources.getString(R.string.rDanish);
		}
		if (stringsEqual(str,"rItalian")) {
			s = resources.getString(R.string.rItalian);
		}
		if (stringsEqual(str,"rGreek")) {
			s = resources.getString(R.string.rGreek);
		}
		if (stringsEqual(str,"rTurkish")) {
			s = resources.getString(R.string.rTurkish);
		}
		if (stringsEqual(str,"rBulgarian")) {
			s = resources.getString(R.string.rBulgarian);
		}
		if (stringsEqual(str,"rNorwegian")) {
			s = resources.getString(R.string.rNorwegian);
		}
		if (stringsEqual(str,"rSwedish")) {
			s = resources.getString(R.string.rSwedish);
		}
		if (stringsEqual(str,"rFinnish")) {
			s = resources.getString(R.string.rFinnish);
		}
		if (stringsEqual(str,"rIdonotwanttoseethedocumentationinoneoftheselanguagesShowmemorelanguages")) {
			s = resources.getString(R.string.rIdonotwanttoseethedocumentationinoneoftheselanguagesShowmemorelanguages);
		}
		if (stringsEqual(str,"rchange_language2")) {
			s = resources.getString(R.string.change_language2);
		}
		if (stringsEqual(str,"rPolish")) {
			s = resources.getString(R.string.rPolish);
		}
		if (stringsEqual(str,"rCzech")) {
			s = resources.getString(R.string.rCzech);
		}
		if (stringsEqual(str,"rPortuguese")) {
			s = resources.getString(R.string.rPortuguese);
		}
		if (stringsEqual(str,"rRomanian")) {
			s = resources.getString(R.string.rRomanian);
		}
		if (stringsEqual(str,"rHungarian")) {
			s = resources.getString(R.string.rHungarian);
		}
		if (stringsEqual(str,"rSlovak")) {
			s = resources.getString(R.string.rSlovak);
		}
		if (stringsEqual(str,"rLithuanian")) {
			s = resources.getString(R.string.rLithuanian);
		}
		if (stringsEqual(str,"rEstonian")) {
			s = resources.getString(R.string.rEstonian);
		}
		if (stringsEqual(str,"rLatvian")) {
			s = resources.getString(R.string.rLatvian);
		}
		if (stringsEqual(str,"rUkrainian")) {
			s = resources.getString(R.string.rUkrainian);
		}
		if (stringsEqual(str,"rRussian")) {
			s = resources.getString(R.string.rRussian);
		}
		if (stringsEqual(str,"rHebrew")) {
			s = resources.getString(R.string.rHebrew);
		}
		if (stringsEqual(str,"rSimplifiedChinese")) {
			s = resources.getString(R.string.rSimplifiedChinese);
		}
		if (stringsEqual(str,"rDonotshowmethedocumentationinoneoftheselanguagesShowmemorelanguages")) {
			s = resources.getString(R.string.rDonotshowmethedocumentationinoneoftheselanguagesShowmemorelanguages);
		}
		if (stringsEqual(str,"rchange_language3")) {
			s = resources.getString(R.string.change_language3);
		}
		if (stringsEqual(str,"rTraditionalChinese")) {
			s = resources.getString(R.string.rTraditionalChinese);
		}
		if (stringsEqual(str,"rArabic")) {
			s = resources.getString(R.string.rArabic);
		}
		if (stringsEqual(str,"rPersian")) {
			s = resources.getString(R.string.rPersian);
		}
		if (stringsEqual(str,"rUrdu")) {
			s = resources.getString(R.string.rUrdu);
		}
		if (stringsEqual(str,"rKannada")) {
			s = resources.getString(R.string.rKannada);
		}
		if (stringsEqual(str,"rBengali")) {
			s = resources.getString(R.string.rBengali);
		}
		if (stringsEqual(str,"rHindi")) {
			s = resources.getString(R.string.rHindi);
		}
		if (stringsEqual(str,"rTelugu")) {
			s = resources.getString(R.string.rTelugu);
		}
		if (stringsEqual(str,"rAfrikaans")) {
			s = resources.getString(R.string.rAfrikaans);
		}
		if (stringsEqual(str,"rSwahili")) {
			s = resources.getString(R.string.rSwahili);
		}
		if (stringsEqual(str,"rVietnamese")) {
			s = resources.getString(R.string.rVietnamese);
		}
		if (stringsEqual(str,"rJapanese")) {
			s = resources.getString(R.string.rJapanese);
		}
		if (stringsEqual(str,"rKorean")) {
			s = resources.getString(R.string.rKorean);
		}
		if (stringsEqual(str,"rNoneoftheselanguagesarewhatIwantShowmorelanguages")) {
			s = resources.getString(R.string.rNoneoftheselanguagesarewhatIwantShowmorelanguages);
		}
		if (stringsEqual(str,"rchange_language4")) {
			s = resources.getString(R.string.change_language4);
		}
		if (stringsEqual(str,"rTamil")) {
			s = resources.getString(R.string.rTamil);
		}
		if (stringsEqual(str,"rIndonesian")) {
			s = resources.getString(R.string.rIndonesian);
		}
		if (stringsEqual(str,"rFilipino")) {
			s = resources.getString(R.string.rFilipino);
		}
		if (stringsEqual(str,"rBelarusian")) {
			s = resources.getString(R.string.rBelarusian);
		}
		if (stringsEqual(str,"rSlovenian")) {
			s = resources.getString(R.string.rSlovenian);
		}
		if (stringsEqual(str,"rMacedonian")) {
			s = resources.getString(R.string.rMacedonian);
		}
		if (stringsEqual(str,"rGeorgian")) {
			s = resources.getString(R.string.rGeorgian);
		}
		if (stringsEqual(str,"rCroatian")) {
			s = resources.getString(R.string.rCroatian);
		}
		if (stringsEqual(str,"rAlbanian")) {
			s = resources.getString(R.string.rAlbanian);
		}
		if (stringsEqual(str,"rSerbian")) {
			s = resources.getString(R.string.rSerbian);
		}
		if (stringsEqual(str,"rCatalan")) {
			s = resources.getString(R.string.rCatalan);
		}
		if (stringsEqual(str,"rThai")) {
			s = resources.getString(R.string.rThai);
		}
		// Side names and the touch_play title. The click still broadcasts the unlocalized key, so
		// the chosen side reaches receivers as the key, not the translated word.
		if (stringsEqual(str,"rBlack")) {
			s = resources.getString(R.string.rBlack);
		}
		if (stringsEqual(str,"rWhite")) {
			s = resources.getString(R.string.rWhite);
		}
		if (stringsEqual(str,"rwhat_color_do_you_want")) {
			s = resources.getString(R.string.what_color_do_you_want);
		}
		if (stringsEqual(str,"rtouch_play")) {
			s = resources.getString(R.string.touch_play);
		}
		// Title keys of the renamed add/swap commands. onCreateDialog turns add_or_swap_with_1
		// into "Add To Piece Or Swap With Article It Already Has", whose toResourceKey form is
		// this key, and swap_but_which into "Swap With", giving rSwapWith.
		if (stringsEqual(str,"rAddToPieceOrSwapWithArticleItAlreadyHas")) {
			s = resources.getString(R.string.rAddToPieceOrSwapWithArticleItAlreadyHas);
		}
		if (stringsEqual(str,"rSwapWith")) {
			s = resources.getString(R.string.rSwapWith);
		}
		if (stringsEqual(str,"rTouchThisToGetYourInstructionsandToContinue")) {
			s = resources.getString(R.string.rTouchThisToGetYourInstructionsandToContinue);
		}
		// From here several keys repeat earlier tests with the same resource, so a second match
		// changes nothing. rdoze_the_enemy is a further key that also reads doze_enemy.
		if (stringsEqual(str,"rchange_stealth_submersion_dominance")) {
			s = resources.getString(R.string.change_stealth_submersion_dominance);
		}
		if (stringsEqual(str,"rcompetition_mode")) {
			s = resources.getString(R.string.competition_mode);
		}
		if (stringsEqual(str,"rdoze_the_enemy")) {
			s = resources.getString(R.string.doze_enemy);
		}
		// Title keys of the toggle commands change_stealth and change_submersion. The two after
		// them read king_restrictions and transport_article_restrictions, without the change_
		// part.
		if (stringsEqual(str,"rchange_stealth")) {
			s = resources.getString(R.string.change_stealth);
		}
		if (stringsEqual(str,"rchange_submersion")) {
			s = resources.getString(R.string.change_submersion);
		}
		if (stringsEqual(str,"rchange_king_restrictions")) {
			s = resources.getString(R.string.king_restrictions);
		}
		if (stringsEqual(str,"rchange_transport_article_restrictions")) {
			s = resources.getString(R.string.transport_article_restrictions);
		}
		if (stringsEqual(str,"rmovement_range")) {
			s = resources.getString(R.string.movement_range);
		}
		if (stringsEqual(str,"rnum_XXX")) {
			s = resources.getString(R.string.num_XXX);
		}
		if (stringsEqual(str,"rnum_weapons_defenses")) {
			s = resources.getString(R.string.num_weapons_defenses);
		}
		if (stringsEqual(str,"rnum_extra_defenses")) {
			s = resources.getString(R.string.num_extra_defenses);
		}
		if (stringsEqual(str,"rnum_reinforcements")) {
			s = resources.getString(R.string.num_reinforcements);
		}
		if (stringsEqual(str,"roff_level_rocket_range")) {
			s = resources.getString(R.string.off_level_rocket_range);
		}
		if (stringsEqual(str,"rchange_homing_range")) {
			s = resources.getString(R.string.change_homing_range);
		}
		if (stringsEqual(str,"rchange_maximum_stun")) {
			s = resources.getString(R.string.change_maximum_stun);
		}
		if (stringsEqual(str,"rchange_maximum_stun_range")) {
			s = resources.getString(R.string.change_maximum_stun_range);
		}
		if (stringsEqual(str,"rchange_maximum_flamer_range")) {
			s = resources.getString(R.string.change_maximum_flamer_range);
		}
		if (stringsEqual(str,"rchange_stealth_detect_range")) {
			s = resources.getString(R.string.change_stealth_detect_range);
		}
		if (stringsEqual(str,"rchange_submersion_detect_range")) {
			s = resources.getString(R.string.change_submersion_detect_range);
		}
		if (stringsEqual(str,"rgeneral_movement")) {
			s = resources.getString(R.string.general_movement);
		}
		// change_action_restrictions reads action_restrictions; it and moveonly_on are the other
		// toggle commands built in onCreateDialog.
		if (stringsEqual(str,"rchange_action_restrictions")) {
			s = resources.getString(R.string.action_restrictions);
		}
		if (stringsEqual(str,"rchange_rocket_rate_of_fire")) {
			s = resources.getString(R.string.change_rocket_rate_of_fire);
		}
		if (stringsEqual(str,"rchange_stunner_rate_of_fire")) {
			s = resources.getString(R.string.change_stunner_rate_of_fire);
		}
		if (stringsEqual(str,"rchange_flamer_rate_of_fire")) {
			s = resources.getString(R.string.change_flamer_rate_of_fire);
		}
		if (stringsEqual(str,"rchange_conversion_symbol_rate_of_fire")) {
			s = resources.getString(R.string.change_conversion_symbol_rate_of_fire);
		}
		// Orientation and view-editing keys. rChangeLookFromX to rChangeLookToZ are one key per
		// coordinate.
		if (stringsEqual(str,"rchoose_orientation")) {
			s = resources.getString(R.string.choose_orientation);
		}
		if (stringsEqual(str,"redit_black_view")) {
			s = resources.getString(R.string.edit_black_view);
		}
		if (stringsEqual(str,"redit_white_view")) {
			s = resources.getString(R.string.edit_white_view);
		}
		if (stringsEqual(str,"redit_right_view")) {
			s = resources.getString(R.string.edit_right_view);
		}
		if (stringsEqual(str,"redit_left_view")) {
			s = resources.getString(R.string.edit_left_view);
		}
		if (stringsEqual(str,"redit_black_right_diag_view")) {
			s = resources.getString(R.string.edit_black_right_diag_view);
		}
		if (stringsEqual(str,"redit_white_left_diag_view")) {
			s = resources.getString(R.string.edit_white_left_diag_view);
		}
		if (stringsEqual(str,"redit_white_right_diag_view")) {
			s = resources.getString(R.string.edit_white_right_diag_view);
		}
		if (stringsEqual(str,"redit_black_left_diag_view")) {
			s = resources.getString(R.string.edit_black_left_diag_view);
		}
		if (stringsEqual(str,"redit_black_lower_left_view")) {
			s = resources.getString(R.string.edit_black_lower_left_view);
		}
		if (stringsEqual(str,"redit_black_lower_right_view")) {
			s = resources.getString(R.string.edit_black_lower_right_view);
		}
		if (stringsEqual(str,"redit_black_upper_left_view")) {
			s = resources.getString(R.string.edit_black_upper_left_view);
		}
		if (stringsEqual(str,"redit_black_upper_right_view")) {
			s = resources.getString(R.string.edit_black_upper_right_view);
		}
		if (stringsEqual(str,"redit_white_lower_left_view")) {
			s = resources.getString(R.string.edit_white_lower_left_view);
		}
		if (stringsEqual(str,"redit_white_lower_right_view")) {
			s = resources.getString(R.string.edit_white_lower_right_view);
		}
		if (stringsEqual(str,"redit_white_upper_right_view")) {
			s = resources.getString(R.string.edit_white_upper_right_view);
		}
		if (stringsEqual(str,"redit_white_upper_left_view")) {
			s = resources.getString(R.string.edit_white_upper_left_view);
		}
		if (stringsEqual(str,"rChangeLookFromX")) {
			s = resources.getString(R.string.rChangeLookFromX);
		}
		if (stringsEqual(str,"rChangeLookFromY")) {
			s = resources.getString(R.string.rChangeLookFromY);
		}
		if (stringsEqual(str,"rChangeLookFromZ")) {
			s = resources.getString(R.string.rChangeLookFromZ);
		}
		if (stringsEqual(str,"rChangeLookToX")) {
			s = resources.getString(R.string.rChangeLookToX);
		}
		if (stringsEqual(str,"rChangeLookToY")) {
			s = resources.getString(R.string.rChangeLookToY);
		}
		if (stringsEqual(str,"rChangeLookToZ")) {
			s = resources.getString(R.string.rChangeLookToZ);
		}
		if (stringsEqual(str,"rWorkonPortraitOrientation")) {
			s = resources.getString(R.string.rWorkonPortraitOrientation);
		}
		if (stringsEqual(str,"rWorkonLandscapeOrientation")) {
			s = resources.getString(R.string.rWorkonLandscapeOrientation);
		}
		// Null when str matched no branch. onCreateDialog then gets a null row text or a null
		// title.
		return s;
	}

	// Builds a resource key: separator characters are dropped and "r" is put in front.
	public static String toResourceKey(String selectable) {
		// 256 is only the starting capacity; longer labels make the buffer grow.
		StringBuffer s = new StringBuffer(256);
		// spaceBool marks the current char as a separator and is cleared as soon as it is tested,
		// so each separator is skipped on its own and runs such as ") " vanish entirely.
		Byte spaceBool = 0;
		char charHolder = 0;
		for(int i=0;i<selectable.length();i++) {
			// Separators are space, hyphen, slash, both parentheses, colon, comma, period,
			// exclamation mark and apostrophe. Underscores and digits are kept, so "Move Tank 6
			// Squares" gives "rMoveTank6Squares" and "change_stealth" gives "rchange_stealth".
			if (selectable.charAt(i) == ' ' || selectable.charAt(i) == '-' || selectable.charAt(i) == '/' || selectable.charAt(i) == '(' ||
                    selectable.charAt(i) == ')' || selectable.charAt(i) == ':' || selectable.charAt(i) == ',' || selectable.charAt(i) == '.' ||
                    selectable.charAt(i) == '!' || selectable.charAt(i) == '\'')
			{spaceBool = 1;
			} else {charHolder = selectable.charAt(i);}
			// Appends the char just stored in charHolder only when it was not a separator, so no
			// separator reaches the key. Empty input gives just "r", and a null input throws
			// NullPointerException at length().
			if(spaceBool==1) {spaceBool=0;} else {s.append(charHolder);}
		}
		return StringHelper.newStringBuilder("r").append(s.toString()).toString();
	}

	/**
	 * Sets row keys, row count and command for a plain list menu. The dialog reads them only when
	 * it is created, so this must run before it is shown.
	 */
	public void setOptions(String[] options, Byte count, String method) {
		optionKeys = options;
		optionCount = count;
		command = method;
	}

	/**
	 * Sets both key sets for a toggle menu. optionKeys is not replaced: onCreateDialog copies the
	 * chosen default or alternate into it entry by entry, so it must already have optionCount
	 * slots, and both arrays need an entry for every index that has a case.
	 */
	public void setOptionsAndDefaults(String[] defaults, String[] alternates, Byte count, String method) {
		defaultOptions = defaults;
		altOptions = alternates;
		optionCount = count;
		command = method;
	}

    /**
     * True for the eleven commands that get an RGB title in onCreateDialog. title is set only in
     * those blocks and stays null otherwise, so this list and those blocks must name the same
     * commands.
     */
    public final boolean isColorKey(String key) {
        if(key.equals("change_projectile_green") || key.equals("change_stun_yellow") || key.equals("change_flame_blue") || key.equals("change_conversion_orange") || key.equals("change_xxx_box_brown") || key.equals("change_stealth_cyan") || key.equals("change_transport_purple") || key.equals("change_background_dark_red_aqua") || key.equals("change_piece_black") || key.equals("change_piece_white") || key.equals("change_negation_red")) {
            return true;
        } else {
            return false;
        }
    }

	/** Back on the add-or-swap question or the articles to swap with: the hand-over is let go. */
	@Override
	public void onCancel(DialogInterface dialog) {
		// By now command holds the renamed title text, because onCreateDialog replaced
		// add_or_swap_with_1 and swap_but_which before the dialog was shown. The test therefore
		// compares against the renamed text, not the original command names.
		if (command.equals("Add To Piece Or Swap With Article It Already Has") || command.equals("Swap With")) {
			GameActions.clearSelection();
		}
	}

	/**
	 * Builds the list dialog from the static state. It works out the row texts for the command,
	 * records keys and count in GameFlags, renames two commands to title text, sets the title and
	 * wires clicks to a broadcast. It reads optionKeys, defaultOptions, altOptions, optionCount
	 * and command, so those must be set first. For touch_play it also starts the receiving loop.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the Builder class for convenient dialog construction
		String[] selections;
		// This local copy shadows the static field. It comes from mainActivity.getResources()
		// while the game view is active, whereas localize reads MyGooglePlayActivity.resources.
		Resources resources = MyGooglePlayActivity.gameViewActive ? MyGooglePlayActivity.mainActivity.getResources() : EvteRiaActivity.instance.getResources();

		// The add-or-swap menu gets an extra row in front: row 0 offers adding the held article
		// and row 1 swapping with it. optionCount grows by one before the arrays are sized, so a
		// count of 1 becomes 2.
		if (command.equals("add_or_swap_with_1")) {
			swapTarget = GameFlags.heldArticles[0];
			// menuKeys[0] receives the localized add label rather than a key, as menuKeys[1] later
			// receives the localized swap label.
			GameFlags.menuKeys[0] = resources.getString(R.string.rAddThisArticle);
			optionCount++;
		}

		// Sized after the increment above so the add row fits. Any row no branch below fills stays
		// null.
		selections = new String[optionCount];

		if (command.equals("add_or_swap_with_1")) {// popup menu asks whether to swap items or add to existing
			StringBuilder sb = new StringBuilder();
			sb.append(resources.getString(R.string.rAddThisArticle)).append(' ');
			// Row 0 reads as the add label, a space, then what StringHelper.appendFirstItem adds
			// from the articleName of piece GameState.maxTurns2.
			selections[0] = StringHelper.appendFirstItem(GameState.pieces[GameState.maxTurns2].articleName, sb);
		}

		for (int i = 0; i < optionCount; i++) {
			// MAIN MANIPULATION OF POPUP MENU
			if (command.equals("change_stealth") || command.equals("change_submersion") ||
					command.equals("change_king_restrictions") || command.equals("change_transport_article_restrictions") ||
					command.equals("change_action_restrictions") || command.equals("moveonly_on")) {
				// For toggle commands each row index has its own game setting. When the test is
				// true the alternate key is used, otherwise the default. The chosen key is written
				// to optionKeys and GameFlags.menuKeys, so the click sends the key that matches
				// what is shown. Example: with GameState.bonusA equal to no_never_see, row 1 of
				// change_stealth shows altOptions[1].
				switch (command) {
					case "change_stealth":
						// change_stealth handles rows 0 to 8. Row 0 takes the alternate when
						// stealthMode2 is stealth_on, while rows 1 to 8 take it when their setting
						// holds the no_ value.
						switch (i) {
							case 0:
								if (GameState.stealthMode2 == GameState.Stealth.stealth_on) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 1:
								if (GameState.bonusA == GameState.NeverSeeVisibility.no_never_see) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 2:
								if (GameState.takeSeeMode== GameState.TakesVisibility.no_see_when_takes) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 3:
								if (GameState.attackRangeMode== GameState.AttackRangeVisibility.no_see_when_moves_into_attack_range) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 4:
								if (GameState.cellA == GameState.DetectRangeVisibility.no_see_when_within_detect_range) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 5:
								if (GameState.lockonSeeMode == GameState.LockonVisibility.no_see_when_lockon) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 6:
								if (GameState.defaultFireSeeMode == GameState.FiresVisibility.no_see_when_fires) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 7:
								if (GameState.moveSeeMode == GameState.MoveVisibility.no_see_when_moves) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 8:
								if (GameState.defaultStunSeeMode == GameState.StunVisibility.no_see_when_stunned) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
						}
						break;
					case "change_submersion":
						// change_submersion handles rows 0 to 4, each taking the alternate when
						// its setting holds the no_ value. Rows 1 and 2 read bonusB and cellB,
						// where change_stealth reads bonusA and cellA.
						switch (i) {
							case 0:
								if (GameState.stealthMode == GameState.SubmergedVisibility.no_always_see_submerged) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 1:
								if (GameState.bonusB == GameState.NeverSeeVisibility.no_never_see) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 2:
								if (GameState.cellB == GameState.DetectRangeVisibility.no_see_when_within_detect_range) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 3:
								if (GameState.currentFireSeeMode == GameState.FiresVisibility.no_see_when_fires) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 4:
								if (GameState.currentStunSeeMode == GameState.StunVisibility.no_see_when_stunned) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
						}
						break;
					case "change_king_restrictions":
						// change_king_restrictions handles rows 0 to 3. A setting byte equal to 0
						// picks the alternate and any other value the default. Row 3 reads
						// defaultByte23, after bytes 24 to 26.
						switch (i) {
							case 0:
								if (GameState.defaultByte24 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 1:
								if (GameState.defaultByte25 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 2:
								if (GameState.defaultByte26 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 3:
								if (GameState.defaultByte23 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
						}
						break;
					case "change_transport_article_restrictions":
						// change_transport_article_restrictions handles rows 0 to 10, tied to
						// bytes 28, 29, 35, 34, 36, 37, 31, 30, 32, 33 and 27 in that order. The
						// row order has to match the defaults and alternates, not the byte
						// numbers.
						switch (i) {
							case 0:
								if (GameState.defaultByte28 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 1:
								if (GameState.defaultByte29 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 2:
								if (GameState.defaultByte35 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 3:
								if (GameState.defaultByte34 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 4:
								if (GameState.defaultByte36 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 5:
								if (GameState.defaultByte37 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 6:
								if (GameState.defaultByte31 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 7:
								if (GameState.defaultByte30 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 8:
								if (GameState.defaultByte32 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 9:
								if (GameState.defaultByte33 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 10:
								if (GameState.defaultByte27 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
						}
						break;
					case "change_action_restrictions":
						// change_action_restrictions handles rows 0 to 9. Rows 0 to 7 test a value
						// or byte for 0; rows 8 and 9 pick the alternate when flagD or flagE is
						// false.
						switch (i) {
							case 0:
								if (GameState.defaultValue4 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 1:
								if (GameState.defaultValue5 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 2:
								if (GameState.defaultValue6 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 3:
								if (GameState.defaultValue2 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 4:
								if (GameState.defaultValue3 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 5:
								if (GameState.defaultByte38 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 6:
								if (GameState.defaultValue1 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 7:
								if (GameState.defaultByte39 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 8:
								if (!GameState.flagD) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 9:
								if (!GameState.flagE) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
						}
						break;
					case "moveonly_on":
						// moveonly_on handles rows 0 to 6. Rows 0 to 5 test a byte for 0, and row
						// 6 shows its alternate whatever the game state.
						switch (i) {
							case 0:
								if (GameState.defaultByte12 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 1:
								if (GameState.defaultByte11 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 2:
								if (GameState.defaultByte10 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 3:
								if (GameState.defaultByte13 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 4:
								if (GameState.defaultByte15 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 5:
								if (GameState.defaultByte14 == 0) {
									selections[i] = localize(toResourceKey(altOptions[i]));
									optionKeys[i] = altOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								} else {
									selections[i] = localize(toResourceKey(defaultOptions[i]));
									optionKeys[i] = defaultOptions[i];
									GameFlags.menuKeys[i] = optionKeys[i];
								}
								break;
							case 6:
								selections[i] = localize(toResourceKey(altOptions[i]));
								optionKeys[i] = altOptions[i];
								GameFlags.menuKeys[i] = optionKeys[i];
								break;
						}
						break;
				}
			} else if (command.equals("add_or_swap_with_1")) {
				// Runs on every pass but always fills row 1 with the swap label, a space and
				// swapTarget; row 0 was filled before the loop. menuKeys[1] gets the plain
				// localized swap label.
				selections[1] = resources.getString(R.string.rSwapWith) + " " + swapTarget;
				GameFlags.menuKeys[1] = resources.getString(R.string.rSwapWith);
			} else {
				// the articles of swap_but_which are listed by their names
				selections[i] = command.equals("swap_but_which") ? optionKeys[i] : localize(toResourceKey(optionKeys[i]));
				// menuKeys mirrors the row keys, so GameFlags holds the same list the dialog
				// shows.
				GameFlags.menuKeys[i] = optionKeys[i];
			}
		}
		// Records the row count, including the add row for add_or_swap_with_1.
		GameFlags.menuSize[0] = optionCount;

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		String title = null;
		// Set the dialog title
		if (command.equals("add_or_swap_with_1")) {
			// Both renames must come after the row loop, which still tests the original names. The
			// new text is the title source, the command sent on click and what onCancel sees;
			// toResourceKey turns it into rAddToPieceOrSwapWithArticleItAlreadyHas.
			command = "Add To Piece Or Swap With Article It Already Has";
		}
		if (command.equals("swap_but_which")) {
			// Its title key becomes rSwapWith.
			command = "Swap With";
		}
		// A color title is the localized name followed by each stored component times 255 as an
		// int, behind the rRcolon, rGcolon and rBcolon labels. The cast truncates, so a stored 0.5
		// shows as 127, since 255 * 0.5 is 127.5.
		if (command.equals("change_projectile_green")) {
			String text = localize(toResourceKey(command));
			StringBuilder sb = new StringBuilder();
			sb.append(resources.getString(R.string.rRcolon));
			sb.append(((int) (255 * GameState.scalesT6[0])));
			sb.append(resources.getString(R.string.rGcolon));
			sb.append(((int) (255 * GameState.scalesT6[1])));
			sb.append(resources.getString(R.string.rBcolon));
			sb.append(((int) (255 * GameState.scalesT6[2])));
			String text3 = sb.toString();
			title=StringHelper.concatStrings(text, text3);
		}
		// Each block from here on has the same layout as the one above; only the GameState array
		// read for the three components differs.
		if (command.equals("change_stun_yellow")) {
			String text = localize(toResourceKey(command));
			StringBuilder sb = new StringBuilder();
			sb.append(resources.getString(R.string.rRcolon));
			sb.append(((int) (255 * GameState.scalesU6[0])));
			sb.append(resources.getString(R.string.rGcolon));
			sb.append(((int) (255 * GameState.scalesU6[1])));
			sb.append(resources.getString(R.string.rBcolon));
			sb.append(((int) (255 * GameState.scalesU6[2])));
			String text3 = sb.toString();
			title=StringHelper.concatStrings(text, text3);
		}
		if (command.equals("change_flame_blue")) {
			String text = localize(toResourceKey(command));
			StringBuilder sb = new StringBuilder();
			sb.append(resources.getString(R.string.rRcolon));
			sb.append(((int) (255 * GameState.scalesV6[0])));
			sb.append(resources.getString(R.string.rGcolon));
			sb.append(((int) (255 * GameState.scalesV6[1])));
			sb.append(resources.getString(R.string.rBcolon));
			sb.append(((int) (255 * GameState.scalesV6[2])));
			String text3 = sb.toString();
			title=StringHelper.concatStrings(text, text3);
		}
		if (command.equals("change_conversion_orange")) {
			String text = localize(toResourceKey(command));
			StringBuilder sb = new StringBuilder();
			sb.append(resources.getString(R.string.rRcolon));
			sb.append(((int) (255 * GameState.scalesX6[0])));
			sb.append(resources.getString(R.string.rGcolon));
			sb.append(((int) (255 * GameState.scalesX6[1])));
			sb.append(resources.getString(R.string.rBcolon));
			sb.append(((int) (255 * GameState.scalesX6[2])));
			String text3 = sb.toString();
			title=StringHelper.concatStrings(text, text3);
		}
		if (command.equals("change_xxx_box_brown")) {
			String text = localize(toResourceKey(command));
			StringBuilder sb = new StringBuilder();
			sb.append(resources.getString(R.string.rRcolon));
			sb.append(((int) (255 * GameState.scalesC7Alt[0])));
			sb.append(resources.getString(R.string.rGcolon));
			sb.append(((int) (255 * GameState.scalesC7Alt[1])));
			sb.append(resources.getString(R.string.rBcolon));
			sb.append(((int) (255 * GameState.scalesC7Alt[2])));
			String text3 = sb.toString();
			title=StringHelper.concatStrings(text, text3);
		}
		if (command.equals("change_stealth_cyan")) {
			String text = localize(toResourceKey(command));
			StringBuilder sb = new StringBuilder();
			sb.append(resources.getString(R.string.rRcolon));
			sb.append(((int) (255 * GameState.scalesY6[0])));
			sb.append(resources.getString(R.string.rGcolon));
			sb.append(((int) (255 * GameState.scalesY6[1])));
			sb.append(resources.getString(R.string.rBcolon));
			sb.append(((int) (255 * GameState.scalesY6[2])));
			String text3 = sb.toString();
			title=StringHelper.concatStrings(text, text3);
		}
		if (command.equals("change_transport_purple")) {
			String text = localize(toResourceKey(command));
			StringBuilder sb = new StringBuilder();
			sb.append(resources.getString(R.string.rRcolon));
			sb.append(((int) (255 * GameState.scalesB7Alt[0])));
			sb.append(resources.getString(R.string.rGcolon));
			sb.append(((int) (255 * GameState.scalesB7Alt[1])));
			sb.append(resources.getString(R.string.rBcolon));
			sb.append(((int) (255 * GameState.scalesB7Alt[2])));
			String text3 = sb.toString();
			title=StringHelper.concatStrings(text, text3);
		}
		if (command.equals("change_background_dark_red_aqua")) {
			String text = localize(toResourceKey(command));
			StringBuilder sb = new StringBuilder();
			sb.append(resources.getString(R.string.rRcolon));
			sb.append(((int) (255 * GameState.scalesW6[0])));
			sb.append(resources.getString(R.string.rGcolon));
			sb.append(((int) (255 * GameState.scalesW6[1])));
			sb.append(resources.getString(R.string.rBcolon));
			sb.append(((int) (255 * GameState.scalesW6[2])));
			String text3 = sb.toString();
			title=StringHelper.concatStrings(text, text3);
		}
		if (command.equals("change_piece_black")) {
			String text = localize(toResourceKey(command));
			StringBuilder sb = new StringBuilder();
			sb.append(resources.getString(R.string.rRcolon));
			sb.append(((int) (255 * GameState.scalesZ6[0])));
			sb.append(resources.getString(R.string.rGcolon));
			sb.append(((int) (255 * GameState.scalesZ6[1])));
			sb.append(resources.getString(R.string.rBcolon));
			sb.append(((int) (255 * GameState.scalesZ6[2])));
			String text3 = sb.toString();
			title=StringHelper.concatStrings(text, text3);
		}
		if (command.equals("change_piece_white")) {
			String text = localize(toResourceKey(command));
			StringBuilder sb = new StringBuilder();
			sb.append(resources.getString(R.string.rRcolon));
			sb.append(((int) (255 * GameState.scalesA7Alt[0])));
			sb.append(resources.getString(R.string.rGcolon));
			sb.append(((int) (255 * GameState.scalesA7Alt[1])));
			sb.append(resources.getString(R.string.rBcolon));
			sb.append(((int) (255 * GameState.scalesA7Alt[2])));
			String text3 = sb.toString();
			title=StringHelper.concatStrings(text, text3);
		}
		if (command.equals("change_negation_red")) {
			String temp = localize(toResourceKey(command));
			StringBuilder sb = new StringBuilder();
			sb.append(resources.getString(R.string.rRcolon));
			sb.append(((int) (255 * GameState.scalesS6[0])));
			sb.append(resources.getString(R.string.rGcolon));
			sb.append(((int) (255 * GameState.scalesS6[1])));
			sb.append(resources.getString(R.string.rBcolon));
			sb.append(((int) (255 * GameState.scalesS6[2])));
			String temp3 = sb.toString();
			title=StringHelper.concatStrings(temp, temp3);
		}

		// Only color commands use the built title. Every other command localizes its own key, and
		// one with no branch in localize gets a null title.
		if (isColorKey(command)) {
			builder.setTitle(title);
		} else {
			builder.setTitle(localize(toResourceKey(command)));
		}
		// List the options; a click broadcasts the chosen key together with the command
		builder.setItems(selections, new DialogInterface.OnClickListener() {
			// Reads optionKeys and command at click time, not at build time, so another menu must
			// not change them while this one is open. which indexes the rows, so optionKeys needs
			// at least that many entries.
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Receivers filter on this action name. The extras carry the clicked row's key and
				// the command, possibly renamed.
				Intent broadcastIntent = new Intent("com.EvteRia.action.SELECT_ONE_OF_WEC_GAME");
				broadcastIntent.putExtra("THE_ACTUALLY_SELECT_ONE", optionKeys[which]);
				broadcastIntent.putExtra("THE_EXACT_COMMAND", command);
				// Both branches send through MyApplication.context, so the broadcast is the same
				// whichever view is active.
				if (MyGooglePlayActivity.gameViewActive) {
					MyApplication.context.sendBroadcast(broadcastIntent);
				} else {
					MyApplication.context.sendBroadcast(broadcastIntent);
				}
			}
		});
		// Create the AlertDialog object and return it
		AlertDialog alertDialog = builder.create();

        // For touch_play the receiving loop starts when the dialog is created, not on a click.
        // running is set first so the loop condition holds, and each creation starts another task.
        if (command.equals("touch_play")) {
            running = true;
            new ReceiveTask().executeParallel(new String[]{""});
        }

		return alertDialog;
	}

    /**
     * An inner class, so each task keeps a reference to the OptionsDialog that started it.
     * doInBackground loops until running is false or a connection failure breaks out, and posts
     * every screen update to EvteRiaActivity.instance's UI thread.
     */
    public class ReceiveTask extends ParallelTask<String, Void, String> {

        @Override
        public String doInBackground(String... params) {
            Runnable runnable;
            // Each pass reads at most one message and dispatches it before the next read.
            while(running) {
                // When isGroupOwner is false, every message arrives on its own connection accepted
                // from DeviceDetailFragment.serverSocket, which is closed after one read.
                // Otherwise the persistent DeviceDetailFragment.objectInputStream is read.
                if (GameState.isGroupOwner==false) {
                    Socket socket = null;
                    try {
                        // the server socket must already be listening for this session
                        socket = DeviceDetailFragment.serverSocket.accept();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // the port was closed: play has stopped
                        break;
                    }
                    // a message that can't be read is not played again
                    lastMessage = null;
                    try {
                        // Only java.lang.String may be resolved. Any other class descriptor makes
                        // the read throw InvalidClassException, an IOException caught below, so
                        // lastMessage stays null. A String is serialized without a class
                        // descriptor of its own, so an ordinary String message is read normally.
                        inputStream = new ObjectInputStream(socket.getInputStream()) {
                            @Override
                            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                                if (!String.class.getName().equals(desc.getName())) {
                                    throw new InvalidClassException(desc.getName(), "unexpected class in message stream");
                                }
                                return super.resolveClass(desc);
                            }

                            // Dynamic proxy classes are refused outright, for the same reason.
                            @Override
                            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                                throw new InvalidClassException("unexpected proxy class in message stream");
                            }
                        };
                    } catch (StreamCorruptedException e) {
                        // A bad stream header drops this connection, and continue goes back to
                        // accept. StreamCorruptedException is an IOException, so its catch must
                        // come first or the compiler rejects it as unreachable.
                        e.printStackTrace();
                        GameMenuDialog.closeSocket(socket);
                        continue;
                    } catch (IOException e) {
                        e.printStackTrace();
                        GameMenuDialog.closeSocket(socket);
                        continue;
                    }
                    try {
                        // Any read failure leaves lastMessage null from the reset above, and the
                        // socket is closed after the catches either way.
                        lastMessage = (String) inputStream.readObject();
                    } catch (OptionalDataException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    GameMenuDialog.closeSocket(socket);
                } else {
                    try {
                        // The stream here stays open between messages. An IOException ends the
                        // loop; other failures set lastMessage to null and go on to the next read.
                        lastMessage = (String) DeviceDetailFragment.objectInputStream.readObject();
                    } catch (OptionalDataException e) {
                        e.printStackTrace();
                        lastMessage = null;
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        lastMessage = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                        // the stream from the peer is gone: play has stopped
                        break;
                    } catch (Exception e) {
                        // Catches anything else, such as a ClassCastException when the object read
                        // is not a String, and keeps the loop going.
                        e.printStackTrace();
                        lastMessage = null;
                    }
                }

                // parseRequest runs only for non-null messages, and whatever it returns it sets
                // payload whenever the message has a colon. Example: "request:abc" sets payload to
                // "abc" and takes this branch.
                if (lastMessage != null && parseRequest(lastMessage)) {
                    // GameFlags.handleRequest runs on this background thread; only the redraw is
                    // posted to the UI thread.
                    GameFlags.handleRequest();
                    runnable = new RenderRequestRunnable(this);
                    EvteRiaActivity.instance.runOnUiThread(runnable);
                } else if (lastMessage != null) {
                    // Order matters: "Denied" is tested before the response prefix, and
                    // "response:" messages are handled before the final branch, which would
                    // otherwise split them as a move.
                    if(lastMessage.equals("Denied")) {
                        runnable = new DeniedToastTask(this);
                        EvteRiaActivity.instance.runOnUiThread(runnable);
                    } else if (!lastMessage.equals("endofwifi") && lastMessage.indexOf(":") != -1
                            && lastMessage.substring(0, lastMessage.indexOf(":")).equals("response")) {
                        // The same text parseRequest already stored, set again here so this branch
                        // does not depend on that side effect.
                        payload = lastMessage.substring(lastMessage.indexOf(":") + 1);
                        StringBuffer s = new StringBuffer(256);
                        StringBuffer t = new StringBuffer(256);
                        StringBuffer u = new StringBuffer(256);
                        // readField fills s with the key at the start of payload and returns a
                        // position i. The value is then read from i into t, except for
                        // rgeneral_movement.
                        int i = RuleChangeReceiver.readField(payload, 0, s);
                        if (s.toString().equals("rgeneral_movement")) {
                            // For rgeneral_movement, a remainder after i without a colon is read
                            // into t as usual. Otherwise the part up to that colon is skipped and
                            // the rest goes to u, leaving t empty. Example: if i is the first
                            // colon of "rgeneral_movement:X:Y", the remainder is "X:Y" and u is
                            // read from "Y".
                            if (payload.substring(i + 1).indexOf(":")==-1) {
                                RuleChangeReceiver.readLine(payload, i, t);
                            } else {
                                String rest = payload.substring(i + 1);
                                RuleChangeReceiver.readLine(rest.substring(rest.indexOf(":") + 1), 0, u);
                            }
                        } else {
                            RuleChangeReceiver.readLine(payload, i, t);
                        }
                        // saving stays true only while applyChange runs.
                        saving = true;
                        RuleChangeReceiver.applyChange(s.toString(), t, u);
                        saving = false;
                        StringBuilder build = new StringBuilder();

                        // The auto-save path is built by StringHelper.appendFilesDir from the app
                        // context and "/saved_games/auto_save".
                        String p = StringHelper.appendFilesDir(MyApplication.context,build,"/saved_games/auto_save");
                        // The toast is posted before the save, which runs here on the background
                        // thread, so it can appear before saving ends. The main redraw is posted
                        // only after SaveManager.save returns.
                        runnable = new ChangeAcceptedToast(this);
                        EvteRiaActivity.instance.runOnUiThread(runnable);
                        SaveManager.save(p, 1);
                        runnable = new MainRenderTask(this);
                        EvteRiaActivity.instance.runOnUiThread(runnable);
                    } else if (!lastMessage.equals("endofwifi")) {
                        // Reached by any message other than endofwifi that was not a request, a
                        // denial or a response. stopplayingonline ends online play; anything else
                        // is handled as a move.
                        if (lastMessage.equals("stopplayingonline")) {
                            EvteRiaActivity.stopPlaying();
                        } else {
                            // move message: payload is "index:target:value"
                            moveSource = payload.substring(0, payload.indexOf(":"));
                            // Example: a message "x:12:c4:Mab" leaves payload "12:c4:Mab", so
                            // moveSource is "12", rest is "c4:Mab", moveTarget "c4" and moveValue
                            // "Mab". The split expects two colons in payload.
                            String rest = payload.substring(payload.indexOf(":") + 1);
                            moveTarget = rest.substring(0, rest.indexOf(":"));
                            // moveValue keeps everything after the second colon, colons included.
                            // The next line stores it without its first char and with a newline at
                            // index moveSource − 1, since moveSource counts from 1; in the example
                            // "ab\n" goes to index 11.
                            moveValue = rest.substring(rest.indexOf(":") + 1);
                            // the letters go to the action order of the side that played: black
                            // when this player plays white (localColor), as playMove takes it
                            if("WHITE".equals(EvteRiaActivity.localColor)) {GameState.labelsU8[Short.parseShort(moveSource)-1] = moveValue.substring(1) + "\n";} else {GameState.labelsS8[Short.parseShort(moveSource)-1] = moveValue.substring(1) + "\n";}
                            // settingR8 is set to 1 before playMove and flagBa is cleared after
                            // it. Unlike the screen updates, playMove runs on this background
                            // thread.
                            GameState.settingR8 = 1;
                            GameActions.playMove(moveTarget);
                            GameState.flagBa= false;
                        }
                    } else {
                        // endofwifi closes the online session: online state and role go back to 0,
                        // and codeT0 is cleared only when it is white's turn. running is
                        // untouched, so the loop goes on reading afterwards.
                        EvteRiaActivity.onlineState = 0;
                        EvteRiaActivity.onlineRole = 0;
                        if (GameState.currentTurn == GameState.TurnSide.white_s_turn) {
                            GameState.codeT0 = 0;
                        }
                        runnable = new WifiSetupToast(this);
                        EvteRiaActivity.instance.runOnUiThread(runnable);

                        // Both flags are set before AltRenderTask is posted, so the redraw runs
                        // with online play already marked off.
                        EvteRiaActivity.playingOnline = false;
                        EvteRiaActivity.redrawNeeded = true;
                        runnable = new AltRenderTask(this);
                        EvteRiaActivity.instance.runOnUiThread(runnable);
                    }
                }
            }
            // Reached when running turns false or a break leaves the loop after a connection
            // failure.
            return null;
        }
    }

    /**
     * Adds executeParallel, which runs the task on AsyncTask.THREAD_POOL_EXECUTOR. ReceiveTask
     * loops for the whole session, and on the serial executor that execute() uses it would hold up
     * every other AsyncTask queued there.
     */
    public abstract class ParallelTask<T, E, R> extends AsyncTask<T, E, R> {

        public void executeParallel(T... params) {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        }
    }

}
