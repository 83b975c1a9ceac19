/*
 * Lists nearby Wi-Fi Direct peers and shows this device's own name and status. onPeersAvailable
 * refills the peers list in place and tells the adapter to redraw; PeerListAdapter uses that same
 * list as its backing list. Clicks and connection requests go to the hosting activity through
 * DeviceActionListener, and the activity must implement it because getActivity is cast to it.
 */
package com.EvteRia;

import android.app.ListFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 *Fragment that allows you to see available peers/ device connections
 */
public class DeviceListFragment extends ListFragment implements WifiP2pManager.PeerListListener {


    /**
     * Backing list shared with PeerListAdapter; it is only cleared and refilled, never replaced,
     * so the adapter always sees the current peers.
     */
    public List<WifiP2pDevice> peers = new ArrayList<WifiP2pDevice>();
    /**
     * Shown by showProgress and dismissed when a peer list arrives.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Set in onCreateView; showDeviceInfo reads views from it, so the view must exist before that
     * call.
     */
    public View contentView = null;

    /**
     * A callback interface used by the activity to allow
     * Fragment to communicate with activity.
     */
    public interface DeviceActionListener {

        /**
         * Called by onListItemClick with the peer that was tapped.
         */
        void showDetails(WifiP2pDevice device);

        void connect(WifiP2pConfig config);

        void disconnect();
    }

    /**
     * Maps a WifiP2pDevice status constant to a label; any other value, such as -1, gives
     * "Unknown".
     */
    public static String getDeviceStatus(int deviceStatus) {
        switch (deviceStatus) {
            case WifiP2pDevice.AVAILABLE:
                return "Available";
            case WifiP2pDevice.INVITED:
                return "Invited";
            case WifiP2pDevice.CONNECTED:
                return "Connected";
            case WifiP2pDevice.FAILED:
                return "Failed";
            case WifiP2pDevice.UNAVAILABLE:
                return "Unavailable";
            default:
                return "Unknown";
        }
    }

    /**
     * Sets the list adapter over the peers list
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter receives the peers list itself, so later in-place updates show up once
        // notifyDataSetChanged runs.
        this.setListAdapter(new PeerListAdapter(getActivity(), R.layout.row_devices, peers));

    }

    /**
     * Create/ show the view
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        contentView = inflater.inflate(R.layout.device_list, null);
        return contentView;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.net.wifi.p2p.WifiP2pManager.PeerListListener#onPeersAvailable
     * (android.net.wifi.p2p.WifiP2pDeviceList)
     */
    @Override
    public void onPeersAvailable(WifiP2pDeviceList peerList) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Clearing and then adding keeps the same list object, so after the notify the list shows
        // exactly the devices just reported.
        peers.clear();
        peers.addAll(peerList.getDeviceList());
        ((PeerListAdapter) getListAdapter()).notifyDataSetChanged();
        peers.size();
    }

    public void clearPeers() {
        peers.clear();
        ((PeerListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    /**
     * Shows a progress dialog while peers are searched for.
     */
    public void showProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Indeterminate and cancelable; the cancel listener does nothing, so back only closes the
        // dialog.
        progressDialog = ProgressDialog.show(getActivity(), "Press back to cancel", "finding peers", true,
                true, new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                }
        );
    }

    /**
     * An ArrayAdapter that shows the peers in the list.
     */
    public class PeerListAdapter extends ArrayAdapter<WifiP2pDevice> {

        public List<WifiP2pDevice> items;

        public PeerListAdapter(Context context, int textViewResourceId,
                               List<WifiP2pDevice> objects) {
            super(context, textViewResourceId, objects);
            // items is the same list passed to super, which is the fragment's peers list.
            items = objects;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // A recycled row is reused; a new one is inflated only when none is given.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                );
                v = vi.inflate(R.layout.row_devices, null);
            }
            WifiP2pDevice device = items.get(position);
            // A null entry leaves the row with whatever text it already had, and each view lookup
            // is null-checked in case the layout lacks that id.
            if (device != null) {
                TextView top = (TextView) v.findViewById(R.id.device_name);
                TextView bottom = (TextView) v.findViewById(R.id.device_details);
                if (top != null) {
                    top.setText(device.deviceName);
                }
                if (bottom != null) {
                    bottom.setText(getDeviceStatus(device.status));
                }
            }

            return v;

        }
    }

    /**
     * Passes the clicked device to the activity to show its details
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Reads the device at the clicked position from the adapter and passes it to the
        // activity's showDetails.
        WifiP2pDevice device = (WifiP2pDevice) getListAdapter().getItem(position);
        ((DeviceActionListener) getActivity()).showDetails(device);
    }

    /**
     * Fills in this device's own name and status, using the same status labels as the peer rows.
     */
    public void showDeviceInfo(WifiP2pDevice deviceState) {
        ((TextView) contentView.findViewById(R.id.my_name)).setText(deviceState.deviceName);
        ((TextView) contentView.findViewById(R.id.my_status)).setText(getDeviceStatus(deviceState.status));
    }
}
