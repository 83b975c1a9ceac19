package app.game;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.InputType;
import android.widget.EditText;
import com.EvteRia.MyApplication;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

/**
 * Hosts the color dialogs that edit per-object RGB scales held in GameState. The resources field
 * is shared state: every dialog branch overwrites it just before reading its strings, so it always
 * holds whatever the last opened dialog picked.
 */
public class OptionReceiver extends BroadcastReceiver
{
    // Declarations
    public Resources resources;
    
    /**
     * Opens one numeric dialog for one color channel of one object. color picks the array index:
     * "Change Red" is 0, "Change Green" is 1, "Change Blue" is 2. piece picks which GameState
     * scale array is edited. Matching is exact and case-sensitive. Both arguments must be non-null
     * because equals is called on them. Any other text makes the method return without showing
     * anything. The if blocks are not chained with else, but each piece string matches at most one
     * of them, so at most one dialog opens per call. The method returns as soon as the dialog is
     * shown; the stored value changes later, in the Enter handler on the UI thread.
     */
    public final void showColorDialog(StringBuffer color, final String piece)
    {
        // Open Instant AlertDialog:
        if (color.toString().equals("Change Red"))
        {
            // Red channel of scalesT6: "change_projectile_green" reads and writes index 0.
            if (piece.equals("change_projectile_green"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                // One visible line. The numeric type set next gives a digits-only key listener
                // without sign or decimal flags, so a minus sign or a decimal point cannot be
                // typed.
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Prefills the current scale on the 0..255 scale. The int cast truncates: 1.0
                // shows 255, but 0.5 shows 127 rather than 128. Pressing Enter without editing
                // therefore stores 127/255 (about 0.498), slightly below the old 0.5.
                input.setText(
                    Integer.toString((int)(GameState.scalesT6[0].floatValue()*255)));
                
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                // The dialog is tied to EvteRiaActivity.instance, even when the Google
                // Play game view is the one in use, so that instance must be set before this runs.
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                // The EditText becomes the dialog body. The Enter handler reads it through the
                // final local captured below.
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.resources;
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForProjectileGreen0to255));
                // Title and button labels come from the resources chosen just above: the main
                // activity's when gameViewActive is set, otherwise the static
                // EvteRiaActivity.resources field. The text then follows that
                // activity's locale configuration.
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    // Enter handler. It writes scalesT6[0], then sets GameFlags.redrawFlag before
                    // requestRender, so the frame drawn for that request already sees the new
                    // color. gameViewActive is read again at click time, so the redraw goes to
                    // whichever view is active then, not the one active when the dialog opened.
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // The text is read at click time, so whatever the user typed is used.
                        // Empty text stores 0.0. Otherwise the integer is divided by 255.0 and
                        // narrowed to float: 255 gives 1.0, 51 gives 0.2, 128 about 0.502, and
                        // "007" parses as 7. The title names 0 to 255, but the number is divided
                        // as entered, so 510 would store 2.0.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))
                            GameState.scalesT6[0] = 0.0f;
                        else            
                            GameState.scalesT6[0] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                             ? MyGooglePlayActivity.gameView
                             : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                // Cancel writes nothing, so scalesT6[0] keeps its old value and no redraw is
                // requested.
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                // show() returns at once. Nothing in GameState has changed at this point.
                alert.show();
            }
            // Red channel of scalesU6 for "change_stun_yellow".
            if (piece.equals("change_stun_yellow"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Truncating prefill: a stored 0.25 shows as 63, because 63.75 is cut toward zero.
                input.setText(
                    Integer.toString((int)(GameState.scalesU6[0].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForStunYellow0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Empty text stores 0.0 in scalesU6[0]. Otherwise the value is divided by
                        // 255, so 102 stores 0.4 and 204 stores 0.8. The redraw flag is raised
                        // before the render request, as in the other handlers.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))    
                            GameState.scalesU6[0] = 0.0f;
                        else        
                            GameState.scalesU6[0] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();
                alert.show();
            }
            // Red channel of scalesV6 for "change_flame_blue".
            if (piece.equals("change_flame_blue"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Same 0..255 display as the other prefills, without the explicit floatValue call.
                // A stored 0.75 shows as 191, because 191.25 is truncated.
                input.setText(
                    Integer.toString((int)(GameState.scalesV6[0]*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForFlameBlue0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesV6[0]. Empty text gives 0.0 and 153 gives 0.6. The view to
                        // redraw is picked at click time through gameViewActive.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))    
                            GameState.scalesV6[0] = 0.0f;
                        else        
                            GameState.scalesV6[0] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                             ? MyGooglePlayActivity.gameView
                             : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                    {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Red channel of scalesX6 for "change_conversion_orange".
            if (piece.equals("change_conversion_orange"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The displayed number is the stored scale times 255, cut toward zero: 0.1 shows
                // as 25, not 26.
                input.setText(
                    Integer.toString((int)(GameState.scalesX6[0].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForConversionOrange0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Stores into scalesX6[0]. A blank field sets the channel fully off (0.0),
                        // and 85 gives about 0.333. The flag is set first, then requestRender.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))        
                            GameState.scalesX6[0] = 0.0f;    
                        else
                            GameState.scalesX6[0] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Red channel of scalesC7Alt for "change_xxx_box_brown".
            if (piece.equals("change_xxx_box_brown"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // A scale of 1.0 shows as 255 and 0.0 as 0. Values in between can show one less
                // than the number originally typed, because the product is truncated.
                input.setText(
                    Integer.toString((int)(GameState.scalesC7Alt[0].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForXXXBoxBrown0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesC7Alt[0]: empty text gives 0.0 and 170 gives about 0.667.
                        // Cancel leaves this entry as it was.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))    
                            GameState.scalesC7Alt[0] = 0.0f;
                        else        
                            GameState.scalesC7Alt[0] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Red channel of scalesY6 for "change_stealth_cyan".
            if (piece.equals("change_stealth_cyan"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Prefill example: 0.3 stored shows as 76, because 76.5 is truncated.
                input.setText(
                    Integer.toString((int)(GameState.scalesY6[0].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForStealthCyan0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Updates scalesY6[0]. The empty string maps to 0.0 rather than keeping
                        // the old value, and 64 maps to about 0.251.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))
                            GameState.scalesY6[0] = 0.0f;
                        else
                            GameState.scalesY6[0] = 
                                (float)(Integer.parseInt(value)/255.0);    
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                 : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Red channel of scalesB7Alt for "change_transport_purple".
            if (piece.equals("change_transport_purple"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Current red scale of scalesB7Alt on the 0..255 scale. 0.5 shows as 127.
                input.setText(
                    Integer.toString((int)(GameState.scalesB7Alt[0].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForTransportPurple0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // scalesB7Alt[0] receives value/255, so 17 gives about 0.0667. Clearing
                        // the field stores 0.0.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))
                            GameState.scalesB7Alt[0] = 0.0f;
                        else        
                            GameState.scalesB7Alt[0] = 
                                (float)(Integer.parseInt(value)/255.0);    
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Red channel of scalesW6 for "change_background_dark_red_aqua".
            if (piece.equals("change_background_dark_red_aqua"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The scalesW6[0] prefill uses the same truncating conversion, so 0.2 shows as 51.
                input.setText(
                    Integer.toString((int)(GameState.scalesW6[0].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForBackgroundDarkRedAqua0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesW6[0]: 255 gives 1.0 and an empty field gives 0.0. The
                        // redraw request goes to the view that is active at click time.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))
                            GameState.scalesW6[0] = 0.0f;
                        else        
                            GameState.scalesW6[0] = 
                                (float)(Integer.parseInt(value)/255.0);    
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Red channel of scalesZ6 for "change_piece_black".
            if (piece.equals("change_piece_black"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The prefill shows scalesZ6[0] times 255, truncated: 0.8 shows as 204.
                input.setText(
                    Integer.toString((int)(GameState.scalesZ6[0].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForPieceBlack0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Stores scalesZ6[0]. 0 and empty text both give 0.0, and 51 gives 0.2.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))
                            GameState.scalesZ6[0] = 0.0f;
                        else        
                            GameState.scalesZ6[0] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)    
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Red channel of scalesA7Alt for "change_piece_white".
            if (piece.equals("change_piece_white"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The prefill shows scalesA7Alt[0] on the 0..255 scale. A stored 1.0 shows as 255.
                input.setText(
                    Integer.toString((int)(GameState.scalesA7Alt[0].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForPieceWhite0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // scalesA7Alt[0] becomes value/255: 128 gives about 0.502 and empty text
                        // gives 0.0. The flag is raised before requestRender.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))
                            GameState.scalesA7Alt[0] = 0.0f;
                        else        
                            GameState.scalesA7Alt[0] = 
                                (float)(Integer.parseInt(value)/255.0);    
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Red channel of scalesS6 for "change_negation_red", the last red case.
            if (piece.equals("change_negation_red"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The prefill of scalesS6[0] truncates, so 0.25 shows as 63.
                input.setText(
                    Integer.toString(
                        (int)(GameState.scalesS6[0].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterRedForNegationRed0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesS6[0]. A blank entry stores 0.0 and 204 stores 0.8.
                        String value = input.getText().toString();
                        // Set Red Floatscale:
                        if (value.equals(""))        
                            GameState.scalesS6[0] = 0.0f;    
                        else 
                            GameState.scalesS6[0] = 
                                (float)(Integer.parseInt(value)/255.0);    
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
        }
        
        // Open Instant AlertDialog:    
        if (color.toString().equals("Change Green"))
        {
            // "Change Green" group: every block below reads and writes index 1 of its array.
            // "change_projectile_green" edits scalesT6[1].
            if (piece.equals("change_projectile_green"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Green prefill from scalesT6[1]. 0.5 shows as 127, because the cast truncates.
                input.setText(
                    Integer.toString((int)(GameState.scalesT6[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForProjectileGreen0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Stores scalesT6[1]. Empty text gives 0.0 and 255 gives 1.0. The red and
                        // blue entries of the array are not touched.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))        
                            GameState.scalesT6[1] = 0.0f;    
                        else
                            GameState.scalesT6[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesU6 for "change_stun_yellow".
            if (piece.equals("change_stun_yellow"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // scalesU6[1] times 255, truncated: 0.75 shows as 191.
                input.setText(
                    Integer.toString(
                        (int)(GameState.scalesU6[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForStunYellow0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // scalesU6[1] becomes value/255: 102 gives 0.4. A cleared field resets the
                        // channel to 0.0.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))        
                            GameState.scalesU6[1] = 0.0f;
                        else    
                            GameState.scalesU6[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesV6 for "change_flame_blue".
            if (piece.equals("change_flame_blue"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // This block reads index 1 with floatValue. 0.1 shows as 25.
                input.setText(
                    Integer.toString((int)(GameState.scalesV6[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForFlameBlue0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesV6[1]. 153 gives 0.6 and empty text gives 0.0. The flag is
                        // set before the render request.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))        
                            GameState.scalesV6[1] = 0.0f;
                        else
                            GameState.scalesV6[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesX6 for "change_conversion_orange".
            if (piece.equals("change_conversion_orange"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The scalesX6[1] prefill truncates, so accepting it unchanged can lower the
                // stored value slightly, for example 0.5 becomes 127/255.
                input.setText(
                    Integer.toString((int)(GameState.scalesX6[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForConversionOrange0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Stores scalesX6[1]: 85 gives about 0.333 and an empty field gives 0.0.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))
                            GameState.scalesX6[1] = 0.0f;
                        else
                            GameState.scalesX6[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesC7Alt for "change_xxx_box_brown".
            if (piece.equals("change_xxx_box_brown"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows scalesC7Alt[1] on the 0..255 scale. 0.3 shows as 76.
                input.setText(
                    Integer.toString(
                        (int)(GameState.scalesC7Alt[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForXXXBoxBrown0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // scalesC7Alt[1] receives value/255, so 170 gives about 0.667. Cancel
                        // leaves it unchanged.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))        
                            GameState.scalesC7Alt[1] = 0.0f;
                        else        
                            GameState.scalesC7Alt[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesY6 for "change_stealth_cyan".
            if (piece.equals("change_stealth_cyan"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The prefill of scalesY6[1] truncates, so 0.25 shows as 63.
                input.setText(
                    Integer.toString((int)(GameState.scalesY6[1].floatValue()*255)));
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForStealthCyan0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesY6[1]. Empty text gives 0.0 and 64 gives about 0.251. The
                        // redraw goes to the view active at click time.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))        
                            GameState.scalesY6[1] = 0.0f;    
                        else 
                            GameState.scalesY6[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesB7Alt for "change_transport_purple".
            if (piece.equals("change_transport_purple"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows scalesB7Alt[1]. 1.0 shows as 255 and 0.0 as 0.
                input.setText(
                    Integer.toString((int)(GameState.scalesB7Alt[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForTransportPurple0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // scalesB7Alt[1] becomes value/255: 17 gives about 0.0667, and a blank
                        // field gives 0.0.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))        
                            GameState.scalesB7Alt[1] = 0.0f;    
                        else
                            GameState.scalesB7Alt[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesW6 for "change_background_dark_red_aqua".
            if (piece.equals("change_background_dark_red_aqua"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The scalesW6[1] prefill, truncated: 0.2 shows as 51.
                input.setText(
                    Integer.toString((int)(GameState.scalesW6[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                // Chooses the resources used for the title and button text below: the main
                // activity's when the Google Play view is active, otherwise the
                // EvteRiaActivity instance's.
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForBackgroundDarkRedAqua0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Stores scalesW6[1]. 255 gives 1.0 and empty text gives 0.0. The flag is
                        // raised before requestRender.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))
                            GameState.scalesW6[1] = 0.0f;    
                        else
                            GameState.scalesW6[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesZ6 for "change_piece_black".
            if (piece.equals("change_piece_black"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows scalesZ6[1] times 255, truncated: 0.8 shows as 204.
                input.setText(
                    Integer.toString((int)(GameState.scalesZ6[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForPieceBlack0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesZ6[1]: 51 gives 0.2. Entering 0 and leaving the field empty
                        // both give 0.0.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))
                            GameState.scalesZ6[1] = 0.0f;    
                        else
                            GameState.scalesZ6[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesA7Alt for "change_piece_white".
            if (piece.equals("change_piece_white"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The prefill of scalesA7Alt[1]. 0.5 shows as 127, not 128.
                input.setText(
                    Integer.toString((int)(GameState.scalesA7Alt[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForPieceWhite0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // scalesA7Alt[1] becomes value/255, so 128 gives about 0.502. Empty text
                        // gives 0.0.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))
                            GameState.scalesA7Alt[1] = 0.0f;
                        else
                            GameState.scalesA7Alt[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Green channel of scalesS6 for "change_negation_red", the last green case.
            if (piece.equals("change_negation_red"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows scalesS6[1]. 0.75 shows as 191.
                input.setText(
                    Integer.toString((int)(GameState.scalesS6[1].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterGreenForNegationRed0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Stores scalesS6[1]: 204 gives 0.8 and a blank field gives 0.0.
                        String value = input.getText().toString();
                        // Set Green Floatscale:
                        if (value.equals(""))        
                            GameState.scalesS6[1] = 0.0f;
                        else
                            GameState.scalesS6[1] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
        }
        
        // Open Instant AlertDialog:    
        if (color.toString().equals("Change Blue"))
        {
            // "Change Blue" group: every block below uses index 2. "change_projectile_green" edits
            // scalesT6[2].
            if (piece.equals("change_projectile_green"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Blue prefill from scalesT6[2], truncated: 0.1 shows as 25.
                input.setText(
                    Integer.toString((int)(GameState.scalesT6[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                
                // Set Resource Context Language:    
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterBlueForProjectileGreen0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesT6[2]. Empty text gives 0.0 and 255 gives 1.0. Indices 0
                        // and 1 are left as they were.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))        
                            GameState.scalesT6[2] = 0.0f;    
                        else        
                            GameState.scalesT6[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesU6 for "change_stun_yellow".
            if (piece.equals("change_stun_yellow"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows scalesU6[2] on the 0..255 scale. 0.3 shows as 76.
                input.setText(
                    Integer.toString((int)(GameState.scalesU6[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterBlueForStunYellow0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // scalesU6[2] becomes value/255: 102 gives 0.4, and a cleared field gives
                        // 0.0.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))        
                            GameState.scalesU6[2] = 0.0f;
                        else        
                            GameState.scalesU6[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesV6 for "change_flame_blue".
            if (piece.equals("change_flame_blue"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The prefill of scalesV6[2] truncates, so 0.25 shows as 63.
                input.setText(
                    Integer.toString((int)(GameState.scalesV6[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(R.string.rEnterBlueForFlameBlue0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Stores scalesV6[2]. 153 gives 0.6 and empty text gives 0.0. The flag is
                        // set before the render request.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))        
                            GameState.scalesV6[2] = 0.0f;    
                        else        
                            GameState.scalesV6[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesX6 for "change_conversion_orange".
            if (piece.equals("change_conversion_orange"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows scalesX6[2]. 1.0 shows as 255 and 0.5 shows as 127.
                input.setText(
                    Integer.toString((int)(GameState.scalesX6[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterBlueForConversionOrange0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesX6[2]: 85 gives about 0.333 and a blank field gives 0.0.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))        
                            GameState.scalesX6[2] = 0.0f;    
                        else        
                            GameState.scalesX6[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesC7Alt for "change_xxx_box_brown".
            if (piece.equals("change_xxx_box_brown"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The scalesC7Alt[2] prefill, truncated: 0.2 shows as 51.
                input.setText(
                    Integer.toString((int)(GameState.scalesC7Alt[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(R.string.rEnterBlueForXXXBoxBrown0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // scalesC7Alt[2] receives value/255, so 170 gives about 0.667. Cancel
                        // leaves it unchanged.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))
                            GameState.scalesC7Alt[2] = 0.0f;    
                        else
                            GameState.scalesC7Alt[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                             ? MyGooglePlayActivity.gameView
                             : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesY6 for "change_stealth_cyan".
            if (piece.equals("change_stealth_cyan"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows scalesY6[2] times 255, cut toward zero: 0.75 shows as 191.
                input.setText(
                    Integer.toString((int)(GameState.scalesY6[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterBlueForStealthCyan0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Stores scalesY6[2]. 64 gives about 0.251 and empty text gives 0.0.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))
                            GameState.scalesY6[2] = 0.0f;
                        else
                            GameState.scalesY6[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesB7Alt for "change_transport_purple".
            if (piece.equals("change_transport_purple"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The prefill of scalesB7Alt[2]. 0.8 shows as 204.
                input.setText(
                    Integer.toString((int)(GameState.scalesB7Alt[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                    
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterBlueForTransportPurple0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesB7Alt[2]: 17 gives about 0.0667, and a cleared field gives
                        // 0.0.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))        
                            GameState.scalesB7Alt[2] = 0.0f;    
                        else        
                            GameState.scalesB7Alt[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesW6 for "change_background_dark_red_aqua".
            if (piece.equals("change_background_dark_red_aqua"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows scalesW6[2]. 0.1 shows as 25, because 25.5 is truncated.
                input.setText(
                    Integer.toString((int)(GameState.scalesW6[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterBlueForBackgroundDarkRedAqua0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // scalesW6[2] becomes value/255, so 255 gives 1.0. A blank field gives
                        // 0.0. The redraw goes to the view active at click time.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))        
                            GameState.scalesW6[2] = 0.0f;    
                        else        
                            GameState.scalesW6[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesZ6 for "change_piece_black".
            if (piece.equals("change_piece_black"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The scalesZ6[2] prefill truncates, so 0.3 shows as 76.
                input.setText(
                    Integer.toString((int)(GameState.scalesZ6[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterBlueForPieceBlack0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Stores scalesZ6[2]. 51 gives 0.2, and 0 or empty text gives 0.0.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))        
                            GameState.scalesZ6[2] = 0.0f;    
                        else
                            GameState.scalesZ6[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesA7Alt for "change_piece_white".
            if (piece.equals("change_piece_white"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows scalesA7Alt[2] on the 0..255 scale. 0.25 shows as 63.
                input.setText(
                    Integer.toString((int)(GameState.scalesA7Alt[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                    
                // Set Resource Context Language:
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterBlueForPieceWhite0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Writes scalesA7Alt[2]: 128 gives about 0.502. The flag is raised before
                        // requestRender.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))        
                            GameState.scalesA7Alt[2] = 0.0f;    
                        else        
                            GameState.scalesA7Alt[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                             ? MyGooglePlayActivity.gameView
                             : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
                alert.create();    
                alert.show();
            }
            // Blue channel of scalesS6 for "change_negation_red", the last case of the method.
            if (piece.equals("change_negation_red"))
            {
                // Scale Input:
                final EditText input = new EditText(MyApplication.context);
                input.setLines(1);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The prefill of scalesS6[2]. 0.5 shows as 127, because the cast truncates.
                input.setText(
                    Integer.toString(
                        (int)(GameState.scalesS6[2].floatValue()*255)));
                    
                // Make a Instant AlertDialog!
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(EvteRiaActivity.instance);
                alert.setView(input);
                
                // Set Resource Context Language:    
                resources = MyGooglePlayActivity.gameViewActive
                    ? MyGooglePlayActivity.mainActivity.getResources() 
                    : EvteRiaActivity.instance.getResources();
                
                // Add Button Listeners:    
                alert.setTitle(
                    resources.getString(
                        R.string.rEnterBlueForNegationRed0to255));
                alert.setPositiveButton(
                    resources.getString(
                        R.string.rEnter), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)    
                    {
                        // scalesS6[2] becomes value/255, so 204 gives 0.8. Empty text gives 0.0.
                        String value = input.getText().toString();
                        // Set Blue Floatscale:
                        if (value.equals(""))
                            GameState.scalesS6[2] = 0.0f;    
                        else
                            GameState.scalesS6[2] = 
                                (float)(Integer.parseInt(value)/255.0);
                        // Request Redraw:
                        GameFlags.redrawFlag = (byte)1;
                        (MyGooglePlayActivity.gameViewActive 
                            ? MyGooglePlayActivity.gameView
                            : EvteRiaActivity.glSurfaceView).requestRender();
                    }
                });
                alert.setNegativeButton(
                    resources.getString(
                        R.string.rCancel), new DialogInterface.OnClickListener()
                {
                @Override
                public void onClick(DialogInterface dialog, int whichButton)
                {
                    dialog.cancel();
                }
                });
                alert.create();    
                alert.show();
            }
        }
    }
}
