package f6;

/**
 * Stand-in for the Unity Ads SCAR adapter's ad unit parameters (Unity Ads is not served): the ad unit id.
 */
public class AdUnitParams {
    public final String adUnitId;

    public AdUnitParams(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
