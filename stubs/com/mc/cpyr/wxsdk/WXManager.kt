package com.mc.cpyr.wxsdk

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.log.AppLogger
import app.wechat.model.WxUserInfo
import com.google.gson.Gson
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Stands in for the WeChat share and sign-in service (WeChat SDK wrapper, a service): no WeChat app here,
 * so a share sends nothing and a sign-in answers "not signed in", unless [signedInUser] (set by a test's own
 * call) holds the user that WeChat would return. The served SDK is asked whether WeChat is installed.
 */
class WXManager(val context: Context, val fragment: Fragment?) {

    constructor(context: Context, activity: FragmentActivity) : this(context, null as Fragment?)

    /** Answer of a sign-in: 200 with the user, another code with none. */
    interface ResultListener {
        fun onResult(errCode: Int, wxUserInfo: WxUserInfo?)
    }

    interface Callback : ResultListener

    var onCallBack: Callback? = null

    val loginListener: ResultListener?
        get() = onCallBack

    val gsonLazy: Lazy<Gson> = lazy { Gson() }

    var loggedIn = false
        private set

    fun setLoggedIn(value: Boolean) {
        loggedIn = value
    }

    /** Where the sign-in's storage work runs. */
    class SchedulerProvider {
        fun scheduler(): Scheduler = Schedulers.io()
    }

    fun schedulerProvider() = SchedulerProvider()

    /** The sign-in request's parameters (none without an app id). */
    class AuthRequest {
        fun toParams(): Map<String, String> = emptyMap()
    }

    fun authRequest() = AuthRequest()

    /** Would share the image at [path] to WeChat ([type]: chat, moments or favourites). */
    fun shareImg(path: String, type: Int) {
    }

    companion object {
        const val TAG = "WXManager"
        val logger = AppLogger

        /** The user a sign-in returns; null (the default): not signed in. */
        @JvmStatic
        var signedInUser: WxUserInfo? = null

        /** Signs in through WeChat: answers the manager's listener. */
        @JvmStatic
        fun startLogin(manager: WXManager) {
            val installed = WXAPIFactory.createWXAPI(manager.context, null).isWXAppInstalled
            val user = signedInUser
            logger.withTag(TAG).info("WeChat installed: $installed")
            if (user != null) {
                manager.setLoggedIn(true)
                manager.loginListener?.onResult(200, user)
            } else {
                manager.loginListener?.onResult(-2, null)
            }
        }
    }
}
