package com.zalsalia.cymeren.services;

import java.util.List;

/**
 * The server that hosts a set of WPProcessors, built from a Builder. This piece holds what the
 * built callers use: the builder and the settings it carries; serving comes with the platform.
 */
public class WPServer {
    public final List<WPProcessor> processors;
    public final int threadCount;
    public final String serviceId;

    public WPServer(Builder builder) {
        this.processors = builder.processors;
        this.threadCount = builder.threadCount;
        this.serviceId = builder.serviceId;
    }

    public static class Builder {
        public final List<WPProcessor> processors;
        public int threadCount = 10;
        public String serviceId;

        public Builder(List<WPProcessor> processors) {
            this.processors = processors;
        }

        public Builder setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        public Builder setServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }
    }
}
