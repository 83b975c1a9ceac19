package app.game;

import android.app.Activity;

import com.EvteRia.EvteRiaActivity;

/** Brings the activity's options menu and action bar up to date after the input mode changed. */
public class Refresher {

    public static void refresh() {
        Activity activity = GameFlags.host();
        if (activity == null) {
            return;
        }
        activity.invalidateOptionsMenu();
        if (activity instanceof EvteRiaActivity) {
            ((EvteRiaActivity) activity).restoreTitles();
        }
    }
}
