/*
 * Holds an immutable endpoint route plus connect and read timeouts, filled in through the nested
 * Builder. Set values with the chaining setters, then call build, which copies them into this
 * class's final fields.
 */
package app.transport;

import app.connection.Route2;

public class ConnectionConfig {

        public final Route2 endpoint;
        public final int connectTimeout;
        public final int readTimeout;

        /**
         * Copies the builder's values at this moment, so changing the builder afterwards does not
         * alter a config that was already built.
         */
        public ConnectionConfig(Builder b) {
            endpoint = b.endpoint;
            connectTimeout = b.connectTimeout;
            readTimeout = b.readTimeout;
        }

        public Route2 getEndpoint() {
            return endpoint;
        }

        public int getConnectTimeout() {
            return connectTimeout;
        }

        public int getReadTimeout() {
            return readTimeout;
        }

        /**
         * Fields never set keep Java defaults, a null endpoint and zero timeouts, because build
         * validates nothing.
         */
        public static class Builder {
            public Route2 endpoint;
            public int connectTimeout;
            public int readTimeout;

            public Builder() {

            }

            public ConnectionConfig build() {
                return new ConnectionConfig(this);
            }

            public Builder setEndpoint(Route2 endpoint) {
                this.endpoint = endpoint;
                return this;
            }

            public Builder setConnectTimeout(int timeout) {
                this.connectTimeout = timeout;
                return this;
            }

            public Builder setReadTimeout(int readTimeout) {
                this.readTimeout = readTimeout;
                return this;
            }
        }
}
