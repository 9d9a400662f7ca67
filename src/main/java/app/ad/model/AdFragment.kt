package app.ad.model

import app.text.ByteCipher
import app.text.StringHelper
import lib.strings.StringDecoder

class AdFragment(@JvmField val adConfig: AdConfig){
    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), 198))
            append(adConfig.appId ?: "")
            append(StringDecoder.decode(byteArrayOf(), 222))
            append(adConfig.code ?: "")
            append(ByteCipher.decrypt(byteArrayOf(), 27))
            append(adConfig.appKey ?: "")
            append(StringDecoder.decode(byteArrayOf(), 172))
            append(adConfig.listMsg ?: "")
            append(',')
            append(ByteCipher.decrypt(byteArrayOf(), 33))
            append(adConfig.firstSlot ?: "")
            append(StringDecoder.decode(byteArrayOf(), 76))
            append(adConfig.secondSlot ?: "")
            append(',')
            append(StringDecoder.decode(byteArrayOf(), 211))
            append(adConfig.videoBack ?: "")
            append(ByteCipher.decrypt(byteArrayOf(), 207))
            append(adConfig.videoBase ?: "")
            append(ByteCipher.decrypt(byteArrayOf(), 98))
        }
        return StringHelper.buildWithSuffix(builder, adConfig.relatedMsg ?: "", ')')
    }
}
