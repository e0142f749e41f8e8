package com.zalsalia.cymeren.services.android;

import android.app.Activity;
import android.os.Bundle;

import app.service.CymeRenListener;

/**
 * A default base activity to easily start and stop CalbeDor
 * 
 */

public abstract class DefaultAndroidCalbeDorActivity extends Activity {

	public static final String TAG = "DefaultAndroidCalbeDorActivity";

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes this activity's shared listener. If the platform is already RUNNING, only this
        // listener gets onConnected; otherwise it waits for the pending start's broadcast.
        CymeRenPlatform.bind(this, listener);
    }
    
    @Override
    public void onDestroy() {
    	// Subclasses always get a disconnect callback on destroy, even with no platform
    	// disconnect. It runs before unbinding, while the listener is still registered.
    	onCymeRenDisconnected();
    	CymeRenPlatform.unbind(listener);
        super.onDestroy();
    }

    /**
     * This method is called when the platform connects, before onPostConnect
     */
    public void onCymeRenConnected() {
        // for subclasses to override if needed
    }
    /**
     * This method is called when the platform disconnects and when the activity is destroyed
     */
    public void onCymeRenDisconnected() {
        // for subclasses to override if needed
    }
    /**
     * This method is called when the platform connected callback is received
     */
    public void onPostConnect() {
    	 // for subclasses to override if needed
    }
    /**
     * This method is called when the platform disconnected callback is received
     */
    public void onPreDisconnect() {
    	 // for subclasses to override if needed
    }
    
    /**
     * An implementation of CymeRenListener to listen to the start and end of the CymeRen service
     */
    public final CymeRenListener listener = new CymeRenListener() {
		
		@Override
		public void onStateChanged(int state) {
			// do nothing
		}
		
		@Override
		public void onError(int errorCode) {
			// do nothing
		}
		
		@Override
		public void onDisconnected() {
			// Order is fixed: onPreDisconnect, then onCymeRenDisconnected. Overrides may rely
			// on it.
			onPreDisconnect();
			onCymeRenDisconnected();
		}

		@Override
		public void onConnected() {
			// Mirror of disconnect: onCymeRenConnected first, then onPostConnect.
			onCymeRenConnected();
			onPostConnect();
		}

	};
    
}
