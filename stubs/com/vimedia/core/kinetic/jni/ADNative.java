/*
 * Stand-in for com.vimedia.core.kinetic.jni.ADNative of the vimedia Kinetic SDK (not served; a native
 * library): the aggregator's strategy for an ad position and its debug switch. With no remote
 * configuration, each position is served by a strategy of its own, named as the position.
 */
package com.vimedia.core.kinetic.jni;

import android.text.TextUtils;

public class ADNative {

    private static int debug;

    /** The strategy that serves the position, or "" for no position. */
    public static String getStrategyName(String positionName) {
        return TextUtils.isEmpty(positionName) ? "" : positionName;
    }

    public static void setDebug(int value) {
        debug = value;
    }

    public static int getDebug() {
        return debug;
    }
}
