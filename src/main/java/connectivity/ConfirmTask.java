/*
 * Holds one delayed re-check of a device on a channel for use in a DelayQueue. The constructor
 * validates its inputs and fixes an absolute expiry of factor times interval from now. getDelay
 * counts down to that expiry, and compareTo orders tasks by it so the earliest is released first.
 * escalate builds a fresh task with a doubled factor until the factor would pass 4, which gives a
 * bounded back-off.
 */
package connectivity;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

import app.auth.StringUtil;
import util.MessageBuilder;

public class ConfirmTask implements Delayed {
    public static final int MAX_FACTOR = 4;
    public final long interval;
    public final int factor;
    public final long expiryTime;
    public final String uuid;
    public final String channel;

    public ConfirmTask(long interval, int factor, String uuid, String channel) {
        if (interval < 0L) {
            throw new IllegalArgumentException(MessageBuilder.concatLong("Invalid confirm interval, interval=", interval));
        } else if (!isFactorAllowed(factor)) {
            throw new IllegalArgumentException(MessageBuilder.concatInt("Input multiply factor exceeds maximum allowed multiple factor, factor=", factor));
        } else if (StringUtil.isNullOrEmpty(uuid)) {
            throw new IllegalArgumentException(MessageBuilder.concat("Invalid input uuid, uuid=", uuid));
        } else if (StringUtil.isNullOrEmpty(channel)) {
            throw new IllegalArgumentException(MessageBuilder.concat("Invalid input channel, channel=", channel));
        } else {
            // The expiry is absolute and taken from the clock at construction; with interval 60000
            // and factor 2, the task becomes due 120000 ms after it is created.
            this.expiryTime = factor * interval + System.currentTimeMillis();
            this.factor = factor;
            this.interval = interval;
            this.uuid = uuid;
            this.channel = channel;
        }
    }

    public ConfirmTask(long interval, String uuid, String channel) {
        this(interval, 1, uuid, channel);
    }

    private boolean isFactorAllowed(int factor) {
        return factor <= 4;
    }

    @Override
    public long getDelay(TimeUnit unit) {
        long remainingTime = this.expiryTime - System.currentTimeMillis();
        // The value turns negative once the expiry has passed, which is when DelayQueue hands the
        // task out.
        return unit.convert(remainingTime, TimeUnit.MILLISECONDS);
    }

    @Override
    public int compareTo(Delayed other) {
        if (other instanceof ConfirmTask) {
            ConfirmTask otherTask = (ConfirmTask)other;
            // Ordering by expiry keeps the task that comes due soonest at the head of the
            // DelayQueue.
            return Long.valueOf(this.expiryTime).compareTo(otherTask.getExpiryTime());
        } else {
            throw new UnsupportedOperationException();
        }
    }

    public String getChannel() {
        return this.channel;
    }

    public int getFactor() {
        return this.factor;
    }

    // Doubles the delay factor; returns null once it would exceed the maximum.
    public ConfirmTask escalate() {
        int nextFactor = this.factor * 2;
        if (!this.isFactorAllowed(nextFactor)) {
            return null;
        } else {
            // The new task restarts its countdown from now; starting at factor 1 the sequence is
            // 2, then 4, and the next call returns null because 8 exceeds the cap.
            return new ConfirmTask(this.interval, nextFactor, this.uuid, this.channel);
        }
    }

    public long getExpiryTime() {
        return this.expiryTime;
    }

    public String getUuid() {
        return this.uuid;
    }

    public boolean hasUuid(String uuid) {
        return this.uuid.equals(uuid);
    }

    public boolean matches(String uuid, String channel) {
        return this.uuid.equals(uuid) && this.channel.equals(channel);
    }
}
