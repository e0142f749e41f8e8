/*
 * Named transport that can be started and stopped, with a feature set and an availability flag; it
 * is Comparable, so several can be ordered.
 */
package app.transport;

import com.zalsalia.cymeren.transport.TransportFeatures;

/**
 * 传输工具接口，点对点之间传输数据的工具
 * 
 */
public interface Transport extends Comparable<Transport>
{
    String getName();

    TransportFeatures getFeatures();

    void start();

    void stop();

    boolean isAvailable();
}
