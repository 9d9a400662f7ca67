/*
 * Runs a step-by-step guide dialog whose observable `state` decides what is shown: steps 0 and 1
 * show the guide group with their own text and a looping Lottie animation, step 2 shows the final
 * group, and any other value dismisses the dialog. `createBinding` inflates the layout, then seeds
 * `state` from a stored setting, wires the three buttons and builds a multi-colored description.
 * Because the `state` observer writes to `binding`, `state` may only be assigned after `binding`
 * is inflated.
 */
package app.album.guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import codec.text.StringCodec
import app.common.ui.widget.core.graphics.drawable.ThemedDrawable
import app.lib.common.base.util.screen.ScreenInfo
import app.base.ui.dialog.sheet.BaseSheetFragment
import com.app.common.EventReporter
import com.app.common.AppSettings
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.gallery.ui.databinding.CleanupxDialogAlbumGuideBinding
import app.gallery.util.SpanFormatter
import kotlin.properties.Delegates
import app.support.text.codec.cipher.TextCipher

class AlbumGuideDialog : BaseSheetFragment() {
    /**
     * Assigned only in `createBinding`. Setting `state` before that throws
     * `UninitializedPropertyAccessException`, because the observer reads this field.
     */
    private lateinit var binding: CleanupxDialogAlbumGuideBinding

    // Every assignment switches the dialog to the matching guide step
    var state: Int by Delegates.observable(-1) { _, _, _ ->
        when (state) {
            // Steps 0 and 1 differ here only in event and text. `playGuideAnimation` then reads
            // `state`, so 0 gets one animation asset set and 1 gets the other.
            0 -> {
                EventReporter.reportEvent(StringCodec.decode(byteArrayOf(), 4))
                binding.finalGroup.visibility = View.GONE
                binding.guideGroup.visibility = View.VISIBLE
                binding.guideText.text = StringCodec.decode(byteArrayOf(), 71)
                playGuideAnimation()
            }
            1 -> {
                EventReporter.reportEvent(TextCipher.decode(byteArrayOf(), 48))
                binding.finalGroup.visibility = View.GONE
                binding.guideGroup.visibility = View.VISIBLE
                binding.guideText.text = StringCodec.decode(byteArrayOf(), 255)
                playGuideAnimation()
            }
            // Step 2 starts no animation and does not cancel one from an earlier step. Values
            // other than 0, 1 and 2, including the initial -1 if it is reassigned, fall through to
            // `dismiss()`.
            2 -> {
                EventReporter.reportEvent(StringCodec.decode(byteArrayOf(), 76))
                binding.finalGroup.visibility = View.VISIBLE
                binding.guideGroup.visibility = View.GONE
            }
            else -> dismiss()
        }
    }

    /**
     * Width and height both come from the screen, so the dialog covers the full screen.
     */
    override fun getDialogWidth(): Int {
        return ScreenInfo.screenWidth()
    }

    override fun getDialogHeight(): Int {
        return ScreenInfo.screenHeight()
    }

    override fun getBackgroundDrawable(): Drawable? {

        return ThemedDrawable(context, 0)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.cleanupx_dialog_album_guide, container, false, null)
        // The delegate's -1 default never fires the observer, so this assignment is what shows the
        // first step. A stored value outside 0..2 dismisses the dialog while its view is still
        // being created.
        state = AppSettings.getInstance().getStoredValue()
        // Each listener is given this dialog instance.
        binding.advanceButton.setOnClickListener(IndexAdvanceClickListener(this))
        binding.finishButton.setOnClickListener(NavigateAndFinishListener(this))
        binding.nextButton.setOnClickListener(NextStepClickListener(this))
        val SpanSM=SpanFormatter()
        // Four text spans are appended in order, each with its own color. `Color.parseColor`
        // throws `IllegalArgumentException` for a color string it cannot parse, which would fail
        // view creation.
        binding.descriptionText.text = SpannableStringBuilder()
            .append(
                SpanSM.colorize(
                    StringCodec.decode(byteArrayOf(), 24),
                    Color.parseColor(TextCipher.decode(byteArrayOf(), 30))
                )
            )
            .append(
                SpanSM.colorize(
                    StringCodec.decode(
                        byteArrayOf(),
                        165
                    ),
                    Color.parseColor(TextCipher.decode(byteArrayOf(), 149))
                )
            )
            .append(
                SpanSM.colorize(
                    TextCipher.decode(
                        byteArrayOf(),
                        99
                    ),
                    Color.parseColor(TextCipher.decode(byteArrayOf(), 184))
                )
            )
            .append(
                SpanSM.colorize(
                    StringCodec.decode(
                        byteArrayOf(),
                        74
                       ),
                    Color.parseColor(StringCodec.decode(byteArrayOf(), 108))
                )
            )
        return binding
    }

    fun playGuideAnimation() {
        binding.lottieView.apply {
            // Cancelling here fires `onAnimationCancel` on the listener from the previous call,
            // which removes all listeners. The new listener is then added to an empty list, so
            // listeners do not pile up across steps.
            if (isAnimating) {
                cancelAnimation()
            }
            // With infinite repeats, `onAnimationEnd` does not fire during normal looping. In
            // practice the listener is cleared by a later cancel.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            val animListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    this@apply
                        .removeAllAnimatorListeners()
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    this@apply
                        .removeAllAnimatorListeners()
                }
            }
            addAnimatorListener(
                animListener)
            // Any state other than 0 takes this branch. Within the `state` observer, the only such
            // caller is step 1.
            if (state != 0) {
                setImageAssetsFolder(TextCipher.decode(byteArrayOf(), 212))
                setAnimation(TextCipher.decode(byteArrayOf(), 65))
            } else {
                setImageAssetsFolder(TextCipher.decode(byteArrayOf(), 61))
                setAnimation(StringCodec.decode(byteArrayOf(), 152))
            }
            // Plays the animation just configured; it loops until cancelled.
            playAnimation()
        }
    }

    /**
     * Only delegates to the superclass. The Lottie view is not cancelled here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
