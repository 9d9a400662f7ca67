/*
 * Holds loaded express interstitial ads, keyed by integer id.
 */
package sdk.adapter.gdt;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;

public class BaiduExpressAdCache {
    public SparseArray<ExpressInterstitialAd> expressAds = new SparseArray<>();
}
