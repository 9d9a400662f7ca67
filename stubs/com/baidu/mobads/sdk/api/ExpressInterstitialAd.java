/*
 * Stand-in for com.baidu.mobads.sdk.api.ExpressInterstitialAd of Baidu's Mobads SDK (not served):
 * an express interstitial ad, which the project only keeps by id.
 */
package com.baidu.mobads.sdk.api;

public class ExpressInterstitialAd {
}
