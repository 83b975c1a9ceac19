package com.EvteRia;

import app.resources.kit.PieceNames;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.game.AttackRangeMode;
import app.game.Bonus;
import app.game.MoveDialog;
import app.game.DropReceiver;
import app.game.EditorAddReceiver;
import app.game.PathSelectDialog;
import app.game.EditorDeleteReceiver;
import app.game.Cell;
import app.game.EditorMoveReceiver;
import app.game.PickupDialogFragment;
import app.game.EditorMoveToReceiver;
import app.game.HandDialogFragment;
import app.game.CompetitiveEndReceiver;
import app.game.EndTurnReceiver;
import app.game.GameActions;
import app.game.OptionsDialog;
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
import app.game.PickupReceiver2;
import app.game.DropDialog;
import app.game.LoadReceiver;
import app.game.AddDialog;
import app.game.ReinforceReceiver;
import app.game.DeleteDialog;
import app.game.GameView;
import app.game.OptionReceiver;
import app.game.MoveDialog2;
import app.game.SelectionReceiver;
import app.game.MoveToDialog;
import app.game.EndCompetitiveDialog;
import app.game.ResultDialog;
import app.game.ExchangeArticleDialog;
import app.game.SaveManager;
import app.game.ExchangeTargetDialog;
import app.game.RuleChangeReceiver;
import app.game.PathSelectReceiver;
import app.board.MoveTextWriter;
import app.text.StringHelper;
import app.model.a_2;
import b.c.a.a.c.k.e;
import b.c.a.a.f.i.c_2;
import b.c.a.a.f.i.d;
import b.c.a.a.f.i.h.b_2;
import b.c.a.a.f.i.h.f;
import b.c.a.a.f.i.h.g;
import b.c.a.a.f.i.h.k;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyGooglePlayActivity extends Activity
    implements e.b_2, e.c_2,
               View.OnClickListener, b_2, f, g,c_2 {

    // request codes
    private static final int RC_SIGN_IN = 9001;
    private static final int RC_SELECT_PLAYERS = 10000;
    private static final int RC_INVITATION_INBOX = 10001;
    private static final int RC_WAITING_ROOM = 10002;

    // the game views
    public static GameView gameView;
    // the same view under the name the option receiver uses
    public static GameView glView;

    // activity handler
    public static Handler handler = new Handler();

    // activity flages
    public static boolean gameViewActive = false;
    // gameViewActive under the name other screens test
    public static boolean isActive = false;
    public boolean resolvingError = false,
                           signInRequested = false, autoSignIn=true,
                           popupSuppressed = false;

    // which options menu is shown
    public static byte editorMode = 0, eulaMode = 0,gameStatusMode=0,
                gameHistoryMode = 0, documentationMode = 0;

    // other activity elements
    public static Activity mainActivity;
    public static MyApplication app;
    // other names of mainActivity and app
    public static Activity instance;
    public static MyApplication application;
    public static ActionBar actionBar;
    public static Resources resources;

    // This is the API client for the Google api.
    // This object is very important for the Google API.
    public static e apiClient;

    // id of the room we are currently in
    public static String pendingMatchId = null;

    // The participants in the currently active game.
    public static ArrayList<d> participants = null;
    // My participant ID in the currently active game.
    public static String currentPlayerId = null;
    // the buffer for the messages we will send/receive to/from the other app
    public static byte[] messageBuffer = new byte[1000];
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
    public IntentFilter pathSelectFilter = new IntentFilter("com.EvteRia.action.WHAT_PATH_SELECT_OF_WEC_GAME");
    public PathSelectReceiver pathSelectReceiver = new PathSelectReceiver();
    public static String endTurnData=null;

    public static Byte moveSelection=0, fireSelection=0, dropSelection=0,
                       exchangeFromSelection=0, exchangeToSelection=0;
    public Byte editorSelection, addSelection;
    public boolean screensEnabled = true;
    public String filePath = null;

    // pending requests, cleared before a game or a room is started
    public Map<String, Integer> pendingRequests = new HashMap<String, Integer>();

    public Set<String> pendingRequestIds = new HashSet<String>();

    // id of the invitation received through the invitation listener
    public String pendingInvitation = null;

    /*
     * Identifies the different views that our application may be in.
     */
    public static final int[] screenIds = {
        R.id.screen_game,
        R.id.screen_main,
        R.id.screen_sign_in,
        R.id.screen_wait
    };
    public int currentScreen = -1;

    /*
     * Identifies the various UI elements.
     */
    public static final int[] buttonIds = {
        R.id.button_accept_popup_invitation,
        R.id.button_invite_players,
        R.id.button_quick_game,
        R.id.button_see_invitations,
        R.id.button_sign_in,
        R.id.button_sign_out,
        R.id.button_single_player,
        R.id.button_single_player_2
    };

    /*
     *main activity
     *@param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

	super.onCreate(savedInstanceState);

	setContentView(R.layout.activity_main);

	resources=getResources();

	// directory of the saved games, for the file menu's load list
	filePath=getFilesDir()+"/saved_games";

	app = new MyApplication();
	application = app;

	app.context=getApplicationContext();

	// Create the Google API Client with access to Games
        e.a_2 builder = new e.a_2(this);
	PieceNames.checkNotNull(this, "Listener must not be null");
	builder.o.add(this);
	PieceNames.checkNotNull(this, "Listener must not be null");
	builder.p.add(this);
	b.c.a.a.c.k.a_2 gamesApi = b.c.a.a.f.c_2.f;
	PieceNames.checkNotNull(gamesApi, "Api must not be null");
	builder.j.put(gamesApi, null);
	List scopes = gamesApi.a_5.a(null);
	builder.c.addAll(scopes);
	builder.b_4.addAll(scopes);
	Scope gamesScope = b.c.a.a.f.c_2.d;
	PieceNames.checkNotNull(gamesScope, "Scope must not be null");
	builder.b_4.add(gamesScope);

        apiClient = builder.a();

	// set the on-click listeners for the buttons controlling activities
	for (int id : buttonIds) {
	    findViewById(id).setOnClickListener(this);
	}

	GameView.applyState((byte)1,
		(short)-1,(short)-1,MyGooglePlayActivity.handler,moveRunnable,
		userSelectionRunnable,endThisTurnRunnable,fireRunnable,
		fireSelectionRunnable,endCompetitiveRunnable,pickupRunnable,
		piecesPickupRunnable,dropRunnable,exchangeFromRunnable,
		exchangeToRunnable,reinforceRunnable,editorMoveRunnable,
		editorMoveToRunnable,editorDeleteRunnable,editorAddRunnable,
		refreshRunnable,viewListRunnable);

	actionBar=getActionBar();
	mainActivity=this;
	instance=this;
	EvteRiaActivity.networkMode=(byte)1;
	EvteRiaActivity.onlineMode=(byte)1;
    }

    // handles the buttons of the screens
    @Override
    public void onClick(View v) {
	Intent intent;

	switch (v.getId()) {
	case R.id.button_single_player:
	case R.id.button_single_player_2:
	    // play a single-player game
            clearPendingRequests();
	    // not online: turns and rule changes stay on this device
	    BoardState.settingP8=0;
	    EvteRiaActivity.multiplayerMode=0;
	    startGameView();
	    break;
	case R.id.button_sign_in:
	    signInRequested=true;
	    // Check that the app has been set up properly and warn the user
	    // about the set up problems found.
	    int potentialProblemNo = 0;
	    String outputMsg;
	    StringBuilder problem = StringHelper.newStringBuilder("The following set up problems were found:\n\n");

	    // the package name must not be the one of the sample
	    if (getPackageName().startsWith("com.google.example.games")) {
		problem.append("- Package name cannot be com.google.*. You need to change the sample's package name to your own package.").append("\n");
		potentialProblemNo=1;
	    }

	    // the placeholder ids must have been replaced
	    String[] stringsToCheck = new String[] {
		getString(R.string.app_id)
	    };

	    for(String aString:stringsToCheck) {
		if (aString.toLowerCase().contains("replaceme")) {
		    problem.append("- You must replace all placeholder IDs in the ids.xml file by your project's IDs.").append("\n");
		    potentialProblemNo=1;
		    break;
		}
	    }
	    // report the problems detected to user
	    if(potentialProblemNo==1){
		outputMsg=problem.append("\n\nThese problems may prevent the app from working properly.").toString();
		PieceNames.showAlert(this,outputMsg);
	    }
	    apiClient.a();
	    break;
	case R.id.button_sign_out:
	    // sign out
	    signInRequested = false;
	    b.c.a.a.f.c_2.a(apiClient);
	    apiClient.b();
	    // show sign in button and explanation
	    showScreen(R.id.screen_sign_in);
	    break;
	case R.id.button_accept_popup_invitation:
	    // user wants to accept the invitation shown on the invitation popup
	    // (the one we got through the OnInvitationReceivedListener).
	    joinRoomById(pendingInvitation);
	    pendingInvitation = null;
	    break;
	case R.id.button_invite_players:
	    // show list of invitable players
	    intent = ((b.c.a.a.g.d.e) b.c.a.a.f.c_2.i).a(apiClient, 1, 1);
	    showScreen(R.id.screen_wait);
	    startActivityForResult(intent, RC_SELECT_PLAYERS);
	    break;
	case R.id.button_see_invitations:
	    // show list of pending invitations
	    intent = b.c.a.a.f.c_2.h.a(apiClient);
	    showScreen(R.id.screen_wait);
	    startActivityForResult(intent, RC_INVITATION_INBOX);
	    break;
	case R.id.button_quick_game:
	    // user wants to play against a random opponent right now
	    startQuickGame();
	    break;
	}
    }

   public void clearPendingRequests() {
       pendingRequests.clear();
       pendingRequestIds.clear();
   }

    /** Sends the message to every participant of the room but this player, as a 0-ended byte string. */
    public static void sendToOthers(String message) {
	for(int counter = 0;counter<message.length();counter++)
	    messageBuffer[counter]=(byte)message.charAt(counter);
	messageBuffer[message.length()]=0;
	for (b.c.a.a.f.i.d participant : participants) {
	    if (participant.A().equals(currentPlayerId)) {
		continue;
	    }
	    ((b.c.a.a.g.d.e) b.c.a.a.f.c_2.i).a(apiClient, null, messageBuffer, pendingMatchId, participant.A());
	}
    }

    public void startGameView() {
	gameViewActive = true;
	isActive = true;
	showScreen(R.id.screen_game);
	gameView=new GameView(this);
	glView = gameView;
	setContentView(gameView);
	GameView.renderer.activity=this;
	GameFlags.handler=handler;
	// the path dialog of a move is shown by this game
	EvteRiaActivity.pendingTask=pathSelectRunnable;
	screensEnabled=false;
    }

    // keeps the screen on
    public void setKeepScreenOn() {
	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // lets the screen go off again
    public void clearKeepScreenOn() {
	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // Starts a game right now with a random opponent
    public void startQuickGame() {
	// auto-match criteria to invite one random automatch opponent.
	Bundle am = b.c.a.a.f.i.h.e.a(1, 1, 0L);

	// build the room config:
	b.c.a.a.f.i.h.e.a_2 roomConfigBuilder = b.c.a.a.f.i.h.e.a(this);
	roomConfigBuilder.c = this;
	roomConfigBuilder.b = this;
	roomConfigBuilder.h = am;

	// display the waiting room UI
	showScreen(R.id.screen_wait);
	// prevent screen from sleeping during handshake
	setKeepScreenOn();

	clearPendingRequests();

	((b.c.a.a.g.d.e) b.c.a.a.f.c_2.i).a(apiClient,new k(roomConfigBuilder));
    }

    // when we get an invitation, then we should store it in an instance variable.
    @Override
    public void a(b.c.a.a.f.i.a_2 invitation) {
	pendingInvitation = invitation.g();
	if(!screensEnabled) {
	    return;
	}
	// show the popup on the screen
	((TextView)findViewById(R.id.incoming_invitation_text)).setText(
		invitation.e().getDisplayName() + " " +
		getString(R.string.is_inviting_you));
	showScreen(currentScreen);
    }

    @Override
    public void a(String arg0) {}

    @Override
    public void b(String arg0) {}

    // called when an invitation has been removed
    @Override
    public void c(String arg0) {
       if (pendingInvitation!=null && pendingInvitation.equals(arg0)) {
            pendingInvitation = null;
            showScreen(currentScreen);
        }
    }

    // called when a message from the other player is received
    @Override
    public void a(b.c.a.a.f.i.h.a_2 realTimeMessage) {

	// gets the bytes from the message
	byte[] messageBytes=realTimeMessage.c;

	// unwrap message bytes in string
	StringBuilder stringBuilder=new StringBuilder();
	for(int x=0;x<1000 && x<messageBytes.length && messageBytes[x]!=0;x++) {
	    stringBuilder.append((char)messageBytes[x]);
	}

	// copies string into OptionsDialog.lastMessage
	OptionsDialog.lastMessage=stringBuilder.toString();

	if(OptionsDialog.parseRequest(OptionsDialog.lastMessage)) {
	    GameFlags.resetRequest();
	    mainActivity.runOnUiThread(new Runnable(){
		public void run() {
		    gameView.requestRender();
		}
	    });
	}
	else if(OptionsDialog.lastMessage==null){
	    return;
	}

	// the other player has denied the play change
	else if(OptionsDialog.lastMessage.equals("Denied")){
	    Toast.makeText(mainActivity,R.string.play_change_request_denied,Toast.LENGTH_LONG).show();
	}
	else {
	    // play change has been accepted by the other side
	    if((OptionsDialog.lastMessage.equals( "endofwifi")==false)
		    && OptionsDialog.lastMessage.indexOf(":")!=-1
		    && (OptionsDialog.lastMessage.substring(0, OptionsDialog.lastMessage.indexOf(":")).equals("response"))){
		OptionsDialog.payload=OptionsDialog.lastMessage.substring(OptionsDialog.lastMessage.indexOf(":")+1);
		StringBuffer key=new StringBuffer(256);
		StringBuffer value=new StringBuffer(256);
		StringBuffer value2=new StringBuffer(256);
		int operationCode;
		operationCode=RuleChangeReceiver.readField(OptionsDialog.payload,0,key);
		if(key.toString().equals("rgeneral_movement")) {
		    int valueStart=operationCode+1;
		    if(OptionsDialog.payload.substring(valueStart).indexOf(":")!=-1) {
			String rest=OptionsDialog.payload.substring(valueStart);
			RuleChangeReceiver.readLine(rest.substring(rest.indexOf(":")+1),0,value2);
		    }
		    else {
			RuleChangeReceiver.readLine(OptionsDialog.payload,operationCode,value);
		    }
		}
		else {
		    RuleChangeReceiver.readLine(OptionsDialog.payload,operationCode,value);
		}
		OptionsDialog.saving=true;
		RuleChangeReceiver.applyChange(key.toString(),value,value2);
		OptionsDialog.saving=false;
		StringBuilder pathBuilder=new StringBuilder();
		String pathname=StringHelper.appendFilesDir(MyApplication.context,pathBuilder,"/saved_games/auto_save");
		MyGooglePlayActivity.mainActivity.runOnUiThread(new Runnable() {
		    public void run() {
			Toast.makeText(MyGooglePlayActivity.mainActivity,R.string.play_change_request_accepted,
				Toast.LENGTH_LONG).show();
		    }
		});
		SaveManager.save(pathname,1);
		mainActivity.runOnUiThread(new Runnable(){
		    public void run() {
			gameView.requestRender();
		    }
		});
	    }
	    else if(OptionsDialog.lastMessage.equals( "endofwifi")) {
		EvteRiaActivity.networkMode=(byte)0;
		EvteRiaActivity.onlineMode=(byte)0;
		EvteRiaActivity.pendingWifi=false;
		// the other player took white: this device plays black on the same new board, white to
		// move, and takes no tap till white's turn arrives
		EvteRiaActivity.localColor="BLACK";
		GameActions.resetGame();
		MoveTextWriter.switchTurn();
		BoardState.enabled=false;
		if(BoardState.currentTurn==BoardState.TurnSide.white_s_turn)
		    MoveTextWriter.setTurnRecords(0,BoardState.codeU0);
		mainActivity.runOnUiThread(new Runnable() {
		    public void run() {
			Toast.makeText(MyGooglePlayActivity.mainActivity,R.string.internet_setup_complete,Toast.LENGTH_LONG).show();
			gameView.requestRender();
		    }
		});
	    }
	    else if(OptionsDialog.lastMessage.equals("stopplayingonline"))
                EvteRiaActivity.stopPlaying();
	    else {// regular online move
		String payload=OptionsDialog.payload;
		int sourceEnd=(payload==null) ? -1 : payload.indexOf(":");
		if(sourceEnd==-1) {
		    return;
		}
		String remainder=payload.substring(sourceEnd+1);
		int targetEnd=remainder.indexOf(":");
		if(targetEnd==-1) {
		    return;
		}
		int sourceIndex;
		try {
		    sourceIndex=Short.parseShort(payload.substring(0, sourceEnd))-1;
		} catch(NumberFormatException ex) {
		    return;
		}
		// the turn is black's when this player plays white (localColor), as playMove takes it
		boolean blackTurn="WHITE".equals(EvteRiaActivity.localColor);
		int labelCount=blackTurn ? BoardState.labelsU8.length : BoardState.labelsS8.length;
		if(sourceIndex<0 || sourceIndex>=labelCount) {
		    return;
		}
		OptionsDialog.moveSource=payload.substring(0, sourceEnd);
		OptionsDialog.moveTarget=remainder.substring(0, targetEnd);
		OptionsDialog.moveValue=remainder.substring(targetEnd+1);
		if(blackTurn)
		    BoardState.labelsU8[sourceIndex]=OptionsDialog.moveValue.substring(1)+"\n";
		else
		    BoardState.labelsS8[sourceIndex]=OptionsDialog.moveValue.substring(1)+"\n";
		BoardState.settingR8=(byte)1;
		GameActions.playMove(OptionsDialog.moveTarget);
		BoardState.flagBa =false;
	    }
	}
    }// end of onRealTimeMessageReceived

    //called when the sign-in was successful
    @Override
    public void a(Bundle connectionHint) {
	// register for invitations
	b.c.a.a.f.c_2.h.a(apiClient, this);
	// if we were invited to join a room, we need to accept it.
	if (connectionHint != null) {
	    b.c.a.a.f.i.a_2 invitation = (b.c.a.a.f.i.a_2)connectionHint.getParcelable("invitation");
	    if (invitation != null && invitation.g() != null) {
		joinRoomById(invitation.g());
		return;
	    }
	}
	showSignInOrMain();
    }

    // the connection was suspended, connect again
    @Override
    public void a(int i) {
	apiClient.a();
    }

    // the connection failed: try to resolve it or show an error
    @Override
    public void a(a_2 connectionResult) {
	// already resolving an error
	if (resolvingError) {
	    return;
	}
	if(signInRequested || autoSignIn) {
	    boolean resolved = false;
	    autoSignIn = false;
	    signInRequested = false;
	    e tempClient=apiClient;
	    String outputMsg=getString(R.string.signin_other_error);
	    // error can be resolved
	    if(connectionResult.d0()) {
		// show a dialog for  user to complete sign in
		try {
		    if(connectionResult.d0()) {
			startIntentSenderForResult(connectionResult.d.getIntentSender(), RC_SIGN_IN, null, 0, 0, 0);
		    }
		    resolved = true;
		} catch(IntentSender.SendIntentException ex) {
		    tempClient.a();
		}
	    }else {
		Dialog dialog = b.c.a.a.c.f.a(connectionResult.c, this, RC_SIGN_IN, null);
		if(dialog != null) {
		    dialog.show();
		}else {
		    PieceNames.showAlert(this,outputMsg);
		}
	    }
	    resolvingError = resolved;
	}
	showScreen(R.id.screen_sign_in);
    }

    // choices and selection for the move dialog
    public void setMoveChoices(String[] dialogOptions,Byte moveCount) {
	GameFlags.moveChoices=dialogOptions;
	moveSelection=moveCount;
    }

    public final void showMoveDialog() {
	MoveDialog moveDialog=MoveDialog.newInstance(GameFlags.moveChoices);
	MoveDialog.moveTargets=GameFlags.moveChoices;
	moveDialog.count=moveSelection;
	moveDialog.show(getFragmentManager(), "dialog for move");
    }

    // called when we left the room
    @Override
    public void a(int i, String matchId) {
	showSignInOrMain();
    }

    // called when the room has been created
    @Override
    public void a(int statusCode, b.c.a.a.f.i.h.d room) {
	if (statusCode != 0) {
	    showGameProblem();
	    return;
	}
	updateParticipants(room);
    }

    // joined room succesufully
    @Override
    public void b(int statusCode, b.c.a.a.f.i.h.d room) {
	if (statusCode != 0) {
	    showGameProblem();
	    return;
	}
	// show the waiting room UI
	startWaitingRoom(room);
    }

    // before game starts
    @Override
    public void c(int statusCode, b.c.a.a.f.i.h.d room) {
	if(statusCode!=0) {
	    showGameProblem();
	    return;
	}

	pendingMatchId = room.j();
	startWaitingRoom(room);
    }

    // when we have been disconnected from the room
    @Override
    public void c(b.c.a.a.f.i.h.d room) {
       pendingMatchId=null;
       showGameProblem();
    }

    // when connected to the room
    @Override
    public void a(b.c.a.a.f.i.h.d room) {
	participants = room.c0();
	currentPlayerId = room.a(b.c.a.a.f.c_2.j.a(apiClient));
	if (pendingMatchId == null) {
	    pendingMatchId = room.j();
	}
    }

    @Override
    public void b(b.c.a.a.f.i.h.d room) {
	updateParticipants(room);
    }

    @Override
    public void d(b.c.a.a.f.i.h.d room) {
	updateParticipants(room);
    }

    public final void showFireDialog() {
	AttackRangeMode fireDialog=AttackRangeMode.newInstance(GameFlags.fireLabels);
	AttackRangeMode.fireTargets=GameFlags.fireLabels;
	fireDialog.count=fireSelection;
	fireDialog.show(getFragmentManager(),"dialog for fire");
    }

    // when requested data for endturn dialog fragment from the other player's side
    public static void setEndTurnData(String dialogPrompt) {
        endTurnData=dialogPrompt;
    }

    // dialog box option for endthisturn
    public final void showEndThisTurnDialog() {
	DialogFragment endThisTurnDialog=ResultDialog.newInstance(endTurnData);
	ResultDialog.promptKey=endTurnData;
	endThisTurnDialog.show(getFragmentManager(),"dialog for Endthisturn");
    }

    // dialog for selecting the piece to move to
    public final void showExchangeToDialog() {
	ExchangeTargetDialog exchangeToDialog=ExchangeTargetDialog.newInstance(GameFlags.exchangeToLabels);
	ExchangeTargetDialog.exchangeTargets=GameFlags.exchangeToLabels;
	exchangeToDialog.targetCount=exchangeToSelection;
	exchangeToDialog.show(getFragmentManager(),"dialog for exchange to");
    }

    // dialog to choose the initial piece to move
    public final void showExchangeFromDialog() {
	ExchangeArticleDialog exchangeFromDialog=ExchangeArticleDialog.newInstance(GameFlags.exchangeFromLabels);
	ExchangeArticleDialog.exchangeItems=GameFlags.exchangeFromLabels;
	exchangeFromDialog.itemCount=exchangeFromSelection;
	exchangeFromDialog.show(getFragmentManager(),"dialog for exchange from");
    }

    // to show the dialog for pickup
    public final void showPickupDialog() {
	DialogFragment pickupDialog=Cell.newInstance(GameFlags.pickupLabels);
	Cell.targets=GameFlags.pickupLabels;
	pickupDialog.show(getFragmentManager(), "dialog for pickup");
    }

    // to show the dialog for the availabel pieces for pickup
    public final void showPiecesPickupDialog() {
	String[] pieces=GameFlags.pickupPieces;
	DialogFragment pickupDialog=new PickupDialogFragment();
	PickupDialogFragment.pickupNames=pieces;
	PickupDialogFragment.pickupNames=GameFlags.pickupPieces;
	Bundle settings=new Bundle();
	pickupDialog.show(getFragmentManager(), "dialog for pieces for pickup");
    }

    // dialog for selecting from pickup piece choices
    public final void showDropDialog() {
	String[] dialogOptions=GameFlags.dropLabels;
	DropDialog dialogFragment=new DropDialog();
	DropDialog.dropOptions=dialogOptions;
	Bundle settings=new Bundle();
	DropDialog.dropOptions= GameFlags.dropLabels;
	dialogFragment.optionCount= dropSelection;
	dialogFragment.show(getFragmentManager(),"dialog for drop");
    }

    public final void showFireSelectionDialog() {
	DialogFragment fireSelectionDialog=new Bonus();
	Bundle settings=new Bundle();
	fireSelectionDialog.show(getFragmentManager(),"dialog for fire_selection");
    }

    // dialog for the user selection
    public final void showUserSelectionDialog() {
	DialogFragment userSelectionDialog=new PieceSelectionDialog();
	Bundle settings=new Bundle();
	userSelectionDialog.show(getFragmentManager(),"dialog for user_selection");
    }

    // end of competitive move
    public final void showEndCompetitiveDialog() {
	DialogFragment endCompetitiveDialog=new EndCompetitiveDialog();
	Bundle settings=new Bundle();
	endCompetitiveDialog.show(getFragmentManager(),"dialog for end of competitive move");
    }

     // dialog for reinforce
    public final void showReinforceDialog() {
	HandDialogFragment reinforceDialog=HandDialogFragment.newInstance();
	reinforceDialog.show(getFragmentManager(), "dialog for reinforce");
    }

    // choices for the editor add and move to dialogs
    public void setEditorAddChoices(String[] dialogOptions, Byte selectionNo, String[] dialogValues) {
       GameFlags.choiceLabels= dialogOptions;
       addSelection = selectionNo;
       GameFlags.choiceValues=dialogValues;
    }

    // dialog for editor to add
    public final void showEditorAddDialog() {
	String[] dialogOptions=GameFlags.choiceLabels;
	String[] dialogOptionsValues=GameFlags.choiceValues;
	Byte optionCount=addSelection;
	DialogFragment editorAddDialog=new AddDialog();
	Bundle settings=new Bundle();
	AddDialog.addOptions=dialogOptions;
	AddDialog.addChoices=dialogOptionsValues;
	AddDialog.addCount=optionCount;
	editorAddDialog.show(getFragmentManager(),"dialog for editoradd");
    }

    // choices for the editor delete and move dialogs
    public void setEditorDeleteChoices(String[] dialogOptions, Byte selectionNo, String[] dialogValues) {
	    GameFlags.editLabels=dialogOptions;
	    editorSelection=selectionNo;
	    GameFlags.editValues=dialogValues;
    }

    // to open the dialog with the choices to delete
    public final void showEditorDeleteDialog() {
	String[] dialogOptions=GameFlags.editLabels;
	String[] dialogOptionsValues=GameFlags.editValues;
	Byte optionCount=editorSelection;
	DialogFragment editorDeleteDialog=new DeleteDialog();
	Bundle settings=new Bundle();
	DeleteDialog.deleteOptions=dialogOptions;
	DeleteDialog.deleteChoices=dialogOptionsValues;
	DeleteDialog.deleteCount=optionCount;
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
	String[] dialogOptions=GameFlags.editLabels;
	String[] dialogOptionsValues=GameFlags.editValues;
	Byte optionCount=editorSelection;
	DialogFragment editorMoveDialog=new MoveDialog2();
	Bundle settings=new Bundle();
	MoveDialog2.moveOptions=dialogOptions;
	MoveDialog2.moveChoices=dialogOptionsValues;
	MoveDialog2.moveCount=optionCount;
	editorMoveDialog.show(getFragmentManager(),"dialog for editormove");
    }

    // opens the list of views
    public final void openViewList() {
	Intent viewList=new Intent(this,ViewFragmentListArray.class);
	startActivity(viewList);
    }

    // choices for editormove to
    public final void showEditorMoveToDialog() {
	String[] dialogOptions=GameFlags.choiceLabels;
	String[] dialogOptionsValues=GameFlags.choiceValues;
	Byte optionCount=addSelection;
	DialogFragment editorMoveToDialog=new MoveToDialog();
	Bundle settings=new Bundle();
	MoveToDialog.moveLabels=dialogOptions;
	MoveToDialog.moveValues=dialogOptionsValues;
	MoveToDialog.moveCount=optionCount;
	editorMoveToDialog.show(getFragmentManager(), "dialog for editormoveto");
    }

    // check for the success, error, and cancel result from the sign-in
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intentData) {
	super.onActivityResult(requestCode, responseCode, intentData);
	switch (requestCode) {
	case RC_SELECT_PLAYERS:
	    // processing the players invitation selection screen output
	    if (responseCode != Activity.RESULT_OK) {
		// user canceled
		showSignInOrMain();
		break;
	    }

	    // get the invitee list
	    ArrayList<String> invitees = intentData
		    .getStringArrayListExtra("players");

	    // get auto-match criteria
	    Bundle autoMatchCriteria = null;
	    int minAutoMatchPlayers = intentData.getIntExtra("min_automatch_players", 0);
	    int maxAutoMatchPlayers = intentData.getIntExtra("max_automatch_players", 0);
	    if (minAutoMatchPlayers > 0 || maxAutoMatchPlayers > 0) {
		autoMatchCriteria = b.c.a.a.f.i.h.e.a(
			minAutoMatchPlayers, maxAutoMatchPlayers, 0L);
	    }

	    // create the room
	    b.c.a.a.f.i.h.e.a_2 roomConfigBuilder = b.c.a.a.f.i.h.e.a(this);
	    PieceNames.checkNotNull(invitees);
	    roomConfigBuilder.g.addAll(invitees);
	    roomConfigBuilder.c = this;
	    roomConfigBuilder.b = this;
	    if (autoMatchCriteria != null) {
		roomConfigBuilder.a(autoMatchCriteria);
	    }

	    showScreen(R.id.screen_wait);
	    // prevents the screen from sleeping until handshaking/matching is done
	    setKeepScreenOn();
	    clearPendingRequests();

	    ((b.c.a.a.g.d.e) b.c.a.a.f.c_2.i).a(apiClient,new k(roomConfigBuilder));
	    break;
	case RC_INVITATION_INBOX:
	    // processing invitation selection screen result
	    if (responseCode != Activity.RESULT_OK) {
		// canceled
		showSignInOrMain();
		break;
	    }

	    // get the selected invitation
	    Bundle extras = intentData.getExtras();
	    b.c.a.a.f.i.a_2 invitation =
	       (b.c.a.a.f.i.a_2) extras.getParcelable("invitation");

	    // accept invitation
	    joinRoomById(invitation.g());
	    break;
	case RC_WAITING_ROOM:
	    // waiting activity result
	    if (responseCode == Activity.RESULT_OK) {
		// a two-player game: rule changes become requests to the other player, and no tap is
		// taken till "End Internet Setup" settles the colours
		EvteRiaActivity.multiplayerMode=(byte)1;
		BoardState.enabled=false;
		startGameView();
	    } else if (responseCode == 10005) {
		// player want to leave room
		leaveGame();
	    } else if (responseCode == Activity.RESULT_CANCELED){
		// waiting room was cancelled
		leaveGame();
	    }
	    break;
	case RC_SIGN_IN:
	    // result returned from the sign-in intent
	    signInRequested = false;
	    resolvingError=false;
	    if(responseCode==Activity.RESULT_OK) {
		apiClient.a();
	    }else {
		// error resolution failed
		String outputMsg=getString(R.string.signin_other_error);
		int errorCode;
		Dialog dialog;
		switch(responseCode) {
		case 10002:
		    outputMsg=getString(R.string.sign_in_failed);
		    dialog=PieceNames.makeSimpleDialog(this,outputMsg);
		    break;
		case 10003:
		    outputMsg=getString(R.string.license_failed);
		    dialog=PieceNames.makeSimpleDialog(this,outputMsg);
		    break;
		case 10004:
		    outputMsg=getString(R.string.app_misconfigured);
		    dialog =PieceNames.makeSimpleDialog(this,outputMsg);
		    break;
		default:
		    errorCode=b.c.a.a.c.f.c(this);
		    dialog=b.c.a.a.c.f.a(errorCode,this, requestCode,null);
		    if(dialog==null) {
			Log.e("BaseGamesUtils","No standard error dialog available. Making fallback dialog.");
			dialog=PieceNames.makeSimpleDialog(this,outputMsg);
		    }
		    break;
		}
	       dialog.show();
	    }
	    break;
	}
	  super.onActivityResult(requestCode,responseCode,intentData);
    }

     @Override
     public void a(b.c.a.a.f.i.h.d room, List<String> peers) {
	updateParticipants(room);
     }

     @Override
     public void b(b.c.a.a.f.i.h.d room, List<String> peers) {
	updateParticipants(room);
     }

     @Override
     public void c(b.c.a.a.f.i.h.d room, List<String> peers) {
	updateParticipants(room);
     }

     @Override
     public void d(b.c.a.a.f.i.h.d room, List<String> peers) {
	updateParticipants(room);
     }

     @Override
     public void e(b.c.a.a.f.i.h.d room, List<String> peers) {
	updateParticipants(room);
     }

     @Override
     public void f(b.c.a.a.f.i.h.d room, List<String> peers) {
	updateParticipants(room);
     }

    // when the participants of the room are known
    public void onPlayersReady() {}

    public void updateParticipants(b.c.a.a.f.i.h.d room) {
	if (room != null) {
	    participants = room.c0();
	}
	if (participants != null) {
	    onPlayersReady();
	}
    }

    // starts waitinglounge activity
    public void startWaitingRoom(b.c.a.a.f.i.h.d room) {
	int minPlayersToStart = Integer.MAX_VALUE;
	Intent i = ((b.c.a.a.g.d.e) b.c.a.a.f.c_2.i).a(apiClient, room, minPlayersToStart);
	startActivityForResult(i, RC_WAITING_ROOM);
    }

    // accept an invitation and show waiting room
    public void joinRoomById(String roomId) {
	b.c.a.a.f.i.h.e.a_2 roomConfigBuilder = b.c.a.a.f.i.h.e.a(this);
	PieceNames.checkNotNull(roomId);
	roomConfigBuilder.e = roomId;
	roomConfigBuilder.c = this;
	roomConfigBuilder.b = this;
	// show the waiting room UI
	showScreen(R.id.screen_wait);
	// prevents the screen from sleeping until handshaking/connecting is done
	setKeepScreenOn();
	clearPendingRequests();
	((b.c.a.a.g.d.e) b.c.a.a.f.c_2.i).b(apiClient,new k(roomConfigBuilder));
    }

    // leaves the current game
    public void leaveGame() {
	clearKeepScreenOn();
	if (pendingMatchId != null) {
	      ((b.c.a.a.g.d.e) b.c.a.a.f.c_2.i).a(apiClient,this,pendingMatchId);
	      showScreen(R.id.screen_wait);
	      pendingMatchId = null;
	} else {
	      showSignInOrMain();
	}
    }

    // shows the game problem message
    public void showGameProblem() {
	PieceNames.makeSimpleDialog(this,getString(R.string.game_problem)).show();
	showSignInOrMain();
    }

    // shows the given screen and hides the others
    public void showScreen(int newScreenId) {
	if(!screensEnabled) {
	    return;
	}
	for (int id : screenIds) {
	    findViewById(id).setVisibility(newScreenId == id ? View.VISIBLE : View.GONE);
	}
	currentScreen = newScreenId;

	// should there be a popup?
	boolean showPopup;
	if (pendingInvitation == null) {
	    // no pending invitation, no popup
	    showPopup = false;
	} else if (popupSuppressed) {
	    // show when on main screen
	    showPopup = (currentScreen == R.id.screen_main);
	} else {
	    showPopup = (currentScreen==R.id.screen_main || currentScreen==R.id.screen_game);
	}
	// finally show or hide the popup
	findViewById(R.id.invitation_popup).setVisibility(showPopup ? View.VISIBLE : View.GONE);
    }

    public void redraw() {
	gameView.requestRender();
    }

    // this is the activity lifecycle - onStart routine
    @Override
    public void onStart() {
	if (apiClient == null) {
	    // no api client object ready, do not display
	    showScreen(R.id.screen_sign_in);
	} else if (!apiClient.d()) {
	    Log.d("ButtonClicker2000", "Connecting client.");
	    showScreen(R.id.screen_wait);
	    apiClient.a();
	}
	super.onStart();
    }

    // this is the activity lifecycle -onStop routine
    @Override
    public void onStop() {
	leaveGame();
	clearKeepScreenOn();
	if (apiClient != null && apiClient.d()) {
	    showSignInOrMain();
	} else {
	    showScreen(R.id.screen_sign_in);
	}
	super.onStop();
    }

    @Override
    public void onPause() {
	super.onPause();
	if (gameViewActive) {
	    gameView.onPause();
	}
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

    @Override
    public void onResume() {
	super.onResume();
	if (gameViewActive) {
	    gameView.onResume();
	}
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
    }

    // the back key leaves a running game
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (keyCode == KeyEvent.KEYCODE_BACK && currentScreen == R.id.screen_game) {
	    leaveGame();
	    return true;
	}
	return super.onKeyDown(keyCode, event);
    }

    public void showSignInOrMain() {
	e tempClient = apiClient;
	showScreen(tempClient!=null && tempClient.d()? R.id.screen_main : R.id.screen_sign_in);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // add the menu for documentation
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(documentationMode==1 ?
        	  R.menu.main_for_documentation :gameStatusMode==1 ?
        			R.menu.main_for_game_status : gameHistoryMode==1 ?
        			R.menu.main_for_game_history :eulaMode==1 ?
						      R.menu.main_for_eula : R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	DialogFragment editorMenuDialog;
	switch (item.getItemId()) {
	case R.id.GAMEHISTORY_ID:
	    invalidateOptionsMenu();
	    if(editorMode==1) {
		EvteRiaActivity.activityActionBar.setTitle(R.string.editor_title);
		EvteRiaActivity.activityActionBar.setSubtitle(R.string.editor_subtitle);        }
	    else {
		actionBar.setTitle(R.string.game_title);
		actionBar.setSubtitle(R.string.game_subtitle);
	    }
	    BoardState.replaySetting=(byte)0;
	    gameHistoryMode=0;
	    EvteRiaActivity.titleChanged=false;
	    GameFlags.gameHistoryFlag=(byte)1;
	    redraw();
	    return true;
	case R.id.GAMESTATUS_ID:
	    BoardState.replaySetting=(byte)0;
	    invalidateOptionsMenu();
	    if(editorMode==1) {
		EvteRiaActivity.activityActionBar.setTitle(R.string.editor_title);
		EvteRiaActivity.activityActionBar.setSubtitle(R.string.editor_subtitle);
	    }else {
		actionBar.setTitle(R.string.game_title);
		actionBar.setSubtitle(R.string.game_subtitle);
	    }
	    gameStatusMode=0;
	    EvteRiaActivity.titleChanged=false;
	    GameFlags.gameStatusFlag=(byte)1;
	    redraw();
	    return true;
	case R.id.EULA_ID :
	    eulaMode=0;
	    EvteRiaActivity.titleChanged=false;
	    BoardState.replaySetting=(byte)0;
	    invalidateOptionsMenu();
	    if(editorMode==1){
		EvteRiaActivity.activityActionBar.setTitle(R.string.editor_title);
		EvteRiaActivity.activityActionBar.setSubtitle(R.string.editor_subtitle);
	    }else {
		actionBar.setTitle(R.string.game_title);
		actionBar.setSubtitle(R.string.game_subtitle);
	    }
	    GameFlags.eulaFlag=(byte)1;
	    redraw();
	    return true;
	case R.id.VIEW_DEFINITIONS_ID:
	    EvteRiaActivity.viewMode=0;
	    BoardState.replaySetting=(byte)0;
	    invalidateOptionsMenu();
	    if(editorMode==1) {
		EvteRiaActivity.activityActionBar.setTitle(R.string.editor_title);
		EvteRiaActivity.activityActionBar.setSubtitle(R.string.editor_subtitle);
	    }else {
		EvteRiaActivity.activityActionBar.setTitle(R.string.game_title);
		EvteRiaActivity.activityActionBar.setSubtitle(R.string.game_subtitle);
	    }
	    GameFlags.viewDefinitionsFlag=(byte)1;
	    redraw();
	    return true;
	 case R.id.DOCUMENTATION_ID:
	    BoardState.replaySetting=(byte)0;
	    GameFlags.documentationFlag=(byte)1;
	    if(editorMode==1) {
		EvteRiaActivity.activityActionBar.setTitle(R.string.editor_title);
		EvteRiaActivity.activityActionBar.setSubtitle(R.string.editor_subtitle);
	    }else {
		actionBar.setTitle(R.string.game_title);
		actionBar.setSubtitle(R.string.game_subtitle);
	    }
	    documentationMode=0;
	    EvteRiaActivity.titleChanged=false;
	    invalidateOptionsMenu();
	    GameFlags.documentationFlag=(byte)1;
	    redraw();
	    return true;
	case R.id.PLAY_CHANGE_MENU_ID:
	    if(gameViewActive)
		(GameMenuDialog.newInstance("play_change")).show(getFragmentManager(),"play_change");
	     else
		startActivity(new Intent(this,PlayChangeFragmentListArray.class));
	     return true;
	case R.id.EDITOR_MENU_ACTION_ID:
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
	    if(gameViewActive)
		(GameMenuDialog.newInstance("view")).show(getFragmentManager(),"view");
	    else
	        startActivity(new Intent(this,ViewFragmentListArray.class));
	    return true;
	case R.id.ACTION_MENU_ID:
	    GameMenuDialog actionMenuDialog=GameMenuDialog.newInstance("action");
	    actionMenuDialog.controller=gameView;
	    actionMenuDialog.show(getFragmentManager(),"action");
	    return true;
	case R.id.FILE_MENU_ID:
	    GameMenuDialog fileMenuDialog=GameMenuDialog.newInstance("file");
	    fileMenuDialog.saveDirectory=filePath;
	    fileMenuDialog.controller=gameView;
	    fileMenuDialog.show(getFragmentManager(),"file");
	    return true;
        case R.id.UNDO_MENU_ID:
	    GameMenuDialog undoMenuDialog=GameMenuDialog.newInstance("undo");
	    undoMenuDialog.show(getFragmentManager(),"undo");
	    return true;
	default:
	    return super.onOptionsItemSelected(item);
	}
   }

    public final void refresh() {
	PieceNames.refresh();
    }

    // viewList runnable stored in gameview
    public Runnable viewListRunnable =new Runnable() {
	public void run() {
		MyGooglePlayActivity.this.openViewList();
	    }
    };

    public static void setPieceList(String[] pieceList) {
	    GameFlags.pickupPieces=pieceList;
    }

    // reinforcement rite runnable stored in gameview
    public Runnable reinforceRunnable =new Runnable() {
	@Override
	 public void run() {
	       MyGooglePlayActivity.this.showReinforceDialog();
	       }
	};

   public Runnable refreshRunnable =new Runnable() {
	    @Override
	    public void run() {
		 MyGooglePlayActivity.this.refresh();
	    }
    };

    // movefrom runnable stored in gameview
    public Runnable exchangeFromRunnable=new Runnable() {
	@Override
	public void run() {
	      MyGooglePlayActivity.this.showExchangeFromDialog();
	    }
    };

    // moveto runnable stored in gameview
    public Runnable exchangeToRunnable=new Runnable() {
	@Override
	public void run() {
	      MyGooglePlayActivity.this.showExchangeToDialog();
	}
    };

    // fire runnable stored in gameview
    public Runnable fireRunnable=new Runnable() {
	@Override
	public void run() {
	      MyGooglePlayActivity.this.showFireDialog();
	    }
    };

     // pick up runnable stored in gameview
    public Runnable pickupRunnable=new Runnable() {
             @Override
	     public void run() {
	         MyGooglePlayActivity.this.showPickupDialog();
	     }
	};

	// piecespickup runnable stored in gameview
	public Runnable piecesPickupRunnable=new Runnable() {
	    @Override
	    public void run() {
		 MyGooglePlayActivity.this.showPiecesPickupDialog();
	    }
	};

       public Runnable dropRunnable=new Runnable() {     // for pickup
	       @Override
	       public void run() {
		     MyGooglePlayActivity.this.showDropDialog();
	       }
       };

   // move runnable stored in gameview
   public Runnable moveRunnable =new Runnable() {
	    @Override
	    public void run() {
		MyGooglePlayActivity.this.showMoveDialog();
	    }
    };

    // userselection runnable stored in gameview
    public Runnable userSelectionRunnable =new Runnable() {
	   @Override
	   public void run() {
		 MyGooglePlayActivity.this.showUserSelectionDialog();
	   }
    };

    // fireselection runnable stored in gameview
    public Runnable fireSelectionRunnable =new Runnable() {
	   @Override
	   public void run() {
		 MyGooglePlayActivity.this.showFireSelectionDialog();
	   }
    };

    // end competitive runnable stored in gameview
    public Runnable endCompetitiveRunnable =new Runnable() {
	   @Override
	   public void run() {
		 MyGooglePlayActivity.this.showEndCompetitiveDialog();
	   }
    };

    
    // editor option runnable for editormove stored in gameview
	public Runnable editorMoveRunnable =new Runnable() {
		 @Override
		 public void run() {
		       MyGooglePlayActivity.this.showEditorMoveDialog();
		 }
	};

	// editor option runnable for editormoveto stored in gameview
	public Runnable editorMoveToRunnable =new Runnable() {
	    @Override
	    public void run() {
		  MyGooglePlayActivity.this.showEditorMoveToDialog();
	    }
	};

     	// editor option runnable for editordelete stored in gameview
	public Runnable editorDeleteRunnable =new Runnable() {
	    @Override
	    public void run() {
		 MyGooglePlayActivity.this.showEditorDeleteDialog();
	    }
	};

	// editor option runnable for editoradd stored in gameview
	public Runnable editorAddRunnable =new Runnable() {
	   @Override
	   public void run() {
		MyGooglePlayActivity.this.showEditorAddDialog();
	   }
	};

	// endThisTurn runnable stored in gameview
	public Runnable endThisTurnRunnable =new Runnable() {
	    @Override
	    public void run() {
		MyGooglePlayActivity.this.showEndThisTurnDialog();
	    }
	};

   // show path select runnable
    public Runnable pathSelectRunnable =new Runnable() {
	   @Override
	   public void run() {
		 MyGooglePlayActivity.this.showPathSelectDialog();
	   }
    };

    // show path select dialog
    public final void showPathSelectDialog() {
	DialogFragment pathSelectDialog=PathSelectDialog.newInstance(GameFlags.moveChoices);
	pathSelectDialog.show(getFragmentManager(), "dialog for path select");
    }
}
