package g6;

/**
 * Stand-in for the Unity Ads SCAR adapter's ad request (Unity Ads is not served): the key a loaded ad is kept under.
 */
public class ScarRequest {
    private final String key;

    public ScarRequest(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
