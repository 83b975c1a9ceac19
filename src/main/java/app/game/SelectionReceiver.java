/*
 * Handles the broadcast carrying the user's choice from a piece selection dialog and applies the
 * matching game action. It keeps the text before the first line break, finds each
 * GameState.selectionLabels entry equal to it, and then branches on
 * PieceSelectionDialog.selectionMode. Mode 3 applies the option code stored at the matching index;
 * modes 0 and 1 compare the text with localized unit labels; modes 2, 4 and 5 pick port, beeline
 * or starboard placement for a unit type fixed by the mode. Several branches finish by marking the
 * first slot flag still 'N' as 'Y' and refreshing GameState.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import app.board.MoveExecutor;
import app.board.MoveTextWriter;
import app.text.StringHelper;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

//==================================== intent receiver for the user's selection in a choice dialog ====================================
public class SelectionReceiver extends BroadcastReceiver  { @Override public void onReceive(Context context, Intent data) {
  // A missing extra gives null, and the length check in the loop below would then throw
  // NullPointerException.
  String     moveMadeIs= data.getStringExtra("THE_ACTUALLY_USER_SELECTION");
             StringBuffer moveMadeTokens= new StringBuffer( 256 );
  int                i= 0;
  // The localized strings fetched here are compared with the received text, so both must come from
  // the same locale to match.
  Resources r        = MyGooglePlayActivity.gameViewActive
                     ? MyGooglePlayActivity.mainActivity.getResources()
                     : EvteRiaActivity.activity.getResources();
  // collect the selection text up to the first line break
  while ( i< moveMadeIs.length() && moveMadeIs.charAt( i )!= '\n' ) {
        // The returned value becomes the next index, so the loop ends only if it advances past the
        // character just read.
        i=  StringHelper.appendCharAndSum( moveMadeIs,i ,moveMadeTokens ,i ,1 );
  }

  // Every matching index runs the branch, so a label listed twice acts twice; x00 also indexes
  // PieceSelectionDialog.optionCodes, which must be parallel to selectionLabels.
  for(  byte x00=  0;  x00< GameState.selectionCount[0];  x00++  ) if (  GameState.selectionLabels[x00].equals( moveMadeTokens.toString() )  ) {

   if (   PieceSelectionDialog.selectionMode==3   ) {
                                 MoveExecutor.applyPieceMove( PieceSelectionDialog.optionCodes[x00] );
                                 GameState.pendingRefresh       = 'Y';
                                 GameState.refresh();
                                 // Only mode 3 asks the GL view to redraw directly here.
                                 EvteRiaActivity.glSurfaceView.requestRender();
   } else if( PieceSelectionDialog.selectionMode==0 ) {
        // Separate if statements, not else-if: each label is tested on its own and any that equals
        // the text runs.
        if( moveMadeTokens.toString().equals( r.getString( R.string.rAir ) ) ) {
                                 MoveTextWriter.applyMove();
                                 GameState.pendingRefresh      = 'Y';
                                 GameState.refresh();
        }
        if( moveMadeTokens.toString().equals( r.getString( R.string.rGround ) ) ) {
                                 MoveTextWriter.applyMove2();
                                 GameState.pendingRefresh      = 'Y';
                                 GameState.refresh();
        }
        if( moveMadeTokens.toString().equals( r.getString( R.string.rSub   ) ) ) {
                                 MoveTextWriter.applyMove3();
                                 GameState.pendingRefresh      = 'Y';
                                 GameState.refresh();
        }

        // In mode 0 these choices do not spawn anything here; they set the unit type and post
        // pendingTask to the handler, which runs it later on that handler's thread.
        if(  moveMadeTokens.toString().equals(  r.getString( R.string.rGroundUsingScuba )  )  ) {
                                 EvteRiaActivity.setUnitType( "sub" );
                                 EvteRiaActivity.handler.post( EvteRiaActivity.pendingTask );
        }
        if(  moveMadeTokens.toString().equals(  r.getString( R.string.rGroundUsingBike )  )  ) {
                                 EvteRiaActivity.setUnitType( "ground" );
                                 EvteRiaActivity.handler.post( EvteRiaActivity.pendingTask );
        }
        if(  moveMadeTokens.toString().equals(  r.getString( R.string.rGroundUsingJumpPack )  )  ) {
                                 EvteRiaActivity.setUnitType( "air" );
                                 EvteRiaActivity.handler.post( EvteRiaActivity.pendingTask );
        }

   } else {
        // Mode 1 repeats mode 0's air, ground and sub moves, but the three unit-type choices spawn
        // immediately and then update the slot flags.
        if( PieceSelectionDialog.selectionMode==1 ) {
        if( moveMadeTokens.toString().equals( r.getString( R.string.rAir ) ) ) {
                                 MoveTextWriter.applyMove();
                                 GameState.pendingRefresh      = 'Y';
                                 GameState.refresh();
        }
        if( moveMadeTokens.toString().equals( r.getString( R.string.rGround ) ) ) {
                                 MoveTextWriter.applyMove2();
                                 GameState.pendingRefresh      = 'Y';
                                 GameState.refresh();
        }
        if( moveMadeTokens.toString().equals( r.getString( R.string.rSub   ) ) ) {
                                 MoveTextWriter.applyMove3();
                                 GameState.pendingRefresh      = 'Y';
                                 GameState.refresh();
        }

        if(  moveMadeTokens.toString().equals(  r.getString( R.string.rGroundUsingScuba )  )  ) {
                                 MoveTextWriter.spawnUnit(  "sub"   );
            // Only the first flag still 'N' turns to 'Y', A before B; if both are already 'Y'
            // nothing changes and refresh is skipped.
            if( GameState.slotFreeA=='N' ) { GameState.slotFreeA=  'Y'; GameState.refresh(); } else
            if( GameState.slotFreeB=='N' ) { GameState.slotFreeB=  'Y'; GameState.refresh(); }
        }
        if(  moveMadeTokens.toString().equals(  r.getString( R.string.rGroundUsingBike  )  )  ) {
                                 MoveTextWriter.spawnUnit(  "ground"   );
            if( GameState.slotFreeA=='N' ) { GameState.slotFreeA=  'Y'; GameState.refresh(); } else
            if( GameState.slotFreeB=='N' ) { GameState.slotFreeB=  'Y'; GameState.refresh(); }
        }
        if(  moveMadeTokens.toString().equals(  r.getString( R.string.rGroundUsingJumpPack )  )  ) {
                                 MoveTextWriter.spawnUnit(  "air"   );
            if( GameState.slotFreeA=='N' ) { GameState.slotFreeA=  'Y'; GameState.refresh(); } else
            if( GameState.slotFreeB=='N' ) { GameState.slotFreeB=  'Y'; GameState.refresh(); }
        }

        } else {
        // Reached for any mode other than 0, 1 and 3; the switch maps 5 to ground, 4 to air and 2
        // to sub, and any other mode spawns nothing.
        if(  moveMadeTokens.toString().equals(  r.getString( R.string.rPort )  )  ) {
            switch( PieceSelectionDialog.selectionMode ) {
            case 5: MoveTextWriter.spawnPortUnit(     "ground"           ); break;
            case 4: MoveTextWriter.spawnPortUnit(     "air"              ); break;
            case 2: MoveTextWriter.spawnPortUnit(     "sub"              ); break;
            }
        }
        if(  moveMadeTokens.toString().equals(  r.getString( R.string.rBeeline   )  )  ) {
            switch( PieceSelectionDialog.selectionMode ) {
            case 5: MoveTextWriter.spawnUnit(               "ground"     ); break;
            case 4: MoveTextWriter.spawnUnit(               "air"        ); break;
            case 2: MoveTextWriter.spawnUnit(               "sub"        ); break;
            }
        }
        if(  moveMadeTokens.toString().equals(  r.getString( R.string.rStarboard )  )  ) {
            switch( PieceSelectionDialog.selectionMode ) {
            case 5: MoveTextWriter.spawnStarboardUnit(  "ground"     ); break;
            case 4: MoveTextWriter.spawnStarboardUnit(  "air"        ); break;
            case 2: MoveTextWriter.spawnStarboardUnit(  "sub"        ); break;
            }
        }

            // Runs after whichever placement label matched, and even when the text equals none of
            // the three.
            if( GameState.slotFreeA=='N' ) { GameState.slotFreeA=  'Y'; GameState.refresh(); } else
            if( GameState.slotFreeB=='N' ) { GameState.slotFreeB=  'Y'; GameState.refresh(); }

        }
   }

  } //x00
 } //onReceive
}
//==================================== subclass end: SelectionReceiver ====================================
