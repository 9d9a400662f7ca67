/*
 * Carries the ad SDK configuration that Gson fills from JSON keys given by SerializedName, plus
 * two fields named through the SlotName annotation, which AnnotationFieldNamingStrategy resolves
 * when that strategy is set on the Gson instance. The news ad settings arrive as text and are
 * turned into integers by getters that fall back to fixed defaults when the text is not a number.
 * The three nullable Long windows stay null when their keys are absent. The other fields are
 * strings read through getters, and only sdkType has a setter.
 */
package app.ad.model

import com.google.gson.annotations.SerializedName
import app.support.text.codec.core.ResourceStringDecoder
import codec.text.TextDecoder

class AdConfig {
    //sdk类型
    @field:SerializedName("sdkType")
    private var sdkType = ""

    @field:SerializedName("appid")
    private var appId = ""

    @field:SerializedName("code")
    private var code = ""

    @field:SerializedName("appkey")
    private var appKey = ""

    @field:SerializedName("list_msg")
    private var listMsg = ""

    /**
     * Marked with SlotName instead of SerializedName, so its JSON key comes from the naming
     * strategy; without that strategy Gson uses the field name itself.
     */
    @field:SlotName("s1")
    private var firstSlot = ""

    /**
     * Resolved the same way as firstSlot, through the naming strategy.
     */
    @field:SlotName("t1")
    private var secondSlot = ""

    @field:SerializedName("video_back")
    private var videoBack = ""

    @field:SerializedName("video_base")
    private var videoBase = ""

    @field:SerializedName("related_msg")
    private var relatedMsg = ""

    /**
     * Kept as text; isUseNewsAd parses it and treats anything that does not parse to 1 as false.
     */
    @field:SerializedName("useNewsAd")
    private var useNewsAd: String = TextDecoder.decode(byteArrayOf(), 69)

    @field:SerializedName("newsFirstAd")
    private var newsFirstAdText: String = TextDecoder.decode(byteArrayOf(), 200)

    @field:SerializedName("newsAdInterval")
    private var newsAdIntervalText: String = ResourceStringDecoder.decode(byteArrayOf(), 35)

    @field:SerializedName("newsFont")
    private var newsFontText: String = TextDecoder.decode(byteArrayOf(), 84)

    /** Rate-limit windows of the envelope reports, in seconds (EnvelopeVisibilityObserver); null: its defaults. */
    @field:SerializedName("cacheKeyTtl")
    val cacheKeyTtl: Long? = null

    @field:SerializedName("limitWindowSeconds")
    val limitWindowSeconds: Long? = null

    @field:SerializedName("secondaryLimitWindowSeconds")
    val secondaryLimitWindowSeconds: Long? = null


    /**
     * Joins decoded separators with six field values and closes with ']'; the slot, message, video
     * and window fields are left out.
     */
    override fun toString(): String {
        return ResourceStringDecoder.decode(byteArrayOf(), 113) + sdkType +
            ResourceStringDecoder.decode(byteArrayOf(), 58) + appId +
            TextDecoder.decode(byteArrayOf(), 6) + useNewsAd +
            TextDecoder.decode(byteArrayOf(), 111) + newsFirstAdText +
            TextDecoder.decode(byteArrayOf(), 166) + newsAdIntervalText +
            TextDecoder.decode(byteArrayOf(), 229) + newsFontText +
            ']'
    }


    /**
     * True only when sdkType equals the decoded text exactly, so the comparison is case-sensitive.
     */
    fun isSdkTypeValid(): Boolean {
        return sdkType == TextDecoder.decode(byteArrayOf(), 223)
    }

    /**
     * Compares against a different decoded string than isSdkTypeValid, so both checks can be false
     * for the same sdkType.
     */
    val isSdkTypeDefault: Boolean
        get() {
            return sdkType == ResourceStringDecoder.decode(byteArrayOf(), 41)
        }
    val isUseNewsAd: Boolean
        get() {

            // Non-numeric text parses to null and becomes 0, so "1" or "01" gives true, while
            // "true" or "2" gives false.
            val i = useNewsAd.toIntOrNull() ?:0
            return i ==1
        }

    //资讯中首个广告位的位置
    val newsFirstAd: Int
        get() {
            val defaultIndex = 1

            // Falls back to 1 only when the text is not an integer; "5" gives 5 and "abc" gives 1,
            // and zero or negative values pass through unchanged.
            val i = newsFirstAdText.toIntOrNull() ?:defaultIndex
            return i
        }



    //资讯中的间隔
    val newsAdInterval: Int
        get() {
            val default = 3
            // Text such as "x" falls back to 3, while "0" is returned as 0, because the value is
            // not range-checked.
            val i = newsAdIntervalText.toIntOrNull() ?: default
            return i
        }

    val newsFont: Int
        get() {
            val default = 1
            // Same parsing rule, with a fallback of 1.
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

    /**
     * The only setter, which lets callers replace the type after parsing and thereby change both
     * sdkType checks.
     */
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
