/*
 * Stand-in for com.qq.e.ads.nativ.NativeADUnifiedListener of Tencent's GDT (Youlianghui) ad SDK (not
 * served): told of a native (self-rendered) ad request's ads, or that none came.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
