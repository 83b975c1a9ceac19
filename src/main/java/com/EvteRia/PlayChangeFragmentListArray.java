/*
 * Hosts a list of play-option categories in an activity and applies the one the user taps.
 * onCreate adds OptionsListFragment to the content area once, and that fragment lists the
 * play_change_array strings. A tap either shows a cannot-do toast or gives GameSettings a set of
 * labels with a count and a key and then calls apply. Every tap, handled or not, finishes the
 * activity.
 */
package com.EvteRia;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ListFragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import app.game.GameSettings;

/**
 * Used to change play options settings via a Fragment.
 */
public class PlayChangeFragmentListArray extends Activity {
	/* 
     * Called when the activity is first created. 
     */  
    @Override  
    public void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
		
		FragmentManager fFrag=getFragmentManager();
		// On recreation the FragmentManager restores the fragment already in the content area, so
		// checking first avoids adding a second copy.
		Fragment firstFrag=fFrag.findFragmentById(android.R.id.content);
		
		//Makes fragment if fragment not present
		if(firstFrag==null){
			firstFrag=new OptionsListFragment();
			fFrag.beginTransaction().add(android.R.id.content,firstFrag).commit();
			}
		
    }  
    /**
     * A Fragment to change game settings.
     */
    public static class OptionsListFragment extends ListFragment {  
        @Override  
        public void onActivityCreated(Bundle savedInstanceState) { 
            super.onActivityCreated(savedInstanceState);  

						Resources res = getResources();
				// Rows are shown in array order, so each row's position is the number the click
				// switch tests.
				String[] change= res.getStringArray(R.array.play_change_array);  
        
        setListAdapter(new ArrayAdapter<String>(getActivity(),  
                android.R.layout.simple_list_item_1, change)); 
        
        
        }  
        
        /* 
         * Called when the list item is clicked. 
         * 
         * @see android.app.ListFragment#onListItemClick(android.widget.ListView, android.view.View, int, long) 
         */  
        @Override  
        public void onListItemClick(ListView l, View v, int position, long id) {  
                // With an ArrayAdapter the item id equals the position, so id 1 is the second row
                // of play_change_array.
                int myPosition = (int)id; 
				// Both arrays have 16 slots, but only the first few are filled; the count passed
				// to GameSettings says how many are used, and the slots past it stay null.
				String[] bStringsTrue = new String[16];
				String[] bStringsFalse = new String[16];
                switch (myPosition) {  
                        case 0:  
                        case 4:  
                        case 5:
                        case 6:  
                        case 7:  
                        case 8:  
                        case 9:  
                        case 10:  
                        case 11:  
                        case 12:
                        case 13:  
                        case 14:  
                        case 15:  
                        case 16:  
                        case 17:  
                        case 18:  
                        case 19:  
                        case 20:  
                        case 21:  
                        case 22:  
                        case 23:  
                        case 24:  
                        case 25:  
                        case 26:
                        case 27:
                        case 28:  
                        case 29:  
                                // Shown with EvteRiaActivity.activity as its context rather than
                                // this fragment's activity, which is finished right after the
                                // switch.
                                Toast.makeText(EvteRiaActivity.activity, R.string.cannot_do, Toast.LENGTH_LONG).show();  
                            break;
                        case 1:  
                          //Changes Stealth Detection Settings
						   bStringsTrue[0] = "No Stealth(Always See):ON";
						   bStringsTrue[1] = "Never See Stealth:ON";
						   bStringsTrue[2] = "See When Takes:ON";
						   bStringsTrue[3] = "See If Moves Into Your Attack Range:ON";
						   bStringsTrue[4] = "See Stealth If Within Detect Distance:ON";
						   bStringsTrue[5] = "See If Lock-On:ON";
						   bStringsTrue[6] = "See Stealth If Fires:ON";
						   bStringsTrue[7] = "See When Moves:ON";
						   bStringsTrue[8]= "See Stealth When Stunned:ON";
						    
						   bStringsFalse[0] = "No Stealth(Always See):OFF";
						   bStringsFalse[1] = "Never See Stealth:OFF";
						   bStringsFalse[2] = "See When Takes:OFF";
						   bStringsFalse[3] = "See If Moves Into Your Attack Range:OFF";
						   bStringsFalse[4] = "See Stealth If Within Detect Distance:OFF";
						   bStringsFalse[5] = "See If Lock-On:OFF";
						   bStringsFalse[6] = "See Stealth If Fires:OFF";
						   bStringsFalse[7] = "See When Moves:OFF";
						    
						   bStringsFalse[8]= "See Stealth When Stunned:OFF";
						   // Nine pairs at indexes 0 to 8, each label given once with ON and once
						   // with OFF; they are stored under change_stealth before apply runs.
						   GameSettings.setToggleLabels(bStringsTrue,bStringsFalse,9, "change_stealth");
						   GameSettings.apply();

                            break;  
                        case 2:  
                          //Changes Submerged Detection Settings 
                        	   bStringsTrue[0] = "Always See Submerged:ON";
							   bStringsTrue[1] = "Never See Submerged:ON";
							   bStringsTrue[2] = "See Submerged If Within Detect Distance:ON";
							   bStringsTrue[3] = "See Submerged If Fires:ON";
							   bStringsTrue[4]= "See Submerged When Stunned:ON";
							   
									   
							   bStringsFalse[0] = "Always See Submerged:OFF";
							   bStringsFalse[1] = "Never See Submerged:OFF";
							   bStringsFalse[2] = "See Submerged If Within Detect Distance:OFF";
							   bStringsFalse[3] = "See Submerged If Fires:OFF";
							   bStringsFalse[4]= "See Submerged When Stunned:OFF";
							   // Five pairs at indexes 0 to 4, stored under change_submersion
							   // before apply runs.
							   GameSettings.setToggleLabels(bStringsTrue,bStringsFalse,5, "change_submersion");
							   GameSettings.apply();
                            break;  
                        case 3:  
                        //Changes Stealth Submerged Dominance Settings
							   bStringsTrue[0] = "See Stealthed Subterranean Pieces That Are Submersion-Detected";
							   bStringsTrue[1] = "See Stealthed Subterranean Pieces That Are Stealth-Detected";
							   // Only two labels are filled and there are no OFF labels, so
							   // setListLabels is used here instead of setToggleLabels.
							   GameSettings.setListLabels(bStringsTrue,2, "change_stealth_submersion_dominance");
							   GameSettings.apply();
				  			
                            break;  
                        // Ids outside 0 to 29 change nothing but still close the activity.
                        default:  
                            break;
                }  
				// Runs after every case, so a single tap always ends the activity and returns to
				// the caller.
				getActivity().finish();
        }  
}  
		
		
}
