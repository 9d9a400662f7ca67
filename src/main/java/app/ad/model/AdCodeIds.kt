/*
 * Holds the ad code slot ids that Gson fills from the JSON keys given by SerializedName. Every
 * field is private and defaults to an empty string, and this class declares no accessors for them.
 */
package app.ad.model

import com.google.gson.annotations.SerializedName

class AdCodeIds {
    //插屏广告代码位 id
    @field:SerializedName("interstitialCodeId")
    private var interstitialCodeId = ""

    //开屏广告代码位id
    @field:SerializedName("preAdCodeId")
    private var preAdCodeId = ""

    // 激励视频广告代码位id
    @field:SerializedName("excitingAdCodeId")
    private var excitingAdCodeId = ""

    //Banner广告代码位id
    @field:SerializedName("bannerCodeId")
    private var bannerCodeId = ""

    @field:SerializedName("minAdCodeId")
    private var minAdCodeId = ""

    //sdk app id
    @field:SerializedName("sdkAppid")
    private var sdkAppid = ""
}
