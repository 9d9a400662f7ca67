/*
 * Provides an AdHost over a caller-supplied ViewGroup, with no Activity. release leaves the
 * children in place and only sets each one back to VISIBLE. onAdEvent remembers the latest ad, and
 * isAdReady compares against it by equality.
 */
package app.ui.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.container.listener.AdHost

/**
 * 外部 ViewGroup 作为宿主。
 */
class ViewGroupHost(
    private val parentGroup: ViewGroup
) : AdHost {
    override val activity: Activity?
        get() = null
    override val parent: ViewGroup
        get() = parentGroup

    override fun release() {
        // 恢复容器下所有子 View 为可见状态
        val count = parentGroup.childCount
        for (i in 0 until count) {
            parentGroup.getChildAt(i).visibility = View.VISIBLE
        }
    }

    override fun onAdEvent(ad: Any) {
        tag = ad
    }

    override fun isAdReady(ad: Any): Boolean {
        return tag == ad
    }

    private var tag: Any? = null
}
