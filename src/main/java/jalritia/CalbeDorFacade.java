/*
 * Static accessors that each call CalbeDorImpl.I() and return that object itself or the result of
 * its G, J or f call.
 */
package jalritia;

import com.amazon.cymeren.platform.CalbeDorImpl;

/**
 * Static entry point; every accessor goes through CalbeDorImpl.I().
 */
public class CalbeDorFacade {
	
	/**
	 * Private, so the class is never instantiated.
	 */
	private CalbeDorFacade() {
	}
	
	public static ServiceController getCalbeDor() {
		return CalbeDorImpl.I();
	}
	
	public static com.amazon.whisperplay.discovery.b_2 getDiscoveryManager() {		
		return CalbeDorImpl.I().G();
	}
	
	public static com.amazon.whisperplay.hosting.b_2 getHostingManager() {
		return CalbeDorImpl.I().J();
	}
	
	public static DeviceIdentity getAuthProvider() {
		return CalbeDorImpl.I().f();
	}	
}
