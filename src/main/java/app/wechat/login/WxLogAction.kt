/*
 * Serves as onSuccess for the key-value write in WxPayResponseHandler; it ignores the record and
 * logs one info line.
 */
package app.wechat.login

import app.base.lib.core.storage.kv.TimestampRecord
import com.mc.cpyr.wxsdk.WXManager
import strings.lookup.EncodedStringLookup

/**
 * 用户信息保存到本地存储后的回调
 * 只记录一条日志
 */
object WxLogAction : (TimestampRecord) -> Unit {
    override fun invoke(record: TimestampRecord) {
        WXManager.logger.withTag(WXManager.TAG).info(
            EncodedStringLookup.decode(byteArrayOf(), 204)
        )
    }
}
