package com.zalsalia.cymeren.services;

import org.apache.thrift.TProcessor;

import app.connection.Description2;
import app.transport.BridgeConnector;

import processing.ServiceProcessor;

/**
 * A service exposed through a Thrift processor, with lifecycle hooks initialize, shutdown and
 * reset.
 */
public interface WPProcessor extends ServiceProcessor {
    /**
     * Outcome of checkPermission for a connector. DEFAULT is a third answer, distinct from ALLOW
     * and DENY.
     */
    enum TransportPermission {
        ALLOW, DENY, DEFAULT
    }

    /**
     * gets the service processor.
     * <p>
     *
     * @return the processor
     */
    TProcessor getProtocol();

    /**
     * gets The service Version.
     * <p>
     *
     * @return the service version
     */
    int getVersion();

    /**
     * get the Service Description.
     * <p>
     *
     * @return Service Description
     */
    Description2 getDescription();

    /**
     * Initialize the service.
     * <p>
     */
    void initialize();

    /**
     * check is Connection has permission.
     * <p>
     *
     * @param connector - the connector to be used
     * @return the transport permission for the connector
     */
    TransportPermission checkPermission(BridgeConnector connector);

    /**
     * shutdown the service.
     * <p>
     */
    void shutdown();

    /**
     * resets a service.
     * <p>
     */
    void reset();

    /**
     * get the context.
     * <p>
     *
     * @return Service context
     */
    Object getContext();

}
