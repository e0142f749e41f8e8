/*
 * Lifecycle listener contract with one no-argument callback, onBackground.
 */
package lifecycle.listeners;

public interface BackgroundListener extends LifecycleListener {
    void onBackground();
}
