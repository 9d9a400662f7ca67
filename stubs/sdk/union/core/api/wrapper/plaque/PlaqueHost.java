/*
 * Stand-in for the qapp appunion SDK's plaque (interstitial) ad (not served): told when a plaque
 * fails to load.
 */
package sdk.union.core.api.wrapper.plaque;

public class PlaqueHost {

    public interface LoadCallback {
        void onLoadFailed(String errorMsg);
    }
}
