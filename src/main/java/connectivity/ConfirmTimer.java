/*
 * Tracks whether more than a fixed interval has passed since a stored timestamp, with both the
 * check and updates guarded by the object's monitor.
 */
package connectivity;

import util.MessageBuilder;

public class ConfirmTimer {
    public final long interval;
    public long lastTimestamp;

    public ConfirmTimer(long interval) {
        if (interval < 0L) {
            throw new IllegalArgumentException(MessageBuilder.concatLong("Invalid timestamp=", interval));
        } else {
            this.interval = interval;
            this.lastTimestamp = System.currentTimeMillis();
        }
    }

    public boolean isExpired() {
        boolean expired = false;
        synchronized (this) {
            long now = System.currentTimeMillis();
            long elapsed = now - this.lastTimestamp;
            // A clock that went backwards resets the timestamp and counts as expired.
            boolean clockWentBack = elapsed < 0L;
            if (clockWentBack) {
                this.lastTimestamp = now;
            }

            // The test is strict: with interval 30000, 30000 ms elapsed is not expired and 30001
            // is. Outside the clock-went-back case the timestamp is left alone, so once expired
            // the timer keeps reporting expired.
            if (clockWentBack || now - this.lastTimestamp > this.interval) {
                expired = true;
            }
        }

        return expired;
    }

    public void setTimestamp(long timestamp) {
        synchronized (this) {
            this.lastTimestamp = timestamp;
        }
    }
}
