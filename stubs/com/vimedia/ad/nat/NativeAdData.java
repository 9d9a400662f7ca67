/*
 * Stand-in for com.vimedia.ad.nat.NativeAdData of the vimedia ad aggregator (not served): the
 * native ad data that an adapter makes for one request ({@link ADParam}). Only the members that the
 * project calls.
 */
package com.vimedia.ad.nat;

import android.content.Context;

import com.vimedia.ad.common.ADParam;

public class NativeAdData extends NativeData {

    public final Context context;
    public final ADParam adParam;

    public NativeAdData(Context context, ADParam adParam) {
        this.context = context;
        this.adParam = adParam;
    }
}
