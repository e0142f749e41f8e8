/*
 * Schedules one renewal task on a java.util.Timer shortly before expiration, read as a delay in
 * milliseconds. start stops any earlier timer first, so at most one is pending; the base
 * createTask yields null, so only a subclass that overrides it gets anything scheduled.
 */
package app.torbetra;

import com.zalsalia.cymeren.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class SubscriptionRenewer {
    public static final long RENEW_MARGIN_MS = 1000;
    public static final String TAG = "SubscriptionRenewer";
    public long expiration;
    public String name;
    public Timer timer;

    public SubscriptionRenewer(String name, long expiration, boolean autoRenewal) {
        this.name = name;
        this.expiration = expiration;
    }

    public TimerTask createTask() {
        return null;
    }

    public void start() {
        synchronized (this) {
            Log.f(TAG, "Starting auto renewal for :" + this.name);
            stop();
            TimerTask task = createTask();
            if (task == null || this.expiration <= 0) {
                Log.o(TAG, "Either Auto Renewal Task not set [" + task + "] or expiration time is not valid " + this.expiration + ". Cannot auto-renew");
            } else {
                this.timer = new Timer();
                // renew shortly before the subscription expires
                long scheduleDuration = this.expiration > RENEW_MARGIN_MS ? this.expiration - RENEW_MARGIN_MS : this.expiration;
                this.timer.schedule(task, scheduleDuration);
            }
        }
    }

    public void stop() {
        synchronized (this) {
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }
        }
    }
}
