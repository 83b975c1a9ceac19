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

public class OptionReceiver extends BroadcastReceiver
{
	/**
	 * Holds the last number entered in the dialog and seeds the next dialog's text. It must be
	 * non-null before showNumberDialog runs, because Float.toString unboxes it and a null throws
	 * NullPointerException.
	 */
	public Float lookValue;
    
	public Resources resources;
	
	/**
	 * Removes the pieces listed for the side to move, rebuilds the square grid, then clears the id
	 * list. Any turn value other than white_s_turn is handled as black's.
	 */
	public final void clearTurnMoves()
	{
		if (GameState.currentTurn == GameState.Side2.white_s_turn)
		{
			removePieces(GameState.pieceIdsQ, GameState.whiteCount);
		}
		else
		{
			// Black's ids come from blackPieces and blackCount, not from pieceIdsQ and whiteCount.
			removePieces(GameState.blackPieces, GameState.blackCount);
		}
		// The grid is rebuilt after the removal so it is built from the updated piece lists.
		GameState.buildSquareGrid();
		// This runs last, after the grid is rebuilt.
		GameState.clearPieceIds(GameState.countO, GameState.pieceIdsR, Byte.valueOf((byte) 0));
	}
	
	// Commits each piece's pending link (32767 means none) and records the back-reference on the linked piece.
	public static void relinkPieceLists() 
	{  
		for (int i = 0; i < GameState.whiteCount; ++i)
		{
			if (GameState.pieces[GameState.pieceIdsQ[i]].pendingLink != 32767)
			{
				// pendingLink is used as an index into pieces, so any value other than 32767 must
				// be a valid piece index.
				GameState.pieces[GameState.pieceIdsQ[i]].linkTarget = GameState.pieces[GameState.pieceIdsQ[i]].pendingLink;
				GameState.pieces[GameState.pieces[GameState.pieceIdsQ[i]].linkTarget].linkSource = GameState.pieceIdsQ[i];
				// Resetting pendingLink to the 32767 marker means a second call does nothing for
				// this piece until a new link is staged.
				GameState.pieces[GameState.pieceIdsQ[i]].pendingLink = 32767;
			}
		}
		for (int i = 0; i < GameState.blackCount; ++i)
		{
			if (GameState.pieces[GameState.blackPieces[i]].pendingLink != 32767)
			{
				GameState.pieces[GameState.blackPieces[i]].linkTarget = GameState.pieces[GameState.blackPieces[i]].pendingLink;
				GameState.pieces[GameState.pieces[GameState.blackPieces[i]].linkTarget].linkSource = GameState.blackPieces[i];
				GameState.pieces[GameState.blackPieces[i]].pendingLink = 32767;
			}
		}
	}  
	
	/**
	 * Asks for a number and, on Enter, stores it in the tunable chosen by index. Indices 0 to 95
	 * write GameState fields and 100 to 195 write BoardRenderer fields.
	 */
	public final void showNumberDialog(final String titleToUse, final int index)
	{ 
		final EditText input = new EditText(MyApplication.appContext);
		input.setLines(1);
		// TYPE_CLASS_NUMBER without the decimal flag, yet the starting text comes from
		// Float.toString and always contains a point, for example 1.5 or 2.0.
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		input.setText(Float.toString(lookValue));
		AlertDialog.Builder alert = new AlertDialog.Builder(EvteRiaActivity.currentActivity);
		alert.setView(input);
		
		// resources must be set here, before the button labels below are read from it.
		resources = 
			MyGooglePlayActivity.gameViewActive ? 
			MyGooglePlayActivity.mainActivity.getResources() : EvteRiaActivity.appResources;

		alert.setTitle(titleToUse);
		
		alert.setPositiveButton(resources.getString(R.string.rEnter), 
								new DialogInterface.OnClickListener()
		{	
			@Override
			public void onClick(DialogInterface paramAnonymousDialogInterface, 
								int paramAnonymousInt) 
			{
				String retrievedString = input.getText().toString();
				
				// An empty field stores 0.0, not the previous value.
				if (retrievedString.equals(""))
				{
					lookValue = 0.0f;
				}
				else
				{
					// Text that is not a number makes parseFloat throw NumberFormatException, and
					// nothing here catches it.
					lookValue = Float.parseFloat(retrievedString);
				}
				
				// lookValue is updated before the switch, so an index with no case still changes
				// the value shown in the next dialog.
				switch (index)
				{
				case 0:
					GameState.scaleY2Alt = lookValue;
					break;
				case 1:
					GameState.scaleZ2Alt = lookValue;
					break;
				case 2:
					GameState.scaleA2 = lookValue;
					break;
				case 3:
					GameState.scaleB2 = lookValue;
					break;
				case 4:
					GameState.scaleC2 = lookValue;
					break;
				case 5:
					GameState.scaleD2 = lookValue;
					break;
				case 6:
					GameState.scaleE2 = lookValue;
					break;
				case 7:
					GameState.scaleF2 = lookValue;
					break;
				case 8:
					GameState.scaleG2 = lookValue;
					break;
				case 9:
					GameState.scaleH2 = lookValue;
					break;
				case 10:
					GameState.scaleI2 = lookValue;
					break;
				case 11:
					GameState.scaleJ2 = lookValue;
					break;
				case 12:
					GameState.scaleK2 = lookValue;
					break;
				case 13:
					GameState.scaleL2 = lookValue;
					break;
				case 14:
					GameState.scaleM2 = lookValue;
					break;
				case 15:
					GameState.scaleN2 = lookValue;
					break;
				case 16:
					GameState.scaleO2 = lookValue;
					break;
				case 17:
					GameState.scaleP2 = lookValue;
					break;
				case 18:
					GameState.scaleQ2 = lookValue;
					break;
				case 19:
					GameState.scaleR2	= lookValue;
					break;
				case 20:
					GameState.scaleS2 = lookValue;
					break;
				case 21:
					GameState.scaleT2 = lookValue;
					break;
				case 22:
					GameState.scaleU2 = lookValue;
					break;
				case 23:
					GameState.scaleV2 = lookValue;
					break;
				case 24:
					GameState.scaleW2 = lookValue;
					break;
				case 25:
					GameState.scaleX2 = lookValue;
					break;
				case 26:
					GameState.scaleY2 = lookValue;
					break;
				case 27:
					GameState.scaleZ2 = lookValue;
					break;
				case 28:
					GameState.scaleA3Alt = lookValue;
					break;
				case 29:
					GameState.scaleB3Alt = lookValue;
					break;
				case 30:
					GameState.scaleC3Alt = lookValue;
					break;
				case 31:
					GameState.scaleD3Alt = lookValue;
					break;
				case 32:
					GameState.scaleE3Alt = lookValue;
					break;
				case 33:
					GameState.scaleF3Alt = lookValue;
					break;
				case 34:
					GameState.scaleG3Alt = lookValue;
					break;
				case 35:
					GameState.scaleH3Alt = lookValue;
					break;
				case 36:
					GameState.ratioA = lookValue;
					break;
				case 37:
					GameState.scaleJ3Alt = lookValue;
					break;
				case 38:
					GameState.scaleK3Alt = lookValue;
					break;
				case 39:
					GameState.panX = lookValue;
					break;
				case 40:
					GameState.scaleM3Alt = lookValue;
					break;
				case 41:
					GameState.scaleN3Alt = lookValue;
					break;
				case 42:
					GameState.scaleO3Alt = lookValue;
					break;
				case 43:
					GameState.scaleP3Alt = lookValue;
					break;
				case 44:
					GameState.scaleQ3Alt = lookValue;
					break;
				case 45:
					GameState.scaleR3Alt = lookValue;
					break;
				case 46:
					GameState.scaleS3Alt = lookValue;
					break;
				case 47:
					GameState.scaleT3Alt = lookValue;
					break;
				case 48:
					GameState.scaleU3Alt = lookValue;
					break;
				case 49:
					GameState.scaleV3Alt = lookValue;
					break;
				case 50:
					GameState.scaleW3Alt = lookValue;
					break;
				case 51:
					GameState.scaleX3Alt = lookValue;
					break;
				case 52:
					GameState.scaleY3Alt = lookValue;
					break;
				case 53:
					GameState.scaleZ3Alt = lookValue;
					break;
				case 54:
					GameState.scaleA3 = lookValue;
					break;
				case 55:
					GameState.scaleB3 = lookValue;
					break;
				case 56:
					GameState.scaleC3 = lookValue;
					break;
				case 57:
					GameState.scaleD3 = lookValue;
					break;
				case 58:
					GameState.scaleE3 = lookValue;
					break;
				case 59:
					GameState.scaleF3 = lookValue;
					break;
				case 60:
					GameState.scaleG3 = lookValue;
					break;
				case 61:
					GameState.scaleH3 = lookValue;
					break;
				case 62:
					GameState.scaleI3 = lookValue;
					break;
				case 63:
					GameState.scaleJ3 = lookValue;
					break;
				case 64:
					GameState.scaleK3 = lookValue;
					break;
				case 65:
					GameState.scaleL3 = lookValue;
					break;
				case 66:
					GameState.scaleM3 = lookValue;
					break;
				case 67:
					GameState.scaleN3 = lookValue;
					break;
				case 68:
					GameState.scaleO3 = lookValue;
					break;
				case 69:
					GameState.scaleP3 = lookValue;
					break;
				case 70:
					GameState.scaleQ3 = lookValue;
					break;
				case 71:
					GameState.scaleR3 = lookValue;
					break;
				case 72:
					GameState.scaleS3 = lookValue;
					break;
				case 73:
					GameState.scaleT3 = lookValue;
					break;
				case 74:
					GameState.scaleU3 = lookValue;
					break;
				case 75:
					GameState.scaleV3 = lookValue;
					break;
				case 76:
					GameState.scaleW3 = lookValue;
					break;
				case 77:
					GameState.scaleX3 = lookValue;
					break;
				case 78:
					GameState.scaleY3 = lookValue;
					break;
				case 79:
					GameState.scaleZ3 = lookValue;
					break;
				case 80:
					GameState.scaleA4Alt = lookValue;
					break;
				case 81:
					GameState.scaleA = lookValue;
					break;
				case 82:
					GameState.scaleC4Alt = lookValue;
					break;
				case 83:
					GameState.scaleD4Alt = lookValue;
					break;
				case 84:
					GameState.scaleE4Alt = lookValue;
					break;
				case 85:
					GameState.scaleF4Alt = lookValue;
					break;
				case 86:
					GameState.scaleG4Alt = lookValue;
					break;
				case 87:
					GameState.scaleH4Alt = lookValue;
					break;
				case 88:
					GameState.ratioB = lookValue;
					break;
				case 89:
					GameState.scaleJ4Alt = lookValue;
					break;
				case 90:
					GameState.scaleK4Alt = lookValue;
					break;
				case 91:
					GameState.panY = lookValue;
					break;
				case 92:
					GameState.scaleM4Alt = lookValue;
					break;
				case 93:
					GameState.scaleN4Alt = lookValue;
					break;
				case 94:
					GameState.scaleO4Alt = lookValue;
					break;
				case 95:
					GameState.scaleP4Alt = lookValue;
					break;
				// Indices 96 to 99 have no case and fall through to default, so nothing is written
				// for them.
				case 100:
					BoardRenderer.floatA = lookValue;
					break;
				case 101:
					BoardRenderer.floatB4 = lookValue;
					break;
				case 102:
					BoardRenderer.cornerScore = lookValue;
					break;
				case 103:
					BoardRenderer.defenseScore = lookValue;
					break;
				case 104:
					BoardRenderer.scale = lookValue;
					break;
				case 105:
					BoardRenderer.floatF2	= lookValue;
					break;
				case 106:
					BoardRenderer.bonusWhite = lookValue;
					break;
				case 107:
					BoardRenderer.bonusBlack = lookValue;
					break;
				case 108:
					BoardRenderer.floatI2 = lookValue;
					break;
				case 109:
					BoardRenderer.floatJ2 = lookValue;
					break;
				case 110:
					BoardRenderer.floatK2Value = lookValue;
					break;
				case 111:
					BoardRenderer.floatL = lookValue;
					break;
				case 112:
					BoardRenderer.floatM = lookValue;
					break;
				case 113:
					BoardRenderer.floatN = lookValue;
					break;
				case 114:
					BoardRenderer.floatO = lookValue;
					break;
				case 115:
					BoardRenderer.floatP = lookValue;
					break;
				case 116:
					BoardRenderer.floatQ = lookValue;
					break;
				case 117:
					BoardRenderer.floatR = lookValue;
					break;
				case 118:
					BoardRenderer.floatS = lookValue;
					break;
				case 119:
					BoardRenderer.floatSlotLt = lookValue;
					break;
				case 120:
					BoardRenderer.floatSlotLu2 = lookValue;
					break;
				case 121:
					BoardRenderer.floatSlotLv2 = lookValue;
					break;
				case 122:
					BoardRenderer.floatSlotLw2 = lookValue;
					break;
				case 123:
					BoardRenderer.floatSlotLx = lookValue;
					break;
				case 124:
					BoardRenderer.floatSlotLy2 = lookValue;
					break;
				case 125:
					BoardRenderer.floatSlotLz2 = lookValue;
					break;
				case 126:
					BoardRenderer.floatSlotUA = lookValue;
					break;
				case 127:
					BoardRenderer.floatSlotUB = lookValue;
					break;
				case 128:
					BoardRenderer.floatSlotUC = lookValue;
					break;
				case 129:
					BoardRenderer.floatSlotUD = lookValue;
					break;
				case 130:
					BoardRenderer.floatSlotUE = lookValue;
					break;
				case 131:
					BoardRenderer.floatSlotUF = lookValue;
					break;
				case 132:
					BoardRenderer.floatSlotUG = lookValue;
					break;
				case 133:
					BoardRenderer.floatSlotUH = lookValue;
					break;
				case 134:
					BoardRenderer.floatSlotUI = lookValue;
					break;
				case 135:
					BoardRenderer.floatSlotUJ = lookValue;
					break;
				case 136:
					BoardRenderer.floatSlotUK = lookValue;
					break;
				case 137:
					BoardRenderer.floatSlotUL = lookValue;
					break;
				case 138:
					BoardRenderer.floatSlotUM = lookValue;
					break;
				case 139:
					BoardRenderer.floatSlotUN = lookValue;
					break;
				case 140:
					BoardRenderer.floatSlotUO = lookValue;
					break;
				case 141:
					BoardRenderer.floatSlotUP = lookValue;
					break;
				case 142:
					BoardRenderer.floatSlotUQ = lookValue;
					break;
				case 143:
					BoardRenderer.floatSlotUR = lookValue;
					break;
				case 144:
					BoardRenderer.floatSlotUS = lookValue;
					break;
				case 145:
					BoardRenderer.floatSlotUT = lookValue;
					break;
				case 146:
					BoardRenderer.floatSlotUU = lookValue;
					break;
				case 147:
					BoardRenderer.floatSlotUV = lookValue;
					break;
				case 148:
					BoardRenderer.floatSlotUW = lookValue;
					break;
				case 149:
					BoardRenderer.floatSlotUX = lookValue;
					break;
				case 150:
					BoardRenderer.floatSlotUY = lookValue;
					break;
				case 151:
					BoardRenderer.floatSlotUZ = lookValue;
					break;
				case 152:
					BoardRenderer.floatA02 = lookValue;
					break;
				case 153:
					BoardRenderer.floatB02 = lookValue;
					break;
				case 154:
					BoardRenderer.floatC02 = lookValue;
					break;
				case 155:
					BoardRenderer.floatD02 = lookValue;
					break;
				case 156:
					BoardRenderer.floatE02 = lookValue;
					break;
				case 157:
					BoardRenderer.floatF02 = lookValue;
					break;
				case 158:
					BoardRenderer.floatG0 = lookValue;
					break;
				case 159:
					BoardRenderer.floatH0 = lookValue;
					break;
				case 160:
					BoardRenderer.floatI0 = lookValue;
					break;
				case 161:
					BoardRenderer.floatJ0 = lookValue;
					break;
				case 162:
					BoardRenderer.floatK02 = lookValue;
					break;
				case 163:
					BoardRenderer.floatL0 = lookValue;
					break;
				case 164:
					BoardRenderer.floatM0 = lookValue;
					break;
				case 165:
					BoardRenderer.floatN0 = lookValue;
					break;
				case 166:
					BoardRenderer.floatO0 = lookValue;
					break;
				case 167:
					BoardRenderer.floatP0 = lookValue;
					break;
				case 168:
					BoardRenderer.floatQ0 = lookValue;
					break;
				case 169:
					BoardRenderer.floatR0 = lookValue;
					break;
				case 170:
					BoardRenderer.floatS0 = lookValue;
					break;
				case 171:
					BoardRenderer.floatSlotLt0 = lookValue;
					break;
				case 172:
					BoardRenderer.bonusLimit = lookValue;
					break;
				case 173:
					BoardRenderer.floatSlotLv0 = lookValue;
					break;
				case 174:
					BoardRenderer.floatSlotLw0 = lookValue;
					break;
				case 175:
					BoardRenderer.floatSlotLx0 = lookValue;
					break;
				case 176:
					BoardRenderer.floatSlotLy0 = lookValue;
					break;
				case 177:
					BoardRenderer.floatSlotLz0 = lookValue;
					break;
				case 178:
					BoardRenderer.floatA0Upper = lookValue;
					break;
				case 179:
					BoardRenderer.floatB0Upper = lookValue;
					break;
				case 180:
					BoardRenderer.floatC0Upper = lookValue;
					break;
				case 181:
					BoardRenderer.floatD0Upper = lookValue;
					break;
				case 182:
					BoardRenderer.floatE0Upper = lookValue;
					break;
				case 183:
					BoardRenderer.floatF0Upper = lookValue;
					break;
				case 184:
					BoardRenderer.floatG0Upper = lookValue;
					break;
				case 185:
					BoardRenderer.floatH0Upper = lookValue;
					break;
				case 186:
					BoardRenderer.floatI0Upper = lookValue;
					break;
				case 187:
					BoardRenderer.floatJ0Upper = lookValue;
					break;
				case 188:
					BoardRenderer.floatK0Upper = lookValue;
					break;
				case 189:
					BoardRenderer.floatL0Upper = lookValue;
					break;
				case 190:
					BoardRenderer.floatM0Upper = lookValue;
					break;
				case 191:
					BoardRenderer.floatN0Upper = lookValue;
					break;
				case 192:
					BoardRenderer.floatO0Upper = lookValue;
					break;
				case 193:
					BoardRenderer.floatP0Upper = lookValue;
					break;
				case 194:
					BoardRenderer.floatQ0Upper = lookValue;
					break;
				case 195:
					BoardRenderer.floatR0Upper = lookValue;
					break;
				// Any index outside the listed cases is ignored without an error.
				default:
					break;
				}
			}
		});
		
		alert.setNegativeButton(resources.getString(R.string.rCancel),
								new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface paramAnonymousDialogInterface, 
								int paramAnonymousInt) 
			{
				// Cancel leaves lookValue and every tunable unchanged.
				paramAnonymousDialogInterface.cancel();
			}
	   	}
	   	);
		alert.create();
		alert.show();
	} 
	
	/**
	 * Copies the characters from position input up to the next newline into sb and returns the
	 * position just after that newline. For "ab\ncd" starting at 0, sb gets "ab" and 3 is
	 * returned. sb is appended to and never cleared.
	 */
	public int readLine(String text, int input, StringBuffer sb) 
	{
		while (input < text.length())
		{
			if (text.charAt(input) == '\n')
			{
				// The newline itself is not copied into sb.
				return ++input;
			}
			sb.append(text.charAt(input));
			input++;
		}
		// When the text ends without a newline, the rest is still appended and 0 is returned.
		// Starting at 3 in "ab\ncd" appends "cd" and returns 0, so callers must read 0 as the end
		// of the text.
		return 0;
	}
	

	/**
	 * Applies one option line. The line must match a full label exactly, including case and the
	 * ":ON" or ":OFF" suffix. A line that matches nothing changes nothing. The labels are all
	 * different, so at most one branch runs even though each check is a separate if.
	 */
	public final void applyOption(StringBuffer que2)
	{
		// The flags are inverted: ":ON" stores 0 and ":OFF" stores 1 for each defaultValue and
		// defaultByte flag below.
		if (que2.toString().equals("No Move Then Fire:ON")) {
			GameState.defaultValue4 = (byte) 0;
		} //prevent No Move Then Fire
		if (que2.toString().equals("No Fire Then Move:ON")) {
			GameState.defaultValue5 = (byte) 0;
		} //prevent No Fire Then Move
		if (que2.toString().equals("No Pickup Then Exchange:ON")) {
			GameState.defaultValue6 = (byte) 0;
		} //prevent No Pickup Then Exchange
		if (que2.toString().equals("No Pickup Then Fire:ON")) {
			GameState.defaultValue2 = (byte) 0;
		} //prevent No Pickup Then Fire
		if (que2.toString().equals("No Exchange Then Fire:ON")) {
			GameState.defaultValue3 = (byte) 0;
		} //prevent No Exchange Then Fire
		if (que2.toString().equals("1 Action Per Piece:ON")) {
			GameState.defaultByte38 = (byte) 0;
		} //1 Action Per Piece
		if (que2.toString().equals("1 Move and 1 Non-Move:ON")) {
			GameState.defaultValue1 = (byte) 0;
		} //1 Move and 1 Non-Move
		if (que2.toString().equals("Move Only:ON")) {
			GameState.defaultByte39 = (byte) 0;
		} //Move Only
		if (que2.toString().equals("12DPXMR Action Sequence Only:ON")) {
			// flagD and flagE follow the same inversion: ":ON" sets false and ":OFF" sets true.
			GameState.flagD = false;
		} //12DPXMR Action Sequence Only
		// The single-piece variant also clears flagD, so turning it on also turns on the general
		// sequence rule.
		if (que2.toString().equals("12DPXMR Action Sequence Only For 1 Piece:ON")) {
			GameState.flagE = false;
			GameState.flagD = false;
		}
		if (que2.toString().equals("No Move Then Fire:OFF")) {
			GameState.defaultValue4 = (byte) 1;
		} //allow No Move Then Fire
		if (que2.toString().equals("No Fire Then Move:OFF")) {
			GameState.defaultValue5 = (byte) 1;
		}// allow No Fire Then Move
		if (que2.toString().equals("No Pickup Then Exchange:OFF")) {
			GameState.defaultValue6 = (byte) 1;
		}// allow No Pickup Then Exchange
		if (que2.toString().equals("No Pickup Then Fire:OFF")) {
			GameState.defaultValue2 = (byte) 1;
		} //allow No Pickup Then Fire
		if (que2.toString().equals("No Exchange Then Fire:OFF")) {
			GameState.defaultValue3 = (byte) 1;
		}// allow No Exchange Then Fire
		if (que2.toString().equals("1 Action Per Piece:OFF")) {
			GameState.defaultByte38 = (byte) 1;
		} //Allow Multiple Actions Per Piece
		// Turning this rule off also zeroes defaultByte40 and defaultByte41. Turning it on leaves
		// those two bytes as they were.
		if (que2.toString().equals("1 Move and 1 Non-Move:OFF")) {
			GameState.defaultValue1 = (byte) 1;
			GameState.defaultByte40 = (byte) 0;
			GameState.defaultByte41 = (byte) 0;
		} //1 Move and 1 Non-Move
		// Besides setting defaultByte39, turning Move Only off opens a follow-up menu of jet and
		// sub options. The ":ON" side does not open it.
		if (que2.toString().equals("Move Only:OFF")) {
			GameState.defaultByte39 = (byte) 1;
			
			String regularString = "No Jet Combat Move:ON"; 
			String tricolorString = "No Jet Combat Move:OFF"; 

			String regularString3 = "1 Square Away in Air for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):ON"; 
			String tricolorString3 = "1 Square Away in Air for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):OFF"; 

			String regularString4 = "All Air Movement for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):ON"; 
			String tricolorString4 = "All Air Movement for Jet is Combat (Jet Launch and Land is Combat,All Sub Movement is Combat):OFF"; 

			String regularString5 = "All Sub Movement is Combat:ON"; 
			String tricolorString5 = "All Sub Movement is Combat:OFF"; 

			String regularString6 = "Sub Cannot Take King:ON"; 
			String tricolorString6 = "Sub Cannot Take King:OFF";
			
			String regularString7 = "Jet Cannot Take King:ON"; 
			String tricolorString7 = "Jet Cannot Take King:OFF";
			
			// The exit entry has the same text in both arrays, so choosing it reads the same
			// whichever list is shown.
			String regularString9 = "I am done choosing the kind of Move Only game I want (Choose this to exit)"; 
			String tricolorString9 = "I am done choosing the kind of Move Only game I want (Choose this to exit)";
			
			// Only the first 7 slots are filled; the rest stay null.
			String[] array2 = new String[16];
			String[] array = new String[16];
			// Entries are paired by index: array2[i] is the ":ON" label and array[i] is the
			// matching ":OFF" label for the same option.
			array2[0] = regularString;
			array2[1] = regularString3;
			array2[2] = regularString4;
			array2[3] = regularString5;
			array2[4] = regularString6;
			array2[5] = regularString7;
			array2[6] = regularString9;
			array[0] = tricolorString;
			array[1] = tricolorString3;
			array[2] = tricolorString4;
			array[3] = tricolorString5;
			array[4] = tricolorString6;
			array[5] = tricolorString7;
			array[6] = tricolorString9;
			
			// The count 7 must equal the number of filled slots. Slots 7 to 15 stay null, so a
			// larger count would pass null labels.
			GameFlags.setupToggleOptions(array2, 
					array, 
					7, 
				   "moveonly_on");
			
			// The toggle options are set up before the menu is shown, so the menu lists these
			// seven entries.
			GameFlags.showOptionsMenu();
		}
		
		if (que2.toString().equals("12DPXMR Action Sequence Only:OFF")) {
			GameState.flagD = true;
		} //12DPXMR Action Sequence Only
		// Turning the single-piece variant off sets both flagE and flagD to true, which also turns
		// off the general sequence rule.
		if (que2.toString().equals("12DPXMR Action Sequence Only For 1 Piece:OFF")) {
			GameState.flagE = true;
			GameState.flagD = true;
		}
	}

}
