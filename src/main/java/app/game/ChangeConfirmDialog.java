/*
 * Shows the opponent's requested option change as a yes/no list and broadcasts the answer.
 * onCreateDialog splits the static OptionsDialog.payload into a key, a value and an optional
 * extra, stores them in this class's static fields, localizes them through OptionsDialog.localize,
 * and builds dialogTitle from fixed resource strings. Tapping a choice sends a
 * WHAT_TO_CHANGE_OF_WEC_GAME intent carrying "yes" or "no", limited to the app's own package. The
 * static resources field must be set before the dialog is created, because every string lookup
 * goes through it.
 */
package app.game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.EvteRia.MyApplication;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;

public class ChangeConfirmDialog extends DialogFragment{
	
	/**
	 * Static, so the parts parsed from the last payload stay readable from other classes after the
	 * dialog is built, until the next payload overwrites them.
	 */
	public static String changeKey;
	public static String changeValue;
	public static String changeExtra;
	public static String dialogTitle;

	/**
	 * Read by every getString call in onCreateDialog; if it is left null, the first lookup throws
	 * NullPointerException.
	 */
	public static Resources resources;
    /**
     * Indexed by the tapped item's position: 0 maps to "yes" and 1 to "no", matching the order of
     * choices.
     */
    public static String[] answerValues = new String[2];

    public ChangeConfirmDialog(){
    }

	    @Override
	    public Dialog onCreateDialog(Bundle savedInstanceState) {
	    	/*Array of options: */
	    	String[] choices = new String[2];
	    	choices[0] = resources.getString(R.string.ryes);
	    	choices[1] = resources.getString(R.string.rno);
			answerValues[0] = "yes";
			answerValues[1] = "no";

	        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	        
		       // Expected in the form key:value or key:value:extra, for example
		       // "rnum_reinforcements:3" or "k:v:e".
		       String s0 = OptionsDialog.payload;

			int offset = 0;
			boolean stop = false;
			// Finds the first ':'. offset stops at its index, or reaches the length when there is
			// none.
			while( !stop && offset < s0.length()){
			 if( s0.charAt(offset) == ':')
			   stop = true;
			 else
			   ++offset;
			}
			// without any ':' the key is empty
			if(!stop)
			 offset = 0;

		      // The key is everything before the first ':'. For "k:v:e", offset is 1, the key is
		      // "k" and this_key_value is "v:e".
		      ChangeConfirmDialog.changeKey = s0.substring(0, offset);
		      // With no ':', offset is 0, so this skips the first character; an empty payload
		      // throws StringIndexOutOfBoundsException here.
		      String this_key_value = s0.substring(offset + 1);
		      
		      // Exactly one ':' in the payload: the value is the text after it and there is no
		      // extra, so "k:v" gives the value "v".
		      if(this_key_value.lastIndexOf(":") == -1){
		    	  // Recomputed from the full payload, so with no ':' at all (lastIndexOf gives -1)
		    	  // the value is the whole payload and the key is empty.
		    	  this_key_value = s0.substring(s0.lastIndexOf(":") + 1);
		    	  ChangeConfirmDialog.changeExtra = null;
		      }else{
		    	  // With two or more ':', the extra is the text after the last one and the value
		    	  // spans from the first ':' to the last. So "k:a:b:c" gives the value "a:b" and
		    	  // the extra "c".
		    	  ChangeConfirmDialog.changeExtra = s0.substring(s0.lastIndexOf(":") + 1);
		    	  this_key_value = s0.substring(s0.indexOf(":") + 1,s0.lastIndexOf(":"));
		      }
		      
		      ChangeConfirmDialog.changeValue = this_key_value;

			  String keyLabel = OptionsDialog.localize(changeKey);

				 // For the keys listed here, the value is itself a resource key and gets
				 // localized; for any other key the value text is shown unchanged.
				 Boolean special = changeKey.equals("rchange_stealth") 							||
		        				   changeKey.equals("rchange_submersion") 						||
		        				   changeKey.equals("rchange_stealth_submersion_dominance") 	||
		        				   changeKey.equals("rnum_XXX") 								||

		        				   changeKey.equals("rnum_weapons_defenses") 					||
		        				   changeKey.equals("rnum_extra_defenses") 					    ||
		        				   changeKey.equals("rnum_reinforcements") 					    ||
		        				   changeKey.equals("rcompetition_mode") 						||
		        				   changeKey.equals("rdoze_enemy") 								||
		        		    	   

		        				   changeKey.equals("rmovement_range") 							||
		        				   changeKey.equals("rgeneral_movement") 						||

		        				   changeKey.equals("rchange_king_restrictions") 				||
		        				   changeKey.equals("rchange_transport_article_restrictions") 	||
		        				   changeKey.equals("rchange_action_restrictions") 				||
		        				   changeKey.equals("rmoveonly_on");

				String valueLabel;
				if(special){

					String x0 = null;

					// For this key the value does not go through localize. It picks one of two
					// fixed descriptions: one for the exact submersion-detected value, the other
					// for anything else.
					if(changeKey.equals("rchange_stealth_submersion_dominance")){
						if(changeKey.equals("rchange_stealth_submersion_dominance")){
							if(changeValue.equals("rSeeStealthedSubterraneanPiecesThatAreSubmersionDetected")){
								x0 = resources.getString(R.string.see_submersion_detected);
							}else{
								x0 = resources.getString(R.string.see_stealth_detected);
							}
						}
					}


					if( !changeKey.equals("rchange_stealth_submersion_dominance")){

						x0 = OptionsDialog.localize(changeValue);
					}

					valueLabel = x0;
				}else{
					valueLabel = changeValue;
				}

				String x1 = null;

				// When an extra is present it is always localized, whatever the key.
				if(ChangeConfirmDialog.changeExtra != null){
					x1 = OptionsDialog.localize(ChangeConfirmDialog.changeExtra);
				}
				// Every branch below assigns dialogTitle, so a title left over from an earlier
				// payload is always replaced.
				if(ChangeConfirmDialog.changeExtra == null){
					if(changeKey.equals("rchange_transport_article_restrictions") || changeKey.equals("rmoveonly_on")){

						if(changeKey.equals("rmoveonly_on")){
							// Four rmoveonly_on values get their own fixed description in place of
							// valueLabel; any other value of that key uses the general form.
							if(ChangeConfirmDialog.changeValue.equals("r1SquareAwayinAirforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatOFF") || ChangeConfirmDialog.changeValue.equals("rAllAirMovementforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatOFF")
							|| ChangeConfirmDialog.changeValue.equals("r1SquareAwayinAirforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatON") || ChangeConfirmDialog.changeValue.equals("rAllAirMovementforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatON")){
								if(ChangeConfirmDialog.changeValue.equals("r1SquareAwayinAirforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatOFF"))
									ChangeConfirmDialog.dialogTitle = resources.getString(R.string.opponent_wants) + keyLabel + ":" + resources.getString(R.string.one_square_off) + resources.getString(R.string.allow_this);
								if(ChangeConfirmDialog.changeValue.equals("rAllAirMovementforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatOFF"))
									ChangeConfirmDialog.dialogTitle = resources.getString(R.string.opponent_wants) + keyLabel + ":" + resources.getString(R.string.all_air_off) + resources.getString(R.string.allow_this);
								if(ChangeConfirmDialog.changeValue.equals("r1SquareAwayinAirforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatON"))
									ChangeConfirmDialog.dialogTitle = resources.getString(R.string.opponent_wants) + keyLabel + ":" + resources.getString(R.string.one_square_on) + resources.getString(R.string.allow_this);
								if(ChangeConfirmDialog.changeValue.equals("rAllAirMovementforJetisCombatJetLaunchandLandisCombatAllSubMovementisCombatON"))
									ChangeConfirmDialog.dialogTitle = resources.getString(R.string.opponent_wants) + keyLabel + ":" + resources.getString(R.string.all_air_on) + resources.getString(R.string.allow_this);
							}else{
								ChangeConfirmDialog.dialogTitle = resources.getString(R.string.opponent_wants) + keyLabel + ":" + valueLabel + resources.getString(R.string.allow_this);
							}
						}

						// The title for this key has no opponent_wants prefix.
						if(changeKey.equals("rchange_transport_article_restrictions"))
							ChangeConfirmDialog.dialogTitle = keyLabel + ":" + valueLabel + resources.getString(R.string.allow_this);
					}else{
						ChangeConfirmDialog.dialogTitle = resources.getString(R.string.opponent_wants) + keyLabel + ":" + valueLabel + resources.getString(R.string.allow_this);
					}
				}else{
					// With an extra, the title joins key, value and extra with ':' between the
					// opponent_wants and allow_this strings.
					ChangeConfirmDialog.dialogTitle = resources.getString(R.string.opponent_wants) + keyLabel + ":" + valueLabel + ":" + x1 + resources.getString(R.string.allow_this);
				}

	        builder.setTitle(dialogTitle);
	        builder.setItems(choices, new DialogInterface.OnClickListener() {	          
	        	@Override
	        	public void onClick(DialogInterface dialog, int which) {

					// The answer leaves this class only through this broadcast; the dialog itself
					// hands nothing back to its caller.
					Intent i1 = new Intent("com.EvteRia.action.WHAT_TO_CHANGE_OF_WEC_GAME");
				   	// which is the tapped row, 0 or 1, so the extra holds "yes" or "no".
				   	i1.putExtra("THE_ACTUALLY_WHAT_TO_CHANGE" , ChangeConfirmDialog.answerValues[which]);

					// setPackage limits the broadcast to receivers in this app's package. The
					// context comes from the Google Play activity's app while its game view is
					// active, and from MyApplication otherwise.
					if(MyGooglePlayActivity.gameViewActive){
						i1.setPackage(MyGooglePlayActivity.app.appContext.getPackageName());
						MyGooglePlayActivity.app.appContext.sendBroadcast(i1);
					}else{
						i1.setPackage(MyApplication.appContext.getPackageName());
				    	MyApplication.appContext.sendBroadcast(i1);
					}

	        	}
	        });
	        // List items dismiss the dialog when tapped, so no buttons are added.
	        AlertDialog dialog = builder.create();
	        
	        
	        
	        return dialog;
	    }

}
