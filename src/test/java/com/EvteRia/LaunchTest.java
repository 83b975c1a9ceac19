/*
 * Starts the game activity on a 360 by 640 dp extra-high-density screen, checks its content view
 * and title, saves a picture of the start screen, and picks a row from the orientation choices.
 * Native graphics mode is what lets writeScreen draw real pixels.
 */
package com.EvteRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;

import app.game.GameSettings;
import app.game.GameView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: `mvn -B test -Dtest=LaunchTest` also writes the start screen to target/start-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {

    @Test
    public void startsWithGameViewTitleAndReceivers() throws Exception {
        EvteRiaActivity activity = Robolectric.buildActivity(EvteRiaActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof GameView);
        assertEquals(activity.getString(R.string.game_title), activity.getActionBar().getTitle());
        // The path is relative to the working directory, so the file only lands under target when
        // the test runs from the module root.
        writeScreen(activity, "target/start-screen.png");

        // the orientation list of "Fix this install": the chosen row is broadcast to OptionReceiver
        String[] rows = {"Work on Portrait Orientation", "Work on Landscape Orientation"};
        GameSettings.openChoices(rows, 2, "choose_orientation");
        GameSettings.showChoices();
        // Idling runs any work that showChoices left queued on the main looper before the dialog
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Row 0 is the portrait row, so portraitMode is expected to be true once the choice is
        // handled.
        shadowOf(dialog).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(EvteRiaActivity.portraitMode);
    }

    static void writeScreen(EvteRiaActivity activity, String path) throws Exception {
        android.view.View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup has laid it out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
