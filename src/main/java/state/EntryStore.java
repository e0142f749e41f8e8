/*
 * Declares a platform feature for storing, discarding and checking Device2 entries, and for adding
 * one under a service class name.
 */
package state;

import discovery.PlatformFeature;

import app.connection.Device2;

public interface EntryStore extends PlatformFeature {

    boolean tryPut(Device2 myDevice2, long registrationId);

    void discard(Device2 myDevice2);

    boolean addEntry(String serviceClass, Device2 myDevice2);

    boolean isPresent(Device2 device);

}
