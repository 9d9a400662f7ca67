/*
 * Models a JSON response that Gson fills by the @SerializedName keys: an error message, a numeric
 * error code and an optional DrawConfigData payload. DrawConfigData keeps its six fields private
 * with no accessors, so Gson sets them through reflection and only its equals, hashCode and
 * toString read them. equals and hashCode cover the same six fields, so equal objects get equal
 * hashes, which the data class depends on when it compares or hashes its data property.
 */
package com.mc.cpyr.lib_common.http.response

import codec.text.TextDecoder
import com.google.gson.annotations.SerializedName
import app.text.builder.StringBuilderDecoder
import lib.strings.StringDecoder
import java.io.Serializable

/**
 * Every property is nullable because a key missing from the JSON leaves its value null.
 */
data class DrawConfigBean(@SerializedName("errmsg") val errmsg: String?, @SerializedName("error") val error: Int?, @SerializedName("data") val data: DrawConfigData?) : Serializable {

    class DrawConfigData {
        @SerializedName("timestamp")
        private var timestamp: String? = null

        @SerializedName("loginDays")
        private var loginDays: Int? = null

        @SerializedName("descriptionUrl")
        private var descriptionUrl: String? = null

        /**
         * Elements are typed Any, so Gson turns JSON items into generic values such as maps,
         * lists, strings, numbers or booleans rather than typed beans.
         */
        @SerializedName("withdrawActivity")
        private var withdrawActivity: ArrayList<Any>? = null

        @SerializedName("withdrawHistory")
        private var withdrawHistory: ArrayList<Any>? = null

        @SerializedName("sign")
        private var sign: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DrawConfigData) return false

            if (timestamp != other.timestamp) return false
            if (loginDays != other.loginDays) return false
            if (descriptionUrl != other.descriptionUrl) return false
            // ArrayList equality compares elements in order, so the same items in another order
            // make the objects unequal.
            if (withdrawActivity != other.withdrawActivity) return false
            if (withdrawHistory != other.withdrawHistory) return false
            if (sign != other.sign) return false

            return true
        }

        override fun hashCode(): Int {
            // Null fields contribute 0; with only loginDays = 3 set, the steps give 3, 93, 2883,
            // 89373 and finally 2770563.
            var result = timestamp?.hashCode() ?: 0
            // The Int is added as its own value, which matches what Int.hashCode would return.
            result = 31 * result + (loginDays ?: 0)
            result = 31 * result + (descriptionUrl?.hashCode() ?: 0)
            result = 31 * result + (withdrawActivity?.hashCode() ?: 0)
            result = 31 * result + (withdrawHistory?.hashCode() ?: 0)
            result = 31 * result + (sign?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Each field's value follows a decoded label, and a null field appends the text null.
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 126)).append(timestamp)
                .append(TextDecoder.decode(byteArrayOf(), 37)).append(loginDays)
                .append(TextDecoder.decode(byteArrayOf(), 13)).append(descriptionUrl)
                .append(StringDecoder.decode(byteArrayOf(), 50)).append(withdrawActivity)
                .append(StringDecoder.decode(byteArrayOf(), 187)).append(withdrawHistory)
                .append(StringDecoder.decode(byteArrayOf(), 176)).append(sign)
            // The finished builder goes to StringBuilderDecoder, which produces the returned
            // string.
            return StringBuilderDecoder.appendAndBuild(byteArrayOf(91), 114, builder)
        }

    }
}
