/*
 * Shows an Android list of commands for a board's sixteen views, each a set of look-from and
 * look-to floats held in static fields of BoardState (landscape) and PortraitBoardState
 * (portrait). The activity only hosts EditViewsFragment. A tap runs the command matching the row's
 * index, then the activity finishes. Rows 16-31 write a view's six floats to a file under the
 * app's files directory, and loadSavedViews reads those files back into the same fields by
 * reflection through the parallel viewFiles, viewNames and lookNames arrays. Static flags record
 * which views were saved or loaded, and EvteRiaActivity.landscapeMode picks the orientation each
 * command acts on.
 */
package com.EvteRia;

import android.app.Activity;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import app.game.BoardState;
import app.game.GameSettings;
import app.game.PortraitBoardState;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Has no layout of its own: onCreate puts EditViewsFragment into android.R.id.content. The public
 * static fields below are state that the fragment and loadSavedViews both read and write, and it
 * outlives any one instance of the activity.
 */
public class FixThisInstallFragmentListArray extends Activity {

	/** Whether the board is drawn split in two halves, per orientation; the tap mapping reads them. */
	public static boolean splitBoardLandscape, splitBoardPortrait;


	/**
	 * Landscape save flags, numbered by the list row that sets them: row 16 saves the black view
	 * and sets flag 16, through row 31 and flag 31. A row sets its flag only while
	 * EvteRiaActivity.landscapeMode is true. Row 36 clears all sixteen together in that same mode.
	 */
	public static boolean savedFlagLandscape16;
	public static boolean savedFlagLandscape17;
	public static boolean savedFlagLandscape18;
	public static boolean savedFlagLandscape19;
	public static boolean savedFlagLandscape20;
	public static boolean savedFlagLandscape21;
	public static boolean savedFlagLandscape22;
	public static boolean savedFlagLandscape23;
	public static boolean savedFlagLandscape24;
	public static boolean savedFlagLandscape25;
	public static boolean savedFlagLandscape26;
	public static boolean savedFlagLandscape27;
	public static boolean savedFlagLandscape28;
	public static boolean savedFlagLandscape29;
	public static boolean savedFlagLandscape30;
	public static boolean savedFlagLandscape31;
	
	/**
	 * Portrait counterparts of the flags above, with the same numbering. They track the p-prefixed
	 * files and only change while EvteRiaActivity.landscapeMode is false.
	 */
	public static boolean savedFlagPortrait16;
	public static boolean savedFlagPortrait17;
	public static boolean savedFlagPortrait18;
	public static boolean savedFlagPortrait19;
	public static boolean savedFlagPortrait20;
	public static boolean savedFlagPortrait21;
	public static boolean savedFlagPortrait22;
	public static boolean savedFlagPortrait23;
	public static boolean savedFlagPortrait24;
	public static boolean savedFlagPortrait25;
	public static boolean savedFlagPortrait26;
	public static boolean savedFlagPortrait27;
	public static boolean savedFlagPortrait28;
	public static boolean savedFlagPortrait29;
	public static boolean savedFlagPortrait30;
	public static boolean savedFlagPortrait31;

	/**
	 * Set to true by loadSavedViews once one saved file of that orientation has been read in full.
	 * Nothing in this class sets them back to false, row 36 included.
	 */
	public static boolean viewSetLoadedPortrait;
	public static boolean viewSetLoadedLandscape;

	/** The view files of rows 16-31, in row order, and the names of the views they hold. */
	static final String[] viewFiles = {"bv", "wv", "rv", "lv", "brdv", "wldv", "wrdv", "bldv",
			"bllv", "blrv", "bulv", "burv", "wllv", "wlrv", "wurv", "wulv"};
	/**
	 * Index i pairs with viewFiles[i] and with list rows i (edit) and 16 + i (save). Joining a
	 * name with a lookNames entry gives a field name, as in "black" + "LookFromX" =
	 * blackLookFromX, and joining it with "Setting" gives the view's Setting field used by
	 * applyViewSettings.
	 */
	static final String[] viewNames = {"black", "white", "right", "left", "blackRightDiag", "whiteLeftDiag",
			"whiteRightDiag", "blackLeftDiag", "blackLowerLeft", "blackLowerRight", "blackUpperLeft",
			"blackUpperRight", "whiteLowerLeft", "whiteLowerRight", "whiteUpperRight", "whiteUpperLeft"};
	/**
	 * The order in which rows 16-31 write the six floats and loadSavedViews reads them back. It is
	 * also the index order of each Setting array, so position 3 is LookToX everywhere. Reordering
	 * it breaks both the files and the Settings mapping.
	 */
	static final String[] lookNames = {"LookFromX", "LookFromY", "LookFromZ", "LookToX", "LookToY", "LookToZ"};

	/**
	 * Reads back the views saved by rows 16-31: main/<file> into BoardState's landscape views and
	 * main/p<file> into PortraitBoardState's, six floats each in the order they were written.
	 */
	public static void loadSavedViews(File filesDir) {
		// The outer loop walks the sixteen views in viewFiles order. The inner loop tries the
		// landscape name first (portrait 0, no prefix), then the portrait one (portrait 1, prefix
		// "p"). For v = 4 and portrait = 1 the path is filesDir/main/pbrdv, and the fields set run
		// from PortraitBoardState.blackRightDiagLookFromX to blackRightDiagLookToZ.
		for (int v = 0; v < viewFiles.length; v++) {
			for (int portrait = 0; portrait < 2; portrait++) {
				File file = new File(filesDir, "main/" + (portrait == 1 ? "p" : "") + viewFiles[v]);
				// A view that was never saved has no file. It is skipped without error, and its
				// fields keep whatever values they already held.
				if (!file.exists()) {
					continue;
				}
				// try-with-resources closes the reader on every path, including an exception
				// thrown partway through the six reads.
				try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
					// The class whose static fields receive the values. getField only finds public
					// fields, so the look fields of both classes have to stay public for this
					// lookup to succeed.
					Class<?> holder = portrait == 1 ? PortraitBoardState.class : BoardState.class;
					for (String look : lookNames) {
						// readFloat reads four big-endian bytes, the form writeFloat produced. The
						// float is boxed, and Field.set unboxes it into the float field; null is
						// the receiver because the fields are static. A file shorter than 24 bytes
						// throws EOFException partway through, after the earlier fields of that
						// view were already replaced.
						holder.getField(viewNames[v] + look).set(null, in.readFloat());
					}
					// Reached only after all six reads succeed, so one complete file is enough to
					// mark its orientation as loaded.
					if (portrait == 1) viewSetLoadedPortrait = true; else viewSetLoadedLandscape = true;
				} catch (IOException | ReflectiveOperationException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Creates the screen's content and tells the user which orientation the edits will apply to.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// On a re-creation the fragment manager restores the fragment already in
		// android.R.id.content. A new fragment is therefore added, and the toasts shown, only on
		// the first creation. Without this test a second list would be stacked over the first.
		if (getFragmentManager().findFragmentById(android.R.id.content) == null) {
			// commit() only schedules the add. The fragment attaches afterwards, and its
			// onActivityCreated then fills the list.
			EditViewsFragment list = new EditViewsFragment();
			getFragmentManager().beginTransaction().add(android.R.id.content, list).commit();

			// The two flags are tested separately: each one that is set shows its own long toast,
			// both show if both are set, and none shows if neither is.
			if (EvteRiaActivity.landscapeMode) {
				Toast.makeText(EvteRiaActivity.context, R.string.right_orient_land, Toast.LENGTH_LONG).show();
			}
			if (EvteRiaActivity.portraitMode) {
				Toast.makeText(EvteRiaActivity.context, R.string.right_orient_port, Toast.LENGTH_LONG).show();
			}

		}
	}

	/**
	 * Each row index is a command. Rows 0-15 edit one of sixteen camera views, rows 16-31 save
	 * those same views to files, and rows 32-37 handle display, view switching, resets and the
	 * orientation choice. Every command acts on the orientation given by
	 * EvteRiaActivity.landscapeMode, using BoardState when it is set and
	 * PortraitBoardState otherwise.
	 */
	public static class EditViewsFragment extends ListFragment {

		/**
		 * Android re-creates fragments through a public no-argument constructor. The class is
		 * static for the same reason: the framework can build it without an enclosing activity
		 * instance.
		 */
		public EditViewsFragment () {

		}

		/**
		 * The adapter is set here because getActivity() and getResources() need the fragment to be
		 * attached to its activity, which it is by the time this callback runs.
		 */
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);

			// One simple_list_item_1 row per entry of the string array R.array.fix_this_install.
			// An entry's position in that array is the command number that onListItemClick
			// switches on, so inserting or reordering entries shifts which command each row runs.
			setListAdapter(new ArrayAdapter<String> (getActivity(), 
					android.R.layout.simple_list_item_1,
					getResources().getStringArray(R.array.fix_this_install)));
		} 

		@Override
		public void onListItemClick(ListView l, View v, int position, long id) {

			// ArrayAdapter's getItemId returns the position itself, so id is the row index, 0 to
			// 37 for the handled rows. An id with no case falls through the switch and reaches
			// only the finish call at the end.
			switch ((int)id) {
			// Rows 0-15 each open a six-item choice list for one view. Row 2 is the right view,
			// tagged edit_right_view, and row 18 saves it. The cases are written out of numeric
			// order, 2 and 3 before 0 and 1, which makes no difference to a switch.
			case 2: {
				
				// Sixteen slots, of which only the first six get labels; the rest stay null. The
				// count 6 is passed with the array to openChoices.
				String[] title = new String[16];
				title [0] = "Change Look From X";
				title [1] = "Change Look From Y";
				title [2] = "Change Look From Z";
				title [3] = "Change Look To X";
				title [4] = "Change Look To Y";
				title [5] = "Change Look To Z";
				
				// Every edit row ends with the same pair of calls: first openChoices with labels,
				// count and tag, then showChoices.
				GameSettings.openChoices (title, 6, "edit_right_view");
				GameSettings.showChoices ();
				break; }
			// Row 3 opens the same six labels for the left view. The tag edit_left_view is its
			// only difference from row 2, and row 19 saves this view.
			case 3: {
				
				String[] title = new String[16];
				title [0] = "Change Look From X";
				title [1] = "Change Look From Y";
				title [2] = "Change Look From Z";
				title [3] = "Change Look To X";
				title [4] = "Change Look To Y";
				title [5] = "Change Look To Z";
				
				GameSettings.openChoices (title, 6, "edit_left_view");
				GameSettings.showChoices ();
				break; }
			// Row 0, the black view, whose saved copy row 16 writes.
			case 0: {
				
				// The labels follow lookNames' order, LookFromX first and LookToZ last, the same
				// order in which the save rows write the floats.
				String[] title = new String[16];
				title [0] = "Change Look From X";
				title [1] = "Change Look From Y";
				title [2] = "Change Look From Z";
				title [3] = "Change Look To X";
				title [4] = "Change Look To Y";
				title [5] = "Change Look To Z";
				
				GameSettings.openChoices (title, 6, "edit_black_view");
				GameSettings.showChoices ();
				break;
			}
			// Row 1, the white view, saved by row 17 under the name wv or pwv.
			case 1: {
				
				String[] title = new String[16];
				title [0] = "Change Look From X";
				title [1] = "Change Look From Y";
				title [2] = "Change Look From Z";
				title [3] = "Change Look To X";
				title [4] = "Change Look To Y";
				title [5] = "Change Look To Z";
				
				GameSettings.openChoices (title, 6, "edit_white_view");
				GameSettings.showChoices ();
				break;
			}
			// Row 4, the black right diagonal view, tagged edit_black_right_diag_view; row 20
			// saves it.
			case 4: {
				
				String[] title = new String[16];
				title [0] = "Change Look From X";
				title [1] = "Change Look From Y";
				title [2] = "Change Look From Z";
				title [3] = "Change Look To X";
				title [4] = "Change Look To Y";
				title [5] = "Change Look To Z";
				
				GameSettings.openChoices (title, 6, "edit_black_right_diag_view");
				GameSettings.showChoices ();
				break;
			}
			// Row 5, the white left diagonal view; row 21 saves it.
			case 5: {
				
				String[] title = new String[16];
				title [0] = "Change Look From X";
				title [1] = "Change Look From Y";
				title [2] = "Change Look From Z";
				title [3] = "Change Look To X";
				title [4] = "Change Look To Y";
				title [5] = "Change Look To Z";
				
				GameSettings.openChoices (title, 6, "edit_white_left_diag_view");
				GameSettings.showChoices ();
				break;
			}
			// Row 6, the white right diagonal view; row 22 saves it.
			case 6: {
				
				String[] title = new String[16];
				title [0] = "Change Look From X";
				title [1] = "Change Look From Y";
				title [2] = "Change Look From Z";
				title [3] = "Change Look To X";
				title [4] = "Change Look To Y";
				title [5] = "Change Look To Z";
				
				GameSettings.openChoices (title, 6, "edit_white_right_diag_view");
				GameSettings.showChoices ();
				break;
			}
			// Row 7, the black left diagonal view; row 23 saves it.
			case 7: {
				
				String[] title = new String[16];
				title [0] = "Change Look From X";
				title [1] = "Change Look From Y";
				title [2] = "Change Look From Z";
				title [3] = "Change Look To X";
				title [4] = "Change Look To Y";
				title [5] = "Change Look To Z";
				
				GameSettings.openChoices (title, 6, "edit_black_left_diag_view");
				GameSettings.showChoices ();
				break;
			}
			// Rows 8-15 cover the eight lower and upper views in viewNames order. Row 8 is the
			// black lower left view, saved by row 24.
			case 8: {
				
				String[] title = new String[16];
				title [0] = "Change Look From X";
				title [1] = "Change Look From Y";
				title [2] = "Change Look From Z";
				title [3] = "Change Look To X";
				title [4] = "Change Look To Y";
				title [5] = "Change Look To Z";
				
				GameSettings.openChoices (title, 6, "edit_black_lower_left_view");
				GameSettings.showChoices ();
				break;
			}
			// Row 9, the black lower right view; row 25 saves it.
			case 9: {
				
				String[] title = new String[16];
				title [0] = "Change Look From X";
				title [1] = "Change Look From Y";
				title [2] = "Change Look From Z";
				title [3] = "Change Look To X";
				title [4] = "Change Look To Y";
				title [5] = "Change Look To Z";
				
				GameSettings.openChoices (title, 6, "edit_black_lower_right_view");
				GameSettings.showChoices ();
				break;
			}
			// Row 10, the black upper left view; row 26 saves it.
			case 10: {
				String[] title = new String[16];
				title [0] = "Change Look From X";
				title [1] = "Change Look From Y";
				title [2] = "Change Look From Z";
				title [3] = "Change Look To X";
				title [4] = "Change Look To Y";
				title [5] = "Change Look To Z";
				
				GameSettings.openChoices (title, 6, "edit_black_upper_left_view");
				GameSettings.showChoices ();
				break;
			}
			// Row 11, the black upper right view; row 27 saves it.
			case 11: {
				String[] title = new String[16];
				title [0] = "Change Look From X";
				title [1] = "Change Look From Y";
				title [2] = "Change Look From Z";
				title [3] = "Change Look To X";
				title [4] = "Change Look To Y";
				title [5] = "Change Look To Z";
				
				GameSettings.openChoices (title, 6, "edit_black_upper_right_view");
				GameSettings.showChoices ();
				break;
			}
			// Row 12, the white lower left view; row 28 saves it.
			case 12: {
				String[] title = new String[16];
				title [0] = "Change Look From X";
				title [1] = "Change Look From Y";
				title [2] = "Change Look From Z";
				title [3] = "Change Look To X";
				title [4] = "Change Look To Y";
				title [5] = "Change Look To Z";
				
				GameSettings.openChoices (title, 6, "edit_white_lower_left_view");
				GameSettings.showChoices ();
				break;
			}
			// Row 13, the white lower right view; row 29 saves it.
			case 13: {
				String[] title = new String[16];
				title [0] = "Change Look From X";
				title [1] = "Change Look From Y";
				title [2] = "Change Look From Z";
				title [3] = "Change Look To X";
				title [4] = "Change Look To Y";
				title [5] = "Change Look To Z";
				
				GameSettings.openChoices (title, 6, "edit_white_lower_right_view");
				GameSettings.showChoices ();
				break;
			}
			// Row 14 is white upper right and row 15 white upper left, the same order as
			// viewNames[14] and viewNames[15]. Row 30 saves this one.
			case 14: {
				String[] title = new String[16];
				title [0] = "Change Look From X";
				title [1] = "Change Look From Y";
				title [2] = "Change Look From Z";
				title [3] = "Change Look To X";
				title [4] = "Change Look To Y";
				title [5] = "Change Look To Z";
				
				GameSettings.openChoices (title, 6, "edit_white_upper_right_view");
				GameSettings.showChoices ();
				break;
			}
			// Row 15, the white upper left view and the last edit row; row 31 saves it.
			case 15: {
				String[] title = new String[16];
				title [0] = "Change Look From X";
				title [1] = "Change Look From Y";
				title [2] = "Change Look From Z";
				title [3] = "Change Look To X";
				title [4] = "Change Look To Y";
				title [5] = "Change Look To Z";
				
				GameSettings.openChoices (title, 6, "edit_white_upper_left_view");
				GameSettings.showChoices ();
				break;
			}
			// Writes the black view of the current orientation to its own file so that
			// loadSavedViews can read it back later. Rows 17-31 repeat these steps, each with its
			// own name, fields and flag.
			case 16:/*save the black view*/ {

				RandomAccessFile file = null;
				String name;
				// The path is the app's files directory plus /main/bv for landscape or /main/pbv
				// for portrait, the names loadSavedViews builds from viewFiles[0] with or without
				// the "p" prefix. The main subdirectory has to exist already, because opening a
				// RandomAccessFile in an absent directory throws FileNotFoundException and nothing
				// here creates it.
				if (EvteRiaActivity.landscapeMode) {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/bv");
					name = nameX.toString();
				}
				else { 
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/pbv");
					name = nameX.toString();
				}

				File fileX = new File (name);

				// The delete matters because "rw" mode opens an existing file without shortening
				// it. The six new floats would overwrite only its first 24 bytes and leave any
				// longer tail in place. After the delete, the file holds exactly the 24 bytes
				// written below.
				if (fileX.exists()) {
					fileX.delete();
				}

				// "rw" creates the file afresh now that any old copy is gone.
				try {
					file = new RandomAccessFile  (name, "rw");
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}

				// Six floats of four bytes each, written big-endian in lookNames' order:
				// LookFromX, LookFromY, LookFromZ, LookToX, LookToY, LookToZ. loadSavedViews reads
				// them back one after another in that order. Changing the order on one side alone
				// would put, for example, the LookToX value into LookFromZ.
				try {
					if (EvteRiaActivity.landscapeMode) {
						file.writeFloat(BoardState.blackLookFromX);
						file.writeFloat(BoardState.blackLookFromY);

						file.writeFloat(BoardState.blackLookFromZ);
						file.writeFloat(BoardState.blackLookToX);

						file.writeFloat(BoardState.blackLookToY);
						file.writeFloat(BoardState.blackLookToZ);
					}
					else {
						file.writeFloat(PortraitBoardState.blackLookFromX);
						file.writeFloat(PortraitBoardState.blackLookFromY);

						file.writeFloat(PortraitBoardState.blackLookFromZ);
						file.writeFloat(PortraitBoardState.blackLookToX);

						file.writeFloat(PortraitBoardState.blackLookToY);
						file.writeFloat(PortraitBoardState.blackLookToZ);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The close has its own try after the writes' try, so an IOException from
				// writeFloat is printed and the close is still attempted.
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}


				// The flag number matches the row number, 16. Only the flag of the orientation
				// just written changes.
				if (EvteRiaActivity.landscapeMode) {
					savedFlagLandscape16 = true;
				}
				else {
					savedFlagPortrait16 = true;
				}

				break;
			}
			// Row 17 repeats row 16's steps for the white view: main/wv in landscape, main/pwv in
			// portrait, and flag 17 of that orientation. Its content is the six-float layout that
			// loadSavedViews expects for viewFiles[1].
			case 17:/*save the white view*/ {
				RandomAccessFile file = null;
				String name;
				if (EvteRiaActivity.landscapeMode) {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/wv");
					name = nameX.toString();
				}
				else {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/pwv");
					name = nameX.toString();
				}

				File fileX = new File (name);

				// The old copy is removed so that the rewritten file is 24 bytes long, with no
				// stale bytes after the new values.
				if (fileX.exists()) {
					fileX.delete();
				}

				try {
					file = new RandomAccessFile  (name, "rw");
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}

				try {
					// Landscape writes BoardState's white fields and portrait writes
					// PortraitBoardState's. The same landscapeMode test that chose the name
					// chooses the fields, so wv receives landscape values and pwv portrait ones.
					if (EvteRiaActivity.landscapeMode) {
						
						file.writeFloat(BoardState.whiteLookFromX);
						file.writeFloat(BoardState.whiteLookFromY);
						
						file.writeFloat(BoardState.whiteLookFromZ);
						file.writeFloat(BoardState.whiteLookToX);
						
						file.writeFloat(BoardState.whiteLookToY);
						file.writeFloat(BoardState.whiteLookToZ);
					}
					else {
						file.writeFloat(PortraitBoardState.whiteLookFromX);
						file.writeFloat(PortraitBoardState.whiteLookFromY);
						
						file.writeFloat(PortraitBoardState.whiteLookFromZ);
						file.writeFloat(PortraitBoardState.whiteLookToX);
						
						file.writeFloat(PortraitBoardState.whiteLookToY);
						file.writeFloat(PortraitBoardState.whiteLookToZ);
						
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (EvteRiaActivity.landscapeMode) {
					savedFlagLandscape17 = true;
				}
				else {
					savedFlagPortrait17 = true;
				}
				
				break;
			}
			// Row 18 saves the right view, the one row 2 edits, to main/rv or main/prv and sets
			// flag 18.
			case 18:/*save the right view*/ {
				RandomAccessFile file = null;
				String name;
				if (EvteRiaActivity.landscapeMode) {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/rv");
					name = nameX.toString();
				}
				else {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/prv");
					name = nameX.toString();
				}

				File fileX = new File (name);

				if (fileX.exists()) {
					fileX.delete();
				}

				try {
					file = new RandomAccessFile  (name, "rw");
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}

				// The right view's six floats, LookFromX through LookToZ, match the six labels row
				// 2 offers in its choice list.
				try {
					if (EvteRiaActivity.landscapeMode) {
						file.writeFloat(BoardState.rightLookFromX);
						file.writeFloat(BoardState.rightLookFromY);
						
						file.writeFloat(BoardState.rightLookFromZ);
						file.writeFloat(BoardState.rightLookToX);
						
						file.writeFloat(BoardState.rightLookToY);
						file.writeFloat(BoardState.rightLookToZ);
					}
					else {
						file.writeFloat(PortraitBoardState.rightLookFromX);
						file.writeFloat(PortraitBoardState.rightLookFromY);
						
						file.writeFloat(PortraitBoardState.rightLookFromZ);
						file.writeFloat(PortraitBoardState.rightLookToX);
						
						file.writeFloat(PortraitBoardState.rightLookToY);
						file.writeFloat(PortraitBoardState.rightLookToZ);
						
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				

				if (EvteRiaActivity.landscapeMode) {
					savedFlagLandscape18 = true;
				}
				else {
					savedFlagPortrait18 = true;
				}

				break;
			}
			// Row 19 saves the left view, edited by row 3, to main/lv or main/plv and sets flag 19
			// for that orientation.
			case 19:/*save the left view*/ {
				RandomAccessFile file = null;
				String name;
				if (EvteRiaActivity.landscapeMode) {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/lv");
					name = nameX.toString();
				}
				else {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/plv");
					name = nameX.toString();
				}

				File fileX = new File (name);

				// An old lv or plv is deleted before the reopen. The exists() test means the
				// delete is only called for a name that is present.
				if (fileX.exists()) {
					fileX.delete();
				}

				try {
					file = new RandomAccessFile  (name, "rw");
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}

				try {
					if (EvteRiaActivity.landscapeMode) {
						file.writeFloat(BoardState.leftLookFromX);
						file.writeFloat(BoardState.leftLookFromY);
						
						file.writeFloat(BoardState.leftLookFromZ);
						file.writeFloat(BoardState.leftLookToX);
						
						file.writeFloat(BoardState.leftLookToY);
						file.writeFloat(BoardState.leftLookToZ);
						
					}
					else {
						file.writeFloat(PortraitBoardState.leftLookFromX);
						file.writeFloat(PortraitBoardState.leftLookFromY);
						
						file.writeFloat(PortraitBoardState.leftLookFromZ);
						file.writeFloat(PortraitBoardState.leftLookToX);
						
						file.writeFloat(PortraitBoardState.leftLookToY);
						file.writeFloat(PortraitBoardState.leftLookToZ);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}



				if (EvteRiaActivity.landscapeMode) {
					savedFlagLandscape19 = true;
				}
				else {
					savedFlagPortrait19 = true;
				}


				break;
			}
			// Row 20 saves the black right diagonal view, edited by row 4, to main/brdv or
			// main/pbrdv and sets flag 20. The name is viewFiles[4], the one loadSavedViews looks
			// for.
			case 20:/*save the black right diagonal view*/ {
				RandomAccessFile file = null;
				String name;
				if (EvteRiaActivity.landscapeMode) {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/brdv");
					name = nameX.toString();
				}
				else {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/pbrdv");
					name = nameX.toString();
				}

				File fileX = new File (name);

				if (fileX.exists()) {
					fileX.delete();
				}

				try {
					file = new RandomAccessFile  (name, "rw");
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}

				try {
					if (EvteRiaActivity.landscapeMode) {
						file.writeFloat(BoardState.blackRightDiagLookFromX);
						file.writeFloat(BoardState.blackRightDiagLookFromY);
						
						file.writeFloat(BoardState.blackRightDiagLookFromZ);
						file.writeFloat(BoardState.blackRightDiagLookToX);
						
						file.writeFloat(BoardState.blackRightDiagLookToY);
						file.writeFloat(BoardState.blackRightDiagLookToZ);
						
					}
					else {
						file.writeFloat(PortraitBoardState.blackRightDiagLookFromX);
						file.writeFloat(PortraitBoardState.blackRightDiagLookFromY);
						
						file.writeFloat(PortraitBoardState.blackRightDiagLookFromZ);
						file.writeFloat(PortraitBoardState.blackRightDiagLookToX);
						
						file.writeFloat(PortraitBoardState.blackRightDiagLookToY);
						file.writeFloat(PortraitBoardState.blackRightDiagLookToZ);
						
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// As in row 16, a write failure is printed by the catch above and control still
				// reaches this close.
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}


				if (EvteRiaActivity.landscapeMode) {
					savedFlagLandscape20 = true;
				}
				else {
					savedFlagPortrait20 = true;
				}


				break;
			}
			// Row 21 saves the white left diagonal view, which row 5 edits, to main/wldv or
			// main/pwldv and sets flag 21.
			case 21:/*save the white left diagonal view*/ {
				RandomAccessFile file = null;
				String name;
				if (EvteRiaActivity.landscapeMode) {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/wldv");
					name = nameX.toString();
				}
				else {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/pwldv");
					name = nameX.toString();
				}

				File fileX = new File (name);

				if (fileX.exists()) {
					fileX.delete();
				}

				try {
					file = new RandomAccessFile  (name, "rw");
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}

				try {
					if (EvteRiaActivity.landscapeMode) {
						file.writeFloat(BoardState.whiteLeftDiagLookFromX);
						file.writeFloat(BoardState.whiteLeftDiagLookFromY);
						
						file.writeFloat(BoardState.whiteLeftDiagLookFromZ);
						file.writeFloat(BoardState.whiteLeftDiagLookToX);
						
						file.writeFloat(BoardState.whiteLeftDiagLookToY);
						file.writeFloat(BoardState.whiteLeftDiagLookToZ);
						
					}
					else {
						file.writeFloat(PortraitBoardState.whiteLeftDiagLookFromX);
					    file.writeFloat(PortraitBoardState.whiteLeftDiagLookFromY);
					    
					    file.writeFloat(PortraitBoardState.whiteLeftDiagLookFromZ);
					    file.writeFloat(PortraitBoardState.whiteLeftDiagLookToX);
					    
					    file.writeFloat(PortraitBoardState.whiteLeftDiagLookToY);
					    file.writeFloat(PortraitBoardState.whiteLeftDiagLookToZ);
						
						
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// Set after the close, and only for the orientation written. The other
				// orientation's flag 21 keeps its value.
				if (EvteRiaActivity.landscapeMode) {
					savedFlagLandscape21 = true;
				}
				else {
					savedFlagPortrait21 = true;
				}

				break;
			}
			// Row 22 saves row 6's white right diagonal view into main/wrdv or main/pwrdv and sets
			// flag 22.
			case 22:/*save the white right diagonal view*/ {
				RandomAccessFile file = null;
				String name;
				if (EvteRiaActivity.landscapeMode) {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/wrdv");
					name = nameX.toString();
				}
				else {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/pwrdv");
					name = nameX.toString();
				}

				File fileX = new File (name);

				if (fileX.exists()) {
					fileX.delete();
				}

				try {
					file = new RandomAccessFile  (name, "rw");
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}

				// BoardState for landscape and PortraitBoardState for portrait each hold their own
				// whiteRightDiag fields, so the two orientations are saved and loaded apart.
				try {
					if (EvteRiaActivity.landscapeMode) {
						file.writeFloat(BoardState.whiteRightDiagLookFromX);
						file.writeFloat(BoardState.whiteRightDiagLookFromY);
						
						file.writeFloat(BoardState.whiteRightDiagLookFromZ);
						file.writeFloat(BoardState.whiteRightDiagLookToX);
						
						file.writeFloat(BoardState.whiteRightDiagLookToY);
						file.writeFloat(BoardState.whiteRightDiagLookToZ);
						
					}
					else {
						file.writeFloat(PortraitBoardState.whiteRightDiagLookFromX);
					    file.writeFloat(PortraitBoardState.whiteRightDiagLookFromY);
					    
					    file.writeFloat(PortraitBoardState.whiteRightDiagLookFromZ);
					    file.writeFloat(PortraitBoardState.whiteRightDiagLookToX);
					    
					    file.writeFloat(PortraitBoardState.whiteRightDiagLookToY);
					    file.writeFloat(PortraitBoardState.whiteRightDiagLookToZ);
						
						
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}


				if (EvteRiaActivity.landscapeMode) {
					savedFlagLandscape22 = true;
				}
				else {
					savedFlagPortrait22 = true;
				}

				break;
			}
			// Row 23 saves the black left diagonal view, row 7's view, into main/bldv or
			// main/pbldv and sets flag 23.
			case 23:/*save the black left diagonal view*/ {
				RandomAccessFile file = null;
				String name;
				if (EvteRiaActivity.landscapeMode) {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/bldv");
					name = nameX.toString();
				}
				else {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/pbldv");
					name = nameX.toString();
				}

				File fileX = new File (name);

				// Deleting first gives a fresh file. Reopening in rw mode alone would keep any
				// bytes past the 24 written.
				if (fileX.exists()) {
					fileX.delete();
				}

				try {
					file = new RandomAccessFile  (name, "rw");
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}

				try {
					if (EvteRiaActivity.landscapeMode) {
						file.writeFloat(BoardState.blackLeftDiagLookFromX);
						file.writeFloat(BoardState.blackLeftDiagLookFromY);
						
						file.writeFloat(BoardState.blackLeftDiagLookFromZ);
						file.writeFloat(BoardState.blackLeftDiagLookToX);
						
						file.writeFloat(BoardState.blackLeftDiagLookToY);
						file.writeFloat(BoardState.blackLeftDiagLookToZ);
						
					}
					else {
						file.writeFloat(PortraitBoardState.blackLeftDiagLookFromX);
					    file.writeFloat(PortraitBoardState.blackLeftDiagLookFromY);
					    
					    file.writeFloat(PortraitBoardState.blackLeftDiagLookFromZ);
					    file.writeFloat(PortraitBoardState.blackLeftDiagLookToX);
					    
					    file.writeFloat(PortraitBoardState.blackLeftDiagLookToY);
					    file.writeFloat(PortraitBoardState.blackLeftDiagLookToZ);
						
						
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (EvteRiaActivity.landscapeMode) {
					savedFlagLandscape23 = true;
				}
				else {
					savedFlagPortrait23 = true;
				}


				break;
			}
			// Rows 24-31 save the eight lower and upper views that rows 8-15 edit, in the same
			// order. Row 24 takes the black lower left view: main/bllv or main/pbllv, flag 24.
			case 24:/*save the black lower left view*/ {
				RandomAccessFile file = null;
				String name;
				if (EvteRiaActivity.landscapeMode) {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/bllv");
					name = nameX.toString();
				}
				else {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/pbllv");
					name = nameX.toString();
				}

				File fileX = new File (name);

				if (fileX.exists()) {
					fileX.delete();
				}

				try {
					file = new RandomAccessFile  (name, "rw");
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}

				// Writes 24 bytes: the three LookFrom floats, then the three LookTo floats, four
				// bytes each, for loadSavedViews to read in the same order.
				try {
					if (EvteRiaActivity.landscapeMode) {
						file.writeFloat(BoardState.blackLowerLeftLookFromX);
						file.writeFloat(BoardState.blackLowerLeftLookFromY);
						
						file.writeFloat(BoardState.blackLowerLeftLookFromZ);
						file.writeFloat(BoardState.blackLowerLeftLookToX);
						
						file.writeFloat(BoardState.blackLowerLeftLookToY);
						file.writeFloat(BoardState.blackLowerLeftLookToZ);
						
					}
					else {
						file.writeFloat(PortraitBoardState.blackLowerLeftLookFromX);
					    file.writeFloat(PortraitBoardState.blackLowerLeftLookFromY);
					    
					    file.writeFloat(PortraitBoardState.blackLowerLeftLookFromZ);
					    file.writeFloat(PortraitBoardState.blackLowerLeftLookToX);
					    
					    file.writeFloat(PortraitBoardState.blackLowerLeftLookToY);
					    file.writeFloat(PortraitBoardState.blackLowerLeftLookToZ);
						
						
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (EvteRiaActivity.landscapeMode) {
					savedFlagLandscape24 = true;
				}
				else {
					savedFlagPortrait24 = true;
				}


				break;
			}
			// Row 25 saves the black lower right view into main/blrv or main/pblrv and sets flag
			// 25.
			case 25:/*save the black lower right view*/ {
				RandomAccessFile file = null;
				String name;
				if (EvteRiaActivity.landscapeMode) {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/blrv");
					name = nameX.toString();
				}
				else {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/pblrv");
					name = nameX.toString();
				}

				File fileX = new File (name);

				if (fileX.exists()) {
					fileX.delete();
				}

				// The open needs the main subdirectory under the files directory. If it is absent,
				// the FileNotFoundException is printed here.
				try {
					file = new RandomAccessFile  (name, "rw");
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}

				try {
					if (EvteRiaActivity.landscapeMode) {
						file.writeFloat(BoardState.blackLowerRightLookFromX);
						file.writeFloat(BoardState.blackLowerRightLookFromY);
						
						file.writeFloat(BoardState.blackLowerRightLookFromZ);
						file.writeFloat(BoardState.blackLowerRightLookToX);
						
						file.writeFloat(BoardState.blackLowerRightLookToY);
						file.writeFloat(BoardState.blackLowerRightLookToZ);
						
					}
					else {
						file.writeFloat(PortraitBoardState.blackLowerRightLookFromX);
					    file.writeFloat(PortraitBoardState.blackLowerRightLookFromY);
					    
					    file.writeFloat(PortraitBoardState.blackLowerRightLookFromZ);
					    file.writeFloat(PortraitBoardState.blackLowerRightLookToX);
					    
					    file.writeFloat(PortraitBoardState.blackLowerRightLookToY);
					    file.writeFloat(PortraitBoardState.blackLowerRightLookToZ);
						
						
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (EvteRiaActivity.landscapeMode) {
					savedFlagLandscape25 = true;
				}
				else {
					savedFlagPortrait25 = true;
				}


				break;
			}
			// Row 26 saves the black upper left view into main/bulv or main/pbulv and sets flag
			// 26. viewFiles[10] names the same file for loading.
			case 26:/*save the black upper left view*/ {
				RandomAccessFile file = null;
				String name;
				if (EvteRiaActivity.landscapeMode) {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/bulv");
					name = nameX.toString();
				}
				else {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/pbulv");
					name = nameX.toString();
				}

				File fileX = new File (name);

				if (fileX.exists()) {
					fileX.delete();
				}

				try {
					file = new RandomAccessFile  (name, "rw");
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}

				try {
					if (EvteRiaActivity.landscapeMode) {
						file.writeFloat(BoardState.blackUpperLeftLookFromX);
						file.writeFloat(BoardState.blackUpperLeftLookFromY);
						
						file.writeFloat(BoardState.blackUpperLeftLookFromZ);
						file.writeFloat(BoardState.blackUpperLeftLookToX);
						
						file.writeFloat(BoardState.blackUpperLeftLookToY);
						file.writeFloat(BoardState.blackUpperLeftLookToZ);
						
					}
					else {
						file.writeFloat(PortraitBoardState.blackUpperLeftLookFromX);
					    file.writeFloat(PortraitBoardState.blackUpperLeftLookFromY);
					    
					    file.writeFloat(PortraitBoardState.blackUpperLeftLookFromZ);
					    file.writeFloat(PortraitBoardState.blackUpperLeftLookToX);
					    
					    file.writeFloat(PortraitBoardState.blackUpperLeftLookToY);
					    file.writeFloat(PortraitBoardState.blackUpperLeftLookToZ);
						
						
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// Flag 26 of the orientation just written. The row 36 branch for that orientation
				// clears it again.
				if (EvteRiaActivity.landscapeMode) {
					savedFlagLandscape26 = true;
				}
				else {
					savedFlagPortrait26 = true;
				}


				break;
			}
			// Row 27 saves the black upper right view into main/burv or main/pburv and sets flag
			// 27.
			case 27:/*save the black upper right view*/ {
				RandomAccessFile file = null;
				String name;
				if (EvteRiaActivity.landscapeMode) {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/burv");
					name = nameX.toString();
				}
				else {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/pburv");
					name = nameX.toString();
				}

				File fileX = new File (name);

				if (fileX.exists()) {
					fileX.delete();
				}

				try {
					file = new RandomAccessFile  (name, "rw");
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}

				// Same six fields in the same order as every other save row, taken from BoardState
				// or PortraitBoardState according to landscapeMode.
				try {
					if (EvteRiaActivity.landscapeMode) {
						file.writeFloat(BoardState.blackUpperRightLookFromX);
						file.writeFloat(BoardState.blackUpperRightLookFromY);
						
						file.writeFloat(BoardState.blackUpperRightLookFromZ);
						file.writeFloat(BoardState.blackUpperRightLookToX);
						
						file.writeFloat(BoardState.blackUpperRightLookToY);
						file.writeFloat(BoardState.blackUpperRightLookToZ);
						
					}
					else {
						file.writeFloat(PortraitBoardState.blackUpperRightLookFromX);
					    file.writeFloat(PortraitBoardState.blackUpperRightLookFromY);
					    
					    file.writeFloat(PortraitBoardState.blackUpperRightLookFromZ);
					    file.writeFloat(PortraitBoardState.blackUpperRightLookToX);
					    
					    file.writeFloat(PortraitBoardState.blackUpperRightLookToY);
					    file.writeFloat(PortraitBoardState.blackUpperRightLookToZ);
						
						
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (EvteRiaActivity.landscapeMode) {
					savedFlagLandscape27 = true;
				}
				else {
					savedFlagPortrait27 = true;
				}


				break;
			}
			// Row 28 saves the white lower left view into main/wllv or main/pwllv and sets flag
			// 28.
			case 28:/*save the white lower left view*/ {
				RandomAccessFile file = null;
				String name;
				if (EvteRiaActivity.landscapeMode) {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/wllv");
					name = nameX.toString();
				}
				else {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/pwllv");
					name = nameX.toString();
				}

				File fileX = new File (name);

				if (fileX.exists()) {
					fileX.delete();
				}

				try {
					file = new RandomAccessFile  (name, "rw");
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}

				// The layout as bytes: 0-3 hold whiteLowerLeftLookFromX, 4-7 LookFromY, 8-11
				// LookFromZ, 12-15 LookToX, 16-19 LookToY and 20-23 LookToZ.
				try {
					if (EvteRiaActivity.landscapeMode) {
						file.writeFloat(BoardState.whiteLowerLeftLookFromX);
						file.writeFloat(BoardState.whiteLowerLeftLookFromY);
						
						file.writeFloat(BoardState.whiteLowerLeftLookFromZ);
						file.writeFloat(BoardState.whiteLowerLeftLookToX);
						
						file.writeFloat(BoardState.whiteLowerLeftLookToY);
						file.writeFloat(BoardState.whiteLowerLeftLookToZ);
						
					}
					else {
						file.writeFloat(PortraitBoardState.whiteLowerLeftLookFromX);
					    file.writeFloat(PortraitBoardState.whiteLowerLeftLookFromY);
					    
					    file.writeFloat(PortraitBoardState.whiteLowerLeftLookFromZ);
					    file.writeFloat(PortraitBoardState.whiteLowerLeftLookToX);
					    
					    file.writeFloat(PortraitBoardState.whiteLowerLeftLookToY);
					    file.writeFloat(PortraitBoardState.whiteLowerLeftLookToZ);
						
						
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (EvteRiaActivity.landscapeMode) {
					savedFlagLandscape28 = true;
				}
				else {
					savedFlagPortrait28 = true;
				}


				break;
			}
			// Row 29 saves the white lower right view into main/wlrv or main/pwlrv and sets flag
			// 29.
			case 29:/*save the white lower right view*/ {
				RandomAccessFile file = null;
				String name;
				if (EvteRiaActivity.landscapeMode) {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/wlrv");
					name = nameX.toString();
				}
				else {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/pwlrv");
					name = nameX.toString();
				}

				File fileX = new File (name);

				if (fileX.exists()) {
					fileX.delete();
				}

				try {
					file = new RandomAccessFile  (name, "rw");
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}

				try {
					if (EvteRiaActivity.landscapeMode) {
						file.writeFloat(BoardState.whiteLowerRightLookFromX);
						file.writeFloat(BoardState.whiteLowerRightLookFromY);
						
						file.writeFloat(BoardState.whiteLowerRightLookFromZ);
						file.writeFloat(BoardState.whiteLowerRightLookToX);
						
						file.writeFloat(BoardState.whiteLowerRightLookToY);
						file.writeFloat(BoardState.whiteLowerRightLookToZ);
						
					}
					else {
						file.writeFloat(PortraitBoardState.whiteLowerRightLookFromX);
					    file.writeFloat(PortraitBoardState.whiteLowerRightLookFromY);
					    
					    file.writeFloat(PortraitBoardState.whiteLowerRightLookFromZ);
					    file.writeFloat(PortraitBoardState.whiteLowerRightLookToX);
					    
					    file.writeFloat(PortraitBoardState.whiteLowerRightLookToY);
					    file.writeFloat(PortraitBoardState.whiteLowerRightLookToZ);
						
						
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// Flag 29 marks only the orientation that was active when the row ran.
				if (EvteRiaActivity.landscapeMode) {
					savedFlagLandscape29 = true;
				}
				else {
					savedFlagPortrait29 = true;
				}


				break;
			}
			// Row 30 saves the white upper right view, the one row 14 edits, into main/wurv or
			// main/pwurv. Row 30 is upper right and row 31 upper left, which matches viewFiles[14]
			// and viewFiles[15].
			case 30:/*save the white upper right view*/ {
				RandomAccessFile file = null;
				String name;
				if (EvteRiaActivity.landscapeMode) {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/wurv");
					name = nameX.toString();
				}
				else {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/pwurv");
					name = nameX.toString();
				}

				File fileX = new File (name);

				if (fileX.exists()) {
					fileX.delete();
				}

				try {
					file = new RandomAccessFile  (name, "rw");
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}

				try {
					if (EvteRiaActivity.landscapeMode) {
						file.writeFloat(BoardState.whiteUpperRightLookFromX);
						file.writeFloat(BoardState.whiteUpperRightLookFromY);
						
						file.writeFloat(BoardState.whiteUpperRightLookFromZ);
						file.writeFloat(BoardState.whiteUpperRightLookToX);
						
						file.writeFloat(BoardState.whiteUpperRightLookToY);
						file.writeFloat(BoardState.whiteUpperRightLookToZ);
						
					}
					else {
						file.writeFloat(PortraitBoardState.whiteUpperRightLookFromX);
					    file.writeFloat(PortraitBoardState.whiteUpperRightLookFromY);
					    
					    file.writeFloat(PortraitBoardState.whiteUpperRightLookFromZ);
					    file.writeFloat(PortraitBoardState.whiteUpperRightLookToX);
					    
					    file.writeFloat(PortraitBoardState.whiteUpperRightLookToY);
					    file.writeFloat(PortraitBoardState.whiteUpperRightLookToZ);
						
						
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (EvteRiaActivity.landscapeMode) {
					savedFlagLandscape30 = true;
				}
				else {
					savedFlagPortrait30 = true;
				}


				break;
			}
			// Row 31, the last save row, stores row 15's white upper left view into main/wulv or
			// main/pwulv and sets flag 31.
			case 31:/*save the white upper left view*/ {
				RandomAccessFile file = null;
				String name;
				if (EvteRiaActivity.landscapeMode) {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/wulv");
					name = nameX.toString();
				}
				else {
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/pwulv");
					name = nameX.toString();
				}

				File fileX = new File (name);

				if (fileX.exists()) {
					fileX.delete();
				}

				try {
					file = new RandomAccessFile  (name, "rw");
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}

				try {
					if (EvteRiaActivity.landscapeMode) {
						file.writeFloat(BoardState.whiteUpperLeftLookFromX);
						file.writeFloat(BoardState.whiteUpperLeftLookFromY);
						
						file.writeFloat(BoardState.whiteUpperLeftLookFromZ);
						file.writeFloat(BoardState.whiteUpperLeftLookToX);
						
						file.writeFloat(BoardState.whiteUpperLeftLookToY);
						file.writeFloat(BoardState.whiteUpperLeftLookToZ);
						
					}
					else {
						file.writeFloat(PortraitBoardState.whiteUpperLeftLookFromX);
					    file.writeFloat(PortraitBoardState.whiteUpperLeftLookFromY);
					    
					    file.writeFloat(PortraitBoardState.whiteUpperLeftLookFromZ);
					    file.writeFloat(PortraitBoardState.whiteUpperLeftLookToX);
					    
					    file.writeFloat(PortraitBoardState.whiteUpperLeftLookToY);
					    file.writeFloat(PortraitBoardState.whiteUpperLeftLookToZ);
						
						
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// With flag 31, each of the sixteen flags of an orientation has its own row from
				// 16 to 31. Row 36 clears all sixteen of one orientation at once.
				if (EvteRiaActivity.landscapeMode) {
					savedFlagLandscape31 = true;
				}
				else {
					savedFlagPortrait31 = true;
				}


				break;
			}
			// Row 32 sets the view mode and the action bar title, refreshes through GameSettings
			// and asks for a redraw. The look values and saved files are left alone.
			case 32: {
				
				// The value 1 is the only viewMode this row sets. The action bar title switches to
				// the display_view_definitions string.
				EvteRiaActivity.viewMode = 1;

				EvteRiaActivity.actionBar.setTitle(R.string.display_view_definitions);


				GameSettings.refreshView ();

				// The redraw request goes to MyGooglePlayActivity.gameView when gameViewActive is
				// set, and to EvteRiaActivity.glView otherwise. Only one of the two is asked.
				if (MyGooglePlayActivity.gameViewActive) {
					MyGooglePlayActivity.gameView.requestRender();
				}
				else {
					EvteRiaActivity.glView.requestRender();
				}
				break;
			}
			case 33: {
				/*switch to the straight view of the black player*/
				GameSettings.selectedBoard = 0; GameSettings.selectedCode = 0;
				// The whole board, no quarter of it. The player, diagonal and
				// rotation modes are reset together so that no diagonal or ninety-degree state
				// from an earlier view carries into the straight black view.
				BoardState.activePlayer = BoardState.Winner.black_player;
				BoardState.diagonalMode = BoardState.DiagonalMove.not_diagonal;
				BoardState.angleMode = BoardState.Rotation.not_ninety;
				// Same redraw routing as row 32, so the next frame is drawn with the player,
				// diagonal and rotation state set just above.
				if (MyGooglePlayActivity.gameViewActive) {
					MyGooglePlayActivity.gameView.requestRender();
				}
				else {
					EvteRiaActivity.glView.requestRender();
				}

				break;
			}
			case 34: {
				// Puts the per-view Setting fields of the current orientation (each view's six
				// look values) back to their defaults, and the views drawn take them. The saved
				// files are left for row 36. Both branches cover the same sixteen views, listed in
				// a different order.
				if (EvteRiaActivity.landscapeMode) {
					// If the Setting fields are arrays, as applyViewSettings reads them, these
					// assignments make each field refer to the very default array rather than a
					// copy. Any later change made inside one of these arrays would then show in
					// its default as well.
					BoardState.blackSetting = BoardState.defaultBlackSetting;
					BoardState.whiteSetting = BoardState.defaultWhiteSetting;
					BoardState.rightSetting = BoardState.defaultRightSetting;
							
					BoardState.leftSetting = BoardState.defaultLeftSetting;
					BoardState.blackRightDiagSetting = BoardState.defaultBlackRightDiagSetting;
					BoardState.whiteLeftDiagSetting = BoardState.defaultWhiteLeftDiagSetting;

					BoardState.whiteRightDiagSetting = BoardState.defaultWhiteRightDiagSetting;
					BoardState.blackLeftDiagSetting = BoardState.defaultBlackLeftDiagSetting;		
					
					BoardState.blackLowerLeftSetting = BoardState.defaultBlackLowerLeftSetting;
					BoardState.blackLowerRightSetting = BoardState.defaultBlackLowerRightSetting;
					BoardState.blackUpperLeftSetting = BoardState.defaultBlackUpperLeftSetting;

					BoardState.blackUpperRightSetting = BoardState.defaultBlackUpperRightSetting;
					BoardState.whiteLowerLeftSetting = BoardState.defaultWhiteLowerLeftSetting;
					BoardState.whiteLowerRightSetting = BoardState.defaultWhiteLowerRightSetting;
					
					BoardState.whiteUpperRightSetting = BoardState.defaultWhiteUpperRightSetting;
					BoardState.whiteUpperLeftSetting = BoardState.defaultWhiteUpperLeftSetting;
				}
				else {
					PortraitBoardState.blackSetting = PortraitBoardState.defaultBlackSetting;
					PortraitBoardState.blackLowerRightSetting = PortraitBoardState.defaultBlackLowerRightSetting;
					PortraitBoardState.blackUpperLeftSetting = PortraitBoardState.defaultBlackUpperLeftSetting;
					PortraitBoardState.blackUpperRightSetting = PortraitBoardState.defaultBlackUpperRightSetting;
					PortraitBoardState.whiteLowerLeftSetting = PortraitBoardState.defaultWhiteLowerLeftSetting;
					PortraitBoardState.whiteLowerRightSetting = PortraitBoardState.defaultWhiteLowerRightSetting;
					

					PortraitBoardState.whiteSetting = PortraitBoardState.defaultWhiteSetting;
					PortraitBoardState.rightSetting = PortraitBoardState.defaultRightSetting;
					PortraitBoardState.leftSetting = PortraitBoardState.defaultLeftSetting;

					PortraitBoardState.blackRightDiagSetting = PortraitBoardState.defaultBlackRightDiagSetting;
					PortraitBoardState.whiteLeftDiagSetting = PortraitBoardState.defaultWhiteLeftDiagSetting;		
					
					PortraitBoardState.whiteRightDiagSetting = PortraitBoardState.defaultWhiteRightDiagSetting;
					PortraitBoardState.blackLeftDiagSetting = PortraitBoardState.defaultBlackLeftDiagSetting;
					PortraitBoardState.blackLowerLeftSetting = PortraitBoardState.defaultBlackLowerLeftSetting;
					
					PortraitBoardState.whiteUpperRightSetting = PortraitBoardState.defaultWhiteUpperRightSetting;
					PortraitBoardState.whiteUpperLeftSetting = PortraitBoardState.defaultWhiteUpperLeftSetting;
				}
				// Copies the reset Setting arrays into the look fields of the same class, so the
				// views drawn afterwards use the defaults. The class is chosen by the same
				// landscapeMode test as the branch above.
				applyViewSettings(EvteRiaActivity.landscapeMode ? BoardState.class : PortraitBoardState.class);
				break;
			}
			// Row 35 resets the look coordinates of the current orientation to their defaults. The
			// saved view files and the saved flags are left untouched, so a later loadSavedViews
			// call would bring the saved views back.
			case 35: {
				restoreViewValues ();
				break;
			}
			case 36:/*Reset Defaults*/ {
				/*delete the saved view files of the current orientation and clear their flags*/
				
				if (EvteRiaActivity.landscapeMode) {
					// Sixteen names in the landscape branch, one per viewFiles entry without a
					// prefix. wulv is removed before wurv here, the reverse of viewFiles' order,
					// which does not matter since each deletion stands alone. The exists() test
					// skips any name that was never saved.
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/bv");
					String name = nameX.toString();

					File fileX = new File (name);

					if (fileX.exists()) {
						fileX.delete();
					}
					
					StringBuilder nameY = new StringBuilder();
					nameY.append (MyApplication.instance.getFilesDir());
					nameY.append ("/main/wv");
					String nameXY = nameY.toString();

					File fileY = new File (nameXY);

					if (fileY.exists()) {
						fileY.delete();
					}
					
					StringBuilder nameZ = new StringBuilder();
					nameZ.append (MyApplication.instance.getFilesDir());
					nameZ.append ("/main/rv");
					String nameXZ = nameZ.toString();

					File fileZ = new File (nameXZ);

					if (fileZ.exists()) {
						fileZ.delete();
					}
					
					StringBuilder nameXZZ = new StringBuilder();
					nameXZZ.append (MyApplication.instance.getFilesDir());
					nameXZZ.append ("/main/lv");
					String nameXZZZ = nameXZZ.toString();

					File fileXZZ = new File (nameXZZZ);

					if (fileXZZ.exists()) {
						fileXZZ.delete();
					}
					
					StringBuilder nameXZZZZ = new StringBuilder();
					nameXZZZZ.append (MyApplication.instance.getFilesDir());
					nameXZZZZ.append ("/main/brdv");
					String nameXZZZZZ = nameXZZZZ.toString();

					File fileXZZZ = new File (nameXZZZZZ);

					if (fileXZZZ.exists()) {
						fileXZZZ.delete();
					}
					
					StringBuilder nameXZZZZa = new StringBuilder();
					nameXZZZZa.append (MyApplication.instance.getFilesDir());
					nameXZZZZa.append ("/main/wldv");
					String nameXZZZZZa = nameXZZZZa.toString();

					File fileXZZZa = new File (nameXZZZZZa);

					if (fileXZZZa.exists()) {
						fileXZZZa.delete();
					}
					
					StringBuilder nameXZZZZaa = new StringBuilder();
					nameXZZZZaa.append (MyApplication.instance.getFilesDir());
					nameXZZZZaa.append ("/main/wrdv");
					String nameXZZZZZaa = nameXZZZZaa.toString();

					File fileXZZZaa = new File (nameXZZZZZaa);

					if (fileXZZZaa.exists()) {
						fileXZZZaa.delete();
					}
					
					StringBuilder nameXZZZZaaa = new StringBuilder();
					nameXZZZZaaa.append (MyApplication.instance.getFilesDir());
					nameXZZZZaaa.append ("/main/bldv");
					String nameXZZZZZa1 = nameXZZZZaaa.toString();

					File fileXZZZa1 = new File (nameXZZZZZa1);

					if (fileXZZZa1.exists()) {
						fileXZZZa1.delete();
					}
					
					StringBuilder nameXZZZZaaaa = new StringBuilder();
					nameXZZZZaaaa.append (MyApplication.instance.getFilesDir());
					nameXZZZZaaaa.append ("/main/bllv");
					String nameXZZZZZa2 = nameXZZZZaaaa.toString();

					File fileXZZZa2 = new File (nameXZZZZZa2);

					if (fileXZZZa2.exists()) {
						fileXZZZa2.delete();
					}
					
					StringBuilder nameXZZZZaaaaa = new StringBuilder();
					nameXZZZZaaaaa.append (MyApplication.instance.getFilesDir());
					nameXZZZZaaaaa.append ("/main/blrv");
					String nameXZZZZZa3 = nameXZZZZaaaaa.toString();

					File fileXZZZa3 = new File (nameXZZZZZa3);

					if (fileXZZZa3.exists()) {
						fileXZZZa3.delete();
					}
					
					StringBuilder nameXZZZZaaaaa1 = new StringBuilder();
					nameXZZZZaaaaa1.append (MyApplication.instance.getFilesDir());
					nameXZZZZaaaaa1.append ("/main/bulv");
					String nameXZZZZZa31 = nameXZZZZaaaaa1.toString();

					File fileXZZZa31 = new File (nameXZZZZZa31);

					if (fileXZZZa31.exists()) {
						fileXZZZa31.delete();
					}
					
					StringBuilder nameXZZZZaaaaa2 = new StringBuilder();
					nameXZZZZaaaaa2.append (MyApplication.instance.getFilesDir());
					nameXZZZZaaaaa2.append ("/main/burv");
					String nameXZZZZZa32 = nameXZZZZaaaaa2.toString();

					File fileXZZZa32 = new File (nameXZZZZZa32);

					if (fileXZZZa32.exists()) {
						fileXZZZa32.delete();
					}
					
					StringBuilder nameXZZZZaaaaa3 = new StringBuilder();
					nameXZZZZaaaaa3.append (MyApplication.instance.getFilesDir());
					nameXZZZZaaaaa3.append ("/main/wllv");
					String nameXZZZZZa33 = nameXZZZZaaaaa3.toString();

					File fileXZZZa33 = new File (nameXZZZZZa33);

					if (fileXZZZa33.exists()) {
						fileXZZZa33.delete();
					}
					
					StringBuilder nameXZZZZaaaaa4 = new StringBuilder();
					nameXZZZZaaaaa4.append (MyApplication.instance.getFilesDir());
					nameXZZZZaaaaa4.append ("/main/wlrv");
					String nameXZZZZZa34 = nameXZZZZaaaaa4.toString();

					File fileXZZZa34 = new File (nameXZZZZZa34);

					if (fileXZZZa34.exists()) {
						fileXZZZa34.delete();
					}
					
					StringBuilder nameXZZZZaaaaa5 = new StringBuilder();
					nameXZZZZaaaaa5.append (MyApplication.instance.getFilesDir());
					nameXZZZZaaaaa5.append ("/main/wulv");
					String nameXZZZZZa35 = nameXZZZZaaaaa5.toString();

					File fileXZZZa35 = new File (nameXZZZZZa35);

					if (fileXZZZa35.exists()) {
						fileXZZZa35.delete();
					}
					
					StringBuilder nameXZZZZaaaaa6 = new StringBuilder();
					nameXZZZZaaaaa6.append (MyApplication.instance.getFilesDir());
					nameXZZZZaaaaa6.append ("/main/wurv");
					String nameXZZZZZa36 = nameXZZZZaaaaa6.toString();

					File fileXZZZa36 = new File (nameXZZZZZa36);

					if (fileXZZZa36.exists()) {
						fileXZZZa36.delete();
					}
					// Clears the sixteen landscape flags that rows 16-31 set. The portrait flags
					// and both viewSetLoaded flags are left unchanged.
					savedFlagLandscape16 = false;
					savedFlagLandscape17 = false;
					savedFlagLandscape18 = false;
					savedFlagLandscape19 = false;
					savedFlagLandscape20 = false;
					savedFlagLandscape21 = false;
					savedFlagLandscape22 = false;
					savedFlagLandscape23 = false;
					savedFlagLandscape24 = false;
					savedFlagLandscape25 = false;
					savedFlagLandscape26 = false;
					savedFlagLandscape27 = false;
					savedFlagLandscape28 = false;
					savedFlagLandscape29 = false;
					savedFlagLandscape30 = false;
					savedFlagLandscape31 = false;
				}
				else {

					// The same sixteen deletions with the "p" prefix, matching the names rows
					// 16-31 use when landscapeMode is false.
					StringBuilder nameX = new StringBuilder();
					nameX.append (MyApplication.instance.getFilesDir());
					nameX.append ("/main/pbv");
					String name = nameX.toString();

					File fileX = new File (name);

					if (fileX.exists()) {
						fileX.delete();
					}
					
					StringBuilder nameY = new StringBuilder();
					nameY.append (MyApplication.instance.getFilesDir());
					nameY.append ("/main/pwv");
					String nameXY = nameY.toString();

					File fileY = new File (nameXY);

					if (fileY.exists()) {
						fileY.delete();
					}
					
					StringBuilder nameZ = new StringBuilder();
					nameZ.append (MyApplication.instance.getFilesDir());
					nameZ.append ("/main/prv");
					String nameXZ = nameZ.toString();

					File fileZ = new File (nameXZ);

					if (fileZ.exists()) {
						fileZ.delete();
					}
					
					StringBuilder nameXZZ = new StringBuilder();
					nameXZZ.append (MyApplication.instance.getFilesDir());
					nameXZZ.append ("/main/plv");
					String nameXZZZ = nameXZZ.toString();

					File fileXZZ = new File (nameXZZZ);

					if (fileXZZ.exists()) {
						fileXZZ.delete();
					}
					
					StringBuilder nameXZZZZ = new StringBuilder();
					nameXZZZZ.append (MyApplication.instance.getFilesDir());
					nameXZZZZ.append ("/main/pbrdv");
					String nameXZZZZZ = nameXZZZZ.toString();

					File fileXZZZ = new File (nameXZZZZZ);

					if (fileXZZZ.exists()) {
						fileXZZZ.delete();
					}
					
					StringBuilder nameXZZZZ1 = new StringBuilder();
					nameXZZZZ1.append (MyApplication.instance.getFilesDir());
					nameXZZZZ1.append ("/main/pwldv");
					String nameXZZZZZ1 = nameXZZZZ1.toString();

					File fileXZZZ1 = new File (nameXZZZZZ1);

					if (fileXZZZ1.exists()) {
						fileXZZZ1.delete();
					}
					
					StringBuilder nameXZZZZ2 = new StringBuilder();
					nameXZZZZ2.append (MyApplication.instance.getFilesDir());
					nameXZZZZ2.append ("/main/pwrdv");
					String nameXZZZZZ2 = nameXZZZZ2.toString();

					File fileXZZZ2 = new File (nameXZZZZZ2);

					if (fileXZZZ2.exists()) {
						fileXZZZ2.delete();
					}
					
					StringBuilder nameXZZZZ3 = new StringBuilder();
					nameXZZZZ3.append (MyApplication.instance.getFilesDir());
					nameXZZZZ3.append ("/main/pbldv");
					String nameXZZZZZ3 = nameXZZZZ3.toString();

					File fileXZZZ3 = new File (nameXZZZZZ3);

					if (fileXZZZ3.exists()) {
						fileXZZZ3.delete();
					}
					
					StringBuilder nameXZZZZ4 = new StringBuilder();
					nameXZZZZ4.append (MyApplication.instance.getFilesDir());
					nameXZZZZ4.append ("/main/pbllv");
					String nameXZZZZZ4 = nameXZZZZ4.toString();

					File fileXZZZ4 = new File (nameXZZZZZ4);

					if (fileXZZZ4.exists()) {
						fileXZZZ4.delete();
					}
					
					StringBuilder nameXZZZZ5 = new StringBuilder();
					nameXZZZZ5.append (MyApplication.instance.getFilesDir());
					nameXZZZZ5.append ("/main/pblrv");
					String nameXZZZZZ5 = nameXZZZZ5.toString();

					File fileXZZZ5 = new File (nameXZZZZZ5);

					if (fileXZZZ5.exists()) {
						fileXZZZ5.delete();
					}
					
					StringBuilder nameXZZZZ40 = new StringBuilder();
					nameXZZZZ40.append (MyApplication.instance.getFilesDir());
					nameXZZZZ40.append ("/main/pbulv");
					String nameXZZZZZ40 = nameXZZZZ40.toString();

					File fileXZZZ40 = new File (nameXZZZZZ40);

					if (fileXZZZ40.exists()) {
						fileXZZZ40.delete();
					}
					
					StringBuilder nameXZZZZ41 = new StringBuilder();
					nameXZZZZ41.append (MyApplication.instance.getFilesDir());
					nameXZZZZ41.append ("/main/pburv");
					String nameXZZZZZ41 = nameXZZZZ41.toString();

					File fileXZZZ41 = new File (nameXZZZZZ41);

					if (fileXZZZ41.exists()) {
						fileXZZZ41.delete();
					}
					
					StringBuilder nameXZZZZ42 = new StringBuilder();
					nameXZZZZ42.append (MyApplication.instance.getFilesDir());
					nameXZZZZ42.append ("/main/pwllv");
					String nameXZZZZZ42 = nameXZZZZ42.toString();

					File fileXZZZ42 = new File (nameXZZZZZ42);

					if (fileXZZZ42.exists()) {
						fileXZZZ42.delete();
					}
					
					StringBuilder nameXZZZZ43 = new StringBuilder();
					nameXZZZZ43.append (MyApplication.instance.getFilesDir());
					nameXZZZZ43.append ("/main/pwlrv");
					String nameXZZZZZ43 = nameXZZZZ43.toString();

					File fileXZZZ43 = new File (nameXZZZZZ43);

					if (fileXZZZ43.exists()) {
						fileXZZZ43.delete();
					}
					
					StringBuilder nameXZZZZ44 = new StringBuilder();
					nameXZZZZ44.append (MyApplication.instance.getFilesDir());
					nameXZZZZ44.append ("/main/pwulv");
					String nameXZZZZZ44 = nameXZZZZ44.toString();

					File fileXZZZ44 = new File (nameXZZZZZ44);

					if (fileXZZZ44.exists()) {
						fileXZZZ44.delete();
					}
					
					StringBuilder nameXZZZZ45 = new StringBuilder();
					nameXZZZZ45.append (MyApplication.instance.getFilesDir());
					nameXZZZZ45.append ("/main/pwurv");
					String nameXZZZZZ45 = nameXZZZZ45.toString();

					File fileXZZZ45 = new File (nameXZZZZZ45);

					if (fileXZZZ45.exists()) {
						fileXZZZ45.delete();
					}
					// Clears the sixteen portrait flags. The landscape flags keep their values,
					// just as the landscape files are left on disk by this branch.
					savedFlagPortrait16 = false;
					savedFlagPortrait17 = false;
					savedFlagPortrait18 = false;
					savedFlagPortrait19 = false;
					savedFlagPortrait20 = false;
					savedFlagPortrait21 = false;
					savedFlagPortrait22 = false;
					savedFlagPortrait23 = false;
					savedFlagPortrait24 = false;
					savedFlagPortrait25 = false;
					savedFlagPortrait26 = false;
					savedFlagPortrait27 = false;
					savedFlagPortrait28 = false;
					savedFlagPortrait29 = false;
					savedFlagPortrait30 = false;
					savedFlagPortrait31 = false;
				}
				// With the files gone, the look coordinates in memory go back to their defaults as
				// well.
				restoreViewValues ();
				break;
			}
			case 37: {/*choose which orientation to work on*/
				
				
							// Two labels in a sixteen-slot array, the remaining slots null, passed
							// with the count 2.
							String[] names = new String[16];
							names[0] = "Work on Portrait Orientation";
							names[1] = "Work on Landscape Orientation";
							
							// The tag choose_orientation identifies this list. Like the edit rows,
							// openChoices comes before showChoices.
							GameSettings.openChoices(names, 2, "choose_orientation");
							GameSettings.showChoices ();
							
				break;
			}
			}
			// Runs after every row, including ids with no case, so each tap closes the screen once
			// its command has started. For rows that open a choice list, showChoices has already
			// been called when this runs.
			getActivity().finish();
		}

		/** Each view's Setting (its six look values, in lookNames' order) becomes the look values drawn. */
		static void applyViewSettings(Class<?> holder) {
			// The caller passes BoardState.class or PortraitBoardState.class. Lookups go by the
			// names in viewNames and lookNames, so both classes must declare a public Setting
			// field and six public look fields for every view.
			try {
				for (String view : viewNames) {
					// Reads the static field named view + "Setting", e.g. blackSetting, as a
					// Float[]. Index i holds the value for lookNames[i], so blackSetting[3] goes
					// to blackLookToX and blackSetting[5] to blackLookToZ.
					Float[] setting = (Float[]) holder.getField(view + "Setting").get(null);
					for (int i = 0; i < lookNames.length; i++) {
						// Field.set unboxes each Float into the float field. A field name that
						// does not resolve throws NoSuchFieldException, caught below, which stops
						// the loop at that view.
						holder.getField(view + lookNames[i]).set(null, setting[i]);
					}
				}
			} catch (ReflectiveOperationException e) {
				e.printStackTrace();
			}
		}

		/* Resets every view of the current orientation to its default values. */
		public final void restoreViewValues() {
			// Both branches cover the same sixteen views at six floats each, which is 96
			// assignments per orientation. EvteRiaActivity.landscapeMode alone picks the
			// set, so the other orientation keeps its current values.
			if (EvteRiaActivity.landscapeMode) {
				// Writes the default look values straight into the look fields. Unlike row 34, it
				// leaves the Setting fields as they are. The views are reset in viewNames order,
				// black first and whiteUpperLeft last.
				BoardState.blackLookFromX = BoardState.defaultBlackLookFromX;
				BoardState.blackLookFromY = BoardState.defaultBlackLookFromY;

				BoardState.blackLookFromZ = BoardState.defaultBlackLookFromZ;
				BoardState.blackLookToX = BoardState.defaultBlackLookToX;

				BoardState.blackLookToY = BoardState.defaultBlackLookToY;
				BoardState.blackLookToZ = BoardState.defaultBlackLookToZ;
				
				BoardState.whiteLookFromX = BoardState.defaultWhiteLookFromX;
				BoardState.whiteLookFromY = BoardState.defaultWhiteLookFromY;
				
				BoardState.whiteLookFromZ = BoardState.defaultWhiteLookFromZ;
				BoardState.whiteLookToX = BoardState.defaultWhiteLookToX;
				
				BoardState.whiteLookToY = BoardState.defaultWhiteLookToY;
				BoardState.whiteLookToZ = BoardState.defaultWhiteLookToZ;
				
				BoardState.rightLookFromX = BoardState.defaultRightLookFromX;
				BoardState.rightLookFromY = BoardState.defaultRightLookFromY;
				
				BoardState.rightLookFromZ = BoardState.defaultRightLookFromZ;
				BoardState.rightLookToX = BoardState.defaultRightLookToX;
				
				BoardState.rightLookToY = BoardState.defaultRightLookToY;
				BoardState.rightLookToZ = BoardState.defaultRightLookToZ;
				
				BoardState.leftLookFromX = BoardState.defaultLeftLookFromX;
				BoardState.leftLookFromY = BoardState.defaultLeftLookFromY;
				
				BoardState.leftLookFromZ = BoardState.defaultLeftLookFromZ;
				BoardState.leftLookToX = BoardState.defaultLeftLookToX;
				
				BoardState.leftLookToY = BoardState.defaultLeftLookToY;
				BoardState.leftLookToZ = BoardState.defaultLeftLookToZ;
				
				BoardState.blackRightDiagLookFromX = BoardState.defaultBlackRightDiagLookFromX;
				BoardState.blackRightDiagLookFromY = BoardState.defaultBlackRightDiagLookFromY;
				
				BoardState.blackRightDiagLookFromZ = BoardState.defaultBlackRightDiagLookFromZ;
				BoardState.blackRightDiagLookToX = BoardState.defaultBlackRightDiagLookToX;
				
				BoardState.blackRightDiagLookToY = BoardState.defaultBlackRightDiagLookToY;
				BoardState.blackRightDiagLookToZ = BoardState.defaultBlackRightDiagLookToZ;
				
				BoardState.whiteLeftDiagLookFromX = BoardState.defaultWhiteLeftDiagLookFromX;
				BoardState.whiteLeftDiagLookFromY = BoardState.defaultWhiteLeftDiagLookFromY;
				
				BoardState.whiteLeftDiagLookFromZ = BoardState.defaultWhiteLeftDiagLookFromZ;
				BoardState.whiteLeftDiagLookToX = BoardState.defaultWhiteLeftDiagLookToX;
				
				BoardState.whiteLeftDiagLookToY = BoardState.defaultWhiteLeftDiagLookToY;
				BoardState.whiteLeftDiagLookToZ = BoardState.defaultWhiteLeftDiagLookToZ;
				
				BoardState.whiteRightDiagLookFromX = BoardState.defaultWhiteRightDiagLookFromX;
				BoardState.whiteRightDiagLookFromY = BoardState.defaultWhiteRightDiagLookFromY;
				
				BoardState.whiteRightDiagLookFromZ = BoardState.defaultWhiteRightDiagLookFromZ;
				BoardState.whiteRightDiagLookToX = BoardState.defaultWhiteRightDiagLookToX;
				
				BoardState.whiteRightDiagLookToY = BoardState.defaultWhiteRightDiagLookToY;
				BoardState.whiteRightDiagLookToZ = BoardState.defaultWhiteRightDiagLookToZ;
				
				BoardState.blackLeftDiagLookFromX = BoardState.defaultBlackLeftDiagLookFromX;
				BoardState.blackLeftDiagLookFromY = BoardState.defaultBlackLeftDiagLookFromY;
				
				BoardState.blackLeftDiagLookFromZ = BoardState.defaultBlackLeftDiagLookFromZ;
				BoardState.blackLeftDiagLookToX = BoardState.defaultBlackLeftDiagLookToX;
				
				BoardState.blackLeftDiagLookToY = BoardState.defaultBlackLeftDiagLookToY;
				BoardState.blackLeftDiagLookToZ = BoardState.defaultBlackLeftDiagLookToZ;
				
				// The last eight views, the lower and upper ones that rows 8-15 edit and rows
				// 24-31 save, follow the same six-field pattern.
				BoardState.blackLowerLeftLookFromX = BoardState.defaultBlackLowerLeftLookFromX;
				BoardState.blackLowerLeftLookFromY = BoardState.defaultBlackLowerLeftLookFromY;
				
				BoardState.blackLowerLeftLookFromZ = BoardState.defaultBlackLowerLeftLookFromZ;
				BoardState.blackLowerLeftLookToX = BoardState.defaultBlackLowerLeftLookToX;
				
				BoardState.blackLowerLeftLookToY = BoardState.defaultBlackLowerLeftLookToY;
				BoardState.blackLowerLeftLookToZ = BoardState.defaultBlackLowerLeftLookToZ;
				
				BoardState.blackLowerRightLookFromX = BoardState.defaultBlackLowerRightLookFromX;
				BoardState.blackLowerRightLookFromY = BoardState.defaultBlackLowerRightLookFromY;
				
				BoardState.blackLowerRightLookFromZ = BoardState.defaultBlackLowerRightLookFromZ;
				BoardState.blackLowerRightLookToX = BoardState.defaultBlackLowerRightLookToX;
				
				BoardState.blackLowerRightLookToY = BoardState.defaultBlackLowerRightLookToY;
				BoardState.blackLowerRightLookToZ = BoardState.defaultBlackLowerRightLookToZ;
				
				BoardState.blackUpperLeftLookFromX = BoardState.defaultBlackUpperLeftLookFromX;
				BoardState.blackUpperLeftLookFromY = BoardState.defaultBlackUpperLeftLookFromY;
				
				BoardState.blackUpperLeftLookFromZ = BoardState.defaultBlackUpperLeftLookFromZ;
				BoardState.blackUpperLeftLookToX = BoardState.defaultBlackUpperLeftLookToX;
				
				BoardState.blackUpperLeftLookToY = BoardState.defaultBlackUpperLeftLookToY;
				BoardState.blackUpperLeftLookToZ = BoardState.defaultBlackUpperLeftLookToZ;
				
				BoardState.blackUpperRightLookFromX = BoardState.defaultBlackUpperRightLookFromX;
				BoardState.blackUpperRightLookFromY = BoardState.defaultBlackUpperRightLookFromY;
				
				BoardState.blackUpperRightLookFromZ = BoardState.defaultBlackUpperRightLookFromZ;
				BoardState.blackUpperRightLookToX = BoardState.defaultBlackUpperRightLookToX;
				
				BoardState.blackUpperRightLookToY = BoardState.defaultBlackUpperRightLookToY;
				BoardState.blackUpperRightLookToZ = BoardState.defaultBlackUpperRightLookToZ;
				
				BoardState.whiteLowerLeftLookFromX = BoardState.defaultWhiteLowerLeftLookFromX;
				BoardState.whiteLowerLeftLookFromY = BoardState.defaultWhiteLowerLeftLookFromY;
				
				BoardState.whiteLowerLeftLookFromZ = BoardState.defaultWhiteLowerLeftLookFromZ;
				BoardState.whiteLowerLeftLookToX = BoardState.defaultWhiteLowerLeftLookToX;
				
				BoardState.whiteLowerLeftLookToY = BoardState.defaultWhiteLowerLeftLookToY;
				BoardState.whiteLowerLeftLookToZ = BoardState.defaultWhiteLowerLeftLookToZ;
				
				BoardState.whiteLowerRightLookFromX = BoardState.defaultWhiteLowerRightLookFromX;
				BoardState.whiteLowerRightLookFromY = BoardState.defaultWhiteLowerRightLookFromY;
				
				BoardState.whiteLowerRightLookFromZ = BoardState.defaultWhiteLowerRightLookFromZ;
				BoardState.whiteLowerRightLookToX = BoardState.defaultWhiteLowerRightLookToX;
				
				BoardState.whiteLowerRightLookToY = BoardState.defaultWhiteLowerRightLookToY;
				BoardState.whiteLowerRightLookToZ = BoardState.defaultWhiteLowerRightLookToZ;
				
				BoardState.whiteUpperRightLookFromX = BoardState.defaultWhiteUpperRightLookFromX;
				BoardState.whiteUpperRightLookFromY = BoardState.defaultWhiteUpperRightLookFromY;
				
				BoardState.whiteUpperRightLookFromZ = BoardState.defaultWhiteUpperRightLookFromZ;
				BoardState.whiteUpperRightLookToX = BoardState.defaultWhiteUpperRightLookToX;
				
				BoardState.whiteUpperRightLookToY = BoardState.defaultWhiteUpperRightLookToY;
				BoardState.whiteUpperRightLookToZ = BoardState.defaultWhiteUpperRightLookToZ;
				
				BoardState.whiteUpperLeftLookFromX = BoardState.defaultWhiteUpperLeftLookFromX;
				BoardState.whiteUpperLeftLookFromY = BoardState.defaultWhiteUpperLeftLookFromY;
				
				BoardState.whiteUpperLeftLookFromZ = BoardState.defaultWhiteUpperLeftLookFromZ;
				BoardState.whiteUpperLeftLookToX = BoardState.defaultWhiteUpperLeftLookToX;
				
				BoardState.whiteUpperLeftLookToY = BoardState.defaultWhiteUpperLeftLookToY;
				BoardState.whiteUpperLeftLookToZ = BoardState.defaultWhiteUpperLeftLookToZ;
			}
			else {
				// The portrait branch mirrors the landscape one field for field, reading
				// PortraitBoardState's defaults in the same viewNames order.
				PortraitBoardState.blackLookFromX = PortraitBoardState.defaultBlackLookFromX;
				PortraitBoardState.blackLookFromY = PortraitBoardState.defaultBlackLookFromY;
				
				PortraitBoardState.blackLookFromZ = PortraitBoardState.defaultBlackLookFromZ;
				PortraitBoardState.blackLookToX = PortraitBoardState.defaultBlackLookToX;
				
				PortraitBoardState.blackLookToY = PortraitBoardState.defaultBlackLookToY;
				PortraitBoardState.blackLookToZ = PortraitBoardState.defaultBlackLookToZ;
				
				PortraitBoardState.whiteLookFromX = PortraitBoardState.defaultWhiteLookFromX;
				PortraitBoardState.whiteLookFromY = PortraitBoardState.defaultWhiteLookFromY;
				
				PortraitBoardState.whiteLookFromZ = PortraitBoardState.defaultWhiteLookFromZ;
				PortraitBoardState.whiteLookToX = PortraitBoardState.defaultWhiteLookToX;
				
				PortraitBoardState.whiteLookToY = PortraitBoardState.defaultWhiteLookToY;
				PortraitBoardState.whiteLookToZ = PortraitBoardState.defaultWhiteLookToZ;
				
				PortraitBoardState.rightLookFromX = PortraitBoardState.defaultRightLookFromX;
				PortraitBoardState.rightLookFromY = PortraitBoardState.defaultRightLookFromY;
				
				PortraitBoardState.rightLookFromZ = PortraitBoardState.defaultRightLookFromZ;
				PortraitBoardState.rightLookToX = PortraitBoardState.defaultRightLookToX;
				
				PortraitBoardState.rightLookToY = PortraitBoardState.defaultRightLookToY;
				PortraitBoardState.rightLookToZ = PortraitBoardState.defaultRightLookToZ;
				
				PortraitBoardState.leftLookFromX = PortraitBoardState.defaultLeftLookFromX;
				PortraitBoardState.leftLookFromY = PortraitBoardState.defaultLeftLookFromY;
				
				PortraitBoardState.leftLookFromZ = PortraitBoardState.defaultLeftLookFromZ;
				PortraitBoardState.leftLookToX = PortraitBoardState.defaultLeftLookToX;
				
				PortraitBoardState.leftLookToY = PortraitBoardState.defaultLeftLookToY;
				PortraitBoardState.leftLookToZ = PortraitBoardState.defaultLeftLookToZ;
				
				PortraitBoardState.blackRightDiagLookFromX = PortraitBoardState.defaultBlackRightDiagLookFromX;
				PortraitBoardState.blackRightDiagLookFromY = PortraitBoardState.defaultBlackRightDiagLookFromY;
				
				PortraitBoardState.blackRightDiagLookFromZ = PortraitBoardState.defaultBlackRightDiagLookFromZ;
				PortraitBoardState.blackRightDiagLookToX = PortraitBoardState.defaultBlackRightDiagLookToX;
				
				PortraitBoardState.blackRightDiagLookToY = PortraitBoardState.defaultBlackRightDiagLookToY;
				PortraitBoardState.blackRightDiagLookToZ = PortraitBoardState.defaultBlackRightDiagLookToZ;
				
				PortraitBoardState.whiteLeftDiagLookFromX = PortraitBoardState.defaultWhiteLeftDiagLookFromX;
				PortraitBoardState.whiteLeftDiagLookFromY = PortraitBoardState.defaultWhiteLeftDiagLookFromY;
				
				PortraitBoardState.whiteLeftDiagLookFromZ = PortraitBoardState.defaultWhiteLeftDiagLookFromZ;
				PortraitBoardState.whiteLeftDiagLookToX = PortraitBoardState.defaultWhiteLeftDiagLookToX;
				
				PortraitBoardState.whiteLeftDiagLookToY = PortraitBoardState.defaultWhiteLeftDiagLookToY;
				PortraitBoardState.whiteLeftDiagLookToZ = PortraitBoardState.defaultWhiteLeftDiagLookToZ;
				
				PortraitBoardState.whiteRightDiagLookFromX = PortraitBoardState.defaultWhiteRightDiagLookFromX;
				PortraitBoardState.whiteRightDiagLookFromY = PortraitBoardState.defaultWhiteRightDiagLookFromY;
				
				PortraitBoardState.whiteRightDiagLookFromZ = PortraitBoardState.defaultWhiteRightDiagLookFromZ;
				PortraitBoardState.whiteRightDiagLookToX = PortraitBoardState.defaultWhiteRightDiagLookToX;
				
				PortraitBoardState.whiteRightDiagLookToY = PortraitBoardState.defaultWhiteRightDiagLookToY;
				PortraitBoardState.whiteRightDiagLookToZ = PortraitBoardState.defaultWhiteRightDiagLookToZ;
				
				PortraitBoardState.blackLeftDiagLookFromX = PortraitBoardState.defaultBlackLeftDiagLookFromX;
				PortraitBoardState.blackLeftDiagLookFromY = PortraitBoardState.defaultBlackLeftDiagLookFromY;
				
				PortraitBoardState.blackLeftDiagLookFromZ = PortraitBoardState.defaultBlackLeftDiagLookFromZ;
				PortraitBoardState.blackLeftDiagLookToX = PortraitBoardState.defaultBlackLeftDiagLookToX;
				
				PortraitBoardState.blackLeftDiagLookToY = PortraitBoardState.defaultBlackLeftDiagLookToY;
				PortraitBoardState.blackLeftDiagLookToZ = PortraitBoardState.defaultBlackLeftDiagLookToZ;
				
				// The portrait lower and upper views, corresponding to the p-prefixed files bllv
				// through wulv.
				PortraitBoardState.blackLowerLeftLookFromX = PortraitBoardState.defaultBlackLowerLeftLookFromX;
				PortraitBoardState.blackLowerLeftLookFromY = PortraitBoardState.defaultBlackLowerLeftLookFromY;
				
				PortraitBoardState.blackLowerLeftLookFromZ = PortraitBoardState.defaultBlackLowerLeftLookFromZ;
				PortraitBoardState.blackLowerLeftLookToX = PortraitBoardState.defaultBlackLowerLeftLookToX;
				
				PortraitBoardState.blackLowerLeftLookToY = PortraitBoardState.defaultBlackLowerLeftLookToY;
				PortraitBoardState.blackLowerLeftLookToZ = PortraitBoardState.defaultBlackLowerLeftLookToZ;
				
				PortraitBoardState.blackLowerRightLookFromX = PortraitBoardState.defaultBlackLowerRightLookFromX;
				PortraitBoardState.blackLowerRightLookFromY = PortraitBoardState.defaultBlackLowerRightLookFromY;
				
				PortraitBoardState.blackLowerRightLookFromZ = PortraitBoardState.defaultBlackLowerRightLookFromZ;
				PortraitBoardState.blackLowerRightLookToX = PortraitBoardState.defaultBlackLowerRightLookToX;
				
				PortraitBoardState.blackLowerRightLookToY = PortraitBoardState.defaultBlackLowerRightLookToY;
				PortraitBoardState.blackLowerRightLookToZ = PortraitBoardState.defaultBlackLowerRightLookToZ;
				
				PortraitBoardState.blackUpperLeftLookFromX = PortraitBoardState.defaultBlackUpperLeftLookFromX;
				PortraitBoardState.blackUpperLeftLookFromY = PortraitBoardState.defaultBlackUpperLeftLookFromY;
				
				PortraitBoardState.blackUpperLeftLookFromZ = PortraitBoardState.defaultBlackUpperLeftLookFromZ;
				PortraitBoardState.blackUpperLeftLookToX = PortraitBoardState.defaultBlackUpperLeftLookToX;
				
				PortraitBoardState.blackUpperLeftLookToY = PortraitBoardState.defaultBlackUpperLeftLookToY;
				PortraitBoardState.blackUpperLeftLookToZ = PortraitBoardState.defaultBlackUpperLeftLookToZ;
				
				PortraitBoardState.blackUpperRightLookFromX = PortraitBoardState.defaultBlackUpperRightLookFromX;
				PortraitBoardState.blackUpperRightLookFromY = PortraitBoardState.defaultBlackUpperRightLookFromY;
				
				PortraitBoardState.blackUpperRightLookFromZ = PortraitBoardState.defaultBlackUpperRightLookFromZ;
				PortraitBoardState.blackUpperRightLookToX = PortraitBoardState.defaultBlackUpperRightLookToX;
				
				PortraitBoardState.blackUpperRightLookToY = PortraitBoardState.defaultBlackUpperRightLookToY;
				PortraitBoardState.blackUpperRightLookToZ = PortraitBoardState.defaultBlackUpperRightLookToZ;
				
				PortraitBoardState.whiteLowerLeftLookFromX = PortraitBoardState.defaultWhiteLowerLeftLookFromX;
				PortraitBoardState.whiteLowerLeftLookFromY = PortraitBoardState.defaultWhiteLowerLeftLookFromY;
				
				PortraitBoardState.whiteLowerLeftLookFromZ = PortraitBoardState.defaultWhiteLowerLeftLookFromZ;
				PortraitBoardState.whiteLowerLeftLookToX = PortraitBoardState.defaultWhiteLowerLeftLookToX;
				
				PortraitBoardState.whiteLowerLeftLookToY = PortraitBoardState.defaultWhiteLowerLeftLookToY;
				PortraitBoardState.whiteLowerLeftLookToZ = PortraitBoardState.defaultWhiteLowerLeftLookToZ;
				
				PortraitBoardState.whiteLowerRightLookFromX = PortraitBoardState.defaultWhiteLowerRightLookFromX;
				PortraitBoardState.whiteLowerRightLookFromY = PortraitBoardState.defaultWhiteLowerRightLookFromY;
				
				PortraitBoardState.whiteLowerRightLookFromZ = PortraitBoardState.defaultWhiteLowerRightLookFromZ;
				PortraitBoardState.whiteLowerRightLookToX = PortraitBoardState.defaultWhiteLowerRightLookToX;
				
				PortraitBoardState.whiteLowerRightLookToY = PortraitBoardState.defaultWhiteLowerRightLookToY;
				PortraitBoardState.whiteLowerRightLookToZ = PortraitBoardState.defaultWhiteLowerRightLookToZ;
				
				PortraitBoardState.whiteUpperRightLookFromX = PortraitBoardState.defaultWhiteUpperRightLookFromX;
				PortraitBoardState.whiteUpperRightLookFromY = PortraitBoardState.defaultWhiteUpperRightLookFromY;
				
				PortraitBoardState.whiteUpperRightLookFromZ = PortraitBoardState.defaultWhiteUpperRightLookFromZ;
				PortraitBoardState.whiteUpperRightLookToX = PortraitBoardState.defaultWhiteUpperRightLookToX;
				
				PortraitBoardState.whiteUpperRightLookToY = PortraitBoardState.defaultWhiteUpperRightLookToY;
				PortraitBoardState.whiteUpperRightLookToZ = PortraitBoardState.defaultWhiteUpperRightLookToZ;
				
				PortraitBoardState.whiteUpperLeftLookFromX = PortraitBoardState.defaultWhiteUpperLeftLookFromX;
				PortraitBoardState.whiteUpperLeftLookFromY = PortraitBoardState.defaultWhiteUpperLeftLookFromY;
				
				PortraitBoardState.whiteUpperLeftLookFromZ = PortraitBoardState.defaultWhiteUpperLeftLookFromZ;
				PortraitBoardState.whiteUpperLeftLookToX = PortraitBoardState.defaultWhiteUpperLeftLookToX;
				
				PortraitBoardState.whiteUpperLeftLookToY = PortraitBoardState.defaultWhiteUpperLeftLookToY;
				PortraitBoardState.whiteUpperLeftLookToZ = PortraitBoardState.defaultWhiteUpperLeftLookToZ;
			}
		}
	}
}
