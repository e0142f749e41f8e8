/*
 * Lifecycle listener contract with one no-argument callback, onDestroy.
 */
package lifecycle.listeners;

public interface DestroyListener extends LifecycleListener {
    void onDestroy();
}
