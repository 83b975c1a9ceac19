/*
 * Handles a pickup broadcast. The first line of THE_ACTUALLY_WHAT_TO_PICKUP is a key looked up in
 * GameFlags.pickupKeys, and its value is the id of the piece doing the pickup. Unless
 * MoveExecutor.checkAction with 'P' holds for that piece, the ground targets are gathered into
 * GameFlags. With pickupFlag set, GameState.pendingMove is made at once and the pickup state is
 * reset; otherwise the names are loaded and pickupRunnable is posted to the UI handler.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.board.MoveExecutor;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.EvteRiaActivity;

public class PickupReceiver extends BroadcastReceiver {

	   /**
	    * Cleared at the start of each broadcast and set once the chooser has been posted.
	    */
	   public static Byte pickedUp = 0;
	   
	   /**
	    * Same scan as MoveReceiver.readLine: reads up to '\n' and returns the index past it, or 0
	    * when there is no newline.
	    */
	   public int readLine(String aaa, int offset, StringBuffer result){
		      while(offset < (aaa.length()) ){
		         if( aaa.charAt( offset )== 10){
		            return offset+1;
		         }
		         result.append( aaa.charAt( offset) );
		         ++offset;
		      }
		      return 0;
		   }

	    
	    @Override
	    public void onReceive(Context c, Intent i)    {

	    	
	    	String s0 = i.getStringExtra("THE_ACTUALLY_WHAT_TO_PICKUP");
	    	
	    	StringBuffer mKey = new StringBuffer(256);
	    	StringBuffer mValue = new StringBuffer(256);
	  
	  		  Byte i00 = (byte) 0;
			  readLine(s0, 0 , mKey);
			  
			  PickupReceiver.pickedUp = i00;

			  for(short i2 = 0 ; i2 < GameFlags.pickupCount[0] ; ++i2){

			  	   if (GameFlags.pickupKeys[i2].equals( mKey.toString() )){
			  		//  Entry: Index: 0	Key: 10	Value: 3\n	
			  				 	   
			  			  readLine(GameFlags.pickupValues[i2], 0 , mValue);
			  			  
				      	  // A value of "3\n" gives id 3; non-numeric text throws
				      	  // NumberFormatException.
				      	  int f00 = Integer.parseInt(mValue.toString());
				      	  
				      	  for(short i0 = 0; i0 < GameState.currentUnit ; ++i0){
						      if(GameState.pieces[i0].id == f00 && GameState.pieces[i0].lifeState == 0){
						    	  GameState.pieces[i0].marked = 1;
						    	  GameState.firstPieceIndex = i0;

						      }
						   }
				      	
				      	// When checkAction holds, the piece stays marked and nothing is collected.
				      	if( GameState.firstPieceIndex != 32767 && MoveExecutor.checkAction(GameState.firstPieceIndex, 'P') ){	
				      		GameState.pieces[GameState.firstPieceIndex].marked = 1;
				      		return;
				      	}
						if(GameState.firstPieceIndex != 32767){
							  if(GameState.firstMovedIndex == 32767)
							    	GameState.firstMovedIndex = GameState.firstPieceIndex;
							  // pickupCount becomes the count of the pieces that can pick it
							  // up (collectGroundTargetNames), so the loop ends with this entry.
							  GameFlags.pickupCount[0] = i00;
							
							  GameActions.collectGroundTargetNames(GameFlags.pickupNames, GameFlags.pickupHints, GameFlags.pickupFlag, GameState.lastMoveIds);
							
							  // When pickupFlag is 1, the pending move is made directly and every
							  // pickup field is cleared before the redraw.
							  if(GameFlags.pickupFlag[0] == 1){
								  GameActions.makeMove(GameState.pendingMove);
								    GameFlags.pickupFlag[0] = i00;
								    GameFlags.pickupCount[0] = i00;
								    GameFlags.finished[0] = 1;
								    GameFlags.pendingMarker = 'Y';
		       		            	GameFlags.reset();
								    GameFlags.pickupPiece = i00;
								    GameFlags.pickupIndex = -1;
									if(MyGooglePlayActivity.gameViewActive)
										MyGooglePlayActivity.gameView.requestRender();
										else
											EvteRiaActivity.gameView.requestRender();
							  }else{
										if(PickupReceiver.pickedUp == 0){
											PickupReceiver.pickedUp = 1;

												EvteRiaActivity.loadPickupNames(GameFlags.pickupNames);
												GameFlags.uiHandler.post(GameFlags.pickupRunnable);

											GameFlags.pickupActive = 1;
										}
							  }
							  // Returns after the first matching entry whose piece was found.
							  return;
						}
			  	   }
			   }
	    	
	    }
}
