/*
 * Turns a JSON string into a WxUserInfo using the manager's lazily built Gson, then routes the
 * outcome. When retryOnFailure is set, every branch calls WXManager.startLogin. Otherwise the
 * callback gets 200 with the parsed object, or -105 with null.
 */
package app.wechat.login

import app.wechat.model.WxUserInfo
import lib.strings.StringDecoder
import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.functions.Consumer
import strings.lookup.EncodedStringLookup

/**
 * JSON字符串消费者
 * 把JSON解析为WxUserInfo对象
 * 结果交给 WXManager.startLogin 或回调
 *
 * @property retryOnFailure 为 true 时交给 WXManager.startLogin 处理，否则通知回调
 * @property callback 登录回调
 */
class WxJsonConsumer(
    val manager: WXManager,
    val retryOnFailure: Boolean,
    val callback: WXManager.ResultListener?
) : Consumer<String> {
    override fun accept(json: String) {
        // An empty string skips parsing and is reported like a parse failure, with -105.
        if (json.length > 0) {
            // gsonLazy.value builds Gson on first use; fromJson throws on malformed JSON, and the
            // catch below maps that to -105.
            try {
                // 解析JSON
                val wxUserInfo = manager.gsonLazy.value.fromJson(
                    json,
                    WxUserInfo::class.java
                )

                if (retryOnFailure) {
                    WXManager.startLogin(manager)
                } else {
                    // 返回用户信息
                    callback?.onResult(200, wxUserInfo)
                }
            } catch (e: Exception) {
                WXManager.logger.withTag(WXManager.TAG).error(
                    StringDecoder.decode(byteArrayOf(), 135) + e.message
                )
                if (retryOnFailure) {
                    WXManager.startLogin(manager)
                } else {
                    callback?.onResult(-105, null)
                }
            }
        } else {
            WXManager.logger.withTag(WXManager.TAG).info(
                EncodedStringLookup.decode(byteArrayOf(), 232)
            )
            if (retryOnFailure) {
                WXManager.startLogin(manager)
            } else {
                callback?.onResult(-105, null)
            }
        }
    }
}
