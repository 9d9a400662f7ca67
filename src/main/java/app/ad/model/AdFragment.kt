/*
 * Renders an AdConfig as one line of text. Each of the eight config values is written after its
 * own decoded label, with commas between some groups. The related message and a closing
 * parenthesis are handled last by StringHelper.
 */
package app.ad.model

import app.text.ByteCipher
import app.text.StringHelper
import lib.strings.StringDecoder

class AdFragment(@JvmField val adConfig: AdConfig){
    /**
     * A null getter becomes an empty string, so every label is written even when its value is
     * missing. The append order sets the output layout, so moving a line reorders the text.
     */
    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), 198))
            append(adConfig.getAppId() ?: "")
            append(StringDecoder.decode(byteArrayOf(), 222))
            append(adConfig.getCode() ?: "")
            append(ByteCipher.decrypt(byteArrayOf(), 27))
            append(adConfig.getAppKey() ?: "")
            append(StringDecoder.decode(byteArrayOf(), 172))
            append(adConfig.getListMsg() ?: "")
            append(',')
            append(ByteCipher.decrypt(byteArrayOf(), 33))
            append(adConfig.getFirstSlot() ?: "")
            append(StringDecoder.decode(byteArrayOf(), 76))
            append(adConfig.getSecondSlot() ?: "")
            append(',')
            append(StringDecoder.decode(byteArrayOf(), 211))
            append(adConfig.getVideoBack() ?: "")
            append(ByteCipher.decrypt(byteArrayOf(), 207))
            append(adConfig.getVideoBase() ?: "")
            append(ByteCipher.decrypt(byteArrayOf(), 98))
        }
        // The related message is not appended like the others. It is passed to buildWithSuffix
        // together with ')', after its null case has been turned into an empty string.
        return StringHelper.buildWithSuffix(builder, adConfig.getRelatedMsg() ?: "", ')')
    }
}
