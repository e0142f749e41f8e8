package com.zalsalia.client.metrics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the metrics client on Android (a service that is not served here): one per process,
 * keeping the events it was asked to record instead of sending them.
 */
public class AndroidMetricsFactoryImpl implements MetricsFactory {
    private static AndroidMetricsFactoryImpl instance;

    public final List<MetricEvent> recorded = new ArrayList<>();

    public static synchronized AndroidMetricsFactoryImpl getInstance(Context context) {
        if (instance == null) {
            instance = new AndroidMetricsFactoryImpl();
        }
        return instance;
    }

    @Override
    public MetricEvent createConcurrentMetricEvent(String namespace, String operation) {
        return new MetricEvent(namespace, operation);
    }

    @Override
    public synchronized void record(MetricEvent event) {
        recorded.add(event);
    }
}
