/*
 * Provides an AdHost backed by an Activity's content view, which is looked up again on each
 * access. release empties that view, and isAdReady is true only for an ad equal to the last one
 * passed to onAdEvent.
 */
package app.ui.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.container.listener.AdHost

/**
 * Activity 作为宿主。
 * - 使用 content view group 作为挂载点
 * - 通过 tag 记录当前绑定的对象
 */
class ActivityHost(
    override val activity: Activity
) : AdHost {
    override val parent: ViewGroup?
        get() = activity.findViewById<android.view.View>(android.R.id.content) as? ViewGroup

    override fun release() {
        parent?.removeAllViews()
    }

    override fun onAdEvent(ad: Any) {
        tag = ad
    }

    override fun isAdReady(ad: Any): Boolean {
        return tag == ad
    }

    private var tag: Any? = null
}
