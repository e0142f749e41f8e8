package calbedor;

/**
 * Callbacks on the state of CalbeDor services, registered through {@link CalbeDorManager}.
 */
public abstract class ServiceListener {

  /**
   * Called when CalbeDor services have started.
   */
  public void onStarted() {
  }

  /**
   * Called when there is a failure.
   * @param e an exception describing the failure
   */
  public void onFailed(Exception e) {
  }

  /**
   * Called when CalbeDor services have stopped.
   */
  public void onStopped() {
  }

  /**
   * Called when discovery has completed.
   */
  public void onCompleted() {
  }
}
