/*
 * Handles a fire broadcast: the first line of its extra is looked up among GameFlags.fireKeys, and
 * the first line of the matching fireValues entry is parsed as a piece id. The last unremoved
 * piece with that id becomes selected. Then MoveExecutor.checkAction decides the path. On false,
 * the square is selected and attack counts are tallied. The move label and game mode are then set
 * for the piece type, a refresh is posted and the view is redrawn. On true, the piece stays
 * selected and the receiver returns. All state is shared through the static GameState and
 * GameFlags fields.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.board.MoveExecutor;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.EvteRiaActivity;

public class FireReceiver extends BroadcastReceiver
{
    // Appends characters up to the first newline; returns the index after it, or 0 if there is none.
    public int readLine(String s, int i, StringBuffer stringbuffer)
    {
        // Copies until a newline or the end; for "12\nx" from 0 it appends "12" and stops with i
        // at 2.
        for (; i < s.length() && s.charAt(i) != '\n'; i++)
            stringbuffer.append(s.charAt(i));

        // For "12\nx" this returns 3; text without a newline returns 0 though its characters were
        // still appended.
        if (i < s.length() && s.charAt(i) == '\n')
            return i + 1;
        else
            return 0;
    }

    public void onReceive(Context context, Intent intent)
    {
        String s = intent.getStringExtra("THE_ACTUALLY_WHAT_TO_FIRE");
        StringBuffer stringBuffer = new StringBuffer(256);

        StringBuffer stringBuffer2 = new StringBuffer(256);

        // Only the extra's first line is used as the key; the returned index is discarded.
        readLine(s, 0, stringBuffer);

        // fireCount[0] bounds a linear search, and every matching key is handled in turn.
        for (int j = 0; j < GameFlags.fireCount[0]; j++)
        {
            if (GameFlags.fireKeys[j].equals(stringBuffer.toString()))
            {
                // Only the value's first line is read, and it must hold the piece id.
                readLine(GameFlags.fireValues[j], 0, stringBuffer2);

                // Throws NumberFormatException unless the stored value's first line is an integer
                // piece id.
                int p = Integer.parseInt(stringBuffer2.toString());

                for (short k = 0; k < GameState.currentUnit; k++)
                {
                    if (GameState.pieces[k].pieceId == p)
                    {
                        // Only status 0 pieces are selected; if several share the id, the last one
                        // wins.
                        if (GameState.pieces[k].status == 0)
                        {
                            GameState.pieces[k].selected = (byte) 1;
                            GameState.selectedPieceIndex = k;
                        }
                    }
                }

                // 0x7FFF means no selection; the index is not reset in this method, so an earlier
                // selection also passes.
                if (GameState.selectedPieceIndex != 0x7FFF)
                {
                    // The 'F' action check; when it returns true the piece is kept selected and
                    // the whole receiver returns, skipping later keys.
                    if (!MoveExecutor.checkAction(GameState.selectedPieceIndex, 'F'))
                    {
                        if (GameState.selectedPieceIndex != 0x7FFF)
                        {
                            // Records the selection as the first selected piece only when none is
                            // recorded yet.
                            if (GameState.firstSelectedPiece == 0x7FFF)
                            {
                                GameState.firstSelectedPiece = GameState.selectedPieceIndex;
                            }

                            short k = GameState.selectedPieceIndex;

                            // Selects the square under the piece's own row and column.
                            MoveExecutor.selectSquare(k, GameState.pieces[GameState.selectedPieceIndex].row, GameState.pieces[GameState.selectedPieceIndex].col);

                            // Rechecked after selectSquare before the selected piece is read
                            // again.
                            if (GameState.selectedPieceIndex != 0x7FFF)
                            {
                                // With no attacker recorded (0x7FFF) counts are tallied for this
                                // piece, otherwise for the piece at attackerIndex.
                                if (GameState.pieces[GameState.selectedPieceIndex].attackerIndex == 0x7FFF)
                                {
                                    MoveExecutor.tallyAttackCounts(GameState.selectedPieceIndex, GameState.visibilityValue, GameState.gridSetting);
                                }
                                else
                                {
                                    MoveExecutor.tallyAttackCounts(GameState.pieces[GameState.selectedPieceIndex].attackerIndex, GameState.visibilityValue, GameState.gridSetting);
                                }

                                GameState.maxTurns2 = k;

                                // Only scuba, bike and jump pack pieces change moveLabel; other
                                // types leave it as it was.
                                if (GameState.pieces[k].type == GameState.PieceType.scuba_)
                                {
                                    GameState.moveLabel = "SCUBA/";
                                }

                                if (GameState.pieces[k].type == GameState.PieceType.bike_)
                                {
                                    GameState.moveLabel = "BIKE/";
                                }

                                if (GameState.pieces[k].type == GameState.PieceType.jump_pack_)
                                {
                                    GameState.moveLabel = "JUMP/";
                                }

                                // Ordinary types get standardFire 1 and mode 3; the three special
                                // types get mode 19 and leave standardFire untouched.
                                if (!((GameState.pieces[k].type == GameState.PieceType.jump_pack_) || (GameState.pieces[k].type == GameState.PieceType.bike_) || (GameState.pieces[k].type == GameState.PieceType.scuba_)))
                                {
                                    GameFlags.standardFire = (byte) 1;
                                    GameFlags.gameMode = 3;

                                    // Posting defers the refresh to the main looper until after
                                    // onReceive returns.
                                    new Handler(Looper.getMainLooper()).post(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            Refresher.refresh();
                                        }
                                    });

                                }
                                else
                                {
                                    GameFlags.gameMode = 19;

                                    new Handler(Looper.getMainLooper()).post(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            Refresher.refresh();
                                        }
                                    });

                                }

                                (MyGooglePlayActivity.gameViewActive ? MyGooglePlayActivity.gameView : EvteRiaActivity.gameView).requestRender();
                            }
                        }
                    }
                    else
                    {
                        // The piece is still marked selected before returning early.
                        GameState.pieces[GameState.selectedPieceIndex].selected = (byte) 1;
                        return;
                    }
                }
            }
        }
    }
}
