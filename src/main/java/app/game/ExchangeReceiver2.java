package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.EvteRiaActivity;

/**
 * Handles a broadcast whose first line names a receive key and selects the matching player piece
 * to apply an action with it.
 */
public class ExchangeReceiver2 extends BroadcastReceiver
{
  // Appends characters up to the first newline; returns the index after it, or 0 if there is none.
  public static int readLine(String s, int i, StringBuffer stringbuffer)
  {
    for(; (i < s.length()) && (s.charAt(i) != '\n'); i++)
    {
      stringbuffer.append(s.charAt(i));
    }
    if((i < s.length()) && (s.charAt(i) == '\n'))
    {
      return i + 1;
    }
    else
    {
      return 0;
    }
  }

  public void onReceive(Context context, Intent intent)
  {
    String label = null;
    String s = intent.getStringExtra("THE_ACTUALLY_WHAT_TO_EXCHANGE_WITH");
    StringBuffer stringBuffer = new StringBuffer(256);

    StringBuffer stringBuffer2 = new StringBuffer(256);

    // Only the first line is used as the key; without a newline the whole string is. A missing
    // extra makes s null and throws here.
    readLine(s, 0, stringBuffer);

    for (int j = 0; j < GameFlags.receiveCount[0]; j++)
    {
      if (GameFlags.receiveKeys[j].equals(stringBuffer.toString()))
      {
        readLine(GameFlags.receiveValues[j], 0, stringBuffer2);

        // Throws NumberFormatException unless the stored value's first line is an integer piece id.
        int p = Integer.parseInt(stringBuffer2.toString());

        for (short k = 0; k < GameState.currentUnit; k++)
        {
          if (GameState.pieces[k].pieceId == p)
          {
            // Only status 0 pieces are selected; if several share the id, the last one wins.
            if (GameState.pieces[k].status == 0)
            {
              GameState.pieces[k].selected = (byte) 1;
              GameState.selectedPieceIndex = k;
              if( FileHeader.isSpecialPieceType(GameState.pieces[k].type) ){
                label="2ND";
              }else{
                label="PLAYER";
              }
              
            }
          }
        }

        // 0x7FFF means no piece is selected.
        if (GameState.selectedPieceIndex != 0x7FFF)
        {
          GameActions.applyAction(label, GameState.lastMoveIds);

          GameState.pieces[GameState.selectedPieceIndex].selected = (byte) 0;

          // The marker char must be set before applyMarker reads it.
          GameFlags.markerChar = 'Y';
          GameFlags.applyMarker();

          (MyGooglePlayActivity.gameViewActive ? MyGooglePlayActivity.gameView : EvteRiaActivity.gameView).requestRender();
        }
      }
    }
  }
}
