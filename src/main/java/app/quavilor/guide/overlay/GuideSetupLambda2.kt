/*
 * Builds and attaches a guide overlay around parent.view, replacing whatever guide
 * parent.controller already holds. One Ref holder is shared by GuideShowConsumer, which stores a
 * jitter animator in it, and AnimatorDismissConsumer, which stops that animator. Clicks go to
 * GuideClickListener2 and LoggingClickListener, and the items are an image plus a first item wired
 * to GuideItemCallback.
 */
package app.quavilor.guide.overlay

import app.base.core.di.component.holder.baseAppComponent
import app.quavilor.guide.core.R
import app.quavilor.guide.core.callback.BooleanResumeConsumer
import listener.DualClickListener
import app.quavilor.guide.GuideFirstItemFactory
import app.quavilor.guide.ImageItemFactory
import app.protect.call.bridge.HiddenCalls
import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class GuideSetupLambda2(
    val parent: GuideAttachLambda
) : () -> Unit {
    override fun invoke() {
        // Starts as null so a stop that runs before any show skips the call.
        val animatorRef = Ref.ObjectRef<BaseAnimator?>().also { it.element = null }
        // Dismisses the earlier guide before the field is overwritten below.
        parent.controller.guide?.dismiss()
        parent.controller.guide = Guide.Builder().apply {
            target(parent.view)
            alpha(178)
            // 8dp converted to pixels
            margin((HiddenCalls.displayMetrics(byteArrayOf(), 85, baseAppComponent.application().resources).density * 8.0f + 0.5f).toInt())
            // Same conversion as the margin, e.g. at density 2.0: 2.0 * 8 + 0.5 = 16.5, truncated
            // to 16 px, so the + 0.5 rounds to nearest.
            radius((HiddenCalls.displayMetrics(byteArrayOf(), 85, baseAppComponent.application().resources).density * 8.0f + 0.5f).toInt())
            config.outsideTouchable = false
            enablePreload(false)
            addOnGuideShowListener(
                BooleanResumeConsumer(
                    GuideShowConsumer(this@GuideSetupLambda2, animatorRef),
                    AnimatorDismissConsumer(animatorRef)
                )
            )
            addOnGuideClickListener(
                DualClickListener(
                    GuideClickListener2(this@GuideSetupLambda2),
                    LoggingClickListener.instance
                )
            )
            add(ImageItemFactory(R.drawable.quavilor_img_guide_click_1))
            add(GuideFirstItemFactory(GuideItemCallback(this@GuideSetupLambda2)))
        }.build(parent.activity).apply {
            attachTo(parent.activity)
        }
    }
}
