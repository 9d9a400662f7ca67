/*
 * Builds an ad card view from AdViewData. createView first asks the subclass for the root view. It
 * then fills whichever optional views the subclass returns and collects each one into a list. The
 * ad's own view is moved into the container, text and images are bound, and the action view gets a
 * click listener. The collected list goes to data.childViews once the parent is attached to a
 * window, either right away or from a one-shot attach listener.
 */
package app.events.click

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.image.CachedImageLoader
import app.ad.view.model.AdViewData

abstract class BaseCardRenderer : ViewCreator {
    override fun createView(context: Context, parent: ViewGroup, data: AdViewData): View {
        val root = createMainView(context, parent, data)

        // ========== View 注册 ==========
        val registeredViews = mutableListOf<View>()

        getContainer()?.let {
            registeredViews.add(it)
            it.removeAllViews()
            // A view that already has a parent cannot be added to another one, so the ad view's
            // current parent is emptied first; this removes every child of that parent, not just
            // the ad view.
            val origin = data.adView.parent as? ViewGroup
            origin?.removeAllViews()
            it.addView(data.adView)
        }

        getTitleView()?.let {
            registeredViews.add(it)
            it.text = data.adId
        }

        getSubtitleView()?.let {
            registeredViews.add(it)
            it.text = data.title
        }

        getFooterView()?.let {
            registeredViews.add(it)
            it.text = data.description
        }

        getIconView()?.let {
            registeredViews.add(it)
            CachedImageLoader.getInstance().loadPlaceholder(
                it,
                data.actionUrl,
                0,
                0,
                0,
                0
            )
        }

        getImageView()?.let {
            registeredViews.add(it)
            data.icon?.let { bmp ->
                if (!bmp.isRecycled) {
                    it.visibility = View.VISIBLE
                    it.setImageBitmap(bmp)
                }
            }
        }

        getActionView()?.setOnClickListener(ClickForwarder(data))

        // parent 挂载到窗口后再注册 View
        if (parent.isAttachedToWindow) {
            data.childViews?.attach(parent, registeredViews)
        } else {
            parent.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        parent.removeOnAttachStateChangeListener(this)
                        data.childViews?.attach(parent, registeredViews)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                    }
                }
            )
        }

        return root
    }

    /** 子类返回主 View */
    abstract fun createMainView(
        context: Context,
        parent: ViewGroup,
        data: AdViewData
    ): View

    // ========== 下列 View 给子类选择性覆盖 ==========
    open fun getContainer(): ViewGroup? = null
    open fun getTitleView(): TextView? = null
    open fun getSubtitleView(): TextView? = null
    open fun getFooterView(): TextView? = null
    open fun getIconView(): ImageView? = null
    open fun getImageView(): ImageView? = null
    open fun getActionView(): View? = null
}
