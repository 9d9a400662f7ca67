/*
 * Holds one choice offered by the first-launch dialog as an immutable value: a numeric code plus
 * title, message and action texts, with value equality and hashing over all four fields.
 */
package app.about.span

import lib.strings.StringDecoder
import app.text.StringHelper
import app.util.text.codec.bytes.ByteStringDecoder

/**
 * 首次打开app时的弹窗选择
 */
internal class ConfirmOption(
    /**
     * 选项
     */
    val code: Int,
    /**
     * 标题
     */
    val title: String,
    /**
     * 文本信息
     */
    val message: String,
    /**
     * 操作说明
     */
    val actionLabel: String
) {

    /**
     * Two options are equal only when code, title, message and actionLabel all match. Reference
     * identity skips the field checks.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmOption) return false
        if (code != other.code) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (actionLabel != other.actionLabel) return false
        return true
    }

    /**
     * Folds fields in the same order as equals, ((code*31 + title)*31 + message)*31 + actionLabel
     * hashes, so equal options always hash alike.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + actionLabel.hashCode()
        return result
    }

    /**
     * Decoded labels are interleaved with each field value, and the builder is then passed to
     * StringHelper.decodeAndBuild to produce the returned text.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 22)).append(code)
            .append(ByteStringDecoder.decode(byteArrayOf(), 183)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 222)).append(message)
            .append(StringDecoder.decode(byteArrayOf(), 129)).append(actionLabel)
        return StringHelper.decodeAndBuild(byteArrayOf(63), 22, builder)
    }

}
