package lifecycle.listeners;

/**
 * Common type of the platform's lifecycle listeners (bind, resume, background, sleep, stop,
 * destroy, data); PlatformManager registers them through registerEvent.
 */
public interface LifecycleListener {
}
