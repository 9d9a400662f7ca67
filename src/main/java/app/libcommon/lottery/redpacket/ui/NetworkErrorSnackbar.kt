/*
 * Shows a sheet dialog for a result, but only when NetworkWorkScheduler.updateEnabled is true. If
 * the flag is false, showRetrySnackbar logs an event, shows a network error toast and returns.
 * Otherwise it queues a SnackbarRetryRunnable in a NetworkErrorHelper built with host. When that
 * runnable runs, it calls showForResult on the sheet and passes each delivered result to onResult.
 */
package app.libcommon.lottery.redpacket.ui

import android.app.Application
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.base.core.di.component.holder.AppComponentHolder
import app.base.core.lib.common.util.NetworkErrorHelper
import app.core.log.AppLogger
import app.base.ui.dialog.sheet.BaseSheetFragment
import app.libcommon.lottery.redpacket.R
import app.work.NetworkWorkScheduler
import lib.strings.StringDecoder
import es.dmoral.toasty.Toasty
import io.reactivex.rxjava3.kotlin.subscribeBy
import androidx.lifecycle.LifecycleOwner

class NetworkErrorSnackbar(var host: LifecycleOwner) {
    val application: Application = AppComponentHolder.baseAppComponent.application()
    /**
     * Every request from this instance goes through this one queue.
     */
    var snackbarQueue = NetworkErrorHelper(host)

    /**
     * 网络不可用时提示错误，否则排队显示弹窗，并把结果回调给 [onResult]。
     */
    fun showRetrySnackbar(
        sheet: BaseSheetFragment,
        fragmentManager: FragmentManager,
        text: String,
        onResult: (Int) -> Unit
    ) {
        if (!NetworkWorkScheduler.updateEnabled) {
            // Tag and event name are both produced by StringDecoder at runtime.
            AppLogger.tag(StringDecoder.decode(byteArrayOf(), 227))
                .logEvent(StringDecoder.decode(byteArrayOf(), 16))
            val message = application.getString(R.string.network_cnn_err)
            val appContext = AppComponentHolder.baseAppComponent.application()
            // Toasty arguments after the colours: duration 0 (short), show the icon, tint the
            // background.
            Toasty.custom(
                appContext,
                message,
                AppCompatResources.getDrawable(
                    appContext,
                    es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp
                ),
                ContextCompat.getColor(appContext, es.dmoral.toasty.R.color.infoColor),
                ContextCompat.getColor(
                    appContext,
                    es.dmoral.toasty.R.color.defaultTextColor
                ),
                0, true, true
            ).show()
            // Returning here means onResult is never called for this request.
            return
        }
        snackbarQueue.enqueue(
            SnackbarRetryRunnable(
                sheet,
                fragmentManager,
                text,
                onResult
            )
        )
    }

    companion object

    private class SnackbarRetryRunnable(
        private val sheet: BaseSheetFragment,
        private val fragmentManager: FragmentManager,
        private val text: String,
        private val onResult: (Int) -> Unit
    ) : Runnable {
        override fun run() {
            // Only the success callback is given, so an error reaches RxJava's global error
            // handler. The returned Disposable is not kept.
            sheet.showForResult(fragmentManager, text).subscribeBy { result -> onResult(result) }
        }
    }
}
