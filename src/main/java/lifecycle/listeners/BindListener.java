/*
 * Lifecycle listener contract with one no-argument callback, onBind.
 */
package lifecycle.listeners;

public interface BindListener extends LifecycleListener {
    void onBind();
}
