package com.zalsalia.client.metrics;

/**
 * Stand-in for the device's metrics client (a service that is not served here): makes metric
 * events and records them.
 */
public interface MetricsFactory {
    MetricEvent createConcurrentMetricEvent(String namespace, String operation);

    void record(MetricEvent event);
}
