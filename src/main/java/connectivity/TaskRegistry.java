/*
 * Lifecycle and removal contract shared by DeviceFoundVerifier and DeviceLostVerifier.
 */
package connectivity;

public interface TaskRegistry {
    void removeByUuid(String uuid);
    void clear();
    void start();
    void stop();
}
