package app.game;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.InputType;
import android.widget.EditText;
import com.EvteRia.MyApplication;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

/**
 * Turns menu selections, delivered as their exact display text, into colour or language changes.
 * Each handler runs independent if-blocks, and because the texts differ at most one matches. Text
 * that matches nothing does nothing. Comparison is case-sensitive and whitespace-sensitive, so
 * each literal here must stay identical to the menu entry that produces it.
 */
public class OptionReceiver extends BroadcastReceiver {

	public Resources resources;

	/**
	 * Handles the colour menu. Both square entries open a numeric dialog. Every other entry opens
	 * a follow-up menu whose tag string identifies the item being edited. A null chimera throws
	 * NullPointerException at the first comparison.
	 */
	public final void handleColorChoice(StringBuffer chimera) {

		if (chimera.toString().equals("Square Black")) {

			// The field is built on the application context, while the dialog below is built on
			// the activity.
			final EditText input = new EditText(MyApplication.context);
			input.setLines(1);
			input.setInputType(InputType.TYPE_CLASS_NUMBER);
			// Pre-fills the current value. Float.toString always includes a decimal point, so 0.0f
			// shows as "0.0".
			input.setText(Float.toString(GameState.ratioC));
			AlertDialog.Builder builder = new AlertDialog.Builder(
					EvteRiaActivity.activity);
			builder.setView(input);
			
			// Picks the same host that the positive button later picks for requestRender, so
			// strings come from whichever activity currently owns the game view. The field is
			// overwritten each time a square dialog opens.
			resources = MyGooglePlayActivity.gameViewActive ? MyGooglePlayActivity.mainActivity.getResources() : EvteRiaActivity.resources; 

			builder.setTitle(resources.getString(R.string.rEnterSquareBlack0to1));
			builder.setPositiveButton(resources.getString(R.string.rEnter),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Read when the button is pressed, not when the dialog is built, so
							// the user's edits are what get stored. This is why input is final and
							// captured by the listener.
							String value = input.getText().toString();
							// Clearing the field stores 0f rather than keeping the old value. Any
							// other text goes to Float.parseFloat, so "1" becomes 1.0f.
							GameState.ratioC=value.equals("")?0f:Float.parseFloat(value);
							// All three entries get the same number, so the three components of
							// the black square colour stay equal.
							GameState.scalesF7Alt[0]=GameState.ratioC;
							GameState.scalesF7Alt[1]=GameState.ratioC;
							GameState.scalesF7Alt[2]=GameState.ratioC;
							// The flag is set before requestRender(), so it is already in place
							// when the requested frame is drawn.
							GameFlags.colorsChanged=(byte)1;
							if (MyGooglePlayActivity.gameViewActive) {
								MyGooglePlayActivity.gameView.requestRender();
							} else {
								EvteRiaActivity.glSurfaceView.requestRender();
							}
						}
					}).setNegativeButton(resources.getString(R.string.rCancel),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Cancel discards the text and leaves ratioC and scalesF7Alt
							// unchanged.
							dialog.cancel();
						}
					});
			builder.create();
			builder.show();
		}
		if (chimera.toString().equals("Square White")) {

			final EditText input = new EditText(MyApplication.context);
			input.setLines(1);
			input.setInputType(InputType.TYPE_CLASS_NUMBER);
			input.setText(Float.toString(GameState.ratioD));
			AlertDialog.Builder builder = new AlertDialog.Builder(
					EvteRiaActivity.activity);
			builder.setView(input);

			resources = MyGooglePlayActivity.gameViewActive ? MyGooglePlayActivity.mainActivity.getResources() : EvteRiaActivity.resources; 

			builder.setTitle(resources.getString(R.string.rEnterSquareWhite0to1));
			builder.setPositiveButton(resources.getString(R.string.rEnter),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							String value = input.getText().toString();
							// Unlike the black square, an empty field here falls back to 0.9f, not
							// 0f.
							GameState.ratioD=value.equals("")?0.9f:Float.parseFloat(value);
							// Mirrors the black-square handler, writing the same number to all
							// three entries of scalesG7Alt.
							GameState.scalesG7Alt[0]=GameState.ratioD;
							GameState.scalesG7Alt[1]=GameState.ratioD;
							GameState.scalesG7Alt[2]=GameState.ratioD;
							GameFlags.colorsChanged=(byte)1;
							if (MyGooglePlayActivity.gameViewActive) {
								MyGooglePlayActivity.gameView.requestRender();
							} else {
								EvteRiaActivity.glSurfaceView.requestRender();
							}
						}
					}).setNegativeButton(resources.getString(R.string.rCancel),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

			builder.create();
			builder.show();
		}
		if (chimera.toString().equals("Projectile Green")) {
			// Menu arrays are always 16 long. Only the first count slots are filled, and the rest
			// stay null.
			String[] options = new String[16];
			options[0] = "Change Red";
			options[1] = "Change Green";
			options[2] = "Change Blue";
			// The count passed here (3) must equal the number of filled slots. The tag tells the
			// next handler which colour the Red, Green or Blue choice applies to.
			GameFlags.setMenuItems(options, 3, "change_projectile_green");
			GameFlags.showMenu();
		}
		if (chimera.toString().equals("Stun Yellow")) {
		  String[] options = new String[16];
		  options[0] = "Change Red";
		  options[1] = "Change Green";
		  options[2] = "Change Blue";
		  GameFlags.setMenuItems(options, 3, "change_stun_yellow");
		  GameFlags.showMenu();
		}
		if (chimera.toString().equals("Flame Blue")) {
		  String[] options = new String[16];
		  options[0] = "Change Red";
		  options[1] = "Change Green";
		  options[2] = "Change Blue";
		  GameFlags.setMenuItems(options, 3, "change_flame_blue");
		  GameFlags.showMenu();
		}
		if (chimera.toString().equals("Conversion Orange")) {
		  String[] options = new String[16];
		  options[0] = "Change Red";
		  options[1] = "Change Green";
		  options[2] = "Change Blue";
		  GameFlags.setMenuItems(options, 3, "change_conversion_orange");
		  GameFlags.showMenu();
		}
		if (chimera.toString().equals("XXX Box Brown")) {
		  String[] options = new String[16];
		  options[0] = "Change Red";
		  options[1] = "Change Green";
		  options[2] = "Change Blue";
		  GameFlags.setMenuItems(options, 3, "change_xxx_box_brown");
		  GameFlags.showMenu();
		}
		if (chimera.toString().equals("Stealth Cyan")) {
		  String[] options = new String[16];
		  options[0] = "Change Red";
		  options[1] = "Change Green";
		  options[2] = "Change Blue";
		  GameFlags.setMenuItems(options, 3, "change_stealth_cyan");
		  GameFlags.showMenu();
		}
		if (chimera.toString().equals("Transport Purple")) {
		  String[] options = new String[16];
		  options[0] = "Change Red";
		  options[1] = "Change Green";
		  options[2] = "Change Blue";
		  GameFlags.setMenuItems(options, 3, "change_transport_purple");
		  GameFlags.showMenu();
		}
		if (chimera.toString().equals("Background Dark Red Aqua")) {
          String[] options = new String[16];
          options[0] = "Change Red";
          options[1] = "Change Green";
          options[2] = "Change Blue";
          GameFlags.setMenuItems(options, 3, "change_background_dark_red_aqua");
          GameFlags.showMenu();
        }
		if (chimera.toString().equals("Piece Black")) {
          String[] options = new String[16];
          options[0] = "Change Red";
          options[1] = "Change Green";
          options[2] = "Change Blue";
          GameFlags.setMenuItems(options, 3, "change_piece_black");
          GameFlags.showMenu();
        }
        if (chimera.toString().equals("Piece White")) {
          String[] options = new String[16];
          options[0] = "Change Red";
          options[1] = "Change Green";
          options[2] = "Change Blue";
          GameFlags.setMenuItems(options, 3, "change_piece_white");
          GameFlags.showMenu();
        }
        if (chimera.toString().equals("Negation Red")) {
          String[] options = new String[16];
          options[0] = "Change Red";
          options[1] = "Change Green";
          options[2] = "Change Blue";
          GameFlags.setMenuItems(options, 3, "change_negation_red");
          GameFlags.showMenu();
        }
		// Offers the first page of preset themes: 13 names plus one entry that leads to more
		// themes.
		if (chimera.toString().equals("Change Colors Using Pre-Set Color Theme")) {
			String[] options = new String[16];
			options[0] = "Avant";
			options[1] = "Maximus Festas e Eventos";
			options[2] = "Spanish Caravan";
			options[3] = "Burnt Citrus";
			options[4] = "Taste the Rainbow";
			options[5] = "Tenacity";
			options[6] = "Vintage Circus";
			options[7] = "Retro Tulips";
			options[8] = "Spring 2013 Pantone";
			options[9] = "Fall Colors";
			options[10] = "Colore Scorpio";
			options[11] = "Jungori";
			options[12] = "Circus III";
			options[13] = "I do not want to use one of these. Show me the other, available themes.";
		    // Passes 14 so that options[13], the "show other themes" entry, is included.
		    GameFlags.setMenuItems(options, 14, "color_themes1");
		    GameFlags.showMenu();
		}
		
	}
	
	/**
	 * Handles the first language page. Each named language is stored, then applied, and
	 * replaySetting is set to 1. The last entry opens the second page instead.
	 */
	public final void handleLanguageGroupOne(StringBuffer chimera) {
		
		if (chimera.toString().equals("English")) {
		  
          // applyLanguage() takes no argument, so the new name has to be in GameFlags.language
          // before the call. The name is stored as plain English text.
          GameFlags.language = "English";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Spanish")) {
          
          GameFlags.language = "Spanish";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("German")) {
          
          GameFlags.language = "German";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Dutch")) {
          
          GameFlags.language = "Dutch";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("French")) {
          
          GameFlags.language = "French";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Danish")) {
          
          GameFlags.language = "Danish";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Italian")) {
          
          GameFlags.language = "Italian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Greek")) {
          
          GameFlags.language = "Greek";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Turkish")) {
          
          GameFlags.language = "Turkish";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Bulgarian")) {
          
          GameFlags.language = "Bulgarian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Norwegian")) {
          
          GameFlags.language = "Norwegian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Swedish")) {
          
          GameFlags.language = "Swedish";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		if (chimera.toString().equals("Finnish")) {
          
          GameFlags.language = "Finnish";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
		// This literal must match, character for character, the entry that leads into this page
		// from the menu that opened it.
		if (chimera.toString().equals("I do not want to see the documentation in one of these languages. Show me more languages.")) {
		  String[] options = new String[16];
		  options[0] = "Polish";
		  options[1] = "Czech";
		  options[2] = "Portuguese";
		  options[3] = "Romanian";
		  options[4] = "Hungarian";
		  options[5] = "Slovak";
		  options[6] = "Lithuanian";
		  options[7] = "Estonian";
		  options[8] = "Latvian";
		  options[9] = "Ukrainian";
		  options[10] = "Russian";
		  options[11] = "Hebrew";
		  options[12] = "Simplified Chinese";
		  // This text must stay identical to the literal checked in handleLanguageGroupTwo, or
		  // choosing it will do nothing.
		  options[13] = "Do not show me the documentation in one of these languages. Show me more languages.";
		  // 14 covers 13 languages plus the "more languages" entry. "change_language2" routes the
		  // reply to handleLanguageGroupTwo's page.
		  GameFlags.setMenuItems(options, 14, "change_language2");
		  GameFlags.showMenu();
		}
		
	}
	
	/**
	 * Handles the second language page, in the same way as the first page.
	 */
	public final void handleLanguageGroupTwo(StringBuffer chimera) {
	  
	  if (chimera.toString().equals("Polish")) {
          
          GameFlags.language = "Polish";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Czech")) {
          
          GameFlags.language = "Czech";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Portuguese")) {
          
          GameFlags.language = "Portuguese";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Romanian")) {
          
          GameFlags.language = "Romanian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Hungarian")) {
          
          GameFlags.language = "Hungarian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Slovak")) {
          
          GameFlags.language = "Slovak";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Lithuanian")) {
          
          GameFlags.language = "Lithuanian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Estonian")) {
          
          GameFlags.language = "Estonian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Latvian")) {
          
          GameFlags.language = "Latvian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Ukrainian")) {
          
          GameFlags.language = "Ukrainian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Russian")) {
          
          GameFlags.language = "Russian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Hebrew")) {
          
          GameFlags.language = "Hebrew";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Simplified Chinese")) {
          
          GameFlags.language = "Simplified Chinese";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        // Must equal options[13] built in handleLanguageGroupOne, which is the only place this
        // text is produced.
        if (chimera.toString().equals("Do not show me the documentation in one of these languages. Show me more languages.")) {
          String[] options = new String[16];
          options[0] = "Traditional Chinese";
          options[1] = "Arabic";
          options[2] = "Persian";
          options[3] = "Urdu";
          options[4] = "Kannada";
          options[5] = "Bengali";
          options[6] = "Hindi";
          options[7] = "Telugu";
          options[8] = "Afrikaans";
          options[9] = "Swahili";
          options[10] = "Vietnamese";
          options[11] = "Japanese";
          options[12] = "Korean";
          // This text contains two spaces after "want.". handleLanguageGroupThree compares against
          // the same double-spaced text, so changing either one breaks the link.
          options[13] = "None of these languages are what I want.  Show more languages.";
          // 14 again: 13 languages plus the entry for the next page.
          GameFlags.setMenuItems(options, 14, "change_language3");
          GameFlags.showMenu();
        }
        
	}
	
	/**
	 * Handles the third language page, in the same way as the earlier pages.
	 */
	public final void handleLanguageGroupThree(StringBuffer chimera) {
	  
	  if (chimera.toString().equals("Traditional Chinese")) {
          
          GameFlags.language = "Traditional Chinese";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Arabic")) {
          
          GameFlags.language = "Arabic";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Persian")) {
          
          GameFlags.language = "Persian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Urdu")) {
          
          GameFlags.language = "Urdu";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Kannada")) {
          
          GameFlags.language = "Kannada";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Bengali")) {
          
          GameFlags.language = "Bengali";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Hindi")) {
          
          GameFlags.language = "Hindi";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Telugu")) {
          
          GameFlags.language = "Telugu";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Afrikaans")) {
          
          GameFlags.language = "Afrikaans";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Swahili")) {
          
          GameFlags.language = "Swahili";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Vietnamese")) {
          
          GameFlags.language = "Vietnamese";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Japanese")) {
          
          GameFlags.language = "Japanese";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Korean")) {
          
          GameFlags.language = "Korean";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        // Must match options[13] from handleLanguageGroupTwo exactly, including the double space.
        if (chimera.toString().equals("None of these languages are what I want.  Show more languages.")) {
          // The last page has no "more" entry, so only 11 slots are filled.
          String[] options = new String[16];
          options[0] = "Tamil";
          options[1] = "Indonesian";
          options[2] = "Filipino";
          options[3] = "Belarusian";
          options[4] = "Slovenian";
          options[5] = "Macedonian";
          options[6] = "Georgian";
          options[7] = "Croatian";
          options[8] = "Albanian";
          options[9] = "Serbian";
          options[10] = "Thai";
          // Passes 11, matching options[0] through options[10].
          GameFlags.setMenuItems(options, 11, "change_language4");
          GameFlags.showMenu();
        }
        
      }
	
	/**
	 * Handles the fourth language page. There is no further page to open from here.
	 */
	public final void handleLanguageGroupFour(StringBuffer chimera) {
	  
	  if (chimera.toString().equals("Tamil")) {
          
          GameFlags.language = "Tamil";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Indonesian")) {
          
          GameFlags.language = "Indonesian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Filipino")) {
          
          GameFlags.language = "Filipino";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Belarusian")) {
          
          GameFlags.language = "Belarusian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Slovenian")) {
          
          GameFlags.language = "Slovenian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Macedonian")) {
          
          GameFlags.language = "Macedonian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Georgian")) {
          
          GameFlags.language = "Georgian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Croatian")) {
          
          GameFlags.language = "Croatian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Albanian")) {
          
          GameFlags.language = "Albanian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Serbian")) {
          
          GameFlags.language = "Serbian";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Catalan")) {
          
          GameFlags.language = "Catalan";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        if (chimera.toString().equals("Thai")) {
          
          GameFlags.language = "Thai";
          GameFlags.applyLanguage();
          GameState.replaySetting = (byte)1;
        }
        
      }

}
