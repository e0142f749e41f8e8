/*
 * Supplies the renewal task: when it fires, it asks reviewSubscription about the device and name,
 * takes a positive expiryTime as the next delay, and calls start again, so renewals repeat until
 * stop is called.
 */
package app.torbetra;

import app.connection.Device2;
import app.property.Subscription;

import java.util.TimerTask;

public class WpenSubscriptionRenewer extends SubscriptionRenewer {
    public static final String TAG2 = "WPEN.SubscriptionRenewer";
    public Device2 device;

    public WpenSubscriptionRenewer(String name, long expiration, Device2 device, boolean autoRenew) {
        super(name, expiration, autoRenew);
        this.device = device;
        if (autoRenew) {
            start();
        }
    }

    @Override
    public TimerTask createTask() {
        return new TimerTask() {
            @Override
            public void run() {
                Subscription subscription = PropertySubscriberUtil.reviewSubscription(WpenSubscriptionRenewer.this.device, WpenSubscriptionRenewer.this.name);
                if (subscription != null && subscription.expiryTime > 0) {
                    // A null result or non-positive expiryTime keeps the previous expiration, so
                    // the next try waits the same delay.
                    WpenSubscriptionRenewer.this.expiration = subscription.expiryTime;
                }
                WpenSubscriptionRenewer.this.start();
            }
        };
    }

    public Device2 getDevice() {
        return this.device;
    }
}
