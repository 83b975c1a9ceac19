package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.AsyncTask;

import app.board.MoveTextWriter;

import com.EvteRia.DeviceDetailFragment;
import com.EvteRia.EvteRiaActivity;
import com.EvteRia.R;
import com.EvteRia.WiFiDirectTest;

import java.io.Closeable;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A game over Wi-Fi after the colours are settled: the group owner plays white, the other player
 * black. Both play on this machine's one board, so before a move is received the test puts the
 * board back as the receiving player has it. One receive loop reads for both players: it takes
 * the owner's first contact or the other player's port 63105 by BoardState.isGroupOwner, set to
 * the player whose code runs next and switched only while the loop waits.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiPlayTest extends TurnTestBase {
    static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    static final ThreadPoolExecutor POOL = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
    ServerSocket firstContact, peerPort;
    Socket client, owner;

    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    static boolean receiving() {
        return Thread.getAllStackTraces().values().stream().anyMatch(s -> Arrays.toString(s).contains("ReceiveTask.doInBackground"));
    }

    /** The player whose code runs next: the group owner (white) or the other player (black). */
    static void as(boolean groupOwner) {
        BoardState.isGroupOwner = groupOwner;
        EvteRiaActivity.localColor = groupOwner ? "WHITE" : "BLACK";
    }

    /** "End This Turn", and the wait until its move has left. */
    void endTurnAndSend() throws InterruptedException {
        long done = POOL.getCompletedTaskCount();
        endTurn();
        await("the move is sent", () -> POOL.getCompletedTaskCount() > done);
    }

    /** The connection: the other player writes to the owner's first contact, the owner to port 63105. */
    void connect() throws Exception {
        firstContact = new ServerSocket(0, 50, LOOPBACK);
        client = new Socket(LOOPBACK, firstContact.getLocalPort());
        owner = firstContact.accept();
        DeviceDetailFragment.objectOutputStream = new ObjectOutputStream(client.getOutputStream());
        DeviceDetailFragment.objectInputStream = new ObjectInputStream(owner.getInputStream());
        peerPort = new ServerSocket(63105, 50, LOOPBACK);
        DeviceDetailFragment.serverSocket = peerPort;
        DeviceDetailFragment.peerHostAddress = LOOPBACK.getHostAddress();
    }

    /** The list shown once the colours are settled: showing it starts the receive loop. */
    void touchPlay() {
        String[] ready = {"Touch This To Get Your Instructions and To Continue"};
        OptionsDialog list = OptionsDialog.newInstance(ready);
        list.setOptions(ready, (byte) 1, "touch_play");
        list.show(activity.getFragmentManager(), "touch_play");
        idle();
    }

    /** What the two boards must agree on: pieces, squares, turn and black's action orders. */
    static String boards() {
        return FileMenuTest.board() + Arrays.deepToString(new short[][][] {BoardState.blackGrid, BoardState.whiteGrid, BoardState.unitGrid})
                + BoardState.currentTurn + BoardState.blackActionOrderCount + BoardState.blackActionOrders[0];
    }

    @Test
    public void aWholeTurnIsPlayedOnTheOtherBoardAndASecondGameGetsItsMoves() throws Exception {
        newGame();
        FileMenuTest.fileMenuRow(activity, 10);
        connect();
        // black (the other player) moves a pawn a square, then its stunner pawn fires at the white
        // jet next to it, and ends the turn; on white's turn its device takes no tap
        as(false);
        short jet = BoardState.whiteGrid[2][2];
        tap(1, 0);
        pick("Rocket Launcher Pawn");
        tap(2, 0);
        tap(1, 1);
        tap(1, 1);
        pick("stunner pawn");
        tap(2, 2);
        assertEquals(BoardState.HitResult.taken_or_hit, BoardState.pieces[jet].hitStatus);
        endTurnAndSend();
        String sent = boards();
        AlertDialog shown = dialog();
        tap(9, 0);
        assertSame(shown, dialog());

        // the owner's board, as the game began: its loop plays black's whole turn, and white may play
        FileMenuTest.fileMenuRow(activity, 0);
        as(true);
        touchPlay();
        await("black's turn is played", () -> text(R.string.rOpponent).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sent, boards());
        tap(9, 0);
        assertEquals(text(R.string.rMove_What), title());

        // black stops playing, which frees its port; in a second game the loop plays black's move
        as(false);
        FileMenuTest.fileMenuRow(activity, 12);
        await("the receive loop ends", () -> !receiving());
        peerPort = new ServerSocket(63105, 50, LOOPBACK);
        DeviceDetailFragment.serverSocket = peerPort;
        FileMenuTest.fileMenuRow(activity, 10);
        FileMenuTest.fileMenuRow(activity, 0);
        short pawn = BoardState.blackGrid[1][9];
        tap(1, 9);
        pick("Rocket Launcher Pawn");
        tap(2, 9);
        endTurnAndSend();
        // the game record (View -> Game History) holds no move of the first game
        assertTrue(BoardState.labelB4.startsWith("1:"));
        FileMenuTest.fileMenuRow(activity, 0);
        as(true);
        touchPlay();
        await("the second game's move is played", () -> BoardState.blackGrid[2][9] == pawn);
        as(false);
        FileMenuTest.fileMenuRow(activity, 12);
        await("the receive loop ends", () -> !receiving());
    }

    @Test
    public void aMoveGoesEachWayThenSetupIsFinishedAndPlayStops() throws Exception {
        newGame();
        FileMenuTest.fileMenuRow(activity, 10);
        connect();
        short pawn = BoardState.blackGrid[1][0];
        short whitePawn = BoardState.whiteGrid[8][0];

        // black moves its pawn and ends the turn; on the owner's board, where white is to play,
        // the receive loop plays the move and the turn stays white's
        as(false);
        tap(1, 0);
        pick("Rocket Launcher Pawn");
        tap(2, 0);
        endTurnAndSend();
        place(pawn, 1, 0);
        as(true);
        OptionsDialog.running = true;
        new OptionsDialog().new ReceiveTask().executeParallel("");
        // the loop plays the move, hands the turn back, then shows the opponent's toast
        await("black's move is played", () -> text(R.string.rOpponent).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(pawn, BoardState.blackGrid[2][0]);
        assertEquals(32767, BoardState.blackGrid[1][0]);
        GameData moved = BoardState.pieces[pawn];
        assertEquals("actions_and_move:1:MM" + pawn + ",32767,2,0," + moved.level.ordinal() + ":AM", OptionsDialog.lastMessage);
        assertEquals(BoardState.TurnSide.white_s_turn, BoardState.currentTurn);

        // white moves and ends the turn; on black's board, which shows white to play since black
        // ended its turn, black finishes the Wi-Fi setup, then the loop plays white's move
        tap(8, 0);
        pick("Rocket Launcher Pawn");
        tap(7, 0);
        endTurnAndSend();
        place(whitePawn, 8, 0);
        MoveTextWriter.switchTurn();
        as(false);
        FileMenuTest.fileMenuRow(activity, 11);
        assertTrue(ShadowToast.showedToast(text(R.string.WiFi_setup_complete)));
        await("white's move is played", () -> text(R.string.rOpponent).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(whitePawn, BoardState.whiteGrid[7][0]);
        assertEquals(BoardState.TurnSide.black_s_turn, BoardState.currentTurn);

        // the owner stops playing online: the message ends black's receive loop
        as(true);
        FileMenuTest.fileMenuRow(activity, 12);
        await("the receive loop ends", () -> !receiving());
        assertEquals("stopplayingonline", OptionsDialog.lastMessage);
        assertEquals(0, (int) BoardState.settingP8);
        assertEquals(0, EvteRiaActivity.multiplayerMode);
    }

    @After
    public void closeSockets() throws Exception {
        WiFiDirectTest.endPlay(client, owner, firstContact, peerPort);
    }
}
