/*
 * Two-process property test. In A, Publishes registers "volume" on publisher sid test.tv.state,
 * prints the result, and a daemon Timer raises the value every 500 ms. B starts its platform,
 * finds A, serves the Changes callback on a WPServer, and subscribes with it. The subscription
 * reply carries the current value, and later changes land in the Changes queue. The test expects a
 * change strictly greater than the subscribed value, then cancels and stops the server.
 */
package com.zalsalia.cymeren.service.event;

import com.zalsalia.cymeren.platform.RunningPlatform;
import static com.ralretia.vn.b1_project.utils.ads.AppStartKt.onWifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.auth.CymeRenUtil;
import app.connection.Description2;
import app.connection.Device2;
import app.property.Property2;
import app.property.PropertySubscriptionInfo2;
import app.property.ResultCode;
import app.torbetra.PropertySubscriberUtil;
import app.torbetra.PropertySubscription;
import app.torbetra.WpenPublisherUtil;
import callback.BaseCallback;
import com.zalsalia.cymeren.platform.DiscoveryPeer;
import com.zalsalia.cymeren.platform.ShadowDexFile;
import com.zalsalia.cymeren.services.WPProcessor;
import com.zalsalia.cymeren.services.WPServer;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.apache.thrift.TProcessor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Device A (DiscoveryPeer, another JVM) publishes a property through its property broker;
 * device B subscribes to it, gets its value in the reply and A's next change on its callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowDexFile.class)
public class PropertyBrokerTest {
    /**
     * A new description on each call; A and B build the same one so both refer to the same
     * publisher by sid.
     */
    static Description2 publisher() {
        Description2 publisher = new Description2();
        publisher.sid = "test.tv.state";
        return publisher;
    }

    /** Device A: registers "volume" = 0, then raises it every half second. */
    public static class Publishes implements Callable<Object> {
        @Override public Object call() {
            // The REGISTERED line only goes to A's output; B never waits for it.
            System.out.println("REGISTERED " + WpenPublisherUtil.registerProperty(publisher(), new Property2("volume", "0")).getValue());
            // The daemon Timer does not keep A's JVM alive. It first runs after 500 ms and then
            // every 500 ms.
            new Timer(true).schedule(new TimerTask() {
                // Only the timer thread touches this counter, so the first change sends "1", the
                // next "2", and so on.
                int volume;
                @Override public void run() {
                    WpenPublisherUtil.propertyChanged(publisher(), new Property2("volume", String.valueOf(++volume)));
                }
            }, 500, 500);
            return null;
        }
    }

    /** Device B's subscriber: the callback A's broker calls. */
    static class Changes extends BaseCallback implements PropertyChangeCallback.PropertyChangeListener {
        /**
         * A blocking queue lets the test thread wait with a timeout for callbacks arriving on
         * server threads.
         */
        final BlockingQueue<Property2> changes = new LinkedBlockingQueue<>();
        @Override public TProcessor createCallback() { return new PropertyChangeCallback.PropertyChangeProcessor<>(this); }
        @Override public Object getSelf() { return this; }
        @Override public void onPropertyChanged(Device2 device, Description2 publisher, Property2 property) { changes.add(property); }
        /**
         * Batch notifications feed the same queue as single ones, so either form satisfies the
         * poll.
         */
        @Override public void onPropertiesChanged(Device2 device, Description2 publisher, List<Property2> properties) { changes.addAll(properties); }
        @Override public void publisherDeregistered(Device2 device, Description2 publisher) { }
    }

    @Test
    public void subscriberGetsThePublishedValueAndItsChange() throws Exception {
        try (DiscoveryPeer.Running a = DiscoveryPeer.start(Publishes.class);
             RunningPlatform platform = new RunningPlatform(onWifi())) {
            Device2 deviceA = platform.find(a.uuid);
            Changes changes = new Changes();
            WPServer server = CymeRenUtil.createServerWithPort("PropertyBrokerTest", new WPProcessor[]{changes}, 10);
            // Started before subscribing, so A can reach the callback as soon as the subscription
            // exists.
            server.start();
            PropertySubscription subscription = PropertySubscriberUtil.subscribeSingleProperty(changes.getCallback(), deviceA,
                    publisher(), new PropertySubscriptionInfo2("volume"), false);
            assertEquals(ResultCode.SUCCESSFUL, subscription.getResult());
            // Parsed so the change can be compared numerically. For example, if the reply holds 3,
            // a later change must be 4 or more.
            int subscribed = Integer.parseInt(subscription.getProperty("volume").value);
            Property2 change = changes.changes.poll(20, TimeUnit.SECONDS);
            assertNotNull("no change arrived", change);
            assertEquals("volume", change.key);
            assertTrue(change.value + " after " + subscribed, Integer.parseInt(change.value) > subscribed);
            // Cancelled before the callback server stops.
            subscription.cancel();
            server.stop();
        }
    }
}
