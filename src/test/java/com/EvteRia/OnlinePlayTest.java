package com.EvteRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.board.MoveTextWriter;
import app.game.BoardSetup;
import app.game.BoardState;
import app.game.GameActions;
import app.game.GameFlags;
import app.game.GameSettings;
import app.game.GameView;
import app.game.OptionsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Two players of the online game in one process, each with a lobby activity of their own (one
 * device each). The lobby keeps its client, seat and host as statics that the second activity
 * overwrites, so actAs names the player whose code runs next; the other player's activity is
 * paused, so that its receivers don't take the first player's broadcasts (and each activity keeps
 * one registration of its receivers, as the platform does when a receiver is registered again).
 */
@RunWith(RobolectricTestRunner.class)
public class OnlinePlayTest {
    final List<Player> players = new ArrayList<>();
    Player current;

    /** One device: its lobby activity, its client and its seat in the room. */
    static class Player {
        ActivityController<MyGooglePlayActivity> controller;
        MyGooglePlayActivity activity;
        b.c.a.a.c.k.e client;
        String participantId;
        // the colour this device plays (EvteRiaActivity.localColor), once set, and whether it
        // takes taps (BoardState.enabled)
        String colour;
        boolean enabled = true;
        boolean resumed = true;

        String screen() {
            for (int id : MyGooglePlayActivity.screenIds) {
                if (activity.findViewById(id).getVisibility() == View.VISIBLE) {
                    return activity.getResources().getResourceEntryName(id);
                }
            }
            return null;
        }

        void click(int button) {
            activity.findViewById(button).performClick();
            idle();
        }

        /** The screen the lobby started for a result, answered with resultCode and data. */
        void answer(int requestCode, int resultCode, Intent data) {
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(requestCode, started.requestCode);
            shadowOf(activity).receiveResult(started.intent, resultCode, data);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The game's file menu row 13 ("Play Over the Internet"): the intent that starts the lobby. */
    static Intent playOverTheInternet() {
        ActivityController<EvteRiaActivity> game = Robolectric.buildActivity(EvteRiaActivity.class).setup();
        shadowOf(game.get()).clickMenuItem(R.id.FILE_MENU_ID);
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(13);
        idle();
        Intent lobby = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(MyGooglePlayActivity.class.getName(), lobby.getComponent().getClassName());
        // the game goes behind the lobby, as on a device
        game.pause().stop().saveInstanceState(new Bundle());
        return lobby;
    }

    /** A player opens the lobby, which signs in at its start. */
    Player open(Intent lobby) {
        Player p = new Player();
        p.controller = Robolectric.buildActivity(MyGooglePlayActivity.class, lobby).setup();
        p.activity = p.controller.get();
        p.client = MyGooglePlayActivity.apiClient;
        idle();
        // onCreate and onResume both register the receivers; after a pause and a resume they are
        // registered once, as the platform keeps them
        p.controller.pause();
        p.resumed = false;
        players.add(p);
        actAs(p);
        return p;
    }

    /**
     * The statics of the lobby, the colour and the taps name p (the last player's are kept for
     * it), and only p's activity is in front.
     */
    void actAs(Player p) {
        if (current != null) {
            current.colour = EvteRiaActivity.localColor;
            current.enabled = BoardState.enabled;
        }
        current = p;
        for (Player other : players) {
            if (other != p && other.resumed) {
                other.controller.pause();
                other.resumed = false;
            }
        }
        if (!p.resumed) {
            p.controller.resume();
            p.resumed = true;
        }
        MyGooglePlayActivity.apiClient = p.client;
        MyGooglePlayActivity.currentPlayerId = p.participantId;
        MyGooglePlayActivity.mainActivity = p.activity;
        EvteRiaActivity.localColor = p.colour;
        BoardState.enabled = p.enabled;
    }

    /** Two players in a quick game, past the waiting room. */
    void quickGame(Player first, Player second) {
        actAs(first);
        first.click(R.id.button_quick_game);
        actAs(second);
        second.click(R.id.button_quick_game);
        for (Player p : players) {
            for (b.c.a.a.f.i.d seat : MyGooglePlayActivity.participants) {
                if (seat.playerId.equals(p.client.playerId)) {
                    p.participantId = seat.A();
                }
            }
            actAs(p);
            p.answer(10002, Activity.RESULT_OK, null);
        }
    }

    @Test
    public void aPlayerSignsInAndOutAndAQuickGameOpensTheGame() {
        Intent lobby = playOverTheInternet();
        Player first = open(lobby);
        assertEquals("screen_main", first.screen());
        first.click(R.id.button_sign_out);
        assertEquals("screen_sign_in", first.screen());
        first.click(R.id.button_sign_in);
        assertEquals("screen_main", first.screen());

        Player second = open(lobby);
        quickGame(first, second);
        for (Player p : players) {
            assertTrue(((ViewGroup) p.activity.findViewById(android.R.id.content)).getChildAt(0) instanceof GameView);
            assertTrue(MyGooglePlayActivity.participants.stream().anyMatch(seat -> seat.A().equals(p.participantId)));
        }
        assertTrue(MyGooglePlayActivity.gameViewActive);
        assertEquals(1, EvteRiaActivity.multiplayerMode);
    }

    /** The board drawn in black's straight view, as the game tests tap it. */
    static void showBoard() {
        EvteRiaActivity.editorMode = 0;
        GameSettings.selectedBoard = 0;
        GameSettings.actionCode = 0;
        GameFlags.tapRow = -1;
        GameView.renderer.setState((byte) 0);
        GameView.renderer.onSurfaceCreated(null, null);
        GameView.renderer.onSurfaceChanged(null, 320, 400);
    }

    /** A tap on square row, col where the view of the side to move draws it, and the frame that takes it. */
    static void tap(int row, int col) {
        boolean white = BoardState.activePlayer == BoardState.Winner.white_player;
        int[] point = BoardSetup.blackBoardCoords[white ? 9 - row : row][white ? 9 - col : col];
        GameFlags.touchX = (short) (point[1] * BoardState.screenWidth / 1600);
        GameFlags.touchY = (short) (point[0] * BoardState.screenHeight / 2560);
        GameFlags.pendingAction = 1;
        GameView.renderer.onDrawFrame(null);
        idle();
    }

    static void assertNoDialogAfterTap(int row, int col) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(row, col);
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    static void menuRow(Player p, int menu, int row) {
        shadowOf(p.activity).clickMenuItem(menu);
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
    }

    @Test
    public void aMoveEndingTheTurnIsPlayedOnTheOtherDevice() {
        Intent lobby = playOverTheInternet();
        Player white = open(lobby);
        Player black = open(lobby);
        quickGame(white, black);
        showBoard();
        // till the colours are settled, a tap on a piece opens nothing on either device
        for (Player p : players) {
            actAs(p);
            assertNoDialogAfterTap(1, 0);
        }

        // the player who ends the setup plays white on a new game, white to move; the other
        // device hears that the setup is over, plays black there and takes no tap on white's turn
        actAs(white);
        menuRow(white, R.id.FILE_MENU_ID, 14);
        actAs(black);
        idle();
        assertEquals(black.activity.getString(R.string.internet_setup_complete), ShadowToast.getTextOfLatestToast());
        assertEquals("BLACK", EvteRiaActivity.localColor);
        assertNoDialogAfterTap(8, 0);
        // the setup is over; rule changes still become requests
        assertEquals(0, EvteRiaActivity.onlineMode);
        assertEquals(1, EvteRiaActivity.multiplayerMode);
        // white to move: black has begun no turn, under each name of its turn count
        assertEquals(0, BoardState.codeT0);
        assertEquals(0, BoardState.mainModeCount);
        assertEquals(0, BoardState.gameModesMainCount);

        actAs(white);
        int pawn = BoardState.pieces[BoardState.whiteGrid[8][0]].pieceId;
        tap(8, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        tap(7, 0);
        menuRow(white, R.id.ACTION_MENU_ID, 6);
        GameView.renderer.onDrawFrame(null);
        // View -> Game History: the frame draws the record of the turn just ended (no idle here,
        // which would hand the move to the other device now)
        shadowOf(white.activity).clickMenuItem(R.id.VIEW_MENU_ID);
        white.activity.getFragmentManager().executePendingTransactions();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(9);
        GameView.renderer.onDrawFrame(null);
        assertTrue(GameFlags.overlayText.endsWith("1:M" + BoardState.whiteGrid[7][0] + ",32767,7,0,0:M\n"));
        shadowOf(white.activity).clickMenuItem(R.id.GAMEHISTORY_ID);
        GameView.renderer.onDrawFrame(null);

        // one process holds one board: it becomes the other device's, the game the setup left
        // there, white to move and the pawn at home
        GameActions.resetGame();
        MoveTextWriter.switchTurn();
        actAs(black);
        idle();
        assertEquals(pawn, BoardState.pieces[BoardState.whiteGrid[7][0]].pieceId);
        assertEquals(32767, BoardState.whiteGrid[8][0]);
        assertEquals(BoardState.TurnSide.black_s_turn, BoardState.currentTurn);
        assertEquals("M\n", BoardState.whiteActionOrders[0]);
        assertEquals(black.activity.getString(R.string.rOpponent), ShadowToast.getTextOfLatestToast());
        // black's turn has come: its device takes a tap
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(1, 0);
        assertNotSame(before, ShadowAlertDialog.getLatestAlertDialog());

        // black stops playing: the message reaches white's device
        menuRow(black, R.id.FILE_MENU_ID, 12);
        actAs(white);
        idle();
        assertEquals("stopplayingonline", OptionsDialog.lastMessage);
    }

    /** A player asks for a rule change: the play-change menu's stealth list, row row. */
    static void askForRuleChange(Player p, int row) {
        menuRow(p, R.id.PLAY_CHANGE_MENU_ID, 1);
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
        idle();
    }

    @Test
    public void aRuleChangeAskedOnlineIsDeniedThenAllowedOnBothDevices() {
        Intent lobby = playOverTheInternet();
        Player asking = open(lobby);
        Player asked = open(lobby);
        quickGame(asking, asked);
        BoardState.takeSeeMode = BoardState.TakesVisibility.see_when_takes;
        File autoSave = new File(asked.activity.getFilesDir(), "saved_games/auto_save");
        autoSave.delete();

        // asked to stop seeing stealthed pieces when they take, the other player says no
        actAs(asking);
        askForRuleChange(asking, 2);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(asked.activity.getString(R.string.opponent_wants) + asked.activity.getString(R.string.change_stealth) + ":"
                + asked.activity.getString(R.string.rSeeWhenTakesOFF) + asked.activity.getString(R.string.allow_this),
                String.valueOf(shadowOf(confirm).getTitle()));
        actAs(asked);
        shadowOf(confirm).clickOnItem(1);
        idle();
        assertEquals(asking.activity.getString(R.string.play_change_request_denied), ShadowToast.getTextOfLatestToast());
        assertEquals(BoardState.TakesVisibility.see_when_takes, BoardState.takeSeeMode);

        // asked again, the other player agrees: the change is made and saved there, and the
        // answer that comes back makes it here
        actAs(asking);
        askForRuleChange(asking, 2);
        confirm = ShadowAlertDialog.getLatestAlertDialog();
        actAs(asked);
        shadowOf(confirm).clickOnItem(0);
        idle();
        assertEquals(BoardState.TakesVisibility.no_see_when_takes, BoardState.takeSeeMode);
        assertTrue(autoSave.exists());
        assertEquals(asking.activity.getString(R.string.play_change_request_accepted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invitedPlayersJoinFromThePopUpOrTheInboxAndCanLeave() {
        Intent lobby = playOverTheInternet();
        Player host = open(lobby);
        Player guest = open(lobby);

        // the host picks the guest from the player list; the guest accepts the pop-up
        actAs(host);
        host.click(R.id.button_invite_players);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(guest.client.playerId);
        host.answer(10000, Activity.RESULT_OK, new Intent().putStringArrayListExtra("players", picked));
        assertEquals(View.VISIBLE, guest.activity.findViewById(R.id.invitation_popup).getVisibility());
        assertEquals(host.client.playerId + " " + guest.activity.getString(R.string.is_inviting_you),
                ((TextView) guest.activity.findViewById(R.id.incoming_invitation_text)).getText().toString());
        actAs(guest);
        guest.click(R.id.button_accept_popup_invitation);
        assertEquals(2, MyGooglePlayActivity.participants.size());
        assertEquals("screen_wait", guest.screen());

        // the host leaves from the waiting room and is back in the lobby
        actAs(host);
        host.answer(10002, Activity.RESULT_CANCELED, null);
        assertEquals("screen_main", host.screen());

        // invited again, the guest takes the invitation from the inbox
        host.click(R.id.button_invite_players);
        host.answer(10000, Activity.RESULT_OK, new Intent().putStringArrayListExtra("players", picked));
        actAs(guest);
        String room = guest.activity.pendingInvitation;
        guest.click(R.id.button_see_invitations);
        guest.answer(10001, Activity.RESULT_OK,
                new Intent().putExtra("invitation", new b.c.a.a.f.i.a_2(room, MyGooglePlayActivity.participants.get(0))));
        assertEquals(room, MyGooglePlayActivity.pendingMatchId);
        assertEquals(2, MyGooglePlayActivity.participants.size());
    }

    @Test
    public void singlePlayerFromTheSignInScreenPlaysOnThisDeviceOnly() {
        Player p = open(playOverTheInternet());
        p.click(R.id.button_sign_out);
        p.click(R.id.button_single_player_2);
        assertTrue(((ViewGroup) p.activity.findViewById(android.R.id.content)).getChildAt(0) instanceof GameView);
        showBoard();
        GameActions.resetGame();
        tap(1, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        tap(2, 0);
        // the turn ends here, with no room to send it to
        menuRow(p, R.id.ACTION_MENU_ID, 6);
        GameView.renderer.onDrawFrame(null);
        idle();
        assertEquals(BoardState.TurnSide.white_s_turn, BoardState.currentTurn);
        assertEquals(0, EvteRiaActivity.multiplayerMode);
    }

    @Test
    public void aPieceWithAScubaMovesAlongThePathChosenInTheOnlineGame() {
        Player p = open(playOverTheInternet());
        p.click(R.id.button_single_player);
        showBoard();
        GameActions.resetGame();
        short king = BoardState.blackGrid[0][4];
        BoardState.firstPieceIndex = BoardState.unitGrid[2][4];
        GameActions.makeMove(king);
        tap(0, 4);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        tap(2, 4);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        AlertDialog paths = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(p.activity.getString(R.string.rUsePath), String.valueOf(shadowOf(paths).getTitle()));
        shadowOf(paths).clickOnItem(1);
        idle();
        assertEquals(king, BoardState.blackGrid[2][4]);
        assertEquals(BoardState.LevelType.subterranean, BoardState.pieces[king].level);
    }

    @Test
    public void aFailedSignInShowsTheErrorDialogs() {
        Player p = open(playOverTheInternet());
        // the service answers the connection with an error it cannot resolve
        p.activity.a(new app.model.a_2(8, null));
        assertEquals(p.activity.getString(R.string.signin_other_error),
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals("screen_sign_in", p.screen());

        // an error with a resolution starts it; the resolution fails
        p.click(R.id.button_sign_in);
        p.activity.a(new app.model.a_2(4, PendingIntent.getActivity(p.activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE)));
        p.answer(9001, 10002, null);
        assertEquals(p.activity.getString(R.string.sign_in_failed),
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }

    @After
    public void signOut() {
        for (Player p : players) {
            b.c.a.a.f.c_2.a(p.client);
        }
        MyGooglePlayActivity.gameViewActive = false;
        MyGooglePlayActivity.isActive = false;
        MyGooglePlayActivity.participants = null;
        MyGooglePlayActivity.currentPlayerId = null;
        MyGooglePlayActivity.pendingMatchId = null;
        EvteRiaActivity.googlePlayMode = false;
        EvteRiaActivity.multiplayerMode = 0;
        EvteRiaActivity.localColor = null;
        BoardState.enabled = true;
        BoardState.settingP8 = 0;
    }
}
