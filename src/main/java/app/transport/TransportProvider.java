/*
 * Supplies the Transport implementations on offer.
 */
package app.transport;

public interface TransportProvider
{
    Transport[] getTransports();
}
