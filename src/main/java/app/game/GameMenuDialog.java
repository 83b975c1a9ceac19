/*
 * Builds a list dialog for one of six named game menus and runs the chosen item, mostly by setting
 * static flags on BoardState, GameSettings, EvteRiaActivity and MyGooglePlayActivity and then
 * asking whichever surface is active to redraw. newInstance stores the menu name in the arguments,
 * and onCreateDialog maps that name to a number that picks the title, the item array and the click
 * handler. Messages to a peer leave in one of two ways. Either GameStateSendTask or MoveSendTask
 * writes a string to an ObjectOutputStream on the thread pool, or, in the online branches, a
 * zero-terminated byte copy in MyGooglePlayActivity.messageBuffer is handed over for each other
 * participant. The static resources field is filled on the first onCreateDialog and read by the
 * save, load and delete dialogs, so one menu dialog must have been created before those run. The
 * row and column prompts chain, so a square is chosen only after both succeed.
 */
package app.game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.Toast;

import app.board.MoveTextWriter;
import app.text.StringHelper;

import com.EvteRia.DeviceDetailFragment;
import com.EvteRia.FixThisInstallFragmentListArray;
import com.EvteRia.MyApplication;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;
import com.EvteRia.WiFiDirectActivity;

import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Locale;

/**
 * Instances are made through newInstance, so the arguments bundle always carries the menu name
 * that onCreateDialog reads.
 */
public class GameMenuDialog extends DialogFragment {
    /**
     * Nothing in this class assigns this field. Whoever shows the dialog must set it before the
     * editor-mode file item is used, because that item calls controller.renderer.setState.
     */
    public GameView controller;
    /**
     * Shared by every instance and filled once, on the first onCreateDialog. The static save
     * dialog and the load and delete dialogs read their strings from it, and the language items
     * change its configuration in place.
     */
    public static Resources resources;//for the language menu

    /**
     * Overwritten with the resources' current configuration each time a language item is picked,
     * then given a new locale and passed back to updateConfiguration together with the display
     * metrics.
     */
    public Configuration configuration;//for changing language
    public DisplayMetrics displayMetrics;//for changing language

    /**
     * Static text that GameStateSendTask reads when it runs on a pool thread. The file menu sets
     * it just before starting such a task or before copying it into the online byte buffer.
     */
    public static String networkMessage;
    /**
     * Holds the name of the most recently requested or built menu; onCreateDialog overwrites it
     * from the arguments each time.
     */
    public static String currentMenu;

    /**
     * Directory that showLoadDialog lists. It is not assigned in this class, so the caller must
     * set it before the load item is chosen.
     */
    public String saveDirectory;

    /**
     * Create a new instance, providing the menu name as an
     * argument.
     */
    public static GameMenuDialog newInstance( String num) {
        GameMenuDialog f = new GameMenuDialog();

        Bundle args = new Bundle();
        args.putString("menu", num);

        f.setArguments(args);

        // The static field is also set here. onCreateDialog reads the menu name from the
        // arguments bundle, so a recreated dialog shows the menu it was created with.
        currentMenu = num;
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Stays 0 for any menu name other than the six checked below. The switch then adds no
        // title or items, and the dialog is created empty.
        Integer num = 0;
        // Scratch arrays for the click handlers below. Sixteen slots covers the longest list
        // filled here, fourteen documentation entries, and the count passed with each array to
        // GameSettings matches the number of slots filled just before.
        String[] documentationUpdateArray = new String[16];
        String[] stealthUpdateOnArray = new String[16];
        String[] stealthUpdateOffArray = new String[16];
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


        // If the "menu" argument were missing, getString would return null and the equals calls
        // would throw, so instances must come from newInstance.
        currentMenu = getArguments().getString("menu");
        if (currentMenu.equals("file")) {
            num = 1;
        }
        if (currentMenu.equals("play_change")) {
            num = 2;
        }
        if (currentMenu.equals("view")) {
            num = 3;
        }
        if (currentMenu.equals("undo")) {
            num = 4;
        }
        if (currentMenu.equals("action")) {
            num = 5;
        }
        if (currentMenu.equals("ctfl")) {
            num = 6;
        }



        // Only the first dialog ever created sets this static field, so later dialogs keep using
        // the Resources of that first activity.
        if(resources==null) {
            resources = getActivity().getResources();
        }





        switch (num){
            case 1:
                builder.setTitle(R.string.menuitem_file);
                // Positions follow the order of R.array.file_array. Position 4 has no case, so
                // tapping it does nothing.
                builder.setItems(R.array.file_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // type stays 0 and is used only to clear the setup flags in items 11 and
                        // 14.
                        Byte type = 0;
                        Intent newintent;

                        switch (which) {
                            case 0://reset
                                // After the reset, the redraw goes to MyGooglePlayActivity's game
                                // view when gameViewActive is set and to the main surface
                                // otherwise; the same choice recurs through this file.
                                GameActions.resetGame();

                                if(MyGooglePlayActivity.gameViewActive) {
                                    MyGooglePlayActivity.gameView.requestRender();
                                }else
                                    EvteRiaActivity.surfaceView.requestRender();
                                break;
                            case 1://load
                                showLoadDialog(); break;
                            case 2://save
                                showSaveDialog();
                                break;
                            case 3://delete
                                showDeleteDialog();
                                break;
                            case 5://save as autosave
                                // Rebuilds the game label from the auto_save file, then redraws so
                                // the new label is drawn.
                                saveAutoSave();
                                if(MyGooglePlayActivity.gameViewActive){
                                    MyGooglePlayActivity.gameView.requestRender();
                                }else
                                    EvteRiaActivity.surfaceView.requestRender();
                                break;
                            case 6://editor mode
                                // invalidateOptionsMenu makes the activity rebuild its menu, so it
                                // has to run after editorMode is set for the rebuilt menu to
                                // reflect editing.
                                EvteRiaActivity.editorMode=1;
                                EvteRiaActivity.editorMode=1;
                                EvteRiaActivity.instance.invalidateOptionsMenu();
                                // Keeps the turn that was current when editing began, then titles
                                // the action bar and puts the renderer into state 9.
                                BoardState.turnYa = BoardState.currentTurn;
                                EvteRiaActivity.actionBar.setTitle(R.string.editor_title);
                                EvteRiaActivity.actionBar.setSubtitle(R.string.editor_subtitle);
                                Byte stateModus = 9;
                                controller.renderer.setState(stateModus);

                                break;
                            case 7://show eula

                                // Both branches show the EULA and set eulaMode to 1 on the
                                // activity that owns the visible view. Only the game-view branch
                                // also sets overlayShown.
                                if(MyGooglePlayActivity.gameViewActive) {
                                    EvteRiaActivity.actionBar.setTitle(R.string.eula_title);
                                    EvteRiaActivity.actionBar.setSubtitle(R.string.rread_and_understand);
                                    GameSettings.showEula();
                                    MyGooglePlayActivity.gameView.requestRender();

                                    MyGooglePlayActivity.eulaMode = 1;
                                    EvteRiaActivity.overlayShown = true;
                                    MyGooglePlayActivity.mainActivity.invalidateOptionsMenu();
                                }
                                else {
                                    EvteRiaActivity.actionBar.setTitle(R.string.eula_title);
                                    EvteRiaActivity.actionBar.setSubtitle(R.string.rread_and_understand);

                                    GameSettings.showEula();
                                    EvteRiaActivity.surfaceView.requestRender();
                                    EvteRiaActivity.eulaMode = 1;
                                    // the options menu becomes the EULA's, whose item returns to the game
                                    EvteRiaActivity.instance.invalidateOptionsMenu();
                                }
                                break;
                            // Starts the row prompt, which chains into the column prompt to pick a
                            // square.
                            case 8: showRowDialog();break;

                            case 9:
                                // Opens a separate activity without changing any state here first.
                                newintent = new Intent(EvteRiaActivity.instance, FixThisInstallFragmentListArray.class);
                                startActivity(newintent);
                                break;
                            case 10:
                                // settingP8 and onlineMode are raised before the Wi-Fi activity
                                // starts. From then on, items 11 and 12 and the end-turn network
                                // path treat the game as networked.
                                BoardState.settingP8 = 1;
                                EvteRiaActivity.onlineMode=1;
                                newintent = new Intent(EvteRiaActivity.instance, WiFiDirectActivity.class);
                                startActivity(newintent);
                                break;
                            case 11:
                                // Both checks are needed because settingP8 is a boxed Byte. null
                                // must be ruled out before the comparison with 0, which unboxes
                                // it.
                                if(BoardState.settingP8 ==null) break;
                                if(BoardState.settingP8 ==0) break;
                                Toast.makeText(EvteRiaActivity.instance, R.string.WiFi_setup_complete, Toast.LENGTH_LONG).show();

                                // Set before the task is queued, because GameStateSendTask reads
                                // this static field only when it starts running.
                                networkMessage = "endofwifi";

                                GameStateSendTask task = new GameStateSendTask();
                                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
                                // type is 0, so setupState and setupActive drop to 0. Action item
                                // 6 refuses to end a turn while setupActive is 1, so this step
                                // lets turns end again.
                                EvteRiaActivity.setupState=type;

                                EvteRiaActivity.setupActive=type;
                                EvteRiaActivity.setupDialogShown=false;
                                EvteRiaActivity.wifiSetupDone=true;
                                // This redraw chooses the view by googlePlayMode rather than by
                                // gameViewActive.
                                if(EvteRiaActivity.googlePlayMode)
                                    MyGooglePlayActivity.gameView.requestRender();
                                else
                                    EvteRiaActivity.surfaceView.requestRender();
                                break;
                            case 12:
                                // The message goes to the opponent (over Wi-Fi as case 11 sends
                                // its own, online to the room as case 14), whose receive loop it
                                // ends; then play stops here too and the online flags are cleared.
                                networkMessage = "stopplayingonline";
                                // When settingP8 is not 1, nothing is sent, but play still stops
                                // and the flags are still cleared below.
                                if(BoardState.settingP8 ==1&&!MyGooglePlayActivity.gameViewActive) {
                                    GameStateSendTask stopTask = new GameStateSendTask();
                                    stopTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
                                } else if(BoardState.settingP8 ==1) {
                                    MyGooglePlayActivity.sendToOthers(networkMessage);
                                }
                                EvteRiaActivity.stopPlaying();
                                BoardState.settingP8 = 0;
                                EvteRiaActivity.onlineMode=0;
                                Toast.makeText(EvteRiaActivity.instance, R.string.not_playing_WiFi, Toast.LENGTH_LONG).show();
                                break;
                            case 13:
                                // Like item 10, but it also sets googlePlayMode, which later
                                // redraws use to pick MyGooglePlayActivity.gameView.
                                BoardState.settingP8 = 1;
                                EvteRiaActivity.onlineMode=1;
                                EvteRiaActivity.googlePlayMode=true;
                                newintent = new Intent(EvteRiaActivity.instance, MyGooglePlayActivity.class);
                                startActivity(newintent);
                                break;
                            case 14:
                                if(BoardState.settingP8 ==null) break;
                                if(BoardState.settingP8 ==0) break;
                                // Besides the online setting, the game view must be active,
                                // because this item sends only through MyGooglePlayActivity's
                                // participant list.
                                if(!MyGooglePlayActivity.gameViewActive)break;
                                Toast.makeText(MyGooglePlayActivity.mainActivity, R.string.internet_setup_complete, Toast.LENGTH_LONG).show();


                                networkMessage = "endofwifi";

                                // Copies each char as one byte, keeping its low 8 bits, then
                                // writes 0 after the last one as a terminator. For "endofwifi"
                                // that fills indexes 0 to 8 and puts 0 at index 9.
                                for(int counter = 0;counter<networkMessage.length();counter++)
                                    MyGooglePlayActivity.messageBuffer[counter]=(byte)networkMessage.charAt(counter);
                                MyGooglePlayActivity.messageBuffer[networkMessage.length()]=0;

                                for (b.c.a.a.f.i.d participant : MyGooglePlayActivity.participants) {
                                    if (participant.A().equals(MyGooglePlayActivity.currentPlayerId)) {
                                        continue; // don't send to self
                                    }
                                    // send real-time message
                                    ((b.c.a.a.g.d.e) b.c.a.a.f.c_2.i).a(MyGooglePlayActivity.apiClient, null, MyGooglePlayActivity.messageBuffer, MyGooglePlayActivity.pendingMatchId, participant.A() );
                                }
                                // After the others are messaged, this device takes white on a
                                // fresh game. switchTurn runs after resetGame, so it acts on the
                                // freshly reset state, and then input is enabled.
                                EvteRiaActivity.localColor="WHITE";
                                GameActions.resetGame();
                                MoveTextWriter.switchTurn();
                                BoardState.enabled=true;

                                // Clears the setup flags as item 11 does, so ending a turn is no
                                // longer refused.
                                EvteRiaActivity.setupActive=type;
                                EvteRiaActivity.setupState=type;
                                EvteRiaActivity.setupDialogShown=false;
                                BoardState.flagBa=true;

                                if(MyGooglePlayActivity.gameViewActive)
                                    MyGooglePlayActivity.gameView.requestRender();
                                else
                                    EvteRiaActivity.surfaceView.requestRender();
                                break;
                            case 15:
                                // Terminates the process at once, so the break after it never
                                // runs.
                                System.exit(0);
                                break;
                        }
                    }
                });
                break;

            case 2:
                builder.setTitle(R.string.menuitem_play_change);
                builder.setItems(R.array.play_change_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {



                        // Only positions 1 to 3 act. Every other listed position shows the
                        // cannot_do toast, and positions past 29 do nothing.
                        switch (which) {
                            case 0:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                                Toast.makeText(EvteRiaActivity.instance, R.string.cannot_do, Toast.LENGTH_LONG).show();
                                break;
                            case 1:
                                // Nine on/off label pairs fill indexes 0 to 8, matching the count
                                // 9 passed below with the key "change_stealth".
                                stealthUpdateOnArray[0]="No Stealth(Always See):ON";
                                stealthUpdateOnArray[1]="Never See Stealth:ON";
                                stealthUpdateOnArray[2]="See When Takes:ON";
                                stealthUpdateOnArray[3]="See If Moves Into Your Attack Range:ON";
                                stealthUpdateOnArray[4]="See Stealth If Within Detect Distance:ON";
                                stealthUpdateOnArray[5]="See If Lock-On:ON";
                                stealthUpdateOnArray[6]="See Stealth If Fires:ON";
                                stealthUpdateOnArray[7]="See When Moves:ON";
                                stealthUpdateOnArray[8]="See Stealth When Stunned:ON";

                                stealthUpdateOffArray[0]="No Stealth(Always See):OFF";
                                stealthUpdateOffArray[1]="Never See Stealth:OFF";
                                stealthUpdateOffArray[2]="See When Takes:OFF";
                                stealthUpdateOffArray[3]="See If Moves Into Your Attack Range:OFF";
                                stealthUpdateOffArray[4]="See Stealth If Within Detect Distance:OFF";
                                stealthUpdateOffArray[5]="See If Lock-On:OFF";
                                stealthUpdateOffArray[6]="See Stealth If Fires:OFF";
                                stealthUpdateOffArray[7]="See When Moves:OFF";
                                stealthUpdateOffArray[8]="See Stealth When Stunned:OFF";

                                GameSettings.setToggleOptions(stealthUpdateOnArray, stealthUpdateOffArray, 9, "change_stealth");
                                GameSettings.showOptions();
                                // These three items redraw only MyGooglePlayActivity.gameView,
                                // never the main surface.
                                MyGooglePlayActivity.gameView.requestRender();
                                break;
                            case 2:
                                // Five pairs fill indexes 0 to 4, matching the count 5 passed with
                                // "change_submersion".
                                stealthUpdateOnArray[0]="Always See Submerged:ON";
                                stealthUpdateOnArray[1]="Never See Submerged:ON";
                                stealthUpdateOnArray[2]="See Submerged If Within Detect Distance:ON";
                                stealthUpdateOnArray[3]="See Submerged If Fires:ON";
                                stealthUpdateOnArray[4]="See Submerged When Stunned:ON";

                                stealthUpdateOffArray[0]="Always See Submerged:OFF";
                                stealthUpdateOffArray[1]="Never See Submerged:OFF";
                                stealthUpdateOffArray[2]="See Submerged If Within Detect Distance:OFF";
                                stealthUpdateOffArray[3]="See Submerged If Fires:OFF";
                                stealthUpdateOffArray[4]="See Submerged When Stunned:OFF";

                                GameSettings.setToggleOptions(stealthUpdateOnArray, stealthUpdateOffArray, 5, "change_submersion");
                                GameSettings.showOptions();
                                MyGooglePlayActivity.gameView.requestRender();
                                break;
                            case 3:
                                // A list of two single entries rather than on/off pairs, so
                                // setOptions takes one array and the count 2.
                                documentationUpdateArray[0]="See Stealthed Subterranean Pieces That Are Submersion-Detected";
                                documentationUpdateArray[1]="See Stealthed Subterranean Pieces That Are Stealth-Detected";
                                GameSettings.setOptions(documentationUpdateArray, 2, "change_stealth_submersion_dominance");
                                GameSettings.showOptions();
                                MyGooglePlayActivity.gameView.requestRender();
                                break;
                        }

                    }
                });
                break;

            case 3:
                builder.setTitle(R.string.menuitem_view);
                builder.setItems(R.array.view_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cases 0, 9 and 18 fall out of the switch to the redraw and menu rebuild
                        // at the end. Every other position returns first, most after a cannot_do
                        // toast.
                        switch (which) {
                            case 0:
                                // Each acting view item sets its own mode flag to 1 along with
                                // overlayShown, and titles the action bar before GameSettings
                                // shows its view.
                                MyGooglePlayActivity.gameStatusMode =1;
                                EvteRiaActivity.overlayShown = true;
                                MyGooglePlayActivity.actionBar.setTitle(R.string.game_status_title);
                                MyGooglePlayActivity.actionBar.setSubtitle(R.string.game_status_subtitle);
                                GameSettings.showGameStatus();
                                break;
                            case 9:
                                MyGooglePlayActivity.gameHistoryMode = 1;
                                EvteRiaActivity.overlayShown = true;
                                MyGooglePlayActivity.actionBar.setTitle(R.string.game_history_title);
                                MyGooglePlayActivity.actionBar.setSubtitle(R.string.game_history_subtitle);
                                GameSettings.showGameHistory();
                                break;
                            case 18:
                                // Thirteen language names fill indexes 0 to 12, and index 13 asks
                                // for more languages, giving the count 14 passed to setOptions.
                                documentationUpdateArray[0]="English";
                                documentationUpdateArray[1]="Spanish";
                                documentationUpdateArray[2]="German";
                                documentationUpdateArray[3]="Dutch";
                                documentationUpdateArray[4]="French";
                                documentationUpdateArray[5]="Danish";
                                documentationUpdateArray[6]="Italian";
                                documentationUpdateArray[7]="Greek";
                                documentationUpdateArray[8]="Turkish";
                                documentationUpdateArray[9]="Bulgarian";
                                documentationUpdateArray[10]="Norwegian";
                                documentationUpdateArray[11]="Swedish";
                                documentationUpdateArray[12]="Finnish";
                                documentationUpdateArray[13]="I do not want to see the documentation in one of these languages. Show me more languages.";

                                MyGooglePlayActivity.documentationMode = 1;
                                EvteRiaActivity.overlayShown = true;
                                MyGooglePlayActivity.actionBar.setTitle(R.string.documentation_title);
                                MyGooglePlayActivity.actionBar.setSubtitle(R.string.documentation_subtitle);

                                GameSettings.setOptions(documentationUpdateArray, 14, "change_language1");

                                GameSettings.showOptions();
                                break;
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:

                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:

                            case 19:
                            case 20:
                                Toast.makeText(EvteRiaActivity.instance, R.string.cannot_do, Toast.LENGTH_LONG).show();
                                return;
                            default:
                                return;
                        }

                        // Reached only by cases 0, 9 and 18. Rebuilding the options menu lets the
                        // activity show the items for the mode flag just set.
                        MyGooglePlayActivity.gameView.requestRender();
                        MyGooglePlayActivity.mainActivity.invalidateOptionsMenu();
                    }
                });
                break;

            case 4:
                builder.setTitle(R.string.menuitem_undo);
                builder.setItems(R.array.undo_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Every listed position only shows the cannot_do toast; none changes
                        // state.
                        switch (which) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                Toast.makeText(EvteRiaActivity.instance, R.string.cannot_do, Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                });
                break;

            case 5:
                // Unlike the other menus, this one sets no title.
                builder.setItems(R.array.action_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The value 1 is written to all six action flags once the turn ends, and
                        // "\n" separates lines in the move log.
                        Byte endthisturn = 1;
                        String endthisturnString = "\n";

                        switch (which) {

                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                Toast.makeText(EvteRiaActivity.instance, R.string.cannot_do, Toast.LENGTH_LONG).show();
                                break;

                            case 6:
                                // Ending a turn needs endTurnAllowed to be 'Y'. Otherwise the
                                // final else branch reports it and reopens the row prompt.
                                if(GameSettings.endTurnAllowed=='Y') {
                                    // A Wi-Fi setup still in progress (setupActive 1) blocks
                                    // ending the turn; file items 11 and 14 clear it.
                                    if(EvteRiaActivity.setupActive==1){
                                        Toast.makeText(EvteRiaActivity.instance, R.string.cannot_endwifisetupfirst, Toast.LENGTH_LONG).show();
                                        break;
                                    }
                                    // okString is 0 on black's turn and 1 otherwise, and it
                                    // chooses the log layout below.
                                    Integer okString=1;
                                    if(BoardState.currentTurn== BoardState.TurnSide.black_s_turn)
                                        okString=0;
                                    MoveTextWriter.loadGameState();
                                    // Logging and sending run only in networked play. Locally, the
                                    // turn ends with just the flag and redraw steps.
                                    if(BoardState.settingP8 ==1) {
                                        // White's entry: the move part, if any, with no newline,
                                        // then the count and labels ending in "\n". Black's entry:
                                        // five spaces, the move part and "\n", then the count and
                                        // labels with no newline. Each substring(1) drops the
                                        // first character, so a moveTarget of "x5" logs as "5".
                                        if(okString==1) {
                                            if (OptionsDialog.moveTarget != null && OptionsDialog.moveValue != null)
                                                BoardState.labelB4 += OptionsDialog.moveSource + ":" + OptionsDialog.moveTarget.substring(1) + ":" + OptionsDialog.moveValue.substring(1);

                                            BoardState.labelB4 += MoveTextWriter.autoSaveCount + ":" + BoardState.labelB9.substring(1) + ":" + BoardState.labelA9.substring(1) + endthisturnString;
                                        }else {
                                            if (OptionsDialog.moveTarget != null && OptionsDialog.moveValue != null)
                                                BoardState.labelB4 += "     " + OptionsDialog.moveSource + ":" + OptionsDialog.moveTarget.substring(1) + ":" + OptionsDialog.moveValue.substring(1) + endthisturnString;

                                            BoardState.labelB4 += MoveTextWriter.autoSaveCount + ":" + BoardState.labelB9.substring(1) + ":" + BoardState.labelA9.substring(1) ;
                                        }

                                        // Blocks further input on this device once the turn is
                                        // handed over to the peer.
                                        BoardState.enabled=false;

                                        if (MyGooglePlayActivity.gameViewActive) {
                                            // The message carries autoSaveCount as an int and the
                                            // full labelB9 and labelA9, first characters included,
                                            // unlike the log lines above. MoveSendTask builds the
                                            // same string for the Wi-Fi path.
                                            String messageBufferString = "actions_and_move:" + (int) MoveTextWriter.autoSaveCount + ":" + BoardState.labelB9 + ":" + BoardState.labelA9;

                                            for(int counter = 0;counter<messageBufferString.length();counter++)
                                                MyGooglePlayActivity.messageBuffer[counter]=(byte)messageBufferString.charAt(counter);
                                            MyGooglePlayActivity.messageBuffer[messageBufferString.length()]=0;


                                            for (b.c.a.a.f.i.d participant : MyGooglePlayActivity.participants) {
                                                if (participant.A().equals(MyGooglePlayActivity.currentPlayerId)) {
                                                    continue; // don't send to self
                                                }
                                                // send real-time message
                                                ((b.c.a.a.g.d.e) b.c.a.a.f.c_2.i).a(MyGooglePlayActivity.apiClient, null, MyGooglePlayActivity.messageBuffer, MyGooglePlayActivity.pendingMatchId, participant.A() );
                                            }
                                        }else {
                                            // Without the game view, the Wi-Fi sender runs on the
                                            // shared pool and builds its string when it starts
                                            // rather than now.
                                            MoveSendTask task = new MoveSendTask();
                                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
                                        }
                                    }

                                    GameSettings.firstActionFlag=endthisturn;
                                    GameSettings.secondActionFlag=endthisturn;
                                    GameSettings.thirdActionFlag=endthisturn;
                                    GameSettings.fourthActionFlag=endthisturn;
                                    GameSettings.fifthActionFlag=endthisturn;
                                    GameSettings.sixthActionFlag=endthisturn;
                                    if(EvteRiaActivity.googlePlayMode)
                                        MyGooglePlayActivity.gameView.requestRender();
                                    else
                                        EvteRiaActivity.surfaceView.requestRender();
                                    // A finished networked game, where currentPlayer is not none,
                                    // announces the result and then resets after a delay.
                                    if(BoardState.settingP8 ==1&&BoardState.currentPlayer!= BoardState.Winner.none) {
                                        // Each of the eight runOnUiThread calls queues one long
                                        // toast with the same text. The three checks are exclusive
                                        // because currentPlayer holds a single value.
                                        if (BoardState.currentPlayer == BoardState.Winner.white_player)
                                            for (int counter = 0; counter < 8; counter++)
                                                EvteRiaActivity.instance.runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        Toast.makeText(EvteRiaActivity.instance, R.string.rWinner_Is_White, Toast.LENGTH_LONG).show();
                                                    }
                                                });
                                        if (BoardState.currentPlayer == BoardState.Winner.black_player)
                                            for (int counter = 0; counter < 8; counter++)
                                                EvteRiaActivity.instance.runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        Toast.makeText(EvteRiaActivity.instance, R.string.rWinner_Is_Black, Toast.LENGTH_LONG).show();
                                                    }
                                                });
                                        if (BoardState.currentPlayer == BoardState.Winner.draw_)
                                            for (int counter = 0; counter < 8; counter++)
                                                EvteRiaActivity.instance.runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        Toast.makeText(EvteRiaActivity.instance, R.string.rDraw, Toast.LENGTH_LONG).show();
                                                    }
                                                });

                                        if(EvteRiaActivity.googlePlayMode)
                                            MyGooglePlayActivity.gameView.requestRender();
                                        else
                                            EvteRiaActivity.surfaceView.requestRender();

                                        // postDelayed waits 10000 ms, ten seconds, before
                                        // resetting on the main thread, so the toasts and the
                                        // final board stay visible meanwhile.
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                GameActions.resetGame();

                                                if(EvteRiaActivity.googlePlayMode)
                                                    MyGooglePlayActivity.gameView.requestRender();
                                                else
                                                    EvteRiaActivity.surfaceView.requestRender();
                                            }
                                        }, 10000);
                                    }
                                }else {
                                    Toast.makeText(EvteRiaActivity.instance, R.string.cannot_endthisturn, Toast.LENGTH_LONG).show();
                                    // endTurnRequest is cleared, and the row prompt is posted to
                                    // the main looper, so it opens after this click handler
                                    // returns rather than inside it.
                                    GameSettings.endTurnRequest=0;
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showRowDialog();
                                        }
                                    });
                                }
                                break;

                        }

                    }
                });
                break;

            case 6:
                builder.setTitle(R.string.menuitem_ctfl);
                builder.setItems(R.array.ctfl_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only positions 0 and 26 change the locale. updateConfiguration alters
                        // the shared static resources, so strings loaded from it afterwards use
                        // the new language, while text already on screen stays as it was.
                        switch (which) {
                            case 0:
                                displayMetrics = resources.getDisplayMetrics();
                                configuration = resources.getConfiguration();
                                configuration.locale = new Locale("en");
                                resources.updateConfiguration(configuration, displayMetrics);
                                break;
                            case 26:
                                displayMetrics = resources.getDisplayMetrics();
                                configuration = resources.getConfiguration();
                                configuration.locale = new Locale("zh", "TW");
                                resources.updateConfiguration(configuration, displayMetrics);
                                break;
                        }
                    }
                });
                break;
        }


        // Reached for every value of num, including 0, so a dialog is always returned even when no
        // menu name matched.
        return builder.create();
    }

    /**
     * An empty intermediate type over AsyncTask; GameStateSendTask extends it and supplies the
     * work.
     */
    public abstract class NetworkTask<T, V, Q> extends AsyncTask<T, V, Q> {
    }

    /**
     * Sends networkMessage to the peer. Off the group owner (isGroupOwner false) it writes to the
     * shared objectOutputStream. On the group owner it opens a new socket first.
     */
    public class GameStateSendTask extends NetworkTask<String, Void, Void> {

        @Override
        public Void doInBackground(String... arg0) {

            ObjectOutputStream outputStream = null;
            OutputStream networkOutputStream = null;

            // Reads the static message once, when the task starts on its pool thread, so it sends
            // whatever was set last before then.
            String networkMessageString = networkMessage;

            // A device that is not group owner reuses DeviceDetailFragment.objectOutputStream,
            // which must already be open, and leaves it open after writing.
            if (!BoardState.isGroupOwner) {
                try {
                    outputStream = DeviceDetailFragment.objectOutputStream;
                    outputStream.writeObject(networkMessageString);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else {

                // The group owner connects out to the peer for each message and closes the socket
                // afterwards. bind(null) takes any free local port and address.
                Socket socket = new Socket();
                try {
                    socket.bind(null);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    // Connects to the peer address on the fixed port 63105, waiting at most 15000
                    // ms, fifteen seconds.
                    socket.connect((new InetSocketAddress(DeviceDetailFragment.peerHostAddress, 63105)),15000);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Returning closeSocket's null ends the task with the socket closed, and the
                    // later steps are skipped.
                    return closeSocket(socket);
                }

                try {
                    networkOutputStream = socket.getOutputStream();
                } catch (IOException e) {
                    e.printStackTrace();
                    return closeSocket(socket);
                }

                try {
                    // A new ObjectOutputStream writes its stream header at once, so this
                    // constructor can itself fail with IOException.
                    DeviceDetailFragment.unusedOutputStream = new ObjectOutputStream(networkOutputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                    return closeSocket(socket);
                }

                try {
                    outputStream = DeviceDetailFragment.unusedOutputStream;
                    outputStream.writeObject(networkMessageString);
                    // flush pushes the buffered object out before closeSocket shuts the
                    // connection.
                    outputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                closeSocket(socket);
            }

            return null;
        }

    }

    /** Closes the socket of a message sent, or that can't be sent; a send task returns this. */
    static Void closeSocket(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Another empty AsyncTask subtype; MoveSendTask extends it.
     */
    public abstract class SendTask<T, V, Q> extends AsyncTask<T, V, Q> {
    }

    /**
     * Sends the finished move as one string to the Wi-Fi peer, by the same two routes as
     * GameStateSendTask.
     */
    public class MoveSendTask extends SendTask<String, Void, Void> {

        @Override
        public Void doInBackground(String... arg0) {

            ObjectOutputStream outputStream = null;
            OutputStream networkOutputStream = null;

            // Built when the task runs, from the current count and labels; the cast makes the
            // count print as a number. For example, count 3 with labels "a1" and "b2" gives
            // "actions_and_move:3:a1:b2".
            String finishedLine = "actions_and_move:" + (int) MoveTextWriter.autoSaveCount + ":" + BoardState.labelB9 + ":" + BoardState.labelA9;

            if (!BoardState.isGroupOwner) {
                try {
                    outputStream = DeviceDetailFragment.objectOutputStream;
                    outputStream.writeObject(finishedLine);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else {

                // The group-owner path repeats GameStateSendTask's steps: bind, connect to port
                // 63105 with the fifteen-second timeout, write the header, then write the string.
                Socket socket = new Socket();
                try {
                    socket.bind(null);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    socket.connect((new InetSocketAddress(DeviceDetailFragment.peerHostAddress, 63105)),15000);
                } catch (IOException e) {
                    e.printStackTrace();
                    return closeSocket(socket);
                }

                try {
                    networkOutputStream = socket.getOutputStream();
                } catch (IOException e) {
                    e.printStackTrace();
                    return closeSocket(socket);
                }

                try {
                    DeviceDetailFragment.unusedOutputStream = new ObjectOutputStream(networkOutputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                    return closeSocket(socket);
                }

                try {
                    outputStream = DeviceDetailFragment.unusedOutputStream;
                    outputStream.writeObject(finishedLine);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                closeSocket(socket);
            }

            return null;
        }

    }

    /**
     * Despite the name, this reads the auto_save file rather than writing one. It rebuilds the
     * game label from the loaded state and copies the label into labelM8.
     */
    public static void saveAutoSave() {
        // A one-slot array, so loadGame can report a value back through it; a nonzero value adds
        // "+" below.
        Byte[] winnerCount = {(byte) 0};
        String labelN7X;

        int counter;

        labelN7X = MyApplication.appContext.getFilesDir() + "/saved_games/auto_save";

        // The board is reset before loading, so a load that throws still leaves it reset. The
        // exception is only printed, and the label is built anyway.
        MoveParser.resetBoard();
        try {
            MoveParser.loadGame(labelN7X,winnerCount);
        }catch(Exception e) {
            e.printStackTrace();
        }

        BoardSetup.updateCounts();
        // codeH1 is 1-based: 0 keeps the existing labelN7, and a value k takes
        // activeGameModes[k-1].code.
        if(BoardState.codeH1 !=0)
            BoardState.labelN7 = BoardState.activeGameModes[BoardState.codeH1 -1].code;

        // ">" is appended when settingZ7B is above 1, or when it is exactly 1 on white's turn.
        if(BoardState.settingZ7B>1||(BoardState.settingZ7B==1&&BoardState.currentTurn== BoardState.TurnSide.white_s_turn))
            BoardState.labelN7 = StringHelper.appendTwoStrings(new StringBuilder(), BoardState.labelN7, ">");

        if(winnerCount[0]!=0)
            BoardState.labelN7 = StringHelper.appendTwoStrings(new StringBuilder(), BoardState.labelN7, "+");

        if(BoardState.gameMode== BoardState.GameMode.competitive)
            BoardState.labelN7 = StringHelper.appendTwoStrings(new StringBuilder(), BoardState.labelN7, "C");

        // Counts every 'F' while scanning from the end. Exactly two makes the second loop replace
        // the last one with 'I', so "AFBF+" becomes "AFBI+"; one or three are left unchanged.
        counter = BoardState.labelN7.length();
        int FCount=0;
        while (counter>0)
            if(BoardState.labelN7.charAt(--counter)=='F')
                FCount++;

        if(FCount==2) {
            counter = BoardState.labelN7.length();
            while (counter > 0)
                if (BoardState.labelN7.charAt(--counter) == 'F') {
                    BoardState.labelN7 = BoardState.labelN7.substring(0,counter)+"I"+BoardState.labelN7.substring(counter+1);
                    break;
                }
        }

        BoardState.labelM8=BoardState.labelN7;
    }

    /**
     * Returns the text after the last '/', so "dir/saved_games/g1.enc" gives "g1.enc". The loop
     * only checks that some '/' exists, and a path with none gives "" rather than the whole
     * string.
     */
    public final String baseName(String fullPath) {
        int nameIndex = fullPath.length() - 1;
        for (int counter = nameIndex; counter > -1; counter--) {
            if (fullPath.charAt(counter) == '/') {
                return fullPath.substring(fullPath.lastIndexOf("/") + 1);
            }
        }
        return "";
    }

    public void showLoadDialog() {

        // listFiles promises no order, so the dialog lists the saves in whatever order the file
        // system returns them.
        File saveLoadDirectory = new File(saveDirectory);
        final File[] loadFile = saveLoadDirectory.listFiles();

        // The first loop only counts entries, to size two parallel arrays: full paths for loading
        // and display names at the same index.
        int counter = 0;
        for(File file: loadFile)
            counter++;

        final String[] arrayLastSaves = new String[counter];
        final String[] arrayLastSavesNames = new String[counter];

        counter=0;
        for(File file: loadFile){
            arrayLastSaves[counter] = file.toString();
            arrayLastSavesNames[counter] = baseName(file.toString());
            counter++;
        }

        // Drops the last four characters, which for files written by the save dialog removes
        // ".enc", so "g1.enc" shows as "g1".
        for(counter=0; counter<arrayLastSavesNames.length; counter++)
            arrayLastSavesNames[counter] = arrayLastSavesNames[counter].substring(0,arrayLastSavesNames[counter].length()-4);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(resources.getString(R.string.rEnterLoad));
        builder.setItems(arrayLastSavesNames, new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {
                // The tapped index picks the full path from the parallel array, not the shortened
                // name.
                String loadName = arrayLastSaves[which];
                // The full path and the word "LOAD" travel as extras on a broadcast with this
                // action; whatever receiver is registered for it performs the load.
                Intent loadNameIntent = new Intent("com.EvteRia.action.LOAD_NAME_OF_WEC_GAME");

                loadNameIntent.putExtra("THE_ACTUAL_LOAD_NAME",loadName);
                loadNameIntent.putExtra("THE_LOAD_OR_SAVE","LOAD");

                if(MyGooglePlayActivity.gameViewActive)
                    MyGooglePlayActivity.application.appContext.sendBroadcast(loadNameIntent);
                else
                    MyApplication.appContext.sendBroadcast(loadNameIntent);


            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public final void showDeleteDialog() {
        final EditText inputDelete = new EditText(MyApplication.appContext);
        inputDelete.setSingleLine();

        AlertDialog.Builder builder = new AlertDialog.Builder(EvteRiaActivity.instance);
        // The dialog's strings come from the static resources field, which must already have been
        // set by onCreateDialog.
        builder.setView(inputDelete).setTitle(resources.getString(R.string.rEnterDelete)).setPositiveButton(resources.getString(R.string.rDelete), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String DeleteFile = inputDelete.getText().toString();
                // The typed name gets the same folder and ".enc" suffix that the save dialog uses,
                // so entering "g1" targets the file saved as "g1".
                String loadgame=MyApplication.appContext.getFilesDir() + "/saved_games/" + DeleteFile + ".enc";
                File file = new File(loadgame);
                boolean deleted = file.delete();

            }
        }).setNegativeButton(resources.getString(R.string.rCancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {

                dialog.cancel();

            }

        }).create();

        builder.show();

    }


    public static void showSaveDialog() {
        // Static and built on EvteRiaActivity.instance, so it can be opened without a fragment
        // instance. It still reads the static resources field that onCreateDialog fills.
        final EditText inputSave = new EditText(MyApplication.appContext);
        inputSave.setSingleLine();

        AlertDialog.Builder builder = new AlertDialog.Builder(EvteRiaActivity.instance);
        builder.setView(inputSave).setTitle(resources.getString(R.string.rEnterSave)).setPositiveButton(resources.getString(R.string.rSave), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String SaveFile = inputSave.getText().toString();
                Byte winnerCount = 0;

                // A competitive game with play not stopped and stage no_game is saved as
                // non-competitive. Otherwise a competitive game stays competitive and is
                // reinitialized after the save.
                if(BoardState.gameMode== BoardState.GameMode.competitive&& BoardState.playMode!= BoardState.PlayMode.play_stopped_&& BoardState.stateO7 == BoardState.GameStage.no_game) {
                    BoardState.gameMode= BoardState.GameMode.non_competitive;
                }

                StringBuilder savegameBuilder = new StringBuilder();
                // appendFilesDir supplies the files directory followed by "/saved_games/", and the
                // typed name and ".enc" are added after it.
                String loadgame=StringHelper.appendFilesDir(MyApplication.appContext, savegameBuilder,"/saved_games/") + SaveFile + ".enc";
                SaveManager.save(loadgame, 1);

                if(BoardState.gameMode== BoardState.GameMode.competitive) {
                    GameActions.reinitGame();
                }
            }
        }).setNegativeButton(resources.getString(R.string.rCancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {

                dialog.cancel();

            }

        }).create();

        builder.show();
    }

    public static void showRowDialog(){
        final EditText inputRow = new EditText(MyApplication.appContext);
        inputRow.setSingleLine();
        // TYPE_CLASS_NUMBER brings up a digit keyboard, but the field can still be empty or hold
        // more digits than an int can fit.
        inputRow.setInputType(InputType.TYPE_CLASS_NUMBER);

        AlertDialog.Builder builder = new AlertDialog.Builder(EvteRiaActivity.instance);
        builder.setView(inputRow).setTitle(EvteRiaActivity.res.getString(R.string.rEnterRow)).setPositiveButton(EvteRiaActivity.res.getString(R.string.rSetRow), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String RowString = inputRow.getText().toString();
                // Empty input, and text that parseInt rejects such as a number above
                // Integer.MAX_VALUE, both reopen the same prompt instead of moving on.
                if(RowString.equals("")){
                    showRowDialog();
                }else {
                    try {
                        // The byte cast keeps the low 8 bits, so 300 is stored as 44 and 257 as 1.
                        // The 1 to 10 range is checked only after the column has been entered.
                        BoardState.settingCa = (byte) Integer.parseInt(RowString);
                    } catch (NumberFormatException e) {
                        showRowDialog();
                        return;
                    }

                    // The column prompt opens only after a row parsed, so settingCa already holds
                    // this entry when the column's range check runs.
                    showColumnDialog();
                }
            }
        }).setNegativeButton(EvteRiaActivity.res.getString(R.string.rCancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {

                dialog.cancel();

            }

        }).create();



        builder.show();
    }

    public static void showColumnDialog(){
        final EditText inputColumn = new EditText(MyApplication.appContext);
        inputColumn.setSingleLine();
        inputColumn.setInputType(InputType.TYPE_CLASS_NUMBER);
        AlertDialog.Builder builder = new AlertDialog.Builder(EvteRiaActivity.instance);
        builder.setView(inputColumn).setTitle(EvteRiaActivity.res.getString(R.string.rEnterCol)).setPositiveButton(EvteRiaActivity.res.getString(R.string.rSetCol), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String ColumnString = inputColumn.getText().toString();
                if(ColumnString.equals("")) {
                    showColumnDialog();
                }else {
                    try {
                        // Same cast as the row: only the low 8 bits are kept.
                        BoardState.settingDaUp = (byte) Integer.parseInt(ColumnString);
                    } catch (NumberFormatException e) {
                        showColumnDialog();
                        return;
                    }

                    // Both values must lie in 1 to 10. If either is out of range, both become -1
                    // and no square is chosen. For row 3 and column 10, the stored values become 2
                    // and 9 and squareChosen is 1.
                    if (BoardState.settingCa < 1 || BoardState.settingCa > 10 || BoardState.settingDaUp < 1 || BoardState.settingDaUp > 10) {
                        BoardState.settingCa = -1;
                        BoardState.settingDaUp = -1;
                    } else {
                        GameSettings.squareChosen = 1;
                        BoardState.settingCa--;//user input is 1-based, stored values are 0-based
                        BoardState.settingDaUp--;

                        // Only a valid choice triggers a redraw; the -1 case leaves the view
                        // untouched.
                        if (MyGooglePlayActivity.gameViewActive)
                            MyGooglePlayActivity.gameView.requestRender();
                        else
                            EvteRiaActivity.surfaceView.requestRender();
                    }
                }
            }
        }).setNegativeButton(EvteRiaActivity.res.getString(R.string.rCancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }

        }).create();

        builder.show();
    }

}
