/*
 * Two callbacks that a hosted service receives from its server.
 */
package hosting;

/**
 * Told when the server hosting a service shuts it down or resets it.
 */
public interface LifecycleListener {
    void onShutdown();

    void onReset();
}
