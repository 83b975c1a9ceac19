/*
 * Shows a waiting dialog of drop choices while two background tasks agree on piece colors with the
 * peer device over object streams. Creating the dialog starts SocketSetupTask, which sends this
 * side's requested color and then starts ColorNegotiationTask. That task reads the peer's request,
 * and the side that is not group owner decides both colors and writes back the color the group
 * owner gets. Both sides then set localColor, reset the game, switch turn on the WHITE side, mark
 * the exchange done and post the play prompt. Writes and reads must keep this order on both
 * devices because each stream is read in sequence.
 */
package app.game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;

import app.board.MoveExecutor;
import app.board.MoveTextWriter;

import com.EvteRia.DeviceDetailFragment;
import com.EvteRia.MyApplication;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;
import com.EvteRia.WiFiDirectActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.OutputStream;
import java.io.StreamCorruptedException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class DropDialogFragment extends DialogFragment {

	/**
	 * String resource names, looked up by name at dialog creation; a click broadcasts the chosen
	 * name rather than its localized text.
	 */
	public static String[] dropKeys;
	/**
	 * Must be set before the dialog is created, since onCreateDialog resolves every key through
	 * it.
	 */
	public static Resources resources;

    /**
     * Number of leading dropKeys entries to list; it must not exceed the array length, or the
     * lookup loop runs past the end.
     */
    public Byte count = 0;
    /**
     * Kept so ColorNegotiationTask can dismiss the waiting dialog once the peer's request has
     * arrived.
     */
    public AlertDialog dialog;
    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState ) {
    	String[] drops = new String[count];
    	SocketSetupTask receiveGame = new SocketSetupTask();
        // The color exchange starts as soon as the dialog is built, so the dialog can stay on
        // screen while the network calls block.
        receiveGame.executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR ,"" );
    	for ( Byte i = 0; i < count; i++ )
    	{
    		// getIdentifier maps a name like a key in dropKeys to its id in the com.EvteRia
    		// package, and getString then loads the localized label.
    		drops[i] = resources.getString(resources.getIdentifier( dropKeys[i], "string", "com.EvteRia"));
    	}
        AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
        builder.setTitle( R.string.rWaiting );
        builder.setItems( drops , new DialogInterface.OnClickListener() {
            public void onClick( DialogInterface dialog , int which )
            {
                Intent intent = new Intent( "com.EvteRia.action.WHAT_TO_DROP_OF_WEC_GAME" );
                intent.putExtra( "THE_ACTUALLY_WHAT_TO_DROP" , dropKeys[which] );	
                // Both branches send the same broadcast through the application context, so the
                // dialog's owning activity does not matter here.
                if (MyGooglePlayActivity.gameViewActive)
                	MyApplication.context.sendBroadcast( intent );
				else
                	MyApplication.context.sendBroadcast( intent );
            }
        } );
        dialog = builder.create();
        return dialog;
    }
	/**
	 * Replaced on each accepted connection by ColorNegotiationTask on the side that is not group
	 * owner.
	 */
	public static ObjectInputStream inputStream;
    /**
     * Set only on the group-owner side, where it holds the color string written back by the peer.
     */
    public String opponentColor = null;
	/**
	 * Wraps the socket stream so resolveClass accepts only String's class descriptor and
	 * resolveProxyClass accepts none. Any other serialized object therefore fails with
	 * InvalidClassException before it is built.
	 */
	public static ObjectInputStream openColorInputStream( InputStream in ) throws IOException
	{
		return new ObjectInputStream( in )
		{
			@Override
			protected Class<?> resolveClass( ObjectStreamClass desc ) throws IOException, ClassNotFoundException
			{
				if ( !String.class.getName().equals( desc.getName() ) )
					throw new InvalidClassException( desc.getName(), "unexpected class in color message" );
				return super.resolveClass( desc );
			}

			@Override
			protected Class<?> resolveProxyClass( String[] interfaces ) throws IOException, ClassNotFoundException
			{
				throw new InvalidClassException( "unexpected proxy class in color message" );
			}
		};
	}
	/**
	 * Runs tasks on THREAD_POOL_EXECUTOR instead of AsyncTask's serial default, so a task started
	 * from another task's doInBackground does not queue behind it.
	 */
	public abstract class ExecutableTask<T , V , Q > extends AsyncTask<T , V , Q>
	{
			public void executeOnPool( T... params ) 
			{
				executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR , params );
			}
	}
	/**
	 * Reads the peer's color request, settles the colors on the side that is not group owner, and
	 * applies the result on both sides.
	 */
	public class ColorNegotiationTask extends ExecutableTask<String , String , Object>
	{
		@Override
		public Object doInBackground( String... params1 ) 
		{
			String opponentAgreesWithColor = null;
			// The side that is not group owner receives on its own accepted server socket, while
			// the group owner reads from DeviceDetailFragment.objectInputStream.
			if ( !GameState.isGroupOwner )
			{
				/*
				 * Accept the peer's connection on the server socket.
				 */
				Socket socket1 = null;
				try
				{
					// Blocks until the peer connects; a failure ends the task with no color
					// chosen.
					socket1 = DeviceDetailFragment.serverSocket.accept();
				} catch ( IOException e )
				{
					e.printStackTrace();
					return null;
				}
				try
				{
					inputStream = openColorInputStream( socket1.getInputStream() );
				} catch ( StreamCorruptedException e )
				{
					e.printStackTrace();
					return null;
				} catch ( IOException e )
				{
					e.printStackTrace();
					return null;
				}
				try
				{
					/* Read the peer's color choice */
					Object weTellTheyAgree5 = inputStream.readObject();
					opponentAgreesWithColor = ( String ) weTellTheyAgree5;
				} catch ( OptionalDataException e )
				{
					e.printStackTrace();
				} catch ( ClassNotFoundException e )
				{
					e.printStackTrace();
				} catch ( IOException e )
				{
					e.printStackTrace();
				}
			}
			else
			{
				try {
					// The group owner reads the peer's request here only to consume it, so the
					// later read returns the assigned color.
					Object weTellTheyAgree6 = DeviceDetailFragment.objectInputStream.readObject();
					opponentAgreesWithColor = ( String ) weTellTheyAgree6;
				} catch ( OptionalDataException e )
				{
					e.printStackTrace();
				}
				catch (ClassNotFoundException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if ( dialog != null )
				dialog.dismiss();
			// Only the side that is not group owner decides; the group owner waits for its reply.
			if ( !GameState.isGroupOwner )
			{
				String opponentsColor;
				// Recomputes this side's request the same way SocketSetupTask sent it: editorOpen
				// means WHITE, and editorDirty overrides to BLACK.
				if (GameState.editorOpen)
					opponentsColor = "WHITE";
				else
					opponentsColor = null;
				if (GameState.editorDirty)
					opponentsColor = "BLACK";
				String clientReply;
				// The requests clash only when both sides asked for the same non-null color,
				// because a null from the peer never equals anything.
				if ( opponentAgreesWithColor != null && opponentAgreesWithColor.equals( opponentsColor ) )
				{
					/*
					 * Both sides asked for the same color: a random draw
					 * decides whether the requested color is kept or swapped.
					 */
					int m = MoveExecutor.randomInRange( 0, 100000 );
					// If both sides asked for WHITE, a draw above 50000 gives the peer BLACK and
					// keeps WHITE here, while a lower draw does the reverse. If both asked for
					// BLACK, a draw above 50000 gives the peer WHITE and leaves BLACK here. For
					// example, with both asking WHITE and m = 70000, clientReply is BLACK and
					// localColor is WHITE.
					if ( ( ( m > 50000 ) ? !( opponentAgreesWithColor.equals( "WHITE" ) ) : ( opponentAgreesWithColor.equals( "WHITE" ) ) ) )
					{
						clientReply = "WHITE";
						GameState.editorDirty = true;
						EvteRiaActivity.localColor = "BLACK";
					}
					else
					{
						clientReply = "BLACK";
						GameState.editorOpen = true;
						EvteRiaActivity.localColor = "WHITE";
					}
					MoveRules.resetGame();
					// The side that ends up WHITE switches turn after the reset, matching what the
					// group owner does for WHITE.
					if ( !clientReply.equals( "WHITE" ) )
			    		  MoveTextWriter.switchTurn();
				}
				else
				{
					  // Without a clash, the peer's request wins. A peer asking WHITE leaves BLACK
					  // here, and a peer asking BLACK or nothing leaves WHITE here, whatever this
					  // side asked for.
					  if ( "WHITE".equals( opponentAgreesWithColor ) )
					  {
						  MoveRules.resetGame();
					  		EvteRiaActivity.localColor = "BLACK";
					  		clientReply = "WHITE";
					  }
					  else
					  {
						  MoveRules.resetGame();
			    	    		MoveTextWriter.switchTurn();
			    	    		EvteRiaActivity.localColor = "WHITE";
			    	    		clientReply = "BLACK";
					  }
				}
				EvteRiaActivity.gameStarted = 1;
				EvteRiaActivity.playerReady = 1;
				try
				{
					// clientReply is always the opposite of localColor, so the group owner
					// receives its own assigned color.
					DeviceDetailFragment.objectOutputStream.writeObject( clientReply );
					
				} catch ( IOException e )
				{
					e.printStackTrace();
				}
			}
			else
			{
				try
				{
					// The second object from the peer is the color this side has been given.
					Object weTellTheyAgree11 = DeviceDetailFragment.objectInputStream.readObject();
					opponentColor = ( String ) weTellTheyAgree11;
					if ( opponentColor.equals( "WHITE" ) )
					{
						GameState.editorOpen = true;
					}
					else
					{
						GameState.editorDirty = true;
					}
				} catch ( OptionalDataException e )
				{
					e.printStackTrace();
				} catch ( ClassNotFoundException e )
				{
					e.printStackTrace();
				} catch ( IOException e )
				{
					e.printStackTrace();
					return null;
				}
				// "BLACK" keeps this side black; any other value makes it white and switches turn,
				// as the deciding side does.
				boolean amIBlack = ( opponentColor.equals( "BLACK" ) );
				MoveRules.resetGame();
				if (amIBlack)
					EvteRiaActivity.localColor = "BLACK";
				else
				{
		    	    	MoveTextWriter.switchTurn();
		    	    	EvteRiaActivity.localColor = "WHITE";
				}
				EvteRiaActivity.gameStarted = 1;
				EvteRiaActivity.playerReady = 1;
			}
			GameSettings.exchangeDone = true;
			// a two-player game: rule changes become requests, and black, who moves first, may tap
			EvteRiaActivity.multiplayerMode = 1;
			GameState.enabled = !"WHITE".equals( EvteRiaActivity.localColor );
			// Ready to play: showing this list starts the loop that receives the opponent's messages
			WiFiDirectActivity.selectOneTitles = new String[] { "Touch This To Get Your Instructions and To Continue" };
			// Posted through WiFiDirectActivity's handler because doInBackground runs off the UI
			// thread.
			WiFiDirectActivity.selectOneDefault = (byte) 1;
			WiFiDirectActivity.pendingName = "touch_play";
			WiFiDirectActivity.handler.post( WiFiDirectActivity.selectOneAction );
		return null;
	}
	}
	/**
	 * Opens the outgoing channel if needed, sends this side's color request, then hands off to
	 * ColorNegotiationTask.
	 */
	public class SocketSetupTask extends BaseTask<String,String,Object>
	{
		@Override
		public Object doInBackground( String... params1 ) 
		{
			Socket s;
			// The side that is not group owner writes on an existing DeviceDetailFragment stream,
			// while the group owner opens its own socket to the peer.
			if (!GameState.isGroupOwner) 
			{
				String iWeColor;
				if (GameState.editorOpen)
					iWeColor = "WHITE";
				else
					iWeColor = null;
				if (GameState.editorDirty)
					iWeColor = "BLACK";
				try 
				{
					DeviceDetailFragment.objectOutputStream.writeObject( iWeColor );
				} catch ( IOException e ) 
				{
					e.printStackTrace();
				}
				ColorNegotiationTask colorNegotiationTask = new ColorNegotiationTask();
				colorNegotiationTask.executeOnPool( "" );
			}
			else
			{
				// bind(null) picks an ephemeral local address and port before the connect.
				s = new Socket();
				try 
				{
					s.bind( null );
				} catch ( IOException e )
				{
					e.printStackTrace();
				}
				try
				{
					// The timeout is 10 * 60000 ms, which is ten minutes; on failure the task ends
					// without starting negotiation.
					s.connect( ( new InetSocketAddress( DeviceDetailFragment.peerHostAddress, 63105 ) ), 10*60000 );
				} catch ( IOException e1 )
				{
					e1.printStackTrace();
					return null;
				}
				OutputStream o = null;
				try
				{
					o = s.getOutputStream();
				} catch ( IOException e1 )
				{
					e1.printStackTrace();
				}
				try
				{
					// Writing the ObjectOutputStream header here lets the peer's ObjectInputStream
					// constructor finish on the accepted socket.
					DeviceDetailFragment.unusedOutputStream = new ObjectOutputStream( o );
				} catch ( IOException e )
				{
					e.printStackTrace();
				}
				String iWeColor;
				if (GameState.editorOpen)
					iWeColor = "WHITE";
				else
					iWeColor = null;
				if (GameState.editorDirty)
					iWeColor = "BLACK";
				// Send the color choice to the group owner's server socket
				try {
					// An unset editor state sends null, which the deciding side treats as no
					// preference.
					DeviceDetailFragment.unusedOutputStream.writeObject( iWeColor );
				} catch ( IOException e )
				{
					e.printStackTrace();
				}
				ColorNegotiationTask colorNegotiationTask = new ColorNegotiationTask();
				colorNegotiationTask.executeOnPool( "" );
			}
			return null;
		}
	}
		/**
		 * The third type parameter is named Object, which hides java.lang.Object inside this
		 * declaration; the annotation silences that warning.
		 */
		@SuppressWarnings( { "hiding", "rawtypes" } )
		public abstract class BaseTask<T , V , Object > extends AsyncTask<T, V, Object> {}
}
