/*
 * Holds the popup message fields that Gson fills by their serialized names. Nullable backing
 * fields sit behind getters that turn null into "" or into a decoded default, so callers never see
 * null text. The companion object holds the category constants.
 */
package com.tz.gg.appproxy.config.bean

import java.io.Serializable

import lib.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import app.util.text.codec.bytes.ByteStringDecoder

class WinMsg: Serializable {
    //弹窗-msg id
    @SerializedName(value = "msgId") var id: String = ""
    //弹窗-msg type
    @SerializedName(value = "msgType") var cateType: String = ""
    //弹窗-图标
    @SerializedName(value = "icon1") var _icon1Uri: String? = ""
    /**
     * A null from the JSON, or from a caller, reads as "".
     */
    fun getIcon1Uri() = _icon1Uri ?: ""

    //弹窗-左标题1
    @SerializedName(value = "text1") var _text1: String? = ""
    fun getText1() = _text1 ?: ""

    //弹窗-图标2
    @SerializedName(value = "icon2") var _icon2Uri: String? = ""
    fun getIcon2Uri() = _icon2Uri ?: ""

    //弹窗-文本2
    @SerializedName(value = "text2") var _text2: String? = ""
    fun getText2() = _text2 ?: ""

    //弹窗-button文本
    @SerializedName(value = "btnText") var _btnText1: String? = ""
    fun getBtnText1() = _btnText1 ?: ""

    /**
     * Unlike the text fields, it is non-null and starts from a decoded default.
     */
    @SerializedName(value = "per") var percent: String = StringDecoder.decode(byteArrayOf(), 40)

    /**
     * It defaults to null rather than "", so a message without this field falls back to the
     * decoded text in the getter.
     */
    @SerializedName(value = "loadingMsg") var _cleaningText: String? = null
    fun getCleaningText() = _cleaningText ?: StringDecoder.decode(byteArrayOf(), 8)

    @SerializedName(value = "finshMsg") var _cleanAfterText: String? = null
    fun getCleanAfterText() = _cleanAfterText ?: ByteStringDecoder.decode(byteArrayOf(), 115)

    companion object{
        val CATE_UNLOCK =
            byteArrayOf().let { array ->
                // 逐字节异或还原字符串
                for(i in array.size - 1 downTo 1){
                    array[i] = (array[i].toInt() xor array[i - 1].toInt()).toByte()
                }
                array[0] = (array[0].toInt() xor 0x5D).toByte()
                String(array, Charsets.UTF_8)
            }
        // @JvmField exposes this as a static field to Java callers, with no getter.
        @JvmField
        val CATE_HOME = StringDecoder.decode(byteArrayOf(), 164)
    }
}
