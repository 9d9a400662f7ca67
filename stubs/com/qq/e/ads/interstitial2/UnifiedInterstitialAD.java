/*
 * Stand-in for com.qq.e.ads.interstitial2.UnifiedInterstitialAD of Tencent's GDT (Youlianghui) ad
 * SDK (not served): an interstitial ad, which the project only keeps by id.
 */
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialAD {
}
