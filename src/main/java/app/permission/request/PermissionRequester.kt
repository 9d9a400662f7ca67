/*
 * Runs runtime permission requests for a FragmentActivity through PermissionClient, plus a
 * two-dialog welcome flow, and reports each outcome through Consumer<Boolean> callbacks. The
 * public requestPermissions applies guards, requests one matched permission on its own, reports
 * through granted, then passes the rest to the private overload, which reports through denied.
 * Outcomes are logged with EventLogger and written as boolean preferences. requestPermissionFlow
 * shows WelcomeDialog, then WelcomeConfirmDialog.
 */
package app.permission.request

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.core.log.AppLogger
import app.core.log.AppLogger.TagLogger as TaggedLogger
import app.base.lib.core.data.prefs.Prefs as AppPreferences
import app.debug.cache.AppProxy
import app.debug.cache.EventLogger
import androidx.core.util.Consumer
import app.about.span.WelcomeConfirmDialog
import app.about.span.WelcomeDialog
import app.util.text.codec.bytes.ByteStringDecoder
import app.support.permissions.PermissionClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import o00ooo.oo0OoOOO.o0oooo

object PermissionRequester {
    init {
        ByteStringDecoder.decode(byteArrayOf(), 236)
    }

    /**
     * Both callbacks can fire for one call. granted gets true after the separated request finishes
     * either way, and false when that permission was absent.
     */
    fun requestPermissions(activity: FragmentActivity, permissions: Array<String>, granted: Consumer<Boolean>, denied: Consumer<Boolean>) {
        getPermissionFragment().log(o0oooo.oOOoOo00(byteArrayOf(), 167))
        if (permissions.isEmpty()) {
            denied.accept(true)
            return
        }
        // The preference defaults to false, so an unset key never ends the call here.
        if (AppProxy.isStarted() && AppPreferences.getBoolean(o0oooo.oOOoOo00(byteArrayOf(), 189), false)) {
            EventLogger.onEvent(ByteStringDecoder.decode(byteArrayOf(), 190))
            denied.accept(true)
            return
        }
        val client = PermissionClient(activity)
        var reqStoragePermission = false
        // The special permission is taken out of the list and requested on its own first
        val remaining = permissions.filter {
            // hit keeps every other permission and flags a match; for [A, S, B] with S matching,
            // remaining is [A, B] and the flag is true.
            val hit = it != ByteStringDecoder.decode(byteArrayOf(), 159)
            if (!hit) reqStoragePermission = true
            hit
        }.toTypedArray()

        EventLogger.onEvent(o0oooo.oOOoOo00(byteArrayOf(), 53))
        if (reqStoragePermission) {
            // Completion and error take the same path, so the rest are requested whatever this
            // yields. The empty onError keeps the error from reaching RxJava's global handler.
            client.request(o0oooo.oOOoOo00(byteArrayOf(), 234)).doOnComplete {
                granted.accept(true)
                requestPermissions(client, remaining, denied)
            }.doOnError {
                granted.accept(true)
                requestPermissions(client, remaining, denied)
            }.subscribeBy(onError = {})
        } else {
            granted.accept(false)
            requestPermissions(client, remaining, denied)
        }
    }

    /**
     * An empty list, as when only the separated permission was passed, reports true. An error
     * reports false. Each emitted Boolean goes straight to denied.
     */
    private fun requestPermissions(client: PermissionClient, permissions: Array<String>, denied: Consumer<Boolean>) {
        if (permissions.isEmpty()) {
            EventLogger.onEvent(ByteStringDecoder.decode(byteArrayOf(), 207))
            AppPreferences.put(ByteStringDecoder.decode(byteArrayOf(), 249), true)
            denied.accept(true)
            return
        }
        val request = client.request(*permissions)
        request.subscribeBy(onError = {
            EventLogger.onEvent(o0oooo.oOOoOo00(byteArrayOf(), 1))
            AppPreferences.put(o0oooo.oOOoOo00(byteArrayOf(), 131), false)
            denied.accept(false)
        }, onNext = {
            EventLogger.onEvent(ByteStringDecoder.decode(byteArrayOf(), 53))
            AppPreferences.put(ByteStringDecoder.decode(byteArrayOf(), 166), true)
            denied.accept(it)
        })
    }

    @JvmField
    var requestCounter = 0

    fun requestPermissionFlow(
        activity: FragmentActivity, result: Consumer<Boolean>
    ) {
        val arguments = Bundle()
        // A first result of -1 ends the flow with true, and any other value opens the
        // confirmation.
        WelcomeDialog().apply {
            this.arguments = arguments
        }.showForResult(activity.supportFragmentManager, o0oooo.oOOoOo00(byteArrayOf(), 36)).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribeBy(onNext = {
            if (it != -1) {
                val confirmArguments = Bundle()
                WelcomeConfirmDialog().apply {
                    this.arguments = confirmArguments
                }.showForResult(activity.supportFragmentManager, ByteStringDecoder.decode(byteArrayOf(), 113)).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribeBy(onNext = { confirm ->
                    if (confirm == -1) {
                        // Confirming with -1 repeats both dialogs until a non-(-1) confirmation
                        // reports false or the first dialog returns -1.
                        requestPermissionFlow(activity, result)
                    } else {
                        result.accept(false)
                    }
                })
            } else {
                result.accept(true)
            }
        })
    }

    /**
     * Creates a new tagged logger on every call.
     */
    fun getPermissionFragment(): TaggedLogger = AppLogger.create(o0oooo.oOOoOo00(byteArrayOf(), 37))

}
