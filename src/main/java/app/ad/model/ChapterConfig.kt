/*
 * Gson model for per-tab ad settings: four optional tab entries, each an Item carrying SDK
 * identifiers and a content page. The setters are private, so from outside the class values come
 * only from deserialization, which writes the fields directly. An Item whose keys are missing
 * keeps empty strings, while a missing tab stays null. Item equality and hashing depend on the
 * four SDK fields alone.
 */
package app.ad.model

import app.text.ByteCipher
import app.text.StringHelper
import com.google.gson.annotations.SerializedName
import lib.strings.StringDecoder

/**
 * Ad settings for the four tabs.
 */
class ChapterConfig{
    class Item{
        @SerializedName("type")
        var type = ""
            private set

        @SerializedName("sdkType")
        var sdkType = ""
            private set

        @SerializedName("sdkAppid")
        var sdkAppid = ""
            private set

        @SerializedName("sdkCode")
        var sdkCode = ""
            private set

        @SerializedName("promoteld")
        var promoteId = ""
            private set

        // The content page (Kuaishou video) this tab shows
        @SerializedName("pageId")
        var pageId = ""
            private set

        @SerializedName("pageType")
        var pageType = ""
            private set

        @SerializedName("pageTitle")
        var pageTitle = ""
            private set

        /**
         * Two Items are equal when type, sdkType, sdkAppid and sdkCode match. promoteId and the
         * page fields are ignored, and any non-Item falls back to reference identity.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Item) {
                return type == other.type
                        && sdkType == other.sdkType
                        && sdkAppid == other.sdkAppid
                        && sdkCode == other.sdkCode
            }
            return super.equals(other)
        }

        /**
         * Uses the same four fields as equals, so equal Items hash alike. The result is type's
         * hash times 31, folded with sdkType and then sdkAppid through hashCombine, plus sdkCode's
         * hash.
         */
        override fun hashCode(): Int {
            var result = type.hashCode() * 31
            result = StringHelper.hashCombine(sdkType, result, 31)
            result = StringHelper.hashCombine(sdkAppid, result, 31)
            return sdkCode.hashCode() + result
        }

        /**
         * Lists the SDK fields and promoteId, each after a decoded label. The page fields are left
         * out, and the final text comes from buildWithEncodedSuffix.
         */
        override fun toString(): String {
            val builder = StringBuilder().apply {
                append(StringDecoder.decode(byteArrayOf(), 171))
                append(type)
                append(StringDecoder.decode(byteArrayOf(), 71))
                append(sdkType)
                append(StringDecoder.decode(byteArrayOf(), 152))
                append(sdkAppid)
                append(ByteCipher.decrypt(byteArrayOf(), 112))
                append(sdkCode)
                append(ByteCipher.decrypt(byteArrayOf(), 214))
                append(promoteId)
            }
            return StringHelper.buildWithEncodedSuffix(byteArrayOf(), 11, builder)
        }
    }

    companion object {
        // Decodes these strings on class load; the results are not used
        init {
            ByteCipher.decrypt(byteArrayOf(), 212)
            ByteCipher.decrypt(byteArrayOf(), 52)
            ByteCipher.decrypt(byteArrayOf(), 191)
            ByteCipher.decrypt(byteArrayOf(), 79)
            ByteCipher.decrypt(byteArrayOf(), 231)
            StringDecoder.decode(byteArrayOf(), 96)
        }
    }

    @SerializedName("tab4")
    var tab4: Item? = null
        private set

    @SerializedName("tab1")
    var tab1: Item? = null
        private set

    @SerializedName("tab3")
    var tab3: Item? = null
        private set

    @SerializedName("tab2")
    var tab2: Item? = null
        private set
}
