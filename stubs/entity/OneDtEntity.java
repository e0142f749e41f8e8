package entity;

/**
 * Stand-in for the Ignite SDK's OneDT entity (the SDK is not served): the blob it was mapped from.
 */
public class OneDtEntity {
    public final String blob;

    public OneDtEntity(String blob) {
        this.blob = blob;
    }
}
