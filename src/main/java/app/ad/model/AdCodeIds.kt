package app.ad.model

import com.google.gson.annotations.SerializedName as JsonKey

class AdCodeIds {
    //插屏广告代码位 id
    @field:JsonKey("interstitialCodeId")
    private var interstitialCodeId = ""

    //开屏广告代码位id
    @field:JsonKey("preAdCodeId")
    private var preAdCodeId = ""

    // 激励视频广告代码位id
    @field:JsonKey("excitingAdCodeId")
    private var excitingAdCodeId = ""

    //Banner广告代码位id
    @field:JsonKey("bannerCodeId")
    private var bannerCodeId = ""

    @field:JsonKey("minAdCodeId")
    private var minAdCodeId = ""

    //sdk app id
    @field:JsonKey("sdkAppid")
    private var sdkAppid = ""
}
