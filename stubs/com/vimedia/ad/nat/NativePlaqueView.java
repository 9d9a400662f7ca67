/*
 * Stand-in for com.vimedia.ad.nat.NativePlaqueView of the vimedia ad aggregator (not served): the
 * view of a native plaque (interstitial) ad. Only the listener types that the project implements.
 */
package com.vimedia.ad.nat;

public class NativePlaqueView {

    /** Told when the plaque closes. */
    public interface o0oooo {
        void o0oooo();
    }

    /** Told how the plaque's video plays: its start. */
    public interface ooooOO0 extends NativeData.oOOo0O0 {
        void o0oooo();
    }

    /** The same video listener under its plain names. */
    public interface PlaqueMediaListener extends ooooOO0, NativeData.MediaListener {
        void onVideoStart();

        @Override
        default void o0oooo() {
            onVideoStart();
        }
    }
}
