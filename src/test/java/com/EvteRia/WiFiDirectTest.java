package com.EvteRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.game.BoardState;
import app.game.DropDialogFragment;
import app.game.GameState;
import app.game.OptionsDialog;

import java.io.Closeable;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiP2pManager;

/**
 * Two players over Wi-Fi Direct on this machine: the radio is Robolectric's shadow, the sockets
 * are real (loopback). Both players' code runs in one process with one set of statics, so
 * BoardState.isGroupOwner is set to the role of the player whose code runs next, and switched
 * only while the other player's code waits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPeerDiscovery.class)
public class WiFiDirectTest {
    static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    ActivityController<EvteRiaActivity> game;
    WiFiDirectActivity wifi;
    ServerSocket firstContact, relay, peerPort;
    Socket client, held, feed, owner;
    ObjectInputStream relayIn;
    ObjectOutputStream relayOut;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, letting the main thread run what the other threads post, until the condition holds. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** How many threads are in all the given frames, e.g. "ReceiveTask.doInBackground", ".accept(". */
    static long threadsIn(String... frames) {
        return Thread.getAllStackTraces().values().stream().map(Arrays::toString)
                .filter(stack -> Arrays.stream(frames).allMatch(stack::contains)).count();
    }

    static String text(int id) {
        return ((TextView) DeviceDetailFragment.contentView.findViewById(id)).getText().toString();
    }

    /** File menu row 10: the game stops and the Wi-Fi Direct screen starts. */
    void openWiFiDirect() {
        game = Robolectric.buildActivity(EvteRiaActivity.class).setup();
        shadowOf(game.get()).clickMenuItem(R.id.FILE_MENU_ID);
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(10);
        idle();
        Intent next = shadowOf(game.get()).getNextStartedActivity();
        game.pause().stop();
        wifi = Robolectric.buildActivity(WiFiDirectActivity.class, next).setup().get();
    }

    ShadowWifiP2pManager radio() {
        return Shadow.extract(wifi.wifiP2pManager);
    }

    /** The radio reports the group formed, with this machine as its owner or as the other player. */
    void groupFormed(boolean groupOwner) {
        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = true;
        info.isGroupOwner = groupOwner;
        info.groupOwnerAddress = LOOPBACK;
        radio().setConnectionInfo(wifi.p2pChannel, info);
        wifi.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));
        idle();
    }

    @Test
    public void peersAreFoundAndConnectingSetsUpBothPlayersSockets() throws Exception {
        openWiFiDirect();
        assertEquals(1, (int) BoardState.settingP8);
        assertEquals(1, EvteRiaActivity.onlineMode);
        shadowOf(wifi).clickMenuItem(R.id.atn_direct_enable);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(wifi).getNextStartedActivity().getAction());
        shadowOf(wifi).clickMenuItem(R.id.atn_direct_discover);
        assertEquals(wifi.getString(R.string.p2p_off_warning), ShadowToast.getTextOfLatestToast());

        // Wi-Fi Direct is on: discovery lists the other player
        wifi.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_ENABLED));
        idle();
        WifiP2pDevice other = new WifiP2pDevice();
        other.deviceName = "Other player";
        other.deviceAddress = "02:00:00:00:00:02";
        other.status = WifiP2pDevice.AVAILABLE;
        ShadowPeerDiscovery.peers.clear();
        ShadowPeerDiscovery.peers.add(other);
        shadowOf(wifi).clickMenuItem(R.id.atn_direct_discover);
        idle();
        ListView list = ((DeviceListFragment) wifi.getFragmentManager().findFragmentById(R.id.frag_list)).getListView();
        assertEquals(1, list.getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Other player", ((TextView) row.findViewById(R.id.device_name)).getText().toString());
        assertEquals("Available", ((TextView) row.findViewById(R.id.device_details)).getText().toString());

        // the player picks it (the connect pane shows only then) and connects; the peer refuses the first time
        View pane = wifi.getFragmentManager().findFragmentById(R.id.frag_detail).getView();
        assertEquals(View.GONE, pane.getVisibility());
        list.performItemClick(row, 0, 0);
        assertEquals(View.VISIBLE, pane.getVisibility());
        assertEquals("02:00:00:00:00:02", text(R.id.device_address));
        radio().setNextActionFailure(WifiP2pManager.BUSY);
        DeviceDetailFragment.contentView.findViewById(R.id.btn_connect).performClick();
        idle();
        assertEquals("Connect failed. Retry.", ShadowToast.getTextOfLatestToast());
        DeviceDetailFragment.contentView.findViewById(R.id.btn_connect).performClick();
        idle();

        // the group forms: the owner listens on 8988; the other player sends its address there
        // and listens on 63105
        groupFormed(true);
        await("the group owner listens", () -> threadsIn("ServerReceiveTask.doInBackground", ".accept(") == 1);
        groupFormed(false);
        await("the group owner has the other player's address",
                () -> DeviceDetailFragment.peerHostAddress != null && DeviceDetailFragment.serverSocket != null);
        assertEquals("127.0.0.1", DeviceDetailFragment.peerHostAddress);
        assertEquals(63105, DeviceDetailFragment.serverSocket.getLocalPort());
        assertTrue(BoardState.wifiGameActive);
        assertEquals(wifi.getString(R.string.client_text), text(R.id.status_text));
        assertEquals(View.VISIBLE, DeviceDetailFragment.contentView.findViewById(R.id.btn_start_client).getVisibility());
        // port 8988 is free again once the other player is in
        await("the group owner's task ends", () -> threadsIn("ServerReceiveTask.doInBackground") == 0);
        new ServerSocket(8988, 50, LOOPBACK).close();
    }

    /**
     * The connection the connect tasks leave, with the test in the middle of the first contact:
     * what the other player writes there reaches the group owner only when the test passes it on.
     */
    void connectThroughTheTest() throws Exception {
        firstContact = new ServerSocket(0, 50, LOOPBACK);
        client = new Socket(LOOPBACK, firstContact.getLocalPort());
        held = firstContact.accept();
        relay = new ServerSocket(0, 50, LOOPBACK);
        feed = new Socket(LOOPBACK, relay.getLocalPort());
        owner = relay.accept();
        DeviceDetailFragment.objectOutputStream = new ObjectOutputStream(client.getOutputStream());
        relayIn = new ObjectInputStream(held.getInputStream());
        relayOut = new ObjectOutputStream(feed.getOutputStream());
        DeviceDetailFragment.objectInputStream = new ObjectInputStream(owner.getInputStream());
        peerPort = new ServerSocket(63105, 50, LOOPBACK);
        DeviceDetailFragment.serverSocket = peerPort;
        DeviceDetailFragment.peerHostAddress = LOOPBACK.getHostAddress();
        BoardState.wifiGameActive = true;
    }

    /** "Choose Color", then the colour in the list it shows. */
    void chooseColour(int row) {
        DeviceDetailFragment.contentView.findViewById(R.id.btn_start_client).performClick();
        idle();
        AlertDialog colours = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(wifi.getString(R.string.what_color_do_you_want), String.valueOf(shadowOf(colours).getTitle()));
        shadowOf(colours).clickOnItem(row);
        idle();
    }

    @Test
    public void oneAsksForWhiteTheOtherForBlackAndBothAreReadyToPlay() throws Exception {
        openWiFiDirect();
        connectThroughTheTest();
        GameState.editorOpen = false;
        GameState.editorDirty = false;

        // the group owner asks for white and waits
        BoardState.isGroupOwner = true;
        chooseColour(0);
        assertEquals(wifi.getString(R.string.rWaiting), String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        assertEquals(wifi.getString(R.string.client_text2), text(R.id.status_text));
        await("the owner waits for the other's request", () -> threadsIn("ColorNegotiationTask.doInBackground", "readObject") == 1);

        // the other player asks for black and settles the colours; its receive loop starts
        BoardState.isGroupOwner = false;
        GameState.editorOpen = false;
        chooseColour(1);
        await("the other player has its colour", () -> threadsIn("ColorNegotiationTask.doInBackground") == 1);
        assertEquals("BLACK", EvteRiaActivity.localColor);
        assertEquals(BoardState.TurnSide.black_s_turn, BoardState.currentTurn);
        assertEquals(1, EvteRiaActivity.multiplayerMode);
        await("its receive loop waits on port 63105", () -> threadsIn("ReceiveTask.doInBackground", ".accept(") == 1);

        // the owner reads the request and the answer: white, its turn
        BoardState.isGroupOwner = true;
        relayOut.writeObject(relayIn.readObject());
        relayOut.writeObject(relayIn.readObject());
        await("the owner has its colour", () -> threadsIn("ColorNegotiationTask.doInBackground") == 0);
        assertEquals("WHITE", EvteRiaActivity.localColor);
        assertEquals(BoardState.TurnSide.white_s_turn, BoardState.currentTurn);
        await("its receive loop reads the first contact", () -> threadsIn("ReceiveTask.doInBackground", "readObject") == 1);

        AlertDialog ready = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(wifi.getString(R.string.touch_play), String.valueOf(shadowOf(ready).getTitle()));
        shadowOf(ready).clickOnItem(0);
        idle();
        assertEquals(wifi.getString(R.string.ron_to_WiFi_title), String.valueOf(game.get().getActionBar().getTitle()));

        // each loop ends on "stopplayingonline"
        relayOut.writeObject("stopplayingonline");
        try (Socket sender = new Socket(LOOPBACK, 63105)) {
            new ObjectOutputStream(sender.getOutputStream()).writeObject("stopplayingonline");
            await("both receive loops end", () -> threadsIn("ReceiveTask.doInBackground") == 0);
        }
    }

    @After
    public void closeSockets() throws Exception {
        endPlay(client, held, feed, owner, firstContact, relay, peerPort);
    }

    /** Play ends: the test's sockets and the game's streams close, the receive loops end, the connection is forgotten. */
    public static void endPlay(Closeable... sockets) throws Exception {
        OptionsDialog.running = false;
        for (Closeable[] group : new Closeable[][] {sockets, {DeviceDetailFragment.serverSocket, DeviceDetailFragment.objectInputStream,
                DeviceDetailFragment.objectOutputStream, DeviceDetailFragment.unusedOutputStream, DropDialogFragment.inputStream,
                OptionsDialog.inputStream}}) {
            for (Closeable c : group) {
                if (c != null) {
                    c.close();
                }
            }
        }
        for (int i = 0; i < 100 && threadsIn("ReceiveTask.doInBackground") > 0; i++) {
            Thread.sleep(10);
        }
        OptionsDialog.running = true;
        BoardState.isGroupOwner = false;
        BoardState.wifiGameActive = false;
        BoardState.settingP8 = 0;
        EvteRiaActivity.multiplayerMode = 0;
        EvteRiaActivity.localColor = null;
        BoardState.enabled = true;
        DeviceDetailFragment.objectInputStream = null;
        DeviceDetailFragment.objectOutputStream = null;
        DeviceDetailFragment.unusedOutputStream = null;
        DeviceDetailFragment.serverSocket = null;
        DeviceDetailFragment.peerHostAddress = null;
        DropDialogFragment.inputStream = null;
        OptionsDialog.inputStream = null;
    }
}
