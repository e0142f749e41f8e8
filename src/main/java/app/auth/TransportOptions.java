/*
 * Holds transport settings that are filled in on the nested Builder and copied into a new instance
 * by build. The constructor rejects any negative idle timeout other than NO_IDLE_TIMEOUT. The
 * cloud, local-network and Bluetooth flags are Boolean, so null means "not set" rather than false.
 * toFeatures forwards only the flags that are set to a TransportFeatures filter, and the
 * isXxxEnabled methods treat null as false.
 */
package app.auth;

import app.connection.Route2;
import com.zalsalia.cymeren.transport.TransportFeatures;

public class TransportOptions {

    /**
     * Channel name strings. CLOUD is lowercase "cloud", while the others equal their constant
     * names.
     */
    public static class ChannelNames  {
        public static final String ANY_CHANNEL = "ANY_CHANNEL";
        public static final String FILTERED_CHANNELS = "FILTERED_CHANNELS";
        public static final String CLOUD = "cloud";
        public static final String LOCAL_NETWORK = "LOCAL_NETWORK";
    }

    /**
     * Sentinel for "no idle timeout"; it is the only negative value the constructor accepts.
     */
    public static final int NO_IDLE_TIMEOUT = -1;

    public String serviceName;

    /**
     * Specify if cloud transport is enabled. True for enabled, false for disabled and null for not set.
     */
    public Boolean cloudEnabled;

    /**
     * True for enabled, false for disabled and null for not set.
     */
    public Boolean localNetworkOnly;

    /**
     * Specify the allow bluetooth setting. True for allow, false for disallow and null for not set.
     */
    public Boolean bluetoothEnabled;

    /**
     * Number of retries.
     */
    public int retryCount;

    /**
     * Idle timeout.
     *
     * Negative values other than {@link #NO_IDLE_TIMEOUT} are rejected.
     */
    public int idleTimeout;

    /**
     * Copied from the builder without any range check, and 0 when the builder never set it.
     */
    public int bufferSize;

    /**
     * The endpoint to connect to.
     * */
    public Route2 endpoint;

    /**
     * Reads every value through the Builder's static getters before validating. A builder that
     * never set idleTimeout yields 0, which passes the check.
     */
    public TransportOptions(Builder builder) {
        cloudEnabled = Builder.getCloudEnabled(builder);
        localNetworkOnly = Builder.getLocalNetworkOnly(builder);
        serviceName = Builder.getServiceName(builder);
        bluetoothEnabled = Builder.getBluetoothEnabled(builder);
        bufferSize = Builder.getBufferSize(builder);
        retryCount = Builder.getRetryCount(builder);
        idleTimeout = Builder.getIdleTimeout(builder);
        endpoint = Builder.getEndpoint(builder);

        // verify behavior
        if (idleTimeout < 0) {
            // Among negative values only -1 survives: -1 is kept, while -5 throws
            // IllegalArgumentException here.
            if (idleTimeout != NO_IDLE_TIMEOUT) {
                throw new IllegalArgumentException("Invalid idle timeout value:" + idleTimeout);
            }
        }

    }

    public String getServiceName() {
        return serviceName;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** Builds the transport features from the flags that are set on this object. */
    public TransportFeatures.Filter toFeatures() {
        TransportFeatures.Filter.Builder builder = new TransportFeatures.Filter.Builder();
        // A null flag leaves the filter builder's default untouched. cloudEnabled feeds
        // setDataChannelReliability and localNetworkOnly feeds setDataChannel, and
        // bluetoothEnabled is not passed to the filter.
        if (cloudEnabled != null) {
            builder.setDataChannelReliability(cloudEnabled);
        }
        if (localNetworkOnly != null) {
            builder.setDataChannel(localNetworkOnly);
        }
        return builder.build();
    }

    public Route2 getEndpoint() {
        return endpoint;
    }

    public int getIdleTimeout() {
        return idleTimeout;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    /**
     * Boolean.TRUE.equals turns a null (not set) flag into false without unboxing null.
     */
    public boolean isCloudEnabled() {return Boolean.TRUE.equals(cloudEnabled);}

    public boolean isBluetoothEnabled() { return Boolean.TRUE.equals(bluetoothEnabled);}

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    /**
     * Chained setters fill these fields. Flags never set stay null and ints never set stay 0 until
     * build copies them.
     */
    public static class Builder {

        public Boolean cloudEnabled;
        public Boolean localNetworkOnly;
        public String serviceName;
        public Boolean bluetoothEnabled;
        public int retryCount;
        public int idleTimeout;
        public int bufferSize;
        public Route2 endpoint;


        /**
         * The static getters take the builder as an argument and are what the TransportOptions
         * constructor reads through.
         */
        public static Boolean getCloudEnabled(Builder builder) {
            return builder.cloudEnabled;
        }

        public static Boolean getLocalNetworkOnly(Builder builder) {
            return builder.localNetworkOnly;
        }

        public static String getServiceName(Builder builder) {
            return builder.serviceName;
        }

        public static Boolean getBluetoothEnabled(Builder builder) { return builder.bluetoothEnabled;}

        public static int getBufferSize(Builder builder) { return builder.bufferSize; }

        public static int getRetryCount(Builder builder) {
            return builder.retryCount;
        }

        public static int getIdleTimeout(Builder builder) { return builder.idleTimeout; }

        public static Route2 getEndpoint(Builder builder) { return builder.endpoint; }

        /**
         * @return the {@link TransportOptions} object constructed from this
         * builder.
         */
        public TransportOptions build() {
            // Because the constructor validates, build throws IllegalArgumentException for an
            // invalid idle timeout.
            return new TransportOptions(this);
        }

        public Builder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        /**
         * The flag setters take a primitive boolean, so once one is called that flag can no longer
         * be null.
         */
        public Builder setCloudEnabled(boolean cloudEnabled) {
            this.cloudEnabled = cloudEnabled;
            return this;
        }

        public Builder setLocalNetworkOnly(boolean localNetworkOnly) {
            this.localNetworkOnly = localNetworkOnly;
            return this;
        }

        public Builder setBluetoothEnabled(boolean bluetoothEnabled) {
            this.bluetoothEnabled = bluetoothEnabled;
            return this;
        }

        public Builder setEndpoint(Route2 endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        /**
         * Any value is stored here, and the range check happens only when build runs the
         * constructor.
         */
        public Builder setIdleTimeout(int timeout) {
            this.idleTimeout = timeout;
            return this;
        }

        public Builder setBufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }
    }
}
