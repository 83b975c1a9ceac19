package app.game;

import android.content.BroadcastReceiver;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.EvteRiaActivity;

/**
 * Switches the game's colour theme by name. Each theme writes five of the GameColors arrays and
 * then asks the current GL view to redraw.
 */
public class OptionReceiver extends BroadcastReceiver {

    // Sets the RGB components (each given as two hex digits) of the colour theme with the given name.
    public final void applyColorTheme(StringBuffer buffer) {
        // Names must match exactly, including case and spaces. A name that matches no branch
        // changes nothing: no colours are written, no flag is set and no redraw is requested. A
        // null buffer throws here, before anything is written.
        boolean equals = buffer.toString().equals("Avant");
        // One flag value is shared by every theme branch. GameMenu.themeChanged is only ever set
        // to 1 in this method, never cleared.
        Byte changed = (byte) 1;
        if (equals) {
            // Index 0, 1 and 2 are the red, green and blue parts. The division is done in double
            // and then cast to float, so a component of 0 to 255 maps to 0.0 to 1.0. For example,
            // 255 / 255.0 = 1.0 and 128 / 255.0 ≈ 0.502.
            GameColors.blueColor[0] = (float) (parseHexByte("O", "E") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("3", "D") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("5", "9") / 255.0);
            GameColors.greenColor[0] = (float) (parseHexByte("8", "8") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("A", "6") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("1", "B") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "2") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("9", "F") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("0", "5") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("F", "2") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("5", "C") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("0", "5") / 255.0);
            GameColors.redColor[0] = (float) (parseHexByte("D", "9") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("2", "5") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("2", "5") / 255.0);
            // The flag is set and the redraw requested only after all fifteen components are
            // written, so one frame never mixes old and new parts of this theme. The isActive
            // check picks which activity's view gets the redraw request.
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        // These are separate ifs rather than else-ifs. Because every theme name is distinct, at
        // most one branch runs per call. Each theme writes only five colour arrays. Any array a
        // theme leaves out keeps the values from the last theme that set it. This theme, for
        // example, leaves brownColor, purpleColor and tealColor as they were.
        if (buffer.toString().equals("Maximus Festas e Eventos")) {
            GameColors.redColor[0] = (float) (parseHexByte("D", "6") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("5", "3") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("0", "D") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("C", "8") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("0", "1") / 255.0);
            GameColors.greenColor[0] = (float) (parseHexByte("9", "3") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("C", "7") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.blueColor[0] = (float) (parseHexByte("0", "E") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("9", "9") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("D", "A") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        // This theme writes brownColor and purpleColor but not blueColor or orangeColor, so those
        // two keep their earlier values.
        if (buffer.toString().equals("Spanish Caravan")) {
            GameColors.redColor[0] = (float) (parseHexByte("5", "B") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("0", "E") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.brownColor[0] = (float) (parseHexByte("F", "B") / 255.0);
            GameColors.brownColor[1] = (float) (parseHexByte("B", "6") / 255.0);
            GameColors.brownColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "B") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("D", "8") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("6", "4") / 255.0);
            GameColors.greenColor[0] = (float) (parseHexByte("8", "0") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("7", "D") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("1", "A") / 255.0);
            GameColors.purpleColor[0] = (float) (parseHexByte("5", "9") / 255.0);
            GameColors.purpleColor[1] = (float) (parseHexByte("2", "3") / 255.0);
            GameColors.purpleColor[2] = (float) (parseHexByte("3", "C") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        // tealColor is written only by this theme. After any other theme is picked, teal keeps
        // whatever it last held, which may be this theme's value.
        if (buffer.toString().equals("Burnt Citrus")) {
            GameColors.purpleColor[0] = (float) (parseHexByte("2", "E") / 255.0);
            GameColors.purpleColor[1] = (float) (parseHexByte("0", "9") / 255.0);
            GameColors.purpleColor[2] = (float) (parseHexByte("1", "D") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("D", "9") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("6", "9") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("B", "B") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.greenColor[0] = (float) (parseHexByte("E", "1") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.tealColor[0] = (float) (parseHexByte("0", "4") / 255.0);
            GameColors.tealColor[1] = (float) (parseHexByte("7", "5") / 255.0);
            GameColors.tealColor[2] = (float) (parseHexByte("6", "4") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        if (buffer.toString().equals("Taste the Rainbow")) {
            GameColors.redColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("1", "2") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("7", "D") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("D", "9") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.greenColor[0] = (float) (parseHexByte("F", "B") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("E", "3") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.blueColor[0] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("8", "4") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("B", "0") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        if (buffer.toString().equals("Tenacity")) {
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "7") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("8", "F") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("C", "4") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("3", "9") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("1", "1") / 255.0);
            GameColors.redColor[0] = (float) (parseHexByte("7", "5") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("3", "C") / 255.0);
            GameColors.purpleColor[0] = (float) (parseHexByte("3", "7") / 255.0);
            GameColors.purpleColor[1] = (float) (parseHexByte("1", "5") / 255.0);
            GameColors.purpleColor[2] = (float) (parseHexByte("4", "A") / 255.0);
            GameColors.blueColor[0] = (float) (parseHexByte("0", "F") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("2", "4") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("5", "9") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        // This theme writes brownColor and not greenColor, so green keeps its earlier value.
        if (buffer.toString().equals("Vintage Circus")) {
            GameColors.brownColor[0] = (float) (parseHexByte("6", "A") / 255.0);
            GameColors.brownColor[1] = (float) (parseHexByte("4", "8") / 255.0);
            GameColors.brownColor[2] = (float) (parseHexByte("2", "D") / 255.0);
            GameColors.blueColor[0] = (float) (parseHexByte("5", "1") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("8", "C") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("8", "6") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "6") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("B", "F") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("3", "D") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("E", "F") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("7", "C") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("2", "7") / 255.0);
            GameColors.redColor[0] = (float) (parseHexByte("B", "F") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("2", "4") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("2", "4") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        if (buffer.toString().equals("Retro Tulips")) {
            GameColors.blueColor[0] = (float) (parseHexByte("0", "F") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("8", "0") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("8", "C") / 255.0);
            GameColors.greenColor[0] = (float) (parseHexByte("6", "C") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("8", "C") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("2", "6") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "2") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("A", "7") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("1", "B") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("F", "2") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("6", "A") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("1", "B") / 255.0);
            GameColors.redColor[0] = (float) (parseHexByte("D", "9") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("1", "8") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("1", "8") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        if (buffer.toString().equals("Spring 2013 Pantone")) {
            GameColors.blueColor[0] = (float) (parseHexByte("0", "3") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("A", "6") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("8", "8") / 255.0);
            GameColors.greenColor[0] = (float) (parseHexByte("C", "9") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("D", "9") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("4", "E") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "2") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("A", "C") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("2", "9") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("F", "2") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("7", "6") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("2", "E") / 255.0);
            GameColors.redColor[0] = (float) (parseHexByte("F", "2") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("3", "5") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("3", "5") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        // brownColor and orangeColor get identical components in this theme. Change them
        // separately if the two should differ.
        if (buffer.toString().equals("Fall Colors")) {
            GameColors.greenColor[0] = (float) (parseHexByte("5", "9") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("5", "4") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("0", "8") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("A", "6") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("8", "0") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("0", "D") / 255.0);
            GameColors.brownColor[0] = (float) (parseHexByte("A", "6") / 255.0);
            GameColors.brownColor[1] = (float) (parseHexByte("6", "D") / 255.0);
            GameColors.brownColor[2] = (float) (parseHexByte("0", "3") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("A", "6") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("6", "D") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("0", "3") / 255.0);
            GameColors.redColor[0] = (float) (parseHexByte("7", "3") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("0", "C") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("0", "2") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        // This theme leaves purpleColor, brownColor and tealColor unchanged.
        if (buffer.toString().equals("Colore Scorpio")) {
            GameColors.redColor[0] = (float) (parseHexByte("4", "A") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("1", "A") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("2", "B") / 255.0);
            GameColors.blueColor[0] = (float) (parseHexByte("2", "0") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("7", "8") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("6", "1") / 255.0);
            GameColors.greenColor[0] = (float) (parseHexByte("9", "F") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("A", "D") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("C", "C") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("8", "4") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        // This theme writes purpleColor and not orangeColor, so orange keeps its earlier value.
        if (buffer.toString().equals("Jungori")) {
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("D", "0") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.blueColor[0] = (float) (parseHexByte("0", "E") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("E", "8") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("A", "0") / 255.0);
            GameColors.redColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("0", "5") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("5", "3") / 255.0);
            GameColors.greenColor[0] = (float) (parseHexByte("B", "9") / 255.0);
            GameColors.greenColor[1] = (float) (parseHexByte("E", "8") / 255.0);
            GameColors.greenColor[2] = (float) (parseHexByte("0", "D") / 255.0);
            GameColors.purpleColor[0] = (float) (parseHexByte("2", "A") / 255.0);
            GameColors.purpleColor[1] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.purpleColor[2] = (float) (parseHexByte("6", "1") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        // This theme writes purpleColor and not greenColor.
        if (buffer.toString().equals("Circus III")) {
            GameColors.purpleColor[0] = (float) (parseHexByte("2", "E") / 255.0);
            GameColors.purpleColor[1] = (float) (parseHexByte("0", "9") / 255.0);
            GameColors.purpleColor[2] = (float) (parseHexByte("2", "7") / 255.0);
            GameColors.redColor[0] = (float) (parseHexByte("D", "9") / 255.0);
            GameColors.redColor[1] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.redColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.orangeColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.orangeColor[1] = (float) (parseHexByte("2", "D") / 255.0);
            GameColors.orangeColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.yellowColor[0] = (float) (parseHexByte("F", "F") / 255.0);
            GameColors.yellowColor[1] = (float) (parseHexByte("8", "C") / 255.0);
            GameColors.yellowColor[2] = (float) (parseHexByte("0", "0") / 255.0);
            GameColors.blueColor[0] = (float) (parseHexByte("0", "4") / 255.0);
            GameColors.blueColor[1] = (float) (parseHexByte("7", "5") / 255.0);
            GameColors.blueColor[2] = (float) (parseHexByte("6", "F") / 255.0);
            GameMenu.themeChanged = changed;
            (MyGooglePlayActivity.isActive ? MyGooglePlayActivity.glView : EvteRiaActivity.glView).requestRender();
        }
        // This option changes no colours. It swaps the menu to a second list of theme names
        // instead, so themeChanged is not set and no redraw is requested here.
        if (buffer.toString().equals("I do not want to use one of these. Show me the other, available themes.")) {
            // Entries 0 to 13 are filled in, and the count passed to setMenuItems below is 14.
            String[] themes = new String[16];
            themes[0] = "Lavita a bella";
            themes[1] = "Flat Style Color Set 3";
            themes[2] = "Gumdrop tears";
            themes[3] = "Golden Pheasant";
            themes[4] = "ZUMBA! Birds of Paradise";
            themes[5] = "Summer Fun";
            themes[6] = "Red Cream";
            themes[7] = "Jungle Juice";
            themes[8] = "pulps";
            themes[9] = "Explosion!";
            themes[10] = "Tastebud Tickle";
            themes[11] = "Brazil";
            themes[12] = "My favorite coffee mug 202";
            themes[13] = "Summer Delight";
            // "color_themes2" is passed along with the names and the count of 14.
            GameMenu.setMenuItems(themes, 14, "color_themes2");
            // The new list is shown right after the items are set, so the second set of names
            // replaces the current menu.
            GameMenu.showMenu();
        }
    }
}
