/*
 * Describes a transport's capabilities as a map of features, orders instances by priority and
 * tests them against a Filter of required values. Filter.Builder collects the required values,
 * matches checks each one against this map, and TTransportManager matches endpoint features
 * against such a filter to pick an associated endpoint.
 */
package com.zalsalia.cymeren.transport;

import java.util.HashMap;
import java.util.Map;

public class TransportFeatures implements Comparable<TransportFeatures> {
    /**
     * Used when no Integer is stored under PRIORITY; being a mutable static, it is shared by all
     * instances.
     */
    public static int DEFAULT_PRIORITY = 10;
    public static final String TAG = "TransportFeatures";
    public Map<Feature, Object> features = new HashMap();

    public static class Filter {
        public Map<Feature, Object> features;

        public static class Builder {
            public Map<Feature, Object> features = new HashMap();

            public Filter build() {
                return new Filter(this.features);
            }

            public Builder setDataChannelReliability(boolean reliable) {
                this.features.put(Feature.DATA_CHANNEL_RELIABILITY, Boolean.valueOf(reliable));
                return this;
            }

            public Builder setDataChannel(boolean dataChannel) {
                this.features.put(Feature.DATA_CHANNEL, Boolean.valueOf(dataChannel));
                return this;
            }
        }

        public Filter(Map<Feature, Object> features) {
            this.features = features;
        }
    }

    public enum Feature {
        PRIORITY("priority"),
        DATA_CHANNEL("dataChannel"),
        DATA_CHANNEL_RELIABILITY("dataChannelReliability");
        
        public final String text;

        private Feature(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return this.text;
        }
    }

    /**
     * A value under PRIORITY that is not an Integer is ignored, and DEFAULT_PRIORITY is returned.
     */
    public int getPriority() {
        if (this.features.containsKey(Feature.PRIORITY)) {
            Object priority = this.features.get(Feature.PRIORITY);
            if (priority instanceof Integer) {
                return ((Integer) priority).intValue();
            }
        }
        return DEFAULT_PRIORITY;
    }

    public void setPriority(int priority) {
        this.features.put(Feature.PRIORITY, Integer.valueOf(priority));
    }

    @Override
    public int compareTo(TransportFeatures features) {
        // Lower priority sorts first: priority 3 against 10 gives -7.
        return getPriority() - features.getPriority();
    }

    /**
     * An empty or null filter map matches nothing. Every filter entry must be present here.
     * PRIORITY needs a stored Integer at least the filter's value, so a stored 12 passes a filter
     * of 10. The two data-channel features need equal Booleans. The switch goes by ordinal, so
     * reordering Feature changes which check applies.
     */
    public boolean matches(Filter filter) {
        if (filter.features == null || filter.features.size() == 0) {
            return false;
        }
        for (Map.Entry<Feature, Object> filterEntry : filter.features.entrySet()) {
            Object value = this.features.get(filterEntry.getKey());
            if (value == null) {
                return false;
            }
            switch (((Feature) filterEntry.getKey()).ordinal()) {
                case 0:
                    if (!(value instanceof Integer) || ((Integer) value).intValue() < ((Integer) filterEntry.getValue()).intValue()) {
                        return false;
                    }
                    break;
                case 1:
                case 2:
                    if ((value instanceof Boolean) && ((Boolean) value).booleanValue() == ((Boolean) filterEntry.getValue()).booleanValue()) {
                        break;
                    }
                    return false;
                default:
                    break;
            }
        }
        return true;
    }

    public TransportFeatures setDataChannelReliability(boolean reliable) {
        this.features.put(Feature.DATA_CHANNEL_RELIABILITY, Boolean.valueOf(reliable));
        return this;
    }

    public TransportFeatures setDataChannel(boolean dataChannel) {
        this.features.put(Feature.DATA_CHANNEL, Boolean.valueOf(dataChannel));
        return this;
    }
}
