/*
 * Keeps a list of lifecycle listeners and fans each platform event out to those that implement the
 * matching interface. Network snapshots go to DataListener, sleep and wake to SleepListener, start
 * to ResumeListener and stop to StopListener. Listeners are matched by instanceof, so one object
 * implementing several interfaces gets all of their events.
 */
package events;

import app.auth.NetworkStateSnapshot;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import lifecycle.listeners.DataListener;
import lifecycle.listeners.LifecycleListener;
import lifecycle.listeners.ResumeListener;
import lifecycle.listeners.SleepListener;
import lifecycle.listeners.StopListener;

/**
 * Hands PlatformManager's lifecycle events to the listeners registered with it, each listener
 * getting the events of the listener interfaces it implements.
 */
public class PlatformEvents {
    /**
     * Copy-on-write, so listeners may register or remove themselves while an event is being
     * delivered; each loop walks the list as it was when the loop began.
     */
    public final List<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public void register(LifecycleListener listener) {
        // Null and already-registered listeners are ignored, so each listener gets an event at
        // most once.
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /** The counterpart of register: the listener gets no further events. */
    public void dispatch(LifecycleListener listener) {
        this.listeners.remove(listener);
    }

    public void onNetworkEvent(NetworkStateSnapshot snapshot) {
        for (LifecycleListener l : this.listeners) {
            if (l instanceof DataListener) {
                ((DataListener) l).onData(snapshot);
            }
        }
    }

    public void onSleep() {
        // Same as sleep.
        sleep();
    }

    public void sleep() {
        for (LifecycleListener l : this.listeners) {
            if (l instanceof SleepListener) {
                ((SleepListener) l).onSleep();
            }
        }
    }

    public void wakeUp() {
        for (LifecycleListener l : this.listeners) {
            // Wake events go to the same SleepListener type as sleep events.
            if (l instanceof SleepListener) {
                ((SleepListener) l).onWake();
            }
        }
    }

    public void onStart() {
        for (LifecycleListener l : this.listeners) {
            if (l instanceof ResumeListener) {
                ((ResumeListener) l).onResume();
            }
        }
    }

    public void onStop() {
        for (LifecycleListener l : this.listeners) {
            if (l instanceof StopListener) {
                ((StopListener) l).onStop();
            }
        }
    }

    /** No lifecycle listener takes the name, account or certificate changes. */
    public void onNameChanged() {
    }

    public void onAccountChanged() {
    }

    public void onCertificateChanged() {
    }
}
