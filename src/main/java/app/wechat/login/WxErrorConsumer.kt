package app.wechat.login

import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.functions.Consumer
import strings.lookup.EncodedStringLookup

/**
 * 请求出错时的消费者
 * 记录错误日志，再交给 WXManager.startLogin 或回调
 *
 * @property retryOnFailure 为 true 时交给 WXManager.startLogin 处理，否则通知回调
 * @property callback 登录回调
 */
class WxErrorConsumer(
    val manager: WXManager,
    val retryOnFailure: Boolean,
    val callback: WXManager.ResultListener?
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        WXManager.logger.withTag(WXManager.TAG).error(
            EncodedStringLookup.decode(byteArrayOf(), 0) + throwable.message
        )

        if (retryOnFailure) {
            WXManager.startLogin(manager)
        } else {
            // 返回错误码
            callback?.onResult(-105, null)
        }
    }
}
