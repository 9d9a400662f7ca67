/*
 * Runs a WeChat sign-in and publishes the resulting user info. login creates a WXManager for the
 * activity and sets a result callback on it. It then sends a GET request with the parameters from
 * wxManager.authRequest() and passes the response and any error to consumers that share that
 * callback. The callback logs the result code. On code 200 it logs the nickname and openId, posts
 * the user info to callbacks and dispatches an event; on any other code it dispatches a different
 * event.
 */
package app.mine.menu.account.login

import androidx.fragment.app.FragmentActivity
import app.base.common.util.net.request.RequestHelper
import app.mine.menu.account.log.Logger
import app.debug.cache.EventDispatcher
import app.support.text.codec.core.ResourceStringDecoder
import app.text.StringHelper
import app.wechat.login.WxErrorConsumer
import app.wechat.login.WxJsonConsumer
import app.wechat.model.WxUserInfo
import com.mc.cpyr.wxsdk.WXManager
import androidx.lifecycle.MutableLiveData
import lib.strings.StringDecoder
import lib.reactive.core.thread.schedulers.ThreadSchedulers

/**
 * @Description:  微信登录的
 * 将微信 sdk 和 登录解偶
 */
class WxLoginManager {
    /**
     * Observers get the user info from each successful login; postValue lets the callback publish
     * from a background thread.
     */
    val callbacks = MutableLiveData<WxUserInfo?>()

    companion object {
        // A single shared manager, created on first access.
        val instance by lazy { WxLoginManager() }
    }

    /**
     * 登录处理
     */
    fun login(activity: FragmentActivity, isLogin: Boolean) {
        val wxManager = WXManager(activity, activity)
        //先将微信用户信息打印看看
        val callback = object : WXManager.Callback {
            override fun onResult(errCode: Int, wxUserInfo: WxUserInfo?) {
                Logger.log(
                    StringDecoder.decode(byteArrayOf(), 112)
                    , ResourceStringDecoder.decode(byteArrayOf(), 212) + errCode
                )
                // Only code 200 counts as success; a null wxUserInfo with code 200 posts nothing
                // and dispatches no event.
                if (errCode == 200) {
                    wxUserInfo?.apply {
                        // A null nickname or openId is logged as an empty string instead of the
                        // text null.
                        val nicknameText = nickname ?: ""
                        val openIdText = openId ?: ""
                        val tag = ResourceStringDecoder.decode(byteArrayOf(), 188)
                        val builder = StringBuilder()
                        StringHelper.appendWithValue(byteArrayOf(), 97, builder, nicknameText)
                        Logger.log(
                            tag,
                            builder.append(ResourceStringDecoder.decode(byteArrayOf(), 132)).append(openIdText).toString()
                        )
                        callbacks.postValue(this)
                        EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 184))
                    }
                } else {
                    EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 21))
                }
            }
        }
        // The consumers below receive this same callback, so results from both paths go through
        // one handler.
        wxManager.onCallBack = callback
        // The response is moved onto the main scheduler before either consumer runs, and isLogin
        // is passed to both.
        RequestHelper.get()
            .path(StringDecoder.decode(byteArrayOf(), 137))
            .param(wxManager.authRequest().toParams())
            .transform(ThreadSchedulers.main())
            .subscribe(WxJsonConsumer(wxManager, isLogin, callback),
                WxErrorConsumer(wxManager, isLogin, callback))
    }
}
