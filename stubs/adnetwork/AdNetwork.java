/*
 * Stand-in for the ad network that AdManager asks for ads: no ad SDK is named and none is rebuilt,
 * so every request is answered that no ad is available.
 */
package adnetwork;

public final class AdNetwork {

    private AdNetwork() {
    }

    /** Asks for an ad for the placement; true when one is shown. */
    public static boolean requestAd(String placement, boolean personalized) {
        return false;
    }
}
