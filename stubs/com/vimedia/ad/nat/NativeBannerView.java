/*
 * Stand-in for com.vimedia.ad.nat.NativeBannerView of the vimedia ad aggregator (not served): the
 * view of a native banner ad. Only the members that the project calls.
 */
package com.vimedia.ad.nat;

public class NativeBannerView {

    /** Told when the banner's close button is clicked. */
    public interface o0oooo {
        void o0oooo();
    }
}
