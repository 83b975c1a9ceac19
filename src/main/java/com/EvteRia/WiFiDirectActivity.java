package com.EvteRia;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.WifiP2pManager.ActionListener;
import android.net.wifi.p2p.WifiP2pManager.Channel;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import app.game.DropDialogFragment;
import app.game.OptionReceiver;
import app.game.OptionsDialog;
import app.game.SelectNothingReceiver;
import app.game.WifiDirectReceiver;

/**
 * An activity that uses WiFi Direct APIs to discover and connect with available
 * devices. WiFi Direct APIs are asynchronous and rely on callback mechanism
 * using interfaces to notify the application of operation success or failure.
 * The application should also register a BroadcastReceiver for notification of
 * WiFi state related events.
 */
public class WiFiDirectActivity extends Activity implements WifiP2pManager.ChannelListener,
        DeviceListFragment.DeviceActionListener {

	/**
	 * A no-argument Handler binds to the Looper of the thread that initializes this class. Without
	 * a Looper on that thread, class initialization fails.
	 */
	public static Handler handler = new Handler();
	
	public static Runnable selectOneAction;
	
	public static Runnable selectNothingAction;
	
	/**
	 * There are fixed 16-slot arrays. Unfilled slots stay null and reach the dialog as they are.
	 */
	public static String[] selectOneTitles = new String[16];
	public static String[] selectNothingTitles = new String[16];
	public static String[] selectNothingCodes = new String[16];
	public static String pendingName;
	public static Byte selectOneDefault = (byte)0;
	
    public WifiP2pManager wifiP2pManager;

    public boolean p2pEnabled = false;
    public boolean channelRetried = false;
    
    public Channel p2pChannel;
    
    public IntentFilter selectOneFilter = new IntentFilter("com.EvteRia.action.SELECT_ONE_OF_WEC_GAME");
	public OptionReceiver selectOneReceiver = new OptionReceiver();
	
	public IntentFilter selectNothingFilter = new IntentFilter("com.EvteRia.action.SELECT_NOTHING_OF_WEC_GAME");
	public SelectNothingReceiver selectNothingReceiver = new SelectNothingReceiver();

    static {
        Boolean.valueOf(false);
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // add necessary intent values to be matched.
        p2pIntentFilter.addAction("android.net.wifi.p2p.STATE_CHANGED");
        p2pIntentFilter.addAction("android.net.wifi.p2p.PEERS_CHANGED");
        p2pIntentFilter.addAction("android.net.wifi.p2p.CONNECTION_STATE_CHANGE");
        p2pIntentFilter.addAction("android.net.wifi.p2p.THIS_DEVICE_CHANGED");

        wifiP2pManager = (WifiP2pManager) getSystemService(Context.WIFI_P2P_SERVICE);
        // This activity is the ChannelListener, so loss of this first channel is reported to
        // onChannelDisconnected.
        p2pChannel = wifiP2pManager.initialize(this, getMainLooper(), this);
        
        // These are published statically so code outside this activity can post its dialogs. Each
        // onCreate replaces them with the newest instance's runnables.
        selectOneAction = selectOneRunnable;
        selectNothingAction = selectNothingRunnable;
        // the choice receivers are registered in onResume, as the game's are: registered here as
        // well, each choice would reach them twice
    }

    /** register the BroadcastReceiver with the intent values to be matched */
    @Override
    public void onResume() {
        super.onResume();
        // A fresh receiver is built on every resume with the current manager and channel. It is
        // registered only between onResume and onPause, so P2P broadcasts are handled only in the
        // foreground.
        p2pReceiver = new WifiDirectReceiver(wifiP2pManager, p2pChannel, this);
        registerReceiver(p2pReceiver, p2pIntentFilter);
        MyApplication.context.registerReceiver(selectOneReceiver, selectOneFilter);
		MyApplication.context.registerReceiver(selectNothingReceiver, selectNothingFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This must pair with the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(p2pReceiver);
		MyApplication.context.unregisterReceiver(selectOneReceiver);
		MyApplication.context.unregisterReceiver(selectNothingReceiver);
    }

    /**
     * Inflates the action items menu.
     * 
     * @param menu The options menu in which you place your items.
     * @return true so that the menu is displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.action_items, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.atn_direct_enable:
                // Settings open only when P2P was initialized. The menu item is reported handled
                // either way.
                if (wifiP2pManager != null && p2pChannel != null) {

                    // Since this is the system wireless settings activity, it's
                    // not going to send us a result. We will be notified by
                    // the p2p broadcast receiver instead.

                    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
                return true;

            case R.id.atn_direct_discover:
                // p2pEnabled starts false and changes only through setWifiP2pEnabled, so discovery is
                // refused until that is called with true.
                if (!p2pEnabled) {
                    Toast.makeText(this, R.string.p2p_off_warning,
                            Toast.LENGTH_SHORT).show();
                    return true;
                }
                final DeviceListFragment fragment = (DeviceListFragment) getFragmentManager()
                        .findFragmentById(R.id.frag_list);
                // Progress is shown before the asynchronous request. The callbacks below only
                // toast, on the main looper.
                if(fragment!=null)fragment.showProgress();
                wifiP2pManager.discoverPeers(p2pChannel, new WifiP2pManager.ActionListener() {

                    @Override
                    public void onSuccess() {
                        Toast.makeText(WiFiDirectActivity.this, "Discovery Initiated",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(int reasonCode) {
                        Toast.makeText(WiFiDirectActivity.this, "Discovery Failed : " + reasonCode,
                                Toast.LENGTH_SHORT).show();
                    }
                });
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Remove all peers and clear all fields. This is called on
     * BroadcastReceiver receiving a state change event.
     */
    public void resetConnection() {
    	// Either fragment may be absent from the current layout, hence the null checks before use.
    	final DeviceListFragment fragment = (DeviceListFragment) getFragmentManager().
    		            		findFragmentById(R.id.frag_list);
    	final DeviceDetailFragment fragmentDetails = (DeviceDetailFragment) getFragmentManager().
    		                	findFragmentById(R.id.frag_detail);
	    if (fragment!=null)fragment.clearPeers();
    	if (fragmentDetails!=null)fragmentDetails.resetView();
    }

    /**
     * @param p2pEnabled whether WiFi P2P is enabled
     */
    public void setWifiP2pEnabled(boolean p2pEnabled) {
        this.p2pEnabled = p2pEnabled;
    }

    @Override
    public void showDetails(WifiP2pDevice device) {
        DeviceDetailFragment fragment = (DeviceDetailFragment) getFragmentManager()
                .findFragmentById(R.id.frag_detail);
        fragment.showDevice(device);
    }

    @Override
    public void disconnect() {
        final DeviceDetailFragment fragment = (DeviceDetailFragment) getFragmentManager()
                .findFragmentById(R.id.frag_detail);
        fragment.resetView();
        wifiP2pManager.removeGroup(p2pChannel, new ActionListener() {

            @Override
            public void onFailure(int reasonCode) {
            }

            @Override
            public void onSuccess() {
                // The channel was initialized on the main looper, so this callback runs on the UI
                // thread and may touch views. On failure the detail view stays visible, already
                // reset.
                fragment.getView().setVisibility(View.GONE);
            }

        });
    }

    @Override
    public void connect(WifiP2pConfig config) {
        wifiP2pManager.connect(p2pChannel, config, new ActionListener() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int reason) {
                // onSuccess only means the request was accepted. The actual connection change
                // arrives as the CONNECTION_STATE_CHANGE broadcast in p2pIntentFilter.
                Toast.makeText(WiFiDirectActivity.this, "Connect failed. Retry.",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onChannelDisconnected() {
        // we will try once more
        if (wifiP2pManager != null && !channelRetried) {
            Toast.makeText(this, "Channel lost. Trying again", Toast.LENGTH_LONG).show();
            resetConnection();
            channelRetried = true;
            p2pChannel = wifiP2pManager.initialize(this, getMainLooper(), this);
        } else {
            Toast.makeText(this,
                    "Severe! Channel is probably lost premanently. Try Disable/Re-Enable P2P.",
                    Toast.LENGTH_LONG).show();
        }
    }
    
    
    public BroadcastReceiver p2pReceiver = null; // p2p intent receiver, created in onResume()
    public final IntentFilter p2pIntentFilter = new IntentFilter();


    public Runnable selectOneRunnable = new Runnable() { // shows the select-one dialog
    	@Override
    	public void run() {
    		callShowSelectOneDialog(WiFiDirectActivity.this);
    	}
    };

    /**
     * This reads the static fields at call time, so they must be filled before selectOneAction is
     * run.
     */
    public final void showSelectOneDialog() { // shows with data from the static fields above
    	OptionsDialog z = OptionsDialog.newInstance(selectOneTitles);
		z.setOptions(selectOneTitles,selectOneDefault,pendingName);
		z.setOptionsAndDefaults(selectNothingTitles,selectNothingCodes,selectOneDefault,pendingName);
    	z.show(getFragmentManager(),"dialog for select one");
	}

	public static void callShowSelectOneDialog(WiFiDirectActivity wecactivity) {
    	wecactivity.showSelectOneDialog();
    }

    
    public Runnable selectNothingRunnable = new Runnable() { // shows the select-nothing dialog
    	@Override
    	public void run() {
			DialogFragment windowDialog = new DropDialogFragment();
			Bundle args = new Bundle();
			// The resources come from MyGooglePlayActivity while its gameViewActive flag is set,
			// otherwise from the main activity. The chosen instance must exist at this point.
			DropDialogFragment.resources = MyGooglePlayActivity.gameViewActive?MyGooglePlayActivity.mainActivity.getResources():EvteRiaActivity.instance.getResources();
			windowDialog.show(getFragmentManager(),"dialog for select nothing");
		}
    };
}
