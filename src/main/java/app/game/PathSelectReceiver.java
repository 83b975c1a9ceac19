package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.board.MoveTextWriter;

import com.EvteRia.EvteRiaActivity;

/**
 * The path chosen in PathSelectDialog ("Port", "Beeline" or "Starboard") for the unit type set
 * before the dialog was posted (EvteRiaActivity.setUnitType: "sub", "ground" or "air"): the
 * pending move goes along it.
 */
public class PathSelectReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String path = intent.getStringExtra("THE_ACTUALLY_WHAT_PATH_SELECT");
        if (path.equals("Port")) {
            MoveTextWriter.spawnPortUnit(EvteRiaActivity.unitType);
        }
        if (path.equals("Beeline")) {
            MoveTextWriter.spawnUnit(EvteRiaActivity.unitType);
        }
        if (path.equals("Starboard")) {
            MoveTextWriter.spawnStarboardUnit(EvteRiaActivity.unitType);
        }
        GameFlags.requestRedraw();
    }
}
