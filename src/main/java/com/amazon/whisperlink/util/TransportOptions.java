/*
 * Holds transport settings that are filled in through the nested Builder. The private constructor
 * copies every builder field and then rejects a negative idle timeout other than -1. The Boolean
 * fields stay null when unset, which toFeatures and the isSecure/isTrusted getters handle
 * differently. After build, the port and retry count can still be changed through setters.
 */
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.transport.TransportFeatures;

public class TransportOptions {
    /**
     * These are boxed so that null can mean "not specified"; toFeatures forwards only the values
     * that were set.
     */
    private Boolean secure;
    private Boolean reliable;
    private String channel;
    private int port;
    private Boolean trusted;
    private Route route;

    private int idleTimeout;
    private int retryCount;
    private int bufferSize;

    /**
     * -1 is the only negative idle timeout allowed. NO_IDLE_TIMEOUT has the same value, but the
     * builder's int fields default to 0, not -1.
     */
    private static final int UNSET_VALUE = -1;
    public static final int NO_IDLE_TIMEOUT = -1;

    /**
     * These are plain string constants; setChannel accepts any string and does not check it
     * against them.
     */
    public static class ChannelNames {
        public static final String cloud = "cloud";
        public static final String LOCAL_NETWORK = "LOCAL_NETWORK";
        public static final String ANY_CHANNEL = "ANY_CHANNEL";
        public static final String FILTERED_CHANNELS = "FILTERED_CHANNELS";
    }

    private TransportOptions(Builder builder) {
        secure = builder.secure;
        reliable = builder.reliable;
        channel = builder.channel;
        trusted = builder.trusted;
        retryCount = builder.retryCount;
        port = builder.port;
        idleTimeout = builder.idleTimeout;
        bufferSize = builder.bufferSize;
        route = builder.route;

        // The check runs after all fields are copied. For example, -1 passes, 0 and 30000 pass,
        // and -5 throws IllegalArgumentException out of build().
        if (idleTimeout < 0 && idleTimeout != UNSET_VALUE) {
            throw new IllegalArgumentException("Invalid idle timeout value:" + idleTimeout);
        }
    }

    public String getChannel() {
        return channel;
    }

    public int getPort() {
        return port;
    }

    /**
     * Only non-null flags reach the FeatureSet builder, so an unset flag leaves whatever that
     * builder uses by default.
     */
    public TransportFeatures.FeatureSet toFeatures() {
        TransportFeatures.FeatureSet.Builder builder = new TransportFeatures.FeatureSet.Builder();
        if (secure != null) {
            builder.setSecure(secure);
        }
        if (reliable != null) {
            builder.setReliable(reliable);
        }
        return builder.build();
    }

    public Route getRoute() {
        return route;
    }

    public int getIdleTimeout() {
        return idleTimeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    /**
     * A null secure (never set) counts as false, as does a null trusted below.
     */
    public boolean isSecure() {
        return Boolean.TRUE.equals(secure);
    }

    public boolean isTrusted() {
        return Boolean.TRUE.equals(trusted);
    }

    /**
     * This mutates the built object, so every holder of the same instance sees the new port.
     */
    public void setPort(int port) {
        this.port = port;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * Channel, route and the Boolean flags default to null, and the ints default to 0. Each
     * build() call makes a new TransportOptions from the current values, so one builder can
     * produce several instances.
     */
    public static class Builder {
        private String channel;
        private int port;
        private Boolean secure;
        private Boolean reliable;
        private Boolean trusted;
        private Route route;
        private int idleTimeout;
        private int retryCount;
        private int bufferSize;

        public TransportOptions build() {
            return new TransportOptions(this);
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        /**
         * The value is autoboxed; once set, the builder offers no way to return it to null.
         */
        public Builder setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        public Builder setReliable(boolean reliable) {
            this.reliable = reliable;
            return this;
        }

        public Builder setTrusted(boolean trusted) {
            this.trusted = trusted;
            return this;
        }

        public Builder setRoute(Route route) {
            this.route = route;
            return this;
        }

        /**
         * Validation is deferred, so a bad value here only fails later, when build() runs the
         * constructor.
         */
        public Builder setIdleTimeout(int idleTimeout) {
            this.idleTimeout = idleTimeout;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setBufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }
    }
}
