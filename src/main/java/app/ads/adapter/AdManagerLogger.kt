/*
 * Writes ad lifecycle callbacks from ADManager.o0oooo to the DefaultLabel.AD logger. Each logging
 * override joins a decoded label with describeParam's summary of the ADParam, so describeParam is
 * the shared formatter for every logged line. The class keeps no state of its own, and one shared
 * instance is exposed through the companion's instance field.
 */
package app.ads.adapter

import ad.load.impl.DefaultLabel
import com.vimedia.ad.common.ADError
import app.util.text.codec.bytes.ByteStringDecoder
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import util.lazy.base.jvm.LazyProvider as CoroutineRunner
import strings.lookup.EncodedStringLookup

class AdManagerLogger : ADManager.o0oooo {

    override fun o0oooo(param: ADParam?) {
        DefaultLabel.AD.info(
            EncodedStringLookup.decode(byteArrayOf(), 96),
            EncodedStringLookup.decode(byteArrayOf(), 168) + describeParam(param)
        )
    }

    override fun o0OO0ooO(param: ADParam?) {
    }

    /**
     * Only ADResult.SUCCESS takes the short message. Any other result, including null, takes the
     * failure form, which appends error?.errorCode() and so prints null when no error is passed.
     */
    override fun oOOo0O0(param: ADParam?, result: ADDefine.ADResult?, error: ADError?) {
        if (result == ADDefine.ADResult.SUCCESS) {
            DefaultLabel.AD.info(
                ByteStringDecoder.decode(byteArrayOf(), 199),
                EncodedStringLookup.decode(byteArrayOf(), 202) + describeParam(param)
            )
        } else {
            DefaultLabel.AD.info(
                ByteStringDecoder.decode(byteArrayOf(), 106),
                "${EncodedStringLookup.decode(byteArrayOf(), 124)}${describeParam(param)}${ByteStringDecoder.decode(byteArrayOf(), 35)}${error?.errorCode()}"
            )
        }
    }

    /**
     * The when below turns the numeric status into a label. A status that matches none of the
     * eight constants gets an empty label, but its raw number still appears in the brackets of the
     * logged line.
     */
    override fun ooooOO(param: ADParam?, status: Int) {
        val statusStr = when (status) {
            ADParam.ADItemStaus_Loading -> ByteStringDecoder.decode(byteArrayOf(), 138)
            ADParam.ADItemStaus_LoadFail -> ByteStringDecoder.decode(byteArrayOf(), 186)
            ADParam.ADItemStaus_LoadSuccess -> ByteStringDecoder.decode(byteArrayOf(), 16)
            ADParam.ADItemStaus_LoadUnknow -> ByteStringDecoder.decode(byteArrayOf(), 169)
            ADParam.ADItemStaus_Opening -> ByteStringDecoder.decode(byteArrayOf(), 203)
            ADParam.ADItemStaus_Opened -> EncodedStringLookup.decode(byteArrayOf(), 120)
            ADParam.ADItemStaus_Closing -> ByteStringDecoder.decode(byteArrayOf(), 0)
            ADParam.ADItemStaus_Closed -> ByteStringDecoder.decode(byteArrayOf(), 13)
            else -> ""
        }
        var extra = ""
        // Failure detail is gathered only for LoadFail, and only when the param carries a
        // loadError. In every other case the logged extra stays empty.
        if (status == ADParam.ADItemStaus_LoadFail) {
            val error = param!!.loadError
            if (error != null) {
                val buf = StringBuilder()
                buf.append(ByteStringDecoder.decode(byteArrayOf(), 8))
                // Code, message, detail and extra are each added only when non-empty, and each is
                // wrapped in its own decoded delimiters, except extra, which gets no closing one.
                // An error with only a message yields the leading label plus that one wrapped
                // field.
                if (!error.code.isNullOrEmpty()) buf.append(EncodedStringLookup.decode(byteArrayOf(), 148)).append(error.code).append(ByteStringDecoder.decode(byteArrayOf(), 30))
                if (!error.message.isNullOrEmpty()) buf.append(EncodedStringLookup.decode(byteArrayOf(), 106)).append(error.message).append(ByteStringDecoder.decode(byteArrayOf(), 145))
                if (!error.detail.isNullOrEmpty()) buf.append(ByteStringDecoder.decode(byteArrayOf(), 94)).append(error.detail).append(EncodedStringLookup.decode(byteArrayOf(), 98))
                if (!error.extra.isNullOrEmpty()) buf.append(EncodedStringLookup.decode(byteArrayOf(), 224)).append(error.extra)
                extra = buf.toString()
            }
        }
        DefaultLabel.AD.info(
            ByteStringDecoder.decode(byteArrayOf(), 212),
            "${ByteStringDecoder.decode(byteArrayOf(), 120)}${describeParam(param)} $statusStr[$status] $extra"
        )
    }

    /**
     * Formats six fields in a fixed order (positionName, type, strategyName, platformName, id,
     * ecpm), each preceded by its own decoded separator. A null param returns a single decoded
     * placeholder instead.
     */
    fun describeParam(param: ADParam?): String {
        if (param == null) return EncodedStringLookup.decode(byteArrayOf(), 148)
        return (ByteStringDecoder.decode(byteArrayOf(), 183) + param.positionName + EncodedStringLookup.decode(byteArrayOf(), 86) + param.type +
                EncodedStringLookup.decode(byteArrayOf(), 123) + param.strategyName + ByteStringDecoder.decode(byteArrayOf(), 41) + param.platformName +
                ByteStringDecoder.decode(byteArrayOf(), 10) + param.id + EncodedStringLookup.decode(byteArrayOf(), 90) + param.ecpm)
    }

    companion object {
        /**
         * Shared logger, held as a Lazy built by the block passed to CoroutineRunner.create, so
         * callers go through this field rather than constructing their own.
         */
        @JvmField
        val instance: Lazy<AdManagerLogger> = CoroutineRunner.create {
            AdManagerLogger()
        }
    }
}
