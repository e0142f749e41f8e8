package g6;

/**
 * Stand-in for the Unity Ads SCAR adapter's load callback (Unity Ads is not served).
 */
public interface AdLoadListener {
    void onAdLoaded();
}
