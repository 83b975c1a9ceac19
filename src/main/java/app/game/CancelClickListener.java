/*
 * Dialog click handler that cancels whichever dialog reports the click.
 */
package app.game;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener 
{
	public void onClick( DialogInterface dialog , int which ) 
	{
		dialog.cancel();
	}
}
