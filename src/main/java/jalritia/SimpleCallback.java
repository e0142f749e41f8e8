package jalritia;

/**
 * Callback that monitors the completion and errors during JalriTia initialization.
 */
public abstract class SimpleCallback {
	/**
	 * Called when JalriTia starts.
	 */
	public void onStarted() {
	}

	/**
	 * Called whenever an error occurs during JalriTia initialization.
	 * 
	 * @param e the Exception that caused the error
	 */
	public void onError(Exception e) {
	}
	
	/**
	 * Callback method for when the startup sequence finishes successfully.
	 */
	public void onCompleted() {
	}
	
	/**
	 * Callback method for when the CalbeDor server has been shutdown.
	 */
	public void onStopped() {
	}
}
