/*
 * Reacts to Wi-Fi Direct system broadcasts for a WiFiDirectActivity by dispatching on the intent
 * action. State changes toggle the activity's enabled flag, and leaving the enabled state also
 * resets the connection; peer changes ask the manager for the peer list; connection changes fetch
 * connection info or reset; device changes update the device list fragment. The manager, channel
 * and activity given to the constructor are kept in public fields for these calls.
 */
package app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;

import com.EvteRia.DeviceDetailFragment;
import com.EvteRia.DeviceListFragment;
import com.EvteRia.R;
import com.EvteRia.WiFiDirectActivity;

//==================================== intent receiver for LAN connect type: direct Wifi ====================================
//class begin
public class WifiDirectReceiver extends BroadcastReceiver {

 public WifiP2pManager           manager;
 public WifiP2pManager.Channel   channel;
 public WiFiDirectActivity      activity;

 public WifiDirectReceiver( WifiP2pManager manager ,WifiP2pManager.Channel channel ,WiFiDirectActivity activity ) {
        super( );
        this.manager =manager;
        this.channel =channel;
        this.activity=activity;
 } //constructor basic

 @Override
 public void onReceive( Context context, Intent intent ) {

  String action                =intent.getAction( );
  if( WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action) ) {

   // A missing extra yields -1, which counts as not enabled, so the activity is also reset.
   int    state= intent.getIntExtra( WifiP2pManager.EXTRA_WIFI_STATE, -1 );
   if(    state==WifiP2pManager.WIFI_P2P_STATE_ENABLED ) activity.setWifiP2pEnabled( true );
   else {                                    activity.setWifiP2pEnabled( false );
                                             activity.resetConnection(  ); }

  } else
  if( WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action) ) {
   // The fragment at frag_list is cast to a PeerListListener and receives the peer list; without a
   // manager the event is ignored.
   if( this.manager!=null )
       this.manager.requestPeers( channel, (WifiP2pManager.PeerListListener)  activity.getFragmentManager(  ).findFragmentById( R.id.frag_list ) );

  } else
  if( WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action) ) {

    if( this.manager==null ) return;
  	// When connected, connection info goes to the fragment at frag_detail; any other state resets
  	// the activity's connection.
  	if( (  ( NetworkInfo )intent.getParcelableExtra( WifiP2pManager.EXTRA_NETWORK_INFO )).isConnected(  )) {
     this.manager
  	.      requestConnectionInfo( channel, ( DeviceDetailFragment ) activity.getFragmentManager(  ).findFragmentById( R.id.frag_detail) );
  	} else activity.resetConnection(  ); //device not connected

   } else
   if( WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action) ) {
    DeviceListFragment fragment= (DeviceListFragment)activity.getFragmentManager(  ).findFragmentById( R.id.frag_list );
    // The list fragment may be absent from the layout, so the update is skipped when the lookup
    // returns null.
    if(    fragment!=null )
    fragment.showDeviceInfo           ( (WifiP2pDevice)intent.getParcelableExtra( WifiP2pManager.EXTRA_WIFI_P2P_DEVICE ) );
   }
 }
} //class end
