/*
 * Runs as a background intent service that, for a send-file intent, reads a content URI through
 * the content resolver and streams its bytes over a TCP socket to a host and port taken from the
 * intent extras. The socket is closed in the finally block whether the copy succeeds or fails.
 */
package app.game;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.EvteRia.DeviceDetailFragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Sends a file to the group owner: for the action com.EvteRia.SEND_FILE it opens a socket to
 * go_host:go_port and copies the file at file_url into it.
 */
public class ColorChoice extends IntentService {
    public static final String ACTION_SEND_FILE = "com.EvteRia.SEND_FILE";
    public static final String EXTRAS_FILE_PATH = "file_url";
    public static final String EXTRAS_GROUP_OWNER_ADDRESS = "go_host";
    public static final String EXTRAS_GROUP_OWNER_PORT = "go_port";
    private static final int SOCKET_TIMEOUT = 5000;

    public ColorChoice() {
        super("ColorChoice");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents with any other action, or none, are ignored.
        if (!ACTION_SEND_FILE.equals(intent.getAction())) {
            return;
        }
        String fileUri = intent.getExtras().getString(EXTRAS_FILE_PATH);
        String host = intent.getExtras().getString(EXTRAS_GROUP_OWNER_ADDRESS);
        int port = intent.getExtras().getInt(EXTRAS_GROUP_OWNER_PORT);
        Socket socket = new Socket();
        try {
            // Binding to null picks an ephemeral local port and any local address before
            // connecting.
            socket.bind(null);
            // Connect gives up after SOCKET_TIMEOUT milliseconds, 5000, with an IOException that
            // the catch below logs.
            socket.connect(new InetSocketAddress(host, port), SOCKET_TIMEOUT);
            OutputStream stream = socket.getOutputStream();
            ContentResolver resolver = getContentResolver();
            InputStream input = resolver.openInputStream(Uri.parse(fileUri));
            DeviceDetailFragment.copyStream(input, stream);
        } catch (IOException e) {
            // Some IOExceptions carry no message, so the exception's string form is logged
            // instead.
            Log.e("ColorChoice", e.getMessage() == null ? e.toString() : e.getMessage());
        } finally {
            // Closing the socket also closes its output stream, which ends the data the receiver
            // reads.
            if (!socket.isClosed()) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
