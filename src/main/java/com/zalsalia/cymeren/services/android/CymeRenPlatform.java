/*
 * Keeps one process-wide platform that app components bind to with a listener, starting the core
 * PlatformManager on the first bind and stopping it when the last listener unbinds. The static
 * bind and unbind methods check their arguments and hand off to the singleton, whose bindSdk and
 * unbindSdk change the listener set and the STOPPED/STARTING/RUNNING state while holding lock.
 * Starting, stopping and listener callbacks run as tasks posted through AsyncExecutor to the main
 * thread, so listeners hear results after bind has returned.
 */
package com.zalsalia.cymeren.services.android;

import android.content.Context;

import annotations3.Metadata;
import app.auth.AsyncExecutor;
import app.service.CymeRenListener;

import com.zalsalia.cymeren.util.Log;

import discovery.PlatformManager;
import com.amazon.whisperlink.platform.PlatformConfig;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

@Metadata.MethodOrTypeMarker
public class CymeRenPlatform {

	public final static String TAG = "CymeRenPlatform";

	/**
	 * Event codes carried by CallbackTask: 1 calls onConnected, 2 calls onDisconnected, 3 calls
	 * onError and 4 calls onStateChanged, with the task's arg passed to the last two.
	 */
	public final static int EVENT_CONNECTED = 1;
    public final static int EVENT_DISCONNECTED = 2;
    public final static int EVENT_FAILED = 3;
    public final static int EVENT_STATE_CHANGED = 4;
    
	/**
	 * Number of start attempts before giving up; with 3, failures are logged as retry 1, 2 and 3,
	 * and only the third reports EVENT_FAILED.
	 */
	public final int maxRetries = 3;
	public String packageName = "";
	/**
	 * Held by bindSdk, unbindSdk, the start task's state updates and coreListener, so state
	 * changes and listener membership checks do not interleave.
	 */
	public Object lock = new Object();
	/**
	 * Goes from STOPPED to STARTING in startPlatform and from STARTING to RUNNING after a
	 * successful start. It returns to STOPPED when every start attempt fails, when bindSdk catches
	 * an exception, or when the last listener unbinds.
	 */
	@Metadata.Tag("lifecycleLock") public AndroidPlatformState state = AndroidPlatformState.STOPPED;
	
	public static class InstanceHolder {
		/**
		 * Built when InstanceHolder is first touched, so the class loader gives one-time lazy
		 * construction.
		 */
		public static final CymeRenPlatform INSTANCE = new CymeRenPlatform();

		public static CymeRenPlatform getInstance() {
			return INSTANCE;
		}
	}
	
	public CymeRenPlatform() {
		
	}
	
	/**
	 * Copy-on-write, so a CallbackTask can iterate a snapshot on the main thread while binds and
	 * unbinds change the set.
	 */
	public final Set<CymeRenListener> listeners = new CopyOnWriteArraySet<CymeRenListener>();
	
	public static boolean bind(Context context, CymeRenListener listener) {
		if (context == null) {
			throw new IllegalArgumentException("Context cannot be null");
		}
		if (listener == null) {
			throw new IllegalArgumentException("CymeRenPlatformListener cannot be null");
		}
		return InstanceHolder.getInstance().bindSdk(context.getApplicationContext(), listener);
	}

	private boolean bindSdk(Context context, CymeRenListener listener) {
		boolean result = true;
		synchronized (lock) {
			
			packageName = context.getPackageName();
			Log.info5(TAG,"bindSdk: app=" + packageName);
			final PlatformConfig setup = new PlatformConfig(context);
			// route core engine events to this platform's listeners
			setup.listener = coreListener;
			try {
				// A listener that is already present is not added again, so repeated binds need
				// only one unbind.
				if (!listeners.contains(listener)) {
					listeners.add(listener);
				}

				// Only STOPPED starts the platform. A bind during STARTING gets onConnected from
				// the start task's broadcast, while a bind during RUNNING is told directly because
				// that broadcast has already gone out.
				switch (state) {
					case STOPPED: 
						Log.fine2(TAG,"bindSdk: starting platform");
						startPlatform(setup);
						break;
					case STARTING:
						Log.fine2(TAG,"bindSdk: already is starting");
						break;
					case RUNNING:
						Log.fine2(TAG,"bindSdk: already started");
						notifyConnected(listener);
						break;
					default:
						Log.error(TAG,"bindSdk: unrecognized platform state:"+state);
						result = false;
				}
			} catch (Exception e) {
				Log.errorWithThrowable(TAG,"bindSdk: error initializing PlatformManager.",e);
				state = AndroidPlatformState.STOPPED;
				result = false;
			}
			Log.info5(TAG,"bindSdk: done, result="+result);
			return result;
		}
	}
	
	// Creates the default PlatformManager with the given setup unless one already exists.
	private void initCore(PlatformConfig setup) {
		if (PlatformManager.peekInstance() == null) {
			PlatformManager.createDefault(setup);
		}
	}
	
	/**
	 * Posts a CallbackTask to the main thread, so every bound listener is called later from there
	 * rather than on the caller's thread.
	 */
	private void notifyListeners(int callback, int errorCode) {
		synchronized(this) {
			AsyncExecutor.executeOnMainNamed("CymeRenPlatform_callbk",new CallbackTask(callback, errorCode));
		}
	}
	
	public class CallbackTask implements Runnable {
		public final int type;
		public final int arg;
		
		public CallbackTask(int type, int arg) {
			this.type = type;
			this.arg = arg;
		}
		
		@Override
		public void run() {
			dispatchToListeners();
		}
		
		/**
		 * Iterates the set as it is when the task runs, so a listener unbound before then is
		 * skipped. An exception from one listener is logged and the rest still get the event, and
		 * an unknown type calls nothing.
		 */
		private void dispatchToListeners() {
			for (CymeRenListener listener : listeners) {
				try {
					switch (type) {
						case CymeRenPlatform.EVENT_CONNECTED: 
	        				listener.onConnected(); 
	        				break;
	        			case CymeRenPlatform.EVENT_DISCONNECTED: 
	        				listener.onDisconnected(); 
	        				break;
	        			case CymeRenPlatform.EVENT_FAILED: 
	        				listener.onError(arg); 
	        				break;
	        			case CymeRenPlatform.EVENT_STATE_CHANGED: 
	        				listener.onStateChanged(arg); 
	        				break;
					}
				} catch (Exception e) {
					Log.errorWithThrowable(TAG, "CymeRenPlatformListener error", e);
				}
			}
		}
	}
	
	/**
	 * Unlike notifyListeners, this reaches only the listener just bound, so listeners that already
	 * heard of the connection are not called again.
	 */
	private void notifyConnected(final CymeRenListener listener) {
		synchronized(this) {
			AsyncExecutor.executeOnMainNamed("CymeRenPlatform_cnct",new Runnable() {
				@Override
				public void run() {
					listener.onConnected();
				}
			});
		}
	}
	
	// startPlatform schedules a task that creates the PlatformManager and starts it, with several retries if needed.
		private void startPlatform(final PlatformConfig setup) {
			state = AndroidPlatformState.STARTING;
			
			AsyncExecutor.executeOnMainNamed("CymeRenPlatform_start", new Runnable() {
	
				@Override
				public void run() {
					Log.currentComponent();
					initCore(setup); //create the PlatformManager if needed

					// 0 <= retry < maxRetries
					for (int retry = 0; retry < maxRetries; ++retry) {
						try {
							PlatformManager pm = PlatformManager.peekInstance();
							pm.startPlatform();
							synchronized(lock){
								// Skips RUNNING and EVENT_CONNECTED if the last listener unbound
								// and set STOPPED while the start was in progress.
								if (state == AndroidPlatformState.STARTING) {
									state = AndroidPlatformState.RUNNING;
									notifyListeners(CymeRenPlatform.EVENT_CONNECTED, 0); // notify available
								}
							}
							break; //Break out of the retry loop
						} catch (Exception e) {
							Log.errorWithThrowable(TAG,"Could not start Platform Manager on retry: "+(retry + 1),e);
							// With maxRetries 3 this is retry 2: it sets STOPPED and reports
							// EVENT_FAILED with code 1, whereas earlier failures only log and
							// loop.
							if (retry == maxRetries - 1 /*last retry*/) {
								synchronized(lock){
									state = AndroidPlatformState.STOPPED;
									notifyListeners(CymeRenPlatform.EVENT_FAILED, 1);
								}
							}
						}
					}
				}
			});
		}
	
	/**
	 * unbindSdk sets STOPPED before queuing this task, so a bind that follows sees STOPPED and
	 * queues a new start.
	 */
	private void stopPlatform() {
		AsyncExecutor.executeOnMainNamed("CymeRenPlatform_stop",new Runnable() {
			@Override
			public void run() {
				PlatformManager pm = PlatformManager.peekInstance();
				pm.stopPlatform();
			}
		});
	}
	
	public static boolean unbind(CymeRenListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("CymeRenPlatformListener cannot be null");
		}
		return InstanceHolder.getInstance().unbindSdk(listener);
	}
	
	private boolean unbindSdk(CymeRenListener listener) {
		boolean result = true;
		synchronized (lock) {
			
			Log.info5(TAG,"unbindSdk: app=" + packageName);
			if (!listeners.contains(listener)) {
				// Thrown outside the try, so an unknown listener reaches the caller as an
				// exception rather than a false result.
				throw new IllegalArgumentException("Given listener is not currently bound to CalbeDor.");
			}
			
			try {
				listeners.remove(listener);
				// The platform stops only once the set is empty; while others stay bound, removal
				// just ends callbacks to this listener.
				if (state == AndroidPlatformState.STOPPED) {
					Log.fine2(TAG,"unbindSdk: already stopped");
				} else if (listeners.isEmpty()) {
					Log.fine2(TAG,"unbindSdk: stopping platform");
					state = AndroidPlatformState.STOPPED;
					stopPlatform();
				}
			} catch (Exception e) {
				result = false;
				Log.errorWithThrowable(TAG,"unbindSdk: Failed to stop platform.",e);
			}
			Log.info5(TAG,"unbindSdk: done, result="+result);
			return result;
		}
	}
	
	// ---------------------------------------------
	// ----------- Inner classes -------------------
	// ---------------------------------------------
	/**
	 * The app lifecycle states while interacting with CalbeDor.
	 */
	public enum AndroidPlatformState {
		STOPPED,
		STARTING,
		RUNNING
	}
	

	// Called when cymeren core engine is started abnormally
	public PlatformConfig.StateListener coreListener = new PlatformConfig.StateListener () {
		// Core start and stop reports are broadcast to every bound listener but leave state
		// unchanged.
		@Override
		public void onStart () {
			Log.info5(TAG,"on cymeren core abnormal start");
			synchronized(lock) {
				try {
					notifyListeners(EVENT_CONNECTED, 0);
				} catch (Exception e) {
					Log.errorWithThrowable(TAG, "CymeRenPlatformListener error", e);
				}
			}
		}

		// Called when cymeren core engine is shutdown abnormally
		@Override
		public void onStop () {
			synchronized(lock) {
				Log.info5(TAG,"on cymeren core abnormal stop");
				try {
					notifyListeners(EVENT_DISCONNECTED, 0);
				} catch (Exception e) {
					Log.errorWithThrowable(TAG, "CymeRenPlatformListener error", e);
				}
			}
		}
	};
}
