/*
 * Hosts the offline game: an Android activity that shows the game view, opens the game and editor
 * dialogs, and switches between the options menus. onCreate publishes the activity, its resources,
 * handler, view and action bar through static fields, then passes a set of Runnables to
 * GameView.applyState before it builds the view. Game code fills static GameFlags arrays and
 * selection bytes through the set… methods and runs a runnable; each runnable opens a dialog
 * fragment that reads those values. The broadcast receivers are registered on the application
 * context in onResume and unregistered in onPause, and a group of mode bytes picks the menu that
 * onCreateOptionsMenu inflates.
 */
package com.EvteRia;

import app.resources.kit.PieceNames;

import android.app.ActionBar;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.game.AttackRangeMode;
import app.game.Bonus;
import app.game.MoveDialog;
import app.game.DropReceiver;
import app.game.EditorAddReceiver;
import app.game.PathSelectDialog;
import app.game.PathSelectReceiver;
import app.game.EditorDeleteReceiver;
import app.game.Cell;
import app.game.EditorMoveReceiver;
import app.game.PickupDialogFragment;
import app.game.EditorMoveToReceiver;
import app.game.HandDialogFragment;
import app.game.CompetitiveEndReceiver;
import app.game.EndTurnReceiver;
import app.game.ExchangeReceiver;
import app.game.ExchangeReceiver2;
import app.game.FireReceiver;
import app.game.EditorMenuDialog;
import app.game.FireTargetReceiver;
import app.game.BoardState;
import app.game.MoveReceiver;
import app.game.GameMenuDialog;
import app.game.PieceSelectionDialog;
import app.game.PickupReceiver;
import app.game.GameFlags;
import app.game.GameActions;
import app.game.PickupReceiver2;
import app.game.DropDialog;
import app.game.LoadReceiver;
import app.game.AddDialog;
import app.game.ReinforceReceiver;
import app.game.DeleteDialog;
import app.game.GameView;
import app.game.OptionReceiver;
import app.game.MoveDialog2;
import app.game.SaveBuffer;
import app.game.SelectionReceiver;
import app.game.MoveToDialog;
import app.game.EndCompetitiveDialog;
import app.game.ResultDialog;
import app.game.ExchangeArticleDialog;
import app.game.ExchangeTargetDialog;
import app.game.RuleChangeReceiver;

import java.io.File;

/**
 * The launcher: the ordinary (offline, hot-seat) game. It hosts the game view, the game and
 * editor dialogs, the game receivers and the options menus. MyGooglePlayActivity is the online
 * copy of the same host.
 */
public class EvteRiaActivity extends Activity {

    // the activity itself
    public static EvteRiaActivity instance;
    /**
     * All four of these names, along with instance and context, are set to this same activity in
     * onCreate, so other code can reach it statically through whichever name it uses.
     */
    public static Activity mainActivity, activity, currentActivity, activityHost;
    public static Context context;

    // resources of the activity
    public static Resources resources, res, appResources, U;

    // the game views (all the same view)
    public static GameView gameView, glView, glSurfaceView, surfaceView;

    // action bar of the activity
    public static ActionBar actionBar, activityActionBar;

    // activity handler
    public static Handler handler;

    // posted after "Ground using Scuba/Bike/Jump Pack": asks for the path of the unit
    public static Runnable pendingTask;

    // unit type for the pending task ("sub", "ground" or "air")
    public static String unitType;

    // which options menu is shown
    public static byte editorMode = 0, eulaMode = 0, viewMode = 0, selectedItem = 0,
                showingGameStatus = 0, showingGameHistory = 0, showingDocumentation = 0,
                screenMode = 0;
    /**
     * Both are cleared by restoreTitles when an overlay is closed from the menu.
     */
    public static boolean titleChanged = false, overlayShown = false;

    // online and two-player state
    public static byte onlineMode = 0, networkMode = 0, onlineState = 0, onlineRole = 0,
                multiplayerMode = 0, gameStarted = 0, playerReady = 0;
    /**
     * These are boxed Byte values, unlike the primitive mode bytes above, so code reading them has
     * to compare values rather than references.
     */
    public static Byte setupState = 0, setupActive = 0;
    public static boolean playingOnline = false, pendingWifi = false, wifiSetupDone = false,
                googlePlayMode = false, isGroupOwner = false, setupDialogShown = false,
                redrawNeeded = false;
    /**
     * Both are null until other code sets a colour.
     */
    public static String localColor = null, playerColor = null;

    // orientation
    public static boolean landscape, portrait, landscapeMode, portraitMode;

    // touch gates of the game view
    public static byte touchBlocked = 0, inputBlocked = 0, viewBlocked = 0, screenBlocked = 0;

    // rules and visibility switches
    public static byte playMode = 0, sessionMode = 0, showAllPieces = 0;

    /**
     * Each IntentFilter is paired with the receiver on the next line; a receiver only gets
     * broadcasts whose action string matches its filter exactly. The pairs take effect in onResume
     * and stop in onPause.
     */
    public IntentFilter moveFilter = new IntentFilter("com.EvteRiaWifi.action.WHAT_TO_MOVE_OF_WEC_GAME");
    public MoveReceiver moveReceiver=new MoveReceiver();
    public IntentFilter loadNameFilter = new IntentFilter("com.EvteRia.action.LOAD_NAME_OF_WEC_GAME");
    public LoadReceiver loadNameReceiver = new LoadReceiver();
    public IntentFilter userSelectionFilter = new IntentFilter("com.EvteRia.action.USER_SELECTION_OF_WEC_GAME");
    public SelectionReceiver userSelectionReceiver = new SelectionReceiver();
    public IntentFilter endTurnFilter = new IntentFilter("com.EvteRia.action.WHAT_ENDTHISTURN_OF_WEC_GAME");
    public EndTurnReceiver endTurnReceiver = new EndTurnReceiver();
    public IntentFilter fireFilter = new IntentFilter("com.EvteRiaWifi.action.WHAT_TO_FIRE_OF_WEC_GAME");
    public FireReceiver fireReceiver = new FireReceiver();
    public IntentFilter fireTargetFilter = new IntentFilter("com.EvteRia.action.WHERE_TO_FIRE_OF_WEC_GAME");
    public FireTargetReceiver fireTargetReceiver = new FireTargetReceiver();
    public IntentFilter endCompetitiveFilter = new IntentFilter("com.EvteRia.action.END_OF_COMPETITIVE_MOVE");
    public CompetitiveEndReceiver endCompetitiveReceiver = new CompetitiveEndReceiver();
    public IntentFilter pickupFilter = new IntentFilter("com.EvteRiaWifi.action.WHAT_TO_PICKUP_OF_WEC_GAME");
    public PickupReceiver pickupReceiver = new PickupReceiver();
    public IntentFilter piecesPickupFilter = new IntentFilter("com.EvteRia.action.WHAT_PIECES_PICKUP_OF_WEC_GAME");
    public PickupReceiver2 piecesPickupReceiver = new PickupReceiver2();
    public IntentFilter dropFilter = new IntentFilter("com.EvteRia.action.WHAT_TO_DROP_OF_WEC_GAME");
    public DropReceiver dropReceiver = new DropReceiver();
    public IntentFilter exchangeFilter = new IntentFilter("com.EvteRiaWifi.action.WHAT_TO_EXCHANGE_OF_WEC_GAME");
    public ExchangeReceiver exchangeReceiver = new ExchangeReceiver();
    public IntentFilter exchangeWithFilter = new IntentFilter("com.EvteRiaWifi.action.WHAT_TO_EXCHANGE_WITH_OF_WEC_GAME");
    public ExchangeReceiver2 exchangeWithReceiver = new ExchangeReceiver2();
    public IntentFilter reinforceFilter = new IntentFilter("com.EvteRia.action.WHAT_HAND_REINFORCE_OF_WEC_GAME");
    public ReinforceReceiver reinforceReceiver = new ReinforceReceiver();
    public IntentFilter selectOneFilter = new IntentFilter("com.EvteRia.action.SELECT_ONE_OF_WEC_GAME");
    public OptionReceiver selectOneReceiver = new OptionReceiver();
    public IntentFilter editorMoveFilter = new IntentFilter("com.EvteRiaWifi.action.WHAT_TO_EDITOR_MOVE_OF_WEC_GAME");
    public EditorMoveReceiver editorMoveReceiver = new EditorMoveReceiver();
    public IntentFilter editorMoveToFilter = new IntentFilter("com.EvteRiaWifi.action.WHAT_TO_EDITOR_MOVE_TO_OF_WEC_GAME");
    public EditorMoveToReceiver editorMoveToReceiver = new EditorMoveToReceiver();
    public IntentFilter editorDeleteFilter = new IntentFilter("com.EvteRia.action.WHAT_TO_EDITOR_DELETE_OF_WEC_GAME");
    public EditorDeleteReceiver editorDeleteReceiver = new EditorDeleteReceiver();
    public IntentFilter editorAddFilter = new IntentFilter("com.EvteRiaWifi.action.WHAT_TO_EDITOR_ADD_OF_WEC_GAME");
    public EditorAddReceiver editorAddReceiver = new EditorAddReceiver();
    public IntentFilter changeFilter = new IntentFilter("com.EvteRia.action.WHAT_TO_CHANGE_OF_WEC_GAME");
    public RuleChangeReceiver changeReceiver = new RuleChangeReceiver();
    /**
     * This pair delivers the path chosen in the dialog that the pending task, pathSelectRunnable,
     * opens.
     */
    public IntentFilter pathSelectFilter = new IntentFilter("com.EvteRia.action.WHAT_PATH_SELECT_OF_WEC_GAME");
    public PathSelectReceiver pathSelectReceiver = new PathSelectReceiver();
    /**
     * Filled by setEndTurnData and read by showEndThisTurnDialog; it stays null if that dialog
     * opens before any key is set.
     */
    public static String endTurnData=null;

    /**
     * Preselected counts for the game dialogs; each show… method copies its byte into the dialog's
     * count field before the dialog opens.
     */
    public static Byte moveSelection=0, fireSelection=0, dropSelection=0,
                       exchangeFromSelection=0, exchangeToSelection=0;
    /**
     * editorSelection is shared by the delete and editor-move dialogs, and addSelection by the add
     * and move-to dialogs, so the choices set for one dialog of a pair also become the other's.
     */
    public Byte editorSelection=0, addSelection=0;

    // directory of the saved games, for the file menu
    public String filePath = null;

    /*
     *main activity
     *@param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

	// The superclass call must come first; the Activity framework requires it before any other
	// setup.
	super.onCreate(savedInstanceState);

	// The static references are set before applyState and the view are created, so code started
	// from here can already reach the activity.
	instance=this;
	mainActivity=this;
	activity=this;
	currentActivity=this;
	activityHost=this;
	context=this;

	// One Resources object is shared under four names; each alias points to the same instance.
	resources=getResources();
	res=resources;
	appResources=resources;
	U=resources;

	// The no-argument Handler is bound to the looper of the thread running onCreate (the main
	// thread), so runnables posted through it can open dialogs.
	handler=new Handler();
	// Instance field initializers run before onCreate, so pathSelectRunnable already exists when
	// it is stored as the pending task.
	pendingTask=pathSelectRunnable;

	// the orientation worked on is the one the device shows
	landscape=(resources.getConfiguration().orientation!=Configuration.ORIENTATION_PORTRAIT);
	// Any orientation that is not portrait (landscape, square or undefined) counts as landscape,
	// and the portrait flags are its complement.
	portrait=!landscape;
	landscapeMode=landscape;
	portraitMode=portrait;

	// directories for the saved games and the view definitions
	File savedGames=new File(getFilesDir(),"saved_games");
	// mkdirs returns false if the directory already exists; the result is ignored, so a later
	// start just reuses it.
	savedGames.mkdirs();
	new File(getFilesDir(),"main").mkdirs();
	// The saved view definitions are loaded from the files directory before the game view exists.
	FixThisInstallFragmentListArray.loadSavedViews(getFilesDir());
	// The menu handler later passes this path to the file dialog as its save directory.
	filePath=savedGames.toString();

	// The handler and every dialog runnable go to GameView as static state before the view is
	// constructed, so the view and the game code can post them once play starts; the two -1 shorts
	// and the leading 1 are passed as they are.
	GameView.applyState((byte)1,
		(short)-1,(short)-1,EvteRiaActivity.handler,moveRunnable,
		userSelectionRunnable,endThisTurnRunnable,fireRunnable,
		fireSelectionRunnable,endCompetitiveRunnable,pickupRunnable,
		piecesPickupRunnable,dropRunnable,exchangeFromRunnable,
		exchangeToRunnable,reinforceRunnable,editorMoveRunnable,
		editorMoveToRunnable,editorDeleteRunnable,editorAddRunnable,
		refreshRunnable,viewListRunnable);

	// The content view, and every alias of it, is the single GameView made here.
	gameView=new GameView(this);
	glView=gameView;
	glSurfaceView=gameView;
	surfaceView=gameView;
	setContentView(gameView);
	// The renderer gets a link back to this activity, and GameFlags gets the same handler passed
	// to applyState.
	GameView.renderer.activity=this;
	GameFlags.handler=handler;

	// a new game when none is set up yet
	if(BoardState.currentUnit==0) {
	    // Because BoardState is static, it outlives a recreated activity, for example after
	    // rotation; the game is reset only while currentUnit is still 0, so a game already in
	    // progress is kept.
	    GameActions.resetGame();
	}

	actionBar=getActionBar();
	activityActionBar=actionBar;
	// The titles come from string resources; restoreTitles sets them back after an overlay.
	actionBar.setTitle(R.string.game_title);
	actionBar.setSubtitle(R.string.game_subtitle);
    }

    public void redraw() {
	// Asks the view for a new frame; each overlay case in onOptionsItemSelected calls this after
	// it changes a GameFlags flag, so the change shows at once.
	gameView.requestRender();
    }

    // adds the given window flags
    public void apply(int flags) {
	// addFlags only adds to the window's existing flags; nothing here clears them.
	getWindow().addFlags(flags);
    }

    @Override
    public void onPause() {
	super.onPause();
	// The view is paused before the receivers are removed, in the reverse order of onResume.
	gameView.onPause();
	// Each receiver unregistered here is registered once in onResume on the same application
	// context. Android throws IllegalArgumentException for a receiver that is not registered, so
	// the two lists must stay matched.
	MyApplication.context.unregisterReceiver(loadNameReceiver);
	MyApplication.context.unregisterReceiver(moveReceiver);
	MyApplication.context.unregisterReceiver(userSelectionReceiver);
	MyApplication.context.unregisterReceiver(endTurnReceiver);
	MyApplication.context.unregisterReceiver(fireReceiver);
	MyApplication.context.unregisterReceiver(fireTargetReceiver);
	MyApplication.context.unregisterReceiver(endCompetitiveReceiver);
	MyApplication.context.unregisterReceiver(pickupReceiver);
	MyApplication.context.unregisterReceiver(piecesPickupReceiver);
	MyApplication.context.unregisterReceiver(dropReceiver);
	MyApplication.context.unregisterReceiver(exchangeReceiver);
	MyApplication.context.unregisterReceiver(exchangeWithReceiver);
	MyApplication.context.unregisterReceiver(reinforceReceiver);
	MyApplication.context.unregisterReceiver(selectOneReceiver);
	MyApplication.context.unregisterReceiver(editorMoveReceiver);
	MyApplication.context.unregisterReceiver(editorMoveToReceiver);
	MyApplication.context.unregisterReceiver(editorDeleteReceiver);
	MyApplication.context.unregisterReceiver(editorAddReceiver);
	MyApplication.context.unregisterReceiver(changeReceiver);
	MyApplication.context.unregisterReceiver(pathSelectReceiver);
    }

    // the receivers are registered only while this activity is in front, so that they do not
    // answer the broadcasts of MyGooglePlayActivity's game as well
    @Override
    public void onResume() {
	super.onResume();
	gameView.onResume();
	// The receivers are registered on MyApplication.context, not on this activity, so onPause has
	// to unregister them there as well.
	MyApplication.context.registerReceiver(loadNameReceiver,loadNameFilter);
	MyApplication.context.registerReceiver(moveReceiver,moveFilter);
	MyApplication.context.registerReceiver(userSelectionReceiver,userSelectionFilter);
	MyApplication.context.registerReceiver(endTurnReceiver,endTurnFilter);
	MyApplication.context.registerReceiver(fireReceiver,fireFilter);
	MyApplication.context.registerReceiver(fireTargetReceiver,fireTargetFilter);
	MyApplication.context.registerReceiver(endCompetitiveReceiver,endCompetitiveFilter);
	MyApplication.context.registerReceiver(pickupReceiver,pickupFilter);
	MyApplication.context.registerReceiver(piecesPickupReceiver,piecesPickupFilter);
	MyApplication.context.registerReceiver(dropReceiver,dropFilter);
	MyApplication.context.registerReceiver(exchangeReceiver,exchangeFilter);
	MyApplication.context.registerReceiver(exchangeWithReceiver,exchangeWithFilter);
	MyApplication.context.registerReceiver(reinforceReceiver,reinforceFilter);
	MyApplication.context.registerReceiver(selectOneReceiver,selectOneFilter);
	MyApplication.context.registerReceiver(editorMoveReceiver,editorMoveFilter);
	MyApplication.context.registerReceiver(editorMoveToReceiver,editorMoveToFilter);
	MyApplication.context.registerReceiver(editorDeleteReceiver,editorDeleteFilter);
	MyApplication.context.registerReceiver(editorAddReceiver,editorAddFilter);
	MyApplication.context.registerReceiver(changeReceiver,changeFilter);
	MyApplication.context.registerReceiver(pathSelectReceiver,pathSelectFilter);
	// the view and fix-this-install lists set the menu flags and finish without rebuilding the menu
	invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // The nested conditional sets a priority: documentation, game status, game history, EULA,
        // view definitions, editor, then the main menu. For example, with showingGameStatus=1 and
        // editorMode=1 the game-status menu appears, and the editor menu returns once the status
        // overlay is closed.
        inflater.inflate(showingDocumentation==1 ?
        	  R.menu.main_for_documentation :showingGameStatus==1 ?
        			R.menu.main_for_game_status : showingGameHistory==1 ?
        			R.menu.main_for_game_history :eulaMode==1 ?
        			R.menu.main_for_eula : viewMode==1 ?
        			R.menu.main_for_view_definitions : editorMode==1 ?
						      R.menu.main_for_editor : R.menu.main, menu);
        // Returning true tells Android to show the menu just inflated.
        return true;
    }

    // back to the game or editor titles after an overlay
    public void restoreTitles() {
	// Only editorMode picks the titles; every other mode gets the game titles.
	if(editorMode==1) {
	    actionBar.setTitle(R.string.editor_title);
	    actionBar.setSubtitle(R.string.editor_subtitle);
	}else {
	    actionBar.setTitle(R.string.game_title);
	    actionBar.setSubtitle(R.string.game_subtitle);
	}
	// These clears sit outside both branches, so they happen whichever titles are restored.
	titleChanged=false;
	overlayShown=false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	DialogFragment editorMenuDialog;
	switch (item.getItemId()) {
	// Each overlay-exit item follows the same steps. It clears its mode byte before
	// invalidateOptionsMenu, so the rebuilt menu is no longer the overlay menu. It resets
	// replaySetting and restores the titles, then sets the matching GameFlags flag and redraws so
	// the view reacts. The four cases after this one differ only in which byte and flag they use.
	case R.id.GAMEHISTORY_ID:
	    showingGameHistory=0;
	    BoardState.replaySetting=(byte)0;
	    invalidateOptionsMenu();
	    restoreTitles();
	    GameFlags.gameHistoryFlag=(byte)1;
	    redraw();
	    return true;
	case R.id.GAMESTATUS_ID:
	    showingGameStatus=0;
	    BoardState.replaySetting=(byte)0;
	    invalidateOptionsMenu();
	    restoreTitles();
	    GameFlags.gameStatusFlag=(byte)1;
	    redraw();
	    return true;
	case R.id.EULA_ID :
	    eulaMode=0;
	    BoardState.replaySetting=(byte)0;
	    invalidateOptionsMenu();
	    restoreTitles();
	    GameFlags.eulaFlag=(byte)1;
	    redraw();
	    return true;
	case R.id.VIEW_DEFINITIONS_ID:
	    viewMode=0;
	    BoardState.replaySetting=(byte)0;
	    invalidateOptionsMenu();
	    restoreTitles();
	    GameFlags.viewDefinitionsFlag=(byte)1;
	    redraw();
	    return true;
	case R.id.DOCUMENTATION_ID:
	    showingDocumentation=0;
	    BoardState.replaySetting=(byte)0;
	    invalidateOptionsMenu();
	    restoreTitles();
	    GameFlags.documentationFlag=(byte)1;
	    redraw();
	    return true;
	case R.id.PLAY_CHANGE_MENU_ID:
	    // Opens the rule-change list as its own activity; it returns to onResume, which rebuilds
	    // the menu.
	    startActivity(new Intent(this,PlayChangeFragmentListArray.class));
	    return true;
	case R.id.EDITOR_MENU_ACTION_ID:
	    // Every editor-menu item opens EditorMenuDialog with a key string that selects its
	    // content, then shows it under a fragment tag.
	    editorMenuDialog=EditorMenuDialog.newInstance("editor_menu_action");
	    editorMenuDialog.show(getFragmentManager(),"editor_menu_action");
	    return true;
	case R.id.EDITOR_MENU_END_EDITOR_ID:
	    editorMenuDialog=EditorMenuDialog.newInstance("editor_menu_end");
	    editorMenuDialog.show(getFragmentManager(),"editor_menu_end");
	    return true;
	case R.id.EDITOR_MENU_REINFORCEMENT_ID:
	    editorMenuDialog=EditorMenuDialog.newInstance("editor_menu_rein");
	    editorMenuDialog.show(getFragmentManager(),"editor_menu_rein");
	    return true;
	case R.id.EDITOR_MENU_MISC_ID:
	    editorMenuDialog=EditorMenuDialog.newInstance("editor_menu_misc");
	    editorMenuDialog.show(getFragmentManager(),"editor_menu_misc");
	    return true;
	case R.id.EDITOR_MENU_LEVEL_ID:
	    editorMenuDialog=EditorMenuDialog.newInstance("editor_menu_level");
	    editorMenuDialog.show(getFragmentManager(),"editor_menu_level");
	    return true;
	case R.id.EDITOR_MENU_PAWNS_ID:
	    editorMenuDialog=EditorMenuDialog.newInstance("editor_menu_pawns");
	    editorMenuDialog.show(getFragmentManager(),"editor_menu_pawn");
	    return true;
	case R.id.EDITOR_MENU_ARTICLE_ID:
	    // This item uses the key "article_id" for both the dialog and its tag, not an editor_menu_
	    // name.
	    editorMenuDialog=EditorMenuDialog.newInstance("article_id");
	    editorMenuDialog.show(getFragmentManager(),"article_id");
	    return true;
	case R.id.EDITOR_MENU_COLOR_ID:
	    editorMenuDialog=EditorMenuDialog.newInstance("editor_menu_color");
	    editorMenuDialog.show(getFragmentManager(),"editor_menu_color");
	    return true;
	case R.id.EDITOR_MENU_PLAYER_PIECE_ID:
	    editorMenuDialog=EditorMenuDialog.newInstance("editor_menu_player_piece");
	    editorMenuDialog.show(getFragmentManager(),"editor_menu_player_piece");
	    return true;
	case R.id.EDITOR_MENU_PIECE_ORIENTATION_ID:
	    editorMenuDialog=EditorMenuDialog.newInstance("editor_menu_orient");
	    editorMenuDialog.show(getFragmentManager(),"editor_menu_orient");
	    return true;
	case R.id.VIEW_MENU_ID:
	    // Opens the same activity as viewListRunnable.
	    openViewList();
	    return true;
	case R.id.ACTION_MENU_ID:
	    GameMenuDialog actionMenuDialog=GameMenuDialog.newInstance("action");
	    // The action and file dialogs get the game view as their controller; the undo dialog below
	    // is shown without one.
	    actionMenuDialog.controller=gameView;
	    actionMenuDialog.show(getFragmentManager(),"action");
	    return true;
	case R.id.FILE_MENU_ID:
	    GameMenuDialog fileMenuDialog=GameMenuDialog.newInstance("file");
	    // The directory comes from filePath, set in onCreate; it is null if the dialog is opened
	    // before onCreate has run.
	    fileMenuDialog.saveDirectory=filePath;
	    fileMenuDialog.controller=gameView;
	    fileMenuDialog.show(getFragmentManager(),"file");
	    return true;
        case R.id.UNDO_MENU_ID:
	    GameMenuDialog undoMenuDialog=GameMenuDialog.newInstance("undo");
	    undoMenuDialog.show(getFragmentManager(),"undo");
	    return true;
	default:
	    // Unhandled items go to Activity, which returns false for unknown ids.
	    return super.onOptionsItemSelected(item);
	}
   }

    // SaveManager writes SaveBuffer.headerBytes: the saved game as it is, and a 0 that ends it
    // over whatever a longer game saved under the same name left in the file
    public static void prepareSaveData(byte[] data) {
	// Arrays.copyOf pads with zeros, so a 3-byte save becomes 4 bytes ending in 0. A null array
	// throws NullPointerException when data.length is read.
	SaveBuffer.headerBytes=java.util.Arrays.copyOf(data,data.length+1);
    }

    // the unit type the path chosen next applies to
    public static void setUnitType(String type) {
	// Stores the type in a static field that the path-select flow reads after pendingTask runs.
	unitType=type;
    }

    // names for the dialog of the pieces that can pick up
    public static void loadPickupNames(String[] pickupNames) {
	// These names are read by showPiecesPickupDialog, which copies them into
	// PickupDialogFragment.pickupNames.
	GameFlags.pickupPieces=pickupNames;
    }

    public final void refresh() {
	// The refresh is left to PieceNames; this activity holds no name state of its own.
	PieceNames.refresh();
    }

    // viewList runnable stored in gameview
    public Runnable viewListRunnable =new Runnable() {
	// This and each runnable below only call a show… or open method on this activity; GameView
	// gets them through applyState and decides when they run.
	public void run() {
		EvteRiaActivity.this.openViewList();
	    }
    };

    // reinforcement rite runnable stored in gameview
    public Runnable reinforceRunnable =new Runnable() {
	@Override
	 public void run() {
	       EvteRiaActivity.this.showReinforceDialog();
	       }
	};

   /**
    * Passed to applyState as refreshRunnable; it runs refresh, which goes to PieceNames.refresh.
    */
   public Runnable refreshRunnable =new Runnable() {
	    @Override
	    public void run() {
		 EvteRiaActivity.this.refresh();
	    }
    };

    // movefrom runnable stored in gameview
    public Runnable exchangeFromRunnable=new Runnable() {
	@Override
	public void run() {
	      EvteRiaActivity.this.showExchangeFromDialog();
	    }
    };

    // moveto runnable stored in gameview
    public Runnable exchangeToRunnable=new Runnable() {
	@Override
	public void run() {
	      EvteRiaActivity.this.showExchangeToDialog();
	}
    };

    // fire runnable stored in gameview
    public Runnable fireRunnable=new Runnable() {
	@Override
	public void run() {
	      EvteRiaActivity.this.showFireDialog();
	    }
    };

     // pick up runnable stored in gameview
    public Runnable pickupRunnable=new Runnable() {
             @Override
	     public void run() {
	         EvteRiaActivity.this.showPickupDialog();
	     }
	};

	// piecespickup runnable stored in gameview
	public Runnable piecesPickupRunnable=new Runnable() {
	    @Override
	    public void run() {
		 EvteRiaActivity.this.showPiecesPickupDialog();
	    }
	};

       public Runnable dropRunnable=new Runnable() {     // for pickup
	       @Override
	       public void run() {
		     EvteRiaActivity.this.showDropDialog();
	       }
       };

   // move runnable stored in gameview
   public Runnable moveRunnable =new Runnable() {
	    @Override
	    public void run() {
		EvteRiaActivity.this.showMoveDialog();
	    }
    };

    // userselection runnable stored in gameview
    public Runnable userSelectionRunnable =new Runnable() {
	   @Override
	   public void run() {
		 EvteRiaActivity.this.showUserSelectionDialog();
	   }
    };

    // fireselection runnable stored in gameview
    public Runnable fireSelectionRunnable =new Runnable() {
	   @Override
	   public void run() {
		 EvteRiaActivity.this.showFireSelectionDialog();
	   }
    };

    // end competitive runnable stored in gameview
    public Runnable endCompetitiveRunnable =new Runnable() {
	   @Override
	   public void run() {
		 EvteRiaActivity.this.showEndCompetitiveDialog();
	   }
    };

    // editor option runnable for editormove stored in gameview
	public Runnable editorMoveRunnable =new Runnable() {
		 @Override
		 public void run() {
		       EvteRiaActivity.this.showEditorMoveDialog();
		 }
	};

	// editor option runnable for editormoveto stored in gameview
	public Runnable editorMoveToRunnable =new Runnable() {
	    @Override
	    public void run() {
		  EvteRiaActivity.this.showEditorMoveToDialog();
	    }
	};

     	// editor option runnable for editordelete stored in gameview
	public Runnable editorDeleteRunnable =new Runnable() {
	    @Override
	    public void run() {
		 EvteRiaActivity.this.showEditorDeleteDialog();
	    }
	};

	// editor option runnable for editoradd stored in gameview
	public Runnable editorAddRunnable =new Runnable() {
	   @Override
	   public void run() {
		EvteRiaActivity.this.showEditorAddDialog();
	   }
	};

	// endThisTurn runnable stored in gameview
	public Runnable endThisTurnRunnable =new Runnable() {
	    @Override
	    public void run() {
		EvteRiaActivity.this.showEndThisTurnDialog();
	    }
	};

   // show path select runnable, the pending task
    public Runnable pathSelectRunnable =new Runnable() {
	   @Override
	   public void run() {
		 EvteRiaActivity.this.showPathSelectDialog();
	   }
    };

    // choices and selection for the move dialog
    public void setMoveChoices(String[] dialogOptions,Byte moveCount) {
	// The choices go to GameFlags.moveChoices, which showMoveDialog and showPathSelectDialog both
	// read, so setting move choices also changes the list the path dialog offers.
	GameFlags.moveChoices=dialogOptions;
	moveSelection=moveCount;
    }

    public final void showMoveDialog() {
	// The choices and count are read when the dialog is built, so setMoveChoices must run before
	// this runnable is posted for the dialog to show the new values.
	MoveDialog moveDialog=MoveDialog.newInstance(GameFlags.moveChoices);
	moveDialog.count=moveSelection;
	moveDialog.show(getFragmentManager(), "dialog for move");
    }

    public final void showFireDialog() {
	// Uses GameFlags.fireLabels and fireSelection; neither is set in this class.
	AttackRangeMode fireDialog=AttackRangeMode.newInstance(GameFlags.fireLabels);
	fireDialog.count=fireSelection;
	fireDialog.show(getFragmentManager(),"dialog for fire");
    }

    /**
     * Two-player play stops, by this player's "Stop Playing Online" or the opponent's: the receive
     * loop ends, rule changes are made here again, and this device takes taps again. The player
     * who is not the group owner frees its port 63105 (the loop that waits on it ends), so that
     * the next game can listen on it.
     */
    public static void stopPlaying() {
        // Clearing this static flag is what ends the receive loop, and re-enabling BoardState lets
        // this device take taps again.
        app.game.OptionsDialog.running = false;
        multiplayerMode = 0;
        BoardState.enabled = true;
        // Closing a ServerSocket makes a thread blocked in its accept() throw a SocketException,
        // which ends the loop waiting on the port. The group owner skips this step, and a null
        // socket means nothing is listening.
        if (!BoardState.isGroupOwner && DeviceDetailFragment.serverSocket != null) {
            try {
                DeviceDetailFragment.serverSocket.close();
            } catch (java.io.IOException e) {
                // A failed close is only printed; the other state above has already been reset.
                e.printStackTrace();
            }
        }
    }

    // key of the end turn dialog: PROMPT_WHITE, PROMPT_BLACK, WHITE, BLACK or DRAW
    public static void setEndTurnData(String dialogPrompt) {
        // Must be called before endThisTurnRunnable runs, since the dialog reads the key when it
        // is built.
        endTurnData=dialogPrompt;
    }

    // dialog box option for endthisturn
    public final void showEndThisTurnDialog() {
	// ResultDialog gets the key string as it stands.
	DialogFragment endThisTurnDialog=ResultDialog.newInstance(endTurnData);
	endThisTurnDialog.show(getFragmentManager(),"dialog for Endthisturn");
    }

    // dialog for selecting the piece to move to
    public final void showExchangeToDialog() {
	ExchangeTargetDialog exchangeToDialog=ExchangeTargetDialog.newInstance(GameFlags.exchangeToLabels);
	// The labels go both into newInstance and into the static exchangeTargets field.
	ExchangeTargetDialog.exchangeTargets=GameFlags.exchangeToLabels;
	exchangeToDialog.targetCount=exchangeToSelection;
	exchangeToDialog.show(getFragmentManager(),"dialog for exchange to");
    }

    // dialog to choose the initial piece to move
    public final void showExchangeFromDialog() {
	ExchangeArticleDialog exchangeFromDialog=ExchangeArticleDialog.newInstance(GameFlags.exchangeFromLabels);
	// As with the exchange-to dialog, the labels go to newInstance and to a static field, and the
	// preselected count goes on the instance.
	ExchangeArticleDialog.exchangeItems=GameFlags.exchangeFromLabels;
	exchangeFromDialog.itemCount=exchangeFromSelection;
	exchangeFromDialog.show(getFragmentManager(),"dialog for exchange from");
    }

    // to show the dialog for pickup
    public final void showPickupDialog() {
	// Cell.newInstance takes the pickup labels and returns the DialogFragment shown here.
	DialogFragment pickupDialog=Cell.newInstance(GameFlags.pickupLabels);
	pickupDialog.show(getFragmentManager(), "dialog for pickup");
    }

    // to show the dialog for the availabel pieces for pickup
    public final void showPiecesPickupDialog() {
	DialogFragment pickupDialog=new PickupDialogFragment();
	// The static field is set before show, so the dialog has the names when it builds.
	PickupDialogFragment.pickupNames=GameFlags.pickupPieces;
	pickupDialog.show(getFragmentManager(), "dialog for pieces for pickup");
    }

    // dialog for selecting from pickup piece choices
    public final void showDropDialog() {
	DropDialog dialogFragment=new DropDialog();
	// The options are static on DropDialog, but optionCount is set on this instance.
	DropDialog.dropOptions= GameFlags.dropLabels;
	dialogFragment.optionCount= dropSelection;
	dialogFragment.show(getFragmentManager(),"dialog for drop");
    }

    public final void showFireSelectionDialog() {
	// Bonus is shown without arguments; it gets nothing from this class.
	DialogFragment fireSelectionDialog=new Bonus();
	fireSelectionDialog.show(getFragmentManager(),"dialog for fire_selection");
    }

    // dialog for the user selection
    public final void showUserSelectionDialog() {
	DialogFragment userSelectionDialog=new PieceSelectionDialog();
	userSelectionDialog.show(getFragmentManager(),"dialog for user_selection");
    }

    // end of competitive move
    public final void showEndCompetitiveDialog() {
	DialogFragment endCompetitiveDialog=new EndCompetitiveDialog();
	endCompetitiveDialog.show(getFragmentManager(),"dialog for end of competitive move");
    }

     // dialog for reinforce
    public final void showReinforceDialog() {
	// HandDialogFragment.newInstance takes no arguments; nothing from this class is passed to it.
	HandDialogFragment reinforceDialog=HandDialogFragment.newInstance();
	reinforceDialog.show(getFragmentManager(), "dialog for reinforce");
    }

    // choices for the editor add and move to dialogs
    public void setEditorAddChoices(String[] dialogOptions, Byte selectionNo, String[] dialogValues) {
       // The add and move-to dialogs both read choiceLabels, choiceValues and addSelection, so
       // this also sets the choices the move-to dialog shows.
       GameFlags.choiceLabels= dialogOptions;
       addSelection = selectionNo;
       GameFlags.choiceValues=dialogValues;
    }

    // dialog for editor to add
    public final void showEditorAddDialog() {
	DialogFragment editorAddDialog=new AddDialog();
	// All three values are static on AddDialog and copied just before show, so the last set… call
	// before the runnable decides what appears.
	AddDialog.addOptions=GameFlags.choiceLabels;
	AddDialog.addChoices=GameFlags.choiceValues;
	AddDialog.addCount=addSelection;
	editorAddDialog.show(getFragmentManager(),"dialog for editoradd");
    }

    // choices for the editor delete and move dialogs
    public void setEditorDeleteChoices(String[] dialogOptions, Byte selectionNo, String[] dialogValues) {
	    // setEditorDeleteChoices and setEditorMoveChoices write the same three fields, so
	    // whichever ran last sets both the delete and the editor-move dialogs.
	    GameFlags.editLabels=dialogOptions;
	    editorSelection=selectionNo;
	    GameFlags.editValues=dialogValues;
    }

    // to open the dialog with the choices to delete
    public final void showEditorDeleteDialog() {
	DialogFragment editorDeleteDialog=new DeleteDialog();
	// The labels and values arrays are handed to DeleteDialog as they are, not copied.
	DeleteDialog.deleteOptions=GameFlags.editLabels;
	DeleteDialog.deleteChoices=GameFlags.editValues;
	DeleteDialog.deleteCount=editorSelection;
	editorDeleteDialog.show(getFragmentManager(),"dialog for editordelete");
    }

    // dialog choices for editor to move the pieces
    public void setEditorMoveChoices(String[] dialogOptions, Byte selectionNo, String[] dialogValues) {
        GameFlags.editLabels=dialogOptions;
        editorSelection=selectionNo;
        GameFlags.editValues=dialogValues;
    }

    // to show what piece the editor wants to move
    public final void showEditorMoveDialog() {
	// MoveDialog2 gets the editLabels/editValues pair that the delete dialog also reads.
	DialogFragment editorMoveDialog=new MoveDialog2();
	MoveDialog2.moveOptions=GameFlags.editLabels;
	MoveDialog2.moveChoices=GameFlags.editValues;
	MoveDialog2.moveCount=editorSelection;
	editorMoveDialog.show(getFragmentManager(),"dialog for editormove");
    }

    // opens the list of views
    public final void openViewList() {
	// The list runs as a separate activity, so onPause and onResume unregister and re-register the
	// receivers around it.
	Intent viewList=new Intent(this,ViewFragmentListArray.class);
	startActivity(viewList);
    }

    // choices for editormove to
    public final void showEditorMoveToDialog() {
	DialogFragment editorMoveToDialog=new MoveToDialog();
	// The move-to dialog reads the add dialog's fields (choiceLabels, choiceValues, addSelection),
	// which setEditorAddChoices fills.
	MoveToDialog.moveLabels=GameFlags.choiceLabels;
	MoveToDialog.moveValues=GameFlags.choiceValues;
	MoveToDialog.moveCount=addSelection;
	editorMoveToDialog.show(getFragmentManager(), "dialog for editormoveto");
    }

    // show path select dialog
    public final void showPathSelectDialog() {
	// The path dialog reuses GameFlags.moveChoices, so the move choices must hold the path options
	// before pendingTask runs.
	DialogFragment pathSelectDialog=PathSelectDialog.newInstance(GameFlags.moveChoices);
	pathSelectDialog.show(getFragmentManager(), "dialog for path select");
    }
}
