/*
 * Interface with one method that registers a client and returns an int; CymeRenServerTransport
 * passes an implementation, possibly null, to each CymeRenTransport.
 */
package app.transport;

public interface ServiceResolver {
    int registerClient(String serviceId, String serviceLang, String deviceId, String packageName);
}
