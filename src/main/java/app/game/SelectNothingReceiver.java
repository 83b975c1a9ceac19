/*
 * Receives the select-nothing broadcast and reads one string extra, discarding its value; nothing
 * else happens.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SelectNothingReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		intent.getStringExtra("com.EvteRia.action.SELECT_NOTHING_OF_WEC_GAME");
	}

}
