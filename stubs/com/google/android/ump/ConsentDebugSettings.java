// Part of the User Messaging Platform stand-in (see UserMessagingPlatform.java).
package com.google.android.ump;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
    private final int debugGeography;
    private final List<String> testDeviceHashedIds;

    private ConsentDebugSettings(int geography, List<String> ids) {
        debugGeography = geography;
        testDeviceHashedIds = ids;
    }

    public int getDebugGeography() { return debugGeography; }
    public List<String> getTestDeviceHashedIds() { return testDeviceHashedIds; }

    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
        public static final int DEBUG_GEOGRAPHY_NOT_EEA = 2;
        private DebugGeography() {}
    }

    public static class Builder {
        private int geography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
        private final List<String> ids = new ArrayList<>();

        public Builder(Context context) {}

        public Builder setDebugGeography(int value) { geography = value; return this; }
        public Builder addTestDeviceHashedId(String id) { ids.add(id); return this; }
        public ConsentDebugSettings build() { return new ConsentDebugSettings(geography, ids); }
    }
}
