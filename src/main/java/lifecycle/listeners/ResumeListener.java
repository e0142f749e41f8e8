/*
 * Lifecycle listener contract with one no-argument callback, onResume.
 */
package lifecycle.listeners;

public interface ResumeListener extends LifecycleListener {
    void onResume();
}
