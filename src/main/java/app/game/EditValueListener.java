package app.game;

import android.content.DialogInterface;
import android.widget.EditText;

import app.resources.PieceNames;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.EvteRiaActivity;

public final class EditValueListener implements DialogInterface.OnClickListener
{
  public final EditText editText;

  public EditValueListener(EditText editText)
  {
    this.editText = editText;
  }

  /**
   * Stores the typed stun level on the piece at limitA, refreshes its names and redraws.
   */
  public void onClick(DialogInterface dialog, int which)
  {
    // Text that is not a whole number in -128..127 leaves the level as it was.
    try
    {
      GameState.pieces[GameState.limitA].stunCounter = Byte.parseByte(editText.getText().toString());
    }
    catch (NumberFormatException e)
    {
      return;
    }

    PieceNames.refresh(GameState.limitA);

    (MyGooglePlayActivity.gameViewActive ? MyGooglePlayActivity.gameView : EvteRiaActivity.gameView).requestRender();
  }
}
