/*
 * Opens a routed bottom sheet for a page model and, once the sheet reports a result, shows an ad
 * dialog if the activity is still resumed. Summary and label are always passed as extras,
 * description only when non-empty. If the route does not yield a BaseSheetFragment, only a log
 * line is written.
 */
package app.feed.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.base.ui.dialog.sheet.BaseSheetFragment
import com.alibaba.android.arouter.launcher.ARouter
import app.ad.ui.PageModel
import com.app.news.ad.ui.bs2str
import app.ad.dialog.AdDialogFragment
import app.ad.dialog.Config
import app.clean.process.Log2
import app.util.text.codec.bytes.ByteStringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import o00ooo.oo0OoOOO.o0oooo

object Navigator {
    /**
     * Makes one decode call when the object is first used and discards its result.
     */
    init {
        o0oooo.oOOoOo00(byteArrayOf(), 13)
    }

    fun open(activity: FragmentActivity, page: PageModel) {
        val sheet = ARouter.getInstance().build(
            o0oooo.oOOoOo00(byteArrayOf(), 142)
        ).withString(
            ByteStringDecoder.decode(byteArrayOf(), 253),
            page.summary
        ).withString(
            o0oooo.oOOoOo00(byteArrayOf(), 80),
            page.label.toString()
        )
        // An empty description adds no extra at all instead of an empty string.
        if (page.description.length > 0) {
            sheet.withString(
                o0oooo.oOOoOo00(byteArrayOf(), 192),
                page.description
            )
        }
        val obj = sheet.navigation()
        if (obj is BaseSheetFragment) {
            val fm = activity.supportFragmentManager
            obj.showForResult(fm, obj.tag).subscribeBy {
                // The sheet result arrives later, so the activity may have been destroyed,
                // finished or paused in the meantime; then no dialog is shown.
                if (!activity.isDestroyed && !activity.isFinishing && activity.lifecycle.currentState === Lifecycle.State.RESUMED) {
                    val tag = bs2str(byteArrayOf(), 8, 209)
                    // The decoded tag is both the dialog's config name and, after the prefix, the
                    // tag passed to showForResult; LogConsumer receives the dialog's result, and
                    // subscribe() starts it without a handler.
                    AdDialogFragment.createFragment(
                        Config(
                            tag,
                            canClose = true,
                            showStartAD = false,
                            isSlient = false
                        ),
                        LogConsumer
                    ).showForResult(activity.supportFragmentManager, dialogTagPrefix() + tag).subscribe()
                }
            }
        } else {
            Log2.logInfo(
                logTag(),
                missingSheetMessage()
            )
        }
    }

    private fun dialogTagPrefix(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 79)
    }

    private fun logTag(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 216)
    }

    private fun missingSheetMessage(): String {
        return bs2str(byteArrayOf(), 42, 187)
    }
}
