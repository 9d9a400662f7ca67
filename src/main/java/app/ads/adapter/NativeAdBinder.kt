package app.ads.adapter

import com.vimedia.ad.nat.NativeData

/** The native content that an ad's views are made from. */
class NativeAdBinder(val data: NativeData)
