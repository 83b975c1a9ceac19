/*
 * An activity whose only content is a list fragment showing the strings of an XML array. A tap on
 * a row sets a static flag and the action bar titles on the main game activity, then asks
 * GameFlags to show the status, the history or the documentation; unsupported rows show a toast
 * instead. Every tap then closes this activity.
 */
package com.EvteRia;

import android.app.Activity;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import app.game.GameFlags;

/**
 * Shows a {@link android.app.ListFragment} listing the view choices from an XML string array.
 */
public class ViewFragmentListArray extends Activity {

    /**
     * Create the {@link android.app.ListFragment} and add it as our sole content.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager restores the earlier fragment, so adding one again
        // would stack a second list.
        if (getFragmentManager().findFragmentById(android.R.id.content) == null) {
            ArrayListFragment flist = new ArrayListFragment();
            getFragmentManager().beginTransaction().add(android.R.id.content, flist).commit();
        }
    }

    static public class ArrayListFragment extends ListFragment {
        /**
         * Populate the {@link android.widget.ListView} using an array from XML file.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);


            // Retrieve the array from XML file
            final String[] view_array = getResources().getStringArray(R.array.view_array);
            // The simple_list_item_1 layout shows each string as one text row.
            this.setListAdapter(new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_list_item_1, view_array));
        }

        @Override
        public void onListItemClick(ListView list, View v, int position, long id) {
            // An ArrayAdapter's item id equals its position, so each case is an array index;
            // tapping the tenth row (index 9) opens the history.
            switch((int)id){
            case 0:
            	EvteRiaActivity.showingGameStatus = 1;
				EvteRiaActivity.actionBar.setTitle(R.string.game_status_title);
				EvteRiaActivity.actionBar.setSubtitle(R.string.game_status_subtitle);
				GameFlags.showGameStatus();
				break;
			case 9:
				EvteRiaActivity.showingGameHistory = 1;
				EvteRiaActivity.actionBar.setTitle(R.string.game_history_title);
				EvteRiaActivity.actionBar.setSubtitle(R.string.game_history_subtitle);
				GameFlags.showGameHistory();
				break;
			case 18:
				EvteRiaActivity.showingDocumentation = 1; // doc
				EvteRiaActivity.actionBar.setTitle(R.string.documentation_title);
				EvteRiaActivity.actionBar.setSubtitle(R.string.documentation_subtitle);
				// Indexes 0 to 13 are filled, and 14 is passed as the number of choices.
				String[] docChoicesTitles = new String[16];
				docChoicesTitles[0] = "English";
				docChoicesTitles[1] = "Spanish";
				docChoicesTitles[2] = "German";
				docChoicesTitles[3] = "Dutch";
				docChoicesTitles[4] = "French";
				docChoicesTitles[5] = "Danish";
				docChoicesTitles[6] = "Italian";
				docChoicesTitles[7] = "Greek";
				docChoicesTitles[8] = "Turkish";
				docChoicesTitles[9] = "Bulgarian";
				docChoicesTitles[10] = "Norwegian";
				docChoicesTitles[11] = "Swedish";
				docChoicesTitles[12] = "Finnish";
				docChoicesTitles[13] = "I do not want to see the documentation in one of these languages. Show me more languages.";
				GameFlags.setSelectorChoices(docChoicesTitles, 14, "change_language1");
				GameFlags.showDocumentation();
				break;
			// Entries not available in this version
            case 19: case 17: case 5: case 6: case 3: case 4: case 2: case 7: case 15: case 8: case 1:
			// Ids above 20 match no case, so nothing happens before the activity closes.
			case 20: case 16: case 10: case 11: case 12: case 13: case 14:
            	Toast.makeText(EvteRiaActivity.instance, R.string.cannot_do, Toast.LENGTH_LONG).show();
            }
            // This runs for handled and unhandled rows alike.
            this.getActivity().finish();
        }

    }

}
