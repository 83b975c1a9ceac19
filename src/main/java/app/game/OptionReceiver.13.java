package app.game;

import android.content.BroadcastReceiver;
import android.os.AsyncTask;

import com.EvteRia.DeviceDetailFragment;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

// Maps option-change messages to transport and fire restriction requests, and sends the
// pending request over a socket from a background task.
public class OptionReceiver extends BroadcastReceiver {
    public String pendingRequest = null;

    /**
     * Runs tasks on the shared thread pool so they can run in parallel rather than one after
     * another on the default serial executor.
     */
    public abstract class ThreadPoolTask<T, V, Q> extends AsyncTask<T, V, Q> {

        @SuppressWarnings("unchecked")
        public void executeOnPool(T... tab) {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, tab);
        }
    }

    /**
     * Each ":ON" input maps to the request ending in "OFF", and each ":OFF" input to the one
     * ending in "ON", so the request carries the opposite of the state shown. Matching is exact
     * and case-sensitive. Input that matches nothing leaves pendingRequest as it was, which is
     * null if nothing has matched yet.
     */
    public final void mapRequest(StringBuffer inputToParse) {
        if (inputToParse.toString().equals("No Fire If Using Transport Article:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoFireIfUsingTransportArticleOFF";
        }

        if (inputToParse.toString().equals("No Fire If Using Bike:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoFireIfUsingBikeOFF";
        }
        if (inputToParse.toString().equals("No Rocket Fire If Using Transport Article:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoRocketFireIfUsingTransportArticleOFF";
        }
        if (inputToParse.toString().equals("No Stunner Fire If Using Transport Article:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoStunnerFireIfUsingTransportArticleOFF";
        }
        if (inputToParse.toString().equals("No Flamer Fire If Using Transport Article:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoFlamerFireIfUsingTransportArticleOFF";
        }

        if (inputToParse.toString().equals("No Conversion Symbol Fire If Using Transport Article:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoConversionSymbolFireIfUsingTransportArticleOFF";
        }

        if (inputToParse.toString().equals("No Rocket Fire If Using Bike:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoRocketFireIfUsingBikeOFF";
        }
        if (inputToParse.toString().equals("No Stunner Fire If Using Bike:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoStunnerFireIfUsingBikeOFF";
        }
        if (inputToParse.toString().equals("No Flamer Fire If Using Bike:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoFlamerFireIfUsingBikeOFF";
        }

        if (inputToParse.toString().equals("No Conversion Symbol Fire If Using Bike:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoConversionSymbolFireIfUsingBikeOFF";
        }


        if (inputToParse.toString().equals("Ground To Ground Transport Only:ON")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rGroundToGroundTransportOnlyOFF";
        }


        if (inputToParse.toString().equals("No Fire If Using Transport Article:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoFireIfUsingTransportArticleON";
        }
        if (inputToParse.toString().equals("No Fire If Using Bike:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoFireIfUsingBikeON";
        }
        if (inputToParse.toString().equals("No Rocket Fire If Using Transport Article:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoRocketFireIfUsingTransportArticleON";
        }
        if (inputToParse.toString().equals("No Stunner Fire If Using Transport Article:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoStunnerFireIfUsingTransportArticleON";
        }
        if (inputToParse.toString().equals("No Flamer Fire If Using Transport Article:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoFlamerFireIfUsingTransportArticleON";
        }

        if (inputToParse.toString().equals("No Conversion Symbol Fire If Using Transport Article:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoConversionSymbolFireIfUsingTransportArticleON";
        }

        if (inputToParse.toString().equals("No Rocket Fire If Using Bike:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoRocketFireIfUsingBikeON";
        }
        if (inputToParse.toString().equals("No Stunner Fire If Using Bike:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoStunnerFireIfUsingBikeON";
        }
        if (inputToParse.toString().equals("No Flamer Fire If Using Bike:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoFlamerFireIfUsingBikeON";
        }

        if (inputToParse.toString().equals("No Conversion Symbol Fire If Using Bike:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rNoConversionSymbolFireIfUsingBikeON";
        }

        if (inputToParse.toString().equals("Ground To Ground Transport Only:OFF")) {
            pendingRequest = "request:rchange_transport_article_restrictions:rGroundToGroundTransportOnlyON";
        }

    }




    public class CommandSenderTask extends ThreadPoolTask<String, Void, Void> {

        // Sends the pending request either over the existing stream or over a freshly
        // opened connection to the peer.
        @SuppressWarnings("null")
        @Override
        protected Void doInBackground(String[] params) {
            Socket socket = null;
            OutputStream outputStream = null;
            // The task reads pendingRequest when it runs, not when it is queued, so a mapRequest
            // call made in between changes what is sent. The String params are ignored.
            if (!GameState.connectToPeer) {
                try {

                    // Without connectToPeer, the request goes over the stream DeviceDetailFragment
                    // already holds, as one serialized String object.
                    DeviceDetailFragment.objectOutputStream.writeObject(pendingRequest);

                } catch (IOException e) {

                    e.printStackTrace();
                }
            } else {
                socket = new Socket();
                try {
                    // Binding to null picks an ephemeral port on any local address.
                    socket.bind(null);
                } catch (IOException e) {
                    // Every step here prints its IOException and goes on to the next step, so
                    // later steps still run after an earlier one fails.
                    e.printStackTrace();
                }
                try {
                    // Connects to port 63105 and waits at most 15000 ms before throwing.
                    socket.connect((new InetSocketAddress(
                            DeviceDetailFragment.peerHostAddress, 63105)),
                            15000);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    outputStream = socket.getOutputStream();
                } catch (IOException e) {
                    e.printStackTrace();

                }
                try {
                    // Creating the ObjectOutputStream writes the serialization stream header at
                    // once, so the peer must read with an ObjectInputStream. The stream stays in
                    // peerOutputStream after this call.
                    DeviceDetailFragment.peerOutputStream = new ObjectOutputStream(outputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                socket.getLocalAddress().getHostAddress();
                try {
                    DeviceDetailFragment.peerOutputStream.writeObject(pendingRequest);

                } catch (IOException e) {

                    e.printStackTrace();
                }

            }

            // The task has no result because its result type is Void.
            return null;

        }
    }


}
