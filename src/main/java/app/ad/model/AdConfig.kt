package app.ad.model

import com.google.gson.annotations.SerializedName as JsonKey
import app.support.text.codec.core.ResourceStringDecoder
import codec.text.TextDecoder

class AdConfig {
    //sdk类型
    @field:JsonKey("sdkType")
    private var sdkType = ""

    @field:JsonKey("appid")
    private var appId = ""

    @field:JsonKey("code")
    private var code = ""

    @field:JsonKey("appkey")
    private var appKey = ""

    @field:JsonKey("list_msg")
    private var listMsg = ""

    @field:SlotName("s1")
    private var firstSlot = ""

    @field:SlotName("t1")
    private var secondSlot = ""

    @field:JsonKey("video_back")
    private var videoBack = ""

    @field:JsonKey("video_base")
    private var videoBase = ""

    @field:JsonKey("related_msg")
    private var relatedMsg = ""

    @field:JsonKey("useNewsAd")
    private var useNewsAd: String = TextDecoder.decode(byteArrayOf(), 69)

    @field:JsonKey("newsFirstAd")
    private var newsFirstAdText: String = TextDecoder.decode(byteArrayOf(), 200)

    @field:JsonKey("newsAdInterval")
    private var newsAdIntervalText: String = ResourceStringDecoder.decode(byteArrayOf(), 35)

    @field:JsonKey("newsFont")
    private var newsFontText: String = TextDecoder.decode(byteArrayOf(), 84)

    /** Rate-limit windows of the envelope reports, in seconds (EnvelopeVisibilityObserver); null: its defaults. */
    @field:JsonKey("cacheKeyTtl")
    val cacheKeyTtl: Long? = null

    @field:JsonKey("limitWindowSeconds")
    val limitWindowSeconds: Long? = null

    @field:JsonKey("secondaryLimitWindowSeconds")
    val secondaryLimitWindowSeconds: Long? = null


    override fun toString(): String {
        return ResourceStringDecoder.decode(byteArrayOf(), 113) + sdkType +
            ResourceStringDecoder.decode(byteArrayOf(), 58) + appId +
            TextDecoder.decode(byteArrayOf(), 6) + useNewsAd +
            TextDecoder.decode(byteArrayOf(), 111) + newsFirstAdText +
            TextDecoder.decode(byteArrayOf(), 166) + newsAdIntervalText +
            TextDecoder.decode(byteArrayOf(), 229) + newsFontText +
            ']'
    }


    fun isSdkTypeValid(): Boolean {
        return sdkType == TextDecoder.decode(byteArrayOf(), 223)
    }

    val isSdkTypeDefault: Boolean
        get() {
            return sdkType == ResourceStringDecoder.decode(byteArrayOf(), 41)
        }
    val isUseNewsAd: Boolean
        get() {

            val i = useNewsAd.toIntOrNull() ?:0
            return i ==1
        }

    //资讯中首个广告位的位置
    val newsFirstAd: Int
        get() {
            val defaultIndex = 1

            val i = newsFirstAdText.toIntOrNull() ?:defaultIndex
            return i
        }



    //资讯中的间隔
    val newsAdInterval: Int
        get() {
            val default = 3
            val i = newsAdIntervalText.toIntOrNull() ?: default
            return i
        }

    val newsFont: Int
        get() {
            val default = 1
            val i = newsFontText.toIntOrNull() ?: default
            return i
        }

    fun getListMsg(): String {
        return listMsg
    }

    fun getFirstSlot(): String {
        return firstSlot
    }

    fun getSecondSlot(): String {
        return secondSlot
    }

    fun getRelatedMsg(): String {
        return relatedMsg
    }

    fun getSdkType(): String {
        return sdkType
    }

    fun setSdkType(sdkType: String) {
        this.sdkType = sdkType
    }

    fun getAppId(): String {
        return appId
    }

    fun getCode(): String {
        return code
    }

    fun getAppKey(): String {
        return appKey
    }

    fun getVideoBack(): String {
        return videoBack
    }

    fun getVideoBase(): String {
        return videoBase
    }

    companion object {
        init {
            // decoded once when the class is loaded; the results are not kept
            ResourceStringDecoder.decode(byteArrayOf(), 241)
            TextDecoder.decode(byteArrayOf(), 26)
            ResourceStringDecoder.decode(byteArrayOf(), 11)
        }
    }
}
