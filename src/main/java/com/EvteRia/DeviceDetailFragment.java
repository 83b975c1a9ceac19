/*
 * Shows one Wi-Fi Direct peer and lets the user connect to it or disconnect from it through the
 * hosting activity; once a group forms, it sets up a socket link between the two devices.
 * onConnectionInfoAvailable stores the group info in static fields. On the group owner it then
 * starts ServerReceiveTask, which accepts on port 8988 and reads the peer's address string. On the
 * other device it starts ClientConnectTask, which connects to that port, writes its own address
 * and opens a server socket on 63105. The streams, address and sockets are left in static fields,
 * and every view is reached through the static contentView set in onCreateView.
 */
package com.EvteRia;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.game.BoardState;
import app.game.ColorChoice;
import app.game.DropDialogFragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.OutputStream;
import java.io.StreamCorruptedException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A fragment that manages a particular peer and allows interaction with device
 * i.e. setting up network connection and transferring data.
 */
public class DeviceDetailFragment extends Fragment implements
        WifiP2pManager.ConnectionInfoListener {

    /**
     * Set by showDevice; the connect button reads its deviceAddress, so showDevice must run before
     * that button is pressed.
     */
    public WifiP2pDevice selectedDevice;

	/**
	 * Static and set in onConnectionInfoAvailable; ClientConnectTask and onActivityResult read the
	 * group owner address from it, so both need connection info to have arrived first.
	 */
	public static WifiP2pInfo groupInfo;
	/**
	 * Static copy of the inflated layout; each method here finds its views through it, so
	 * onCreateView must have run.
	 */
	public static View contentView;
	/**
	 * One static config shared by every instance; each connect click overwrites its address and
	 * WPS setup before use.
	 */
	public static WifiP2pConfig connectConfig = new WifiP2pConfig();
	
	 
	/**
	 * Shown by the connect click and dismissed in onConnectionInfoAvailable; each new show first
	 * dismisses any dialog still visible.
	 */
	public ProgressDialog progressDialog = null;
	 
	/**
	 * Set by ServerReceiveTask on the group owner, from the accepted socket.
	 */
	public static ObjectInputStream objectInputStream = null;
	 
	/**
	 * Set by ClientConnectTask on the other device over its connected socket; that socket is not
	 * closed here, so the stream stays open.
	 */
	public static ObjectOutputStream objectOutputStream = null;
	 
	/**
	 * On the group owner, holds the address string the other device wrote as its first object.
	 */
	public static String peerHostAddress = null;
	/**
	 * Set only by ClientConnectTask, to a socket on port 63105; ServerReceiveTask uses a local
	 * variable of the same name, not this field.
	 */
	public static ServerSocket serverSocket = null;
	 
	public static ObjectOutputStream unusedOutputStream;
	public static ObjectOutputStream socketOutputStream;
	public static ObjectOutputStream peerOutputStream;
	 
    /*
     * (non-Javadoc)
     * 
     * @see
     * android.app.Fragment#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Starts the service that sends the picked file to the group owner.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = data.getData();
        ((TextView) contentView.findViewById(R.id.status_text)).setText("Sending: " + uri);
        // The intent targets ColorChoice with a send action, the picked URI, the group owner's
        // host and port 8988, which is the port ServerReceiveTask listens on.
        Intent serviceIntent = new Intent(getActivity(), ColorChoice.class);
        serviceIntent.setAction("com.EvteRia.SEND_FILE");
        serviceIntent.putExtra("file_url", uri.toString());
        serviceIntent.putExtra("go_host", groupInfo.groupOwnerAddress.getHostAddress());
        serviceIntent.putExtra("go_port", 8988);
        getActivity().startService(serviceIntent);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.app.Fragment#onCreateView(android.view.LayoutInflater,
     * android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Stored in the static field so the click handlers and later callbacks can reach the views
        // after this method returns.
        contentView = inflater.inflate(R.layout.device_detail, null);
        contentView.findViewById(R.id.btn_connect).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        connectConfig.deviceAddress = selectedDevice.deviceAddress;
                        // Push-button configuration, so no PIN is entered.
                        connectConfig.wps.setup = WpsInfo.PBC;
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Both trailing flags are true, making the dialog indeterminate and
                        // cancelable, so back closes it; onConnectionInfoAvailable dismisses it
                        // when connection info arrives.
                        progressDialog = ProgressDialog.show(
                                getActivity(),
                                "Press back to cancel",
                                "Connecting to :"
                                        + selectedDevice.deviceAddress, true,
                                true
                                );
                        ((DeviceListFragment.DeviceActionListener) getActivity()).connect(connectConfig);

                        // The cast above requires the hosting activity to implement
                        // DeviceListFragment.DeviceActionListener; the flag is set only after the
                        // connect request is issued.
                        BoardState.connectRequested = true;
                    }
                });

        // Disconnect is handed straight to the activity; the views are not reset here, because
        // resetView does that.
        contentView.findViewById(R.id.btn_disconnect).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ((DeviceListFragment.DeviceActionListener) getActivity()).disconnect();
                    }
                });

        contentView.findViewById(R.id.btn_start_client).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

						// Only the first two of the 16 slots are filled. The titles, the default
						// of 2 and the pending name go into WiFiDirectActivity static fields, and
						// selectOneAction reads them later on that activity's handler.
						String[] colors = new String[16];
						getActivity().getResources();
						colors[0] = "White";
						colors[1] = "Black";
						WiFiDirectActivity.selectOneTitles=colors;
						WiFiDirectActivity.selectOneDefault=(byte) 2;
						WiFiDirectActivity.pendingName="what_color_do_you_want";
						WiFiDirectActivity.handler.post(WiFiDirectActivity.selectOneAction);
						// Hiding the button lets each connection trigger this choice once;
						// onConnectionInfoAvailable shows it again.
						contentView.findViewById(R.id.btn_start_client).setVisibility(View.GONE);
                    }
                });

        return contentView;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, then closes both streams. On an
     * IOException it logs the error and closes both anyway, guarding each close so one failure
     * does not skip the other. Returns true only when the whole input was copied.
     */
    public static boolean copyStream(InputStream isU, OutputStream osU) {
        byte[] buf = new byte[1024];
        try {
            int len;
            while ((len = isU.read(buf)) != -1) {
                osU.write(buf, 0, len);
            }
            osU.close();
            isU.close();
            return true;
        } catch (IOException e) {
            Log.d("wifidirectdemo", e.toString());
            try { osU.close(); } catch (IOException ignored) { }
            try { isU.close(); } catch (IOException ignored) { }
            return false;

        }
    }

    /*
     * (non-Javadoc)
     * 
     * @seeandroid.net.wifi.p2p.WifiP2pManager.ConnectionInfoListener#
     * onConnectionInfoAvailable(android.net.wifi.p2p.WifiP2pInfo)
     */
    @Override
    public void onConnectionInfoAvailable(final WifiP2pInfo info) {
        // Ends the dialog started by the connect click.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // groupInfo is static, so this write is seen by every instance and by both background
        // tasks.
        this.groupInfo = info;
        this.getView().setVisibility(View.VISIBLE);

        // The owner IP is now known.
        TextView view = (TextView) contentView.findViewById(R.id.group_owner);
        view.setText(getResources().getString(R.string.group_owner_text)
                + ((info.isGroupOwner == true) ? getResources().getString(
                        R.string.yes) : getResources().getString(R.string.no)));

        // InetAddress from WifiP2pInfo struct.
        view = (TextView) contentView.findViewById(R.id.device_info);
        view.setText("Group Owner IP - "
                + info.groupOwnerAddress.getHostAddress());

        // If no group has formed, BoardState.isGroupOwner keeps its earlier value, and that old
        // value is still copied to EvteRiaActivity below.
        if (info.groupFormed && info.isGroupOwner) {
            BoardState.isGroupOwner = true;
        } else if (info.groupFormed) {
            BoardState.isGroupOwner = false;
        }

        EvteRiaActivity.isGroupOwner = BoardState.isGroupOwner;

        // show the start button
        contentView.findViewById(R.id.btn_start_client).setVisibility(View.VISIBLE);

        ((TextView) contentView.findViewById(R.id.status_text)).setText(getResources()
                .getString(R.string.client_text));

        // Connect is hidden now that a connection exists; resetView restores it.
        contentView.findViewById(R.id.btn_connect).setVisibility(View.GONE);

        BoardState.wifiGameActive = true;

        // Both tasks run on the thread pool executor, so they run in parallel instead of in the
        // default serial queue. When no group has formed, neither task starts. The empty string
        // argument is not read.
        if (info.groupFormed && info.isGroupOwner) {
            new ServerReceiveTask().executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, "");
        } else if (info.groupFormed) {
            new ClientConnectTask().executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, "");
        }

    }

    /**
     * Updates the UI with device data
     * 
     * @param device
     *            the device to be displayed
     */
    public void showDevice(WifiP2pDevice device) {
        this.selectedDevice = device;
        this.getView().setVisibility(View.VISIBLE);
        TextView view = (TextView) contentView.findViewById(R.id.device_address);
        view.setText(device.deviceAddress);
        view = (TextView) contentView.findViewById(R.id.device_info);
        view.setText(device.toString());

    }

    /**
     * Clears the UI fields after a disconnect or direct mode disable operation.
     */
    public void resetView() {
        // Reverses onConnectionInfoAvailable and showDevice: connect is shown again, the text is
        // cleared, and the start button and the whole view are hidden.
        contentView.findViewById(R.id.btn_connect).setVisibility(View.VISIBLE);
        ((TextView) contentView.findViewById(R.id.device_address)).setText(R.string.empty);
        ((TextView) contentView.findViewById(R.id.device_info)).setText(R.string.empty);
        ((TextView) contentView.findViewById(R.id.group_owner)).setText(R.string.empty);
        ((TextView) contentView.findViewById(R.id.status_text)).setText(R.string.empty);
        contentView.findViewById(R.id.btn_start_client).setVisibility(View.GONE);
        this.getView().setVisibility(View.GONE);
    }

    /**
     * Empty base that only fixes the AsyncTask type for ClientConnectTask.
     */
    public abstract class ClientTaskBase<T, V, Q> extends AsyncTask<T, V, Q> {
    }

    /**
     * Connects to the group owner, sends it this device's address and opens a
     * server socket.
     */
    public class ClientConnectTask extends ClientTaskBase<Object, Object, Object> {

        @Override
        protected Object doInBackground(Object... params) {
            Socket client = new Socket();
            try {
                // Binding to null picks an ephemeral local port; a failure here is only logged,
                // and connect is still tried.
                client.bind(null);
            } catch (IOException e) {
                e.printStackTrace();
            }

            String host = groupInfo.groupOwnerAddress.getHostAddress();
            try {
                // Waits at most 15000 ms for the group owner on port 8988; on failure the socket
                // is closed and the task ends.
                client.connect((new InetSocketAddress(
                        host,
                        8988)), 15000);
            } catch (IOException e) {
                e.printStackTrace();
                try { client.close(); } catch (IOException ignored) { }
                return null;
            }
            OutputStream outputStream = null;
            try {
                outputStream = client.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                objectOutputStream = new ObjectOutputStream(outputStream);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // The local address used for this connection is sent as the first object, and
            // ServerReceiveTask reads it into peerHostAddress.
            String peer = client.getLocalAddress().getHostAddress();
            
            try {
                objectOutputStream.writeObject(peer);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // Opened on port 63105 and left in the static field.
                serverSocket = new ServerSocket(63105);
        
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Empty base that only fixes the AsyncTask type for ServerReceiveTask.
     */
    public abstract class ServerTaskBase<T, V, Q> extends AsyncTask<T, V, Q> {
    }

    /**
     * Accepts the client's connection and reads its address.
     */
    public class ServerReceiveTask extends ServerTaskBase<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object... params) {
            ServerSocket serverSocket = null;
            try {
                // Port 8988 matches the port ClientConnectTask connects to and the go_port extra;
                // if the port cannot be opened, the task ends.
                serverSocket = new ServerSocket(8988);

            } catch (IOException e2) {
                e2.printStackTrace();
                return null;
            }

            Socket clientSocket = null;
            try {
                // Blocks until one client connects. On failure the socket is closed and
                // clientSocket stays null, so the task ends at the check below.
                clientSocket = serverSocket.accept();
                // one player connects: port 8988 is free again for the next game
                serverSocket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
                try { serverSocket.close(); } catch (IOException ignored) { }
            }
            if (clientSocket == null) {
                return null;
            }
            try {
                // Every message on this stream is a String, as the colour message is: any other
                // class, and any proxy, is rejected before it is loaded.
                objectInputStream = DropDialogFragment.openColorInputStream(
                        clientSocket.getInputStream());
            } catch (StreamCorruptedException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                // The first object is cast to String and stored; failures are only logged and
                // leave peerHostAddress unchanged.
                peerHostAddress = (String) objectInputStream.readObject();
            } catch (OptionalDataException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;

        }
    }
}
