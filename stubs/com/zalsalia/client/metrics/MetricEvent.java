package com.zalsalia.client.metrics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the metrics client's event (a service that is not served here): the counters of one
 * operation in one namespace.
 */
public class MetricEvent {
    public final String namespace;
    public final String operation;
    public final Map<String, Double> counters = new LinkedHashMap<>();

    public MetricEvent(String namespace, String operation) {
        this.namespace = namespace;
        this.operation = operation;
    }

    public synchronized void addCounter(String name, double value) {
        Double old = counters.get(name);
        counters.put(name, old == null ? value : old + value);
    }
}
