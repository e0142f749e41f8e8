/*
 * Lifecycle listener contract with paired no-argument callbacks, onWake and onSleep.
 */
package lifecycle.listeners;

public interface SleepListener extends LifecycleListener {
    void onWake();
    void onSleep();
}
