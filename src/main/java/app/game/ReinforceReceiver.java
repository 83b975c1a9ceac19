/*
 * Commits a turn according to the direction word the user picked. The broadcast text is compared
 * with the rRight and rLeft strings, resolved through whichever activity hosts the game view. A
 * match calls GameActions.commitTurn with 0 or 1.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import app.text.StringHelper;

import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

public class ReinforceReceiver extends BroadcastReceiver {
    public Resources resources;
    @Override
    public void onReceive(Context context, Intent intent) {
        StringBuffer token = new StringBuffer(256);
        String text = intent.getStringExtra("THE_ACTUALLY_WHAT_HAND_REINFORCE");
        Boolean inMovingPiece = false;
        Boolean stickUnit = false;
        // token collects text up to the first newline, but the checks below compare the whole of
        // text. A missing extra makes text null, and this loop throws.
        for (int i9 = 0; i9 < text.length() && text.charAt(i9) != '\n'; i9 = StringHelper.appendCharAndSum(text, i9, token, i9, 1)) {
        }
        // Resources come from the activity hosting the game, so the words compared are in that
        // activity's locale.
        if (MyGooglePlayActivity.gameViewActive) {
            resources = MyGooglePlayActivity.mainActivity.getResources();
        } else {
            resources = EvteRiaActivity.mainActivity.getResources();
        }
        // Text matching neither string commits nothing.
        if (text.equals(resources.getString(R.string.rRight))) {
            GameActions.commitTurn(0);
        }
        if (text.equals(resources.getString(R.string.rLeft))) {
            GameActions.commitTurn(1);
        }
    }
}
