/*
 * Applies a move received as a broadcast to the shared GameState. onReceive takes the first line
 * of the THE_ACTUALLY_WHAT_TO_MOVE text as a key, finds the matching GameFlags entry, and reads
 * from its value either one piece id or two ids separated by '/'. It marks the live pieces with
 * those ids, records them in firstPieceIndex and secondPieceIndex, links sub, chopper and dozer
 * pairs, then calls MoveExecutor.resolveMove and linkPieceList. Afterwards it clears ghost state
 * on pieces that are still active, records the moved and target pieces, and requests a redraw.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import app.board.MoveExecutor;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

//-----------------------------------------MOVE-------------------------------------------
public class MoveReceiver extends BroadcastReceiver {
	
	/**
	 * Reassigned on every broadcast from whichever activity is current, so it holds a value only
	 * once onReceive has run.
	 */
	public Resources resources;
	

	/**
	 * Appends characters from offset up to the next '\n' (char 10) and returns the index just past
	 * it; with no newline it appends the rest and returns 0. For example, "12\n" from 0 appends
	 * "12" and returns 3, while "12" also appends "12" but returns 0.
	 */
	public static int readLine(String aaa, int offset, StringBuffer result){
		   while(offset < (aaa.length()) ){
		      if( aaa.charAt( offset )== 10){
		         return offset+1;
		      }
		      result.append( aaa.charAt( offset) );
		      ++offset;
		   }
		   return 0;
		}


	/**
	 * Works like readLine but stops at '/'. "17/25" from 0 appends "17" and returns 3, the start
	 * of the second id. Without a '/' it appends everything and returns 0.
	 */
	public static short readUntilSlash(String aaa, short offset, StringBuffer result){
		   int i = offset;
		   while( i < (aaa.length()) ){

		      if( aaa.charAt( i )== '/'){
		         ++i;
		         return (short) i;
		      }

		      result.append( aaa.charAt( i) );

		      ++i;
		   }

		   return 0;
		}

	
    
    @Override
    public void onReceive(Context c, Intent i)    {

    	// If the extra is missing this is null, and the first readLine call then throws
    	// NullPointerException.
    	String s0 = i.getStringExtra("THE_ACTUALLY_WHAT_TO_MOVE");
    	
    	StringBuffer mKey = new StringBuffer(256);
    	StringBuffer mValue0 = new StringBuffer(256);
    	StringBuffer mValue1 = new StringBuffer(256);
    	
    	// Declared outside the entry loop, so once a '/' has been seen it stays true for any later
    	// matching entry.
    	Boolean keyValueStore = false;
    	// Boxed zero used to clear marked and the count fields.
    	Byte i00 = (byte) 0;
    	// Set for dozer entries and passed to resolveMove.
    	Boolean k4 = false;

		// Only the first line of the payload is used; it is the key compared with
		// GameFlags.entryKeys.
		readLine(s0, 0 , mKey);
	    
		if(MyGooglePlayActivity.gameViewActive)
			resources = MyGooglePlayActivity.mainActivity.getResources();
		else
			resources = EvteRiaActivity.instance.getResources();

		// Every entry whose key matches is applied, not only the first one.
		for(short i2 = 0 ; i2 < GameFlags.entryCount[0] ; ++i2){

		  	   if(GameFlags.entryKeys[i2].equals( mKey.toString() )){
		      	  
		      	  // Matches when the stored key contains the localized Doze_Using_Dozer text, so
		      	  // the result depends on the current locale's string.
		      	  if(GameFlags.entryKeys[i2].contains(resources.getString(R.string.rDoze_Using_Dozer))){
		      		k4 = true; 
		      	  }
		      	  
		      	  for(short j = 0 ; j < GameFlags.entryValues[i2].length() ; ++j){
		      		if(GameFlags.entryValues[i2].charAt(j) == '/') keyValueStore = true;
		      	  }
		      	  // Entry: Index: 12	Key: 12	Value: 17/25\n	
		      	  if(keyValueStore){
		      		  
		      		// For "17/25", f00 is 17 and f01 is 25; non-numeric text makes parseShort
		      		// throw NumberFormatException.
		      		int offset = (int) readUntilSlash( (String) GameFlags.entryValues[i2], (short) 0 , mValue0);
		      		short f00 = Short.parseShort(mValue0.toString());
		      		
		      		readLine( (String) GameFlags.entryValues[i2], offset , mValue1);
		      		short f01 = Short.parseShort(mValue1.toString());
		      		
		      		// Only live pieces (lifeState 0) match, and if several share the id the last
		      		// one's index is kept. firstPieceIndex is not reset first, so with no match it
		      		// keeps its previous value.
		      		for(short i0 = 0; i0 < GameState.currentUnit ; ++i0){
				      	  if(GameState.pieces[i0].id == f00 && GameState.pieces[i0].lifeState == 0){
				      		  GameState.pieces[i0].marked = 1;
				      		  GameState.firstPieceIndex = i0;
				      		  // pawnPieceId changes on each match: a pawn sets it to its own id
				      		  // only when it was 32767 and otherwise clears it, and any non-pawn
				      		  // clears it. For example, with first id 17 a pawn and second id 25
				      		  // not a pawn, it goes from 32767 to 17 and back to 32767.
				      		  if(FileHeader.isPawnType((GameState.pieces[i0].type))){
				      			 if( GameState.pawnPieceId == 32767 )
				      				GameState.pawnPieceId = f00;
				      			 else
			  				    	GameState.pawnPieceId = 32767;
				      		  }else{
		  				    	GameState.pawnPieceId = 32767;
				      		  }
				      	  }
				      }
		      		
		      		for(short i0 = 0; i0 < GameState.currentUnit ; ++i0){
					      if(GameState.pieces[i0].id == f01 && GameState.pieces[i0].lifeState == 0){
					    	  GameState.pieces[i0].marked = 1;
					    	  GameState.secondPieceIndex = i0;
					    	  if(FileHeader.isPawnType((GameState.pieces[i0].type))){
					    		  if( GameState.pawnPieceId == 32767 )
					    			  GameState.pawnPieceId = f01;
					    		  else
					    			  GameState.pawnPieceId = 32767;
					    	  }else{
					    		  GameState.pawnPieceId = 32767;
					    	  }
					      }
					   }
		      		
		      		// Sub and chopper pairs are linked from whichever side has that type: that
		      		// piece's linkTo points at the other piece, and the other piece's linkFrom
		      		// points back. When both pieces have the type, the nested assignments leave
		      		// each piece's linkTo and linkFrom pointing at the other.
		      		if(GameState.firstPieceIndex != 32767){
		      		if(GameState.pieces[GameState.firstPieceIndex].type == GameState.PieceType.sub_){
		      			GameState.pieces[GameState.firstPieceIndex].linkTo = GameState.secondPieceIndex;
		      			GameState.pieces[GameState.secondPieceIndex].linkFrom = GameState.firstPieceIndex;
		      			if(GameState.pieces[GameState.secondPieceIndex].type == GameState.PieceType.sub_){
		      				GameState.pieces[GameState.secondPieceIndex].linkTo = GameState.firstPieceIndex;
			      			GameState.pieces[GameState.firstPieceIndex].linkFrom = GameState.secondPieceIndex;
		      			}
		      		}
		      		if(GameState.pieces[GameState.secondPieceIndex].type == GameState.PieceType.sub_){
		      			GameState.pieces[GameState.secondPieceIndex].linkTo = GameState.firstPieceIndex;
		      			GameState.pieces[GameState.firstPieceIndex].linkFrom = GameState.secondPieceIndex;
		      			if(GameState.pieces[GameState.firstPieceIndex].type == GameState.PieceType.sub_){
		      				GameState.pieces[GameState.firstPieceIndex].linkTo = GameState.secondPieceIndex;
			      			GameState.pieces[GameState.secondPieceIndex].linkFrom = GameState.firstPieceIndex;
		      			}
		      		}
		      		
		      		if(GameState.pieces[GameState.firstPieceIndex].type == GameState.PieceType.chopper_){
		      			GameState.pieces[GameState.firstPieceIndex].linkTo = GameState.secondPieceIndex;
		      			GameState.pieces[GameState.secondPieceIndex].linkFrom = GameState.firstPieceIndex;
		      			if(GameState.pieces[GameState.secondPieceIndex].type == GameState.PieceType.chopper_){
		      				GameState.pieces[GameState.secondPieceIndex].linkTo = GameState.firstPieceIndex;
			      			GameState.pieces[GameState.firstPieceIndex].linkFrom = GameState.secondPieceIndex;
		      			}
		      		}
		      		if(GameState.pieces[GameState.secondPieceIndex].type == GameState.PieceType.chopper_){
		      			GameState.pieces[GameState.secondPieceIndex].linkTo = GameState.firstPieceIndex;
		      			GameState.pieces[GameState.firstPieceIndex].linkFrom = GameState.secondPieceIndex;
		      			if(GameState.pieces[GameState.firstPieceIndex].type == GameState.PieceType.chopper_){
		      				GameState.pieces[GameState.firstPieceIndex].linkTo = GameState.secondPieceIndex;
			      			GameState.pieces[GameState.secondPieceIndex].linkFrom = GameState.firstPieceIndex;
		      			}
		      		}
		      		
		      		// A dozer is linked in one direction only, from the first piece to the second.
		      		if(GameState.pieces[GameState.firstPieceIndex].type == GameState.PieceType.dozer_){
		      			GameState.pieces[GameState.firstPieceIndex].linkTo = GameState.secondPieceIndex;
		      			GameState.pieces[GameState.secondPieceIndex].linkFrom = GameState.firstPieceIndex;
		      		}
		      		}
		      		
		      	  }else{

		      		  
		      	  // Single-id entry: the first line of the value is the id of the only piece
		      	  // moved.
		      	  readLine( (String) GameFlags.entryValues[i2], (int) 0 , mValue1);
		      	  short f01 = Short.parseShort(mValue1.toString());
		      	  
		      		for(short i0 = 0; i0 < GameState.currentUnit ; ++i0){
				      if(GameState.pieces[i0].id == f01 && GameState.pieces[i0].lifeState == 0){
				    	  GameState.pieces[i0].marked = 1;
				    	  GameState.firstPieceIndex = i0;
				    	  if(FileHeader.isPawnType((GameState.pieces[i0].type))){
				    		  if( GameState.pawnPieceId == 32767 )
				    			  GameState.pawnPieceId = f01;
				    		  else
				    			  GameState.pawnPieceId = 32767;
				    	  }else{
				    		  GameState.pawnPieceId = 32767;
				    	  }
				      }
				    }
		      	  }
		      	  
		      	  // Keeps the first piece moved since firstMovedIndex was last set to 32767.
		      	  if(GameState.firstMovedIndex == 32767)
				    	GameState.firstMovedIndex = GameState.firstPieceIndex;
		      	  
		      	// This if has no braces, so it guards only resolveMove; linkPieceList below runs
		      	// even when firstPieceIndex is 32767.
		      	if(GameState.firstPieceIndex != 32767)
		      	MoveExecutor.resolveMove( GameState.firstPieceIndex ,GameState.secondPieceIndex , GameState.pieces[GameState.firstPieceIndex].row , GameState.pieces[GameState.firstPieceIndex].col , k4);
		      	MoveExecutor.linkPieceList( GameState.firstPieceIndex , GameState.secondPieceIndex ,  GameState.settingGrid);
		      	
		    	// A piece that is still active after the move loses its ghost type and counts and
		    	// becomes the last moved piece: cursorRow gets its id, and lastMoveByte and
		    	// selectedUnit get its row and column. An inactive piece is only unmarked.
		    	if( GameState.firstPieceIndex != 32767){
	  	    		if(GameState.pieces[GameState.firstPieceIndex].active != 0){
	  	    			if(GameState.pieces[GameState.firstPieceIndex].ghostType != GameState.PieceType.null_piece_type){
	  	    				
	  	    				GameState.pieces[GameState.firstPieceIndex].ghostType = GameState.PieceType.null_piece_type;
	  	    				GameState.pieces[GameState.firstPieceIndex].countA = i00;
			  	    			    	GameState.pieces[GameState.firstPieceIndex].countB = i00;
			  	    			    	GameState.pieces[GameState.firstPieceIndex].countC = i00;
			  	    			    	GameState.pieces[GameState.firstPieceIndex].countD = i00;
			  	    			    	GameState.pieces[GameState.firstPieceIndex].countE = i00;
			  	    	    			  
	  	    			    	}
	  	    			GameState.limitA = GameState.firstPieceIndex;
	  	    			GameState.cursorRow = GameState.pieces[GameState.firstPieceIndex].id;
	  	    			GameState.lastMoveByte = GameState.pieces[GameState.limitA].row;
	  	    			GameState.selectedUnit = GameState.pieces[GameState.limitA].col;	
	  	    			GameState.movedStackOrder = GameState.pieces[GameState.firstPieceIndex].stackOrder;
	  	    		}else{
	  	    			GameState.pieces[GameState.firstPieceIndex].marked = i00;
	  	    		}
	  	    	}
				    	    	
			    // The second piece gets the same ghost reset and is recorded as the target, by
			    // both index and id.
			    if( GameState.secondPieceIndex != 32767){
		  	    	if(GameState.pieces[GameState.secondPieceIndex].active != 0){
		  	      			if(GameState.pieces[GameState.secondPieceIndex].ghostType != GameState.PieceType.null_piece_type){
		  	      				
		  	    			    	GameState.pieces[GameState.secondPieceIndex].ghostType = GameState.PieceType.null_piece_type;
		  	    			    	GameState.pieces[GameState.secondPieceIndex].countA = i00;
		  	    			    	GameState.pieces[GameState.secondPieceIndex].countB = i00;
		  	    			    	GameState.pieces[GameState.secondPieceIndex].countC = i00;
		  	    			    	GameState.pieces[GameState.secondPieceIndex].countD = i00;
		  	    			    	GameState.pieces[GameState.secondPieceIndex].countE = i00;
		  	    			  
		  	      			}
		  					    	GameState.targetIndex = GameState.secondPieceIndex;
							    	GameState.targetPieceId = GameState.pieces[GameState.secondPieceIndex].id; 
		  	    	}else{
		  	    		GameState.pieces[GameState.secondPieceIndex].marked = i00;
		  	    	}
		    	}
		    	
				// Redraws only when at least one piece index is set.
				if(GameState.firstPieceIndex != 32767 || GameState.secondPieceIndex != 32767){

    		    	if(MyGooglePlayActivity.gameViewActive)
    		    		MyGooglePlayActivity.gameView.requestRender();
    		    	else
    		    		EvteRiaActivity.gameView.requestRender();
		    	}
		      }
		   }
    	
    }
}
