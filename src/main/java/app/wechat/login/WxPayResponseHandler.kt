/*
 * Receives a social login result and copies its map entries into the supplied WxUserInfo. It then
 * marks the manager logged in and reports 200 with that object to manager.loginListener. Finally
 * it stores the object as JSON in the key-value store, on the manager's scheduler, ending in
 * WxLogAction. A null result only logs an error and changes no state.
 */
package app.wechat.login

import app.auth.social.LoginCallback
import app.auth.social.LoginResult
import app.base.lib.core.storage.kv.provider.KeyValueStoreProvider
import app.core.log.AppLogger
import app.wechat.model.WxUserInfo
import lib.strings.StringDecoder
import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.kotlin.subscribeBy
import strings.lookup.EncodedStringLookup

/**
 * 微信登录结果处理器
 * 把登录返回的数据写入用户信息并保存
 *
 * 流程:
 * 1. 读取登录结果中的数据
 * 2. 更新WxUserInfo对象
 * 3. 通知WXManager的登录回调
 * 4. 保存到本地键值存储
 *
 * @property orderInfo 用户信息
 */
class WxPayResponseHandler(
    val manager: WXManager,
    val orderInfo: WxUserInfo
) : LoginCallback {
    override fun onComplete(result: LoginResult?) {
        if (result != null) {
            val data = HashMap<String, Any?>()
            // writeTo fills the map. Each field below is read by key and cast to String?, so a
            // missing key yields null. Values under these keys must be String or null, because any
            // other type makes the cast throw.
            result.writeTo(data)

            // 只记录字段名，不把登录数据写进日志
            WXManager.logger.withTag(WXManager.TAG).debug(
                EncodedStringLookup.decode(byteArrayOf(), 100) + data.keys + "]"
            )

            // 提取用户信息
            orderInfo.setAccessToken(data[EncodedStringLookup.decode(byteArrayOf(), 240)] as String?)
            orderInfo.setOpenId(data[StringDecoder.decode(byteArrayOf(), 109)] as String?)
            orderInfo.setUnionId(data[StringDecoder.decode(byteArrayOf(), 24)] as String?)
            orderInfo.setHeadImgUrl(data[EncodedStringLookup.decode(byteArrayOf(), 134)] as String?)
            orderInfo.setNickname(data[StringDecoder.decode(byteArrayOf(), 68)] as String?)

            // 解析失败时取 1
            val sex = try {
                // Example: "2" gives 2 and a missing key gives null, but "m" makes toInt throw
                // NumberFormatException, so sex becomes 1.
                val sexStr = data[StringDecoder.decode(byteArrayOf(), 230)] as String?
                sexStr?.toInt()
            } catch (e: Exception) {
                1
            }
            orderInfo.setSex(sex)

            orderInfo.setCountry(data[EncodedStringLookup.decode(byteArrayOf(), 183)] as String?)
            orderInfo.setProvince(data[StringDecoder.decode(byteArrayOf(), 243)] as String?)
            orderInfo.setCity(data[StringDecoder.decode(byteArrayOf(), 238)] as String?)
            manager.setLoggedIn(true)
            manager.loginListener?.onResult(200, orderInfo)

            // 保存用户信息到本地存储
            manager.setLoggedIn(true)
            // Saving needs both tokens; this method never sets the refresh token, so it must
            // already be on orderInfo.
            if (orderInfo.getAccessToken() != null && orderInfo.getRefreshToken() != null) {
                // A created time of 0 marks a first save; later saves keep it and only move the
                // update time.
                if (orderInfo.getCreatedTime() == 0L) {
                    orderInfo.setCreatedTime(System.currentTimeMillis())
                }
                orderInfo.setUpdateTime(System.currentTimeMillis())
                try {
                    val json = manager.gsonLazy.value.toJson(orderInfo)
                    // Subscribing here starts the write at once on the scheduler. Only toJson or
                    // building the call can reach the catch, because asynchronous errors go to
                    // subscribeBy instead.
                    KeyValueStoreProvider.provide().put(
                        EncodedStringLookup.decode(byteArrayOf(), 56),
                        json
                    ).subscribeOn(manager.schedulerProvider().scheduler())
                        .subscribeBy(onSuccess = WxLogAction)
                } catch (e: Exception) {
                    AppLogger.forTag(EncodedStringLookup.decode(byteArrayOf(), 18)).error(
                        StringDecoder.decode(byteArrayOf(), 137) + e.message
                    )
                }
            }
        } else {
            WXManager.logger.withTag(WXManager.TAG).error(
                StringDecoder.decode(byteArrayOf(), 114)
            )
        }
    }
}
