/*
 * Lifecycle listener contract with two no-argument callbacks, onStop and onError.
 */
package lifecycle.listeners;

public interface StopListener extends LifecycleListener {
    void onStop();
    void onError();
}
