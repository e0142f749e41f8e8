/*
 * Contract for Description lists grouped by string key, with counting, lookup, a priority setting
 * and a start and stop lifecycle.
 */
package com.amazon.whisperlink.platform;

import com.amazon.whisperlink.service.Description;

import java.util.List;

public interface ServiceRegistry {
    long addDescriptions(String key, List<Description> descriptions);

    int getDescriptionCount(String key);

    List<Description> getDescriptions(String key);

    boolean hasDescription(String key);

    void setPriority(int priority);

    void start();

    void stop();
}
