package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import app.board.MoveTextWriter;

import com.EvteRia.DeviceDetailFragment;
import com.EvteRia.EvteRiaActivity;
import com.EvteRia.WiFiDirectActivity;

import java.io.Closeable;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The colours settled by the player who is not the group owner; the test is the group owner: it
 * sends its request to port 63105 and reads the other's request and the answer on the first
 * contact.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiColourTest {
    static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    ServerSocket firstContact, peerPort;
    Socket client, owner;
    ObjectInputStream fromOtherPlayer;

    /** Both ask; gives the answer, the owner's colour. */
    String settle(String ownersRequest, boolean white, boolean black) throws Exception {
        GameState.editorOpen = white;
        GameState.editorDirty = black;
        EvteRiaActivity.localColor = null;
        try (Socket ownerSends = new Socket(LOOPBACK, 63105)) {
            new ObjectOutputStream(ownerSends.getOutputStream()).writeObject(ownersRequest);
            new DropDialogFragment().new SocketSetupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
            assertEquals(white ? "WHITE" : "BLACK", fromOtherPlayer.readObject());
            String answer = (String) fromOtherPlayer.readObject();
            // the task that wrote the answer ends before the next request is written on its stream
            for (int i = 0; i < 500 && Thread.getAllStackTraces().values().stream()
                    .anyMatch(s -> Arrays.toString(s).contains("ColorNegotiationTask.doInBackground")); i++) {
                Thread.sleep(10);
            }
            return answer;
        }
    }

    @Test
    public void theOtherPlayerSettlesColoursWhenTheOwnerAsksForNoneOrTheSameOne() throws Exception {
        Robolectric.buildActivity(EvteRiaActivity.class).setup();
        Robolectric.buildActivity(WiFiDirectActivity.class).setup();
        firstContact = new ServerSocket(0, 50, LOOPBACK);
        client = new Socket(LOOPBACK, firstContact.getLocalPort());
        owner = firstContact.accept();
        owner.setSoTimeout(5000);
        DeviceDetailFragment.objectOutputStream = new ObjectOutputStream(client.getOutputStream());
        fromOtherPlayer = new ObjectInputStream(owner.getInputStream());
        peerPort = new ServerSocket(63105, 50, LOOPBACK);
        DeviceDetailFragment.serverSocket = peerPort;
        BoardState.isGroupOwner = false;

        // the owner asks for white, the other player for black: it gets black, in a new game
        MoveTextWriter.switchTurn();
        assertEquals("WHITE", settle("WHITE", false, true));
        assertEquals("BLACK", EvteRiaActivity.localColor);
        assertEquals(BoardState.TurnSide.black_s_turn, BoardState.currentTurn);

        // the owner asks for no colour, the other player for white: it gets white and its turn
        assertEquals("BLACK", settle(null, true, false));
        assertEquals("WHITE", EvteRiaActivity.localColor);
        assertEquals(BoardState.TurnSide.white_s_turn, BoardState.currentTurn);

        // both ask for black: a draw gives one of them white; the other player's colour and turn
        // agree with the answer, whichever way the draw goes
        boolean gotWhite = false, gotBlack = false;
        for (int i = 0; i < 40 && !(gotWhite && gotBlack); i++) {
            String owners = settle("BLACK", false, true);
            String mine = owners.equals("WHITE") ? "BLACK" : "WHITE";
            assertEquals(mine, EvteRiaActivity.localColor);
            assertEquals(mine.equals("WHITE") ? BoardState.TurnSide.white_s_turn : BoardState.TurnSide.black_s_turn, BoardState.currentTurn);
            gotWhite |= mine.equals("WHITE");
            gotBlack |= mine.equals("BLACK");
        }
        assertTrue(gotWhite && gotBlack);
    }

    @After
    public void closeSockets() throws Exception {
        for (Closeable c : new Closeable[] {client, owner, firstContact, peerPort, DropDialogFragment.inputStream}) {
            if (c != null) {
                c.close();
            }
        }
        DeviceDetailFragment.objectOutputStream = null;
        DeviceDetailFragment.serverSocket = null;
        DropDialogFragment.inputStream = null;
        EvteRiaActivity.localColor = null;
        BoardState.enabled = true;
    }
}
