package com.EvteRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import app.game.BoardState;
import app.game.OptionsDialog;

import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Two players over loopback in one process: the game's static streams hold both ends, and
 * BoardState.isGroupOwner is set to the role of the player whose code runs next. One receive
 * loop reads for both players: it takes the group owner's stream or the other player's server
 * socket by that flag each time round, so the flag is switched only while the loop waits.
 */
@RunWith(RobolectricTestRunner.class)
public class RuleRequestTest {
    ServerSocket firstContact, peerPort;
    Socket client, owner;

    /** Waits until the receive loop waits in the given call (accept, or readObject of the owner's stream). */
    static void awaitLoopIn(String call) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                String frames = java.util.Arrays.toString(stack);
                if (frames.contains("ReceiveTask.doInBackground") && frames.contains("." + call + "(")) {
                    return;
                }
            }
            Thread.sleep(10);
        }
        fail("the receive loop does not wait in " + call);
    }

    static void awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 500 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            PlayChangeTest.idle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** A player picks a row of the stealth list of the play-change menu; gives the list. */
    static AlertDialog request(ActivityController<EvteRiaActivity> game, int row) {
        shadowOf(game.get()).clickMenuItem(R.id.PLAY_CHANGE_MENU_ID);
        PlayChangeTest.clickListRow(game, PlayChangeFragmentListArray.class, 1);
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(list).clickOnItem(row);
        PlayChangeTest.idle();
        return list;
    }

    /** The confirmation the request shows to the other player, once it has arrived. */
    static AlertDialog awaitConfirmation(AlertDialog list) throws InterruptedException {
        for (int i = 0; i < 500 && ShadowAlertDialog.getLatestAlertDialog() == list; i++) {
            Thread.sleep(10);
            PlayChangeTest.idle();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The other player answers: 0 yes, 1 no. */
    static void answer(AlertDialog confirm, int choice) {
        shadowOf(confirm).clickOnItem(choice);
        PlayChangeTest.idle();
    }

    /** A loop of a two-player game (whose rule changes are requests); "stopplayingonline" ends both. */
    static void startReceiveLoop(boolean groupOwner) throws InterruptedException {
        EvteRiaActivity.multiplayerMode = 1;
        OptionsDialog.running = true;
        BoardState.isGroupOwner = groupOwner;
        new OptionsDialog().new ReceiveTask().executeParallel("");
        awaitLoopIn(groupOwner ? "readObject" : "accept");
    }

    /** The message that ends the receive loop, on the stream it waits on. */
    void stopReceiveLoop(boolean ownerStream) throws Exception {
        Socket sender = null;
        if (ownerStream) {
            DeviceDetailFragment.objectOutputStream.writeObject("stopplayingonline");
        } else {
            sender = new Socket(InetAddress.getLoopbackAddress(), 63105);
            new ObjectOutputStream(sender.getOutputStream()).writeObject("stopplayingonline");
        }
        for (int i = 0; i < 500 && Thread.getAllStackTraces().values().stream()
                .anyMatch(s -> java.util.Arrays.toString(s).contains("ReceiveTask.doInBackground")); i++) {
            Thread.sleep(10);
        }
        if (sender != null) {
            sender.close();
        }
    }

    @Test
    public void aRuleChangeIsRequestedAndDeniedThenRequestedTheOtherWayAndAccepted() throws Exception {
        ActivityController<EvteRiaActivity> game = Robolectric.buildActivity(EvteRiaActivity.class).setup();
        EvteRiaActivity activity = game.get();
        EvteRiaActivity.multiplayerMode = 1;
        BoardState.takeSeeMode = BoardState.TakesVisibility.see_when_takes;
        BoardState.stealthMode2 = BoardState.Stealth.stealth_on;
        // File -> Reset Game: a new game's pieces, the stealth and anti-stealth articles among them
        shadowOf(activity).clickMenuItem(R.id.FILE_MENU_ID);
        PlayChangeTest.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        PlayChangeTest.idle();
        int unaligned = BoardState.countK;
        File autoSave = new File(activity.getFilesDir(), "saved_games/auto_save");
        autoSave.delete();

        // the first contact (port 8988): the other player writes, the group owner reads
        InetAddress loopback = InetAddress.getLoopbackAddress();
        firstContact = new ServerSocket(8988, 50, loopback);
        client = new Socket(loopback, 8988);
        owner = firstContact.accept();
        DeviceDetailFragment.objectOutputStream = new ObjectOutputStream(client.getOutputStream());
        DeviceDetailFragment.objectInputStream = new ObjectInputStream(owner.getInputStream());
        // the other player's server socket (port 63105), where the group owner connects to send
        peerPort = new ServerSocket(63105, 50, loopback);
        DeviceDetailFragment.serverSocket = peerPort;
        DeviceDetailFragment.peerHostAddress = loopback.getHostAddress();

        // the other player asks to stop seeing stealthed pieces when they take; the owner says no
        startReceiveLoop(true);
        BoardState.isGroupOwner = false;
        AlertDialog confirm = awaitConfirmation(request(game, 2));
        assertEquals(activity.getString(R.string.opponent_wants) + activity.getString(R.string.change_stealth) + ":"
                + activity.getString(R.string.rSeeWhenTakesOFF) + activity.getString(R.string.allow_this),
                String.valueOf(shadowOf(confirm).getTitle()));
        awaitLoopIn("accept");
        BoardState.isGroupOwner = true;
        answer(confirm, 1);
        awaitToast(activity.getString(R.string.play_change_request_denied));
        assertEquals(BoardState.TakesVisibility.see_when_takes, BoardState.takeSeeMode);
        awaitLoopIn("readObject");
        stopReceiveLoop(true);

        // the group owner asks for "No Stealth (Always See)"; the other player agrees, and the six
        // stealth and six anti-stealth articles leave the game
        startReceiveLoop(false);
        BoardState.isGroupOwner = true;
        confirm = awaitConfirmation(request(game, 0));
        assertTrue(String.valueOf(shadowOf(confirm).getTitle()).contains(activity.getString(R.string.rNoStealthAlwaysSeeON)));
        awaitLoopIn("readObject");
        BoardState.isGroupOwner = false;
        answer(confirm, 0);
        awaitToast(activity.getString(R.string.play_change_request_accepted));
        assertEquals(BoardState.Stealth.no_stealth, BoardState.stealthMode2);
        assertEquals(unaligned - 12, BoardState.countK);
        assertTrue(autoSave.exists());
        awaitLoopIn("accept");
        stopReceiveLoop(false);
    }

    @After
    public void closeSockets() throws Exception {
        EvteRiaActivity.multiplayerMode = 0;
        BoardState.isGroupOwner = false;
        BoardState.stealthMode2 = BoardState.Stealth.stealth_on;
        OptionsDialog.running = true;
        DeviceDetailFragment.objectOutputStream = null;
        DeviceDetailFragment.objectInputStream = null;
        DeviceDetailFragment.serverSocket = null;
        DeviceDetailFragment.peerHostAddress = null;
        for (java.io.Closeable c : new java.io.Closeable[] {client, owner, firstContact, peerPort}) {
            if (c != null) {
                c.close();
            }
        }
    }
}
