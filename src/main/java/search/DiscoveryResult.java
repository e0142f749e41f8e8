/*
 * A read-only view of one discovered device, known by its serial.
 */
package search;

/**
 * A device the registrar knows of.
 */
public interface DiscoveryResult {
    String getDeviceSerial();
}
