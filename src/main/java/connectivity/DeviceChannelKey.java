/*
 * Pairs a device uuid with a channel name for use as a map key and queue element. Both parts must
 * be non-empty, and equality and hashing use both.
 */
package connectivity;

import annotations3.Metadata;
import app.auth.StringUtil;
import app.connection.Device2;

@Metadata.MethodOrTypeMarker
public class DeviceChannelKey {
    public String channel;
    public String uuid;

    public DeviceChannelKey(String uuid, String channel) {
        setFields(uuid, channel);
    }

    public DeviceChannelKey(Device2 device) {
        // The device form accepts only a device with exactly one route, and that route's map key
        // becomes the channel.
        if (device.getRouteCount() != 1) {
            throw new IllegalArgumentException("Input device have more than one route");
        } else {
            String _channel = device.getRoutes().keySet().iterator().next();
            setFields(device.getUuid(), _channel);
        }
    }

    private void setFields(String uuid, String channel) {
        if (StringUtil.isNullOrEmpty(uuid)) {
            throw new IllegalArgumentException("Input uuid is null");
        } else if (StringUtil.isNullOrEmpty(channel)) {
            throw new IllegalArgumentException("Input channel is null");
        } else {
            this.uuid = uuid;
            this.channel = channel;
        }
    }

    public String getChannel() {
        return this.channel;
    }

    public String getUuid() {
        return this.uuid;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof DeviceChannelKey) {
            DeviceChannelKey key = (DeviceChannelKey)other;
            return this.uuid.equals(key.getUuid()) && this.channel.equals(key.getChannel());
        }

        return false;
    }

    @Override
    public int hashCode() {
        int uuidHash = this.uuid.hashCode();
        // Combines both hashes so that keys equal under equals hash alike; for example, uuid hash
        // 10 and channel hash 3 give 973.
        return uuidHash * 97 + this.channel.hashCode();
    }
}
