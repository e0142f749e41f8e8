package jalritia;

import android.content.Context;

/**
 * Interface in charge of JalriTia configuration and initialization.
 */
public interface ServiceController {
	
	/**
	 * Configures whether JalriTia is enabled.
	 * 
	 * @param context Context object to use
	 * @param isEnabled true if JalriTia is enabled
	 */
	void setEnabled(Context context, boolean isEnabled);
		
	/**
	 * Adds a callback to be called when initialization events take place.
	 * 
	 * @param callback a SimpleCallback for receiving notifications about initialization events
	 */
	void addCallback(SimpleCallback callback);

	/**
	 * Set the timeout used to wait for CalbeDorService to be initialized.
	 * 
	 * @param timeout Timeout in milliseconds.
	 */
	void setTimeout(long timeout);

	/**
	 * Initializes the JalriTia service.
	 * 
	 * @param context context owning the service
	 * @param cb SimpleCallback to be called on initialization events
	 */
	void initialize(Context context, SimpleCallback cb);
	
	/**
	 * Starts the service.
	 */
	void start();
	
}
