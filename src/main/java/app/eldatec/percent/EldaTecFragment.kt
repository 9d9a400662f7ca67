/*
 * Runs a signal-boost scene: it sets colored tips text and a transparent, title-only toolbar, then
 * drives a Lottie animation sequence through its start, loop, end and finish stages. Two view
 * models work together here. An activity-scoped model supplies the scene summary and the
 * animations. A fragment-scoped progress model feeds the percent label, and its completion
 * callback triggers the end animation. When visibility changes, a random percentage is written
 * into the shared summary before the optional boostListener is told.
 */
package app.eldatec.percent

import android.graphics.Color
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.core.util.Consumer
import app.ui.span.SpanBuilder as SpannableUtils
import app.junk.R
import app.junk.databinding.EldaTecBinding
import app.eldatec.percent.EldaTecViewModel as BoostProgressViewModel
import app.eldatec.percent.ViewModelFactory as BoostProgressViewModelFactory
import com.app.peldenia.ui.scenes.AdLoadingViewModel2 as EldaTecViewModel
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory as EldaTecViewModelFactory
import strings.lookup.EncodedStringLookup
import app.util.text.codec.bytes.ByteStringDecoder
import app.text.StringHelper
import app.ui.base3.EventViewModel as BaseViewModel
import app.device.TextStyleUtils as SpanUtils
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.peldenia.ui.LottieFragment
import java.util.Locale

/**
 * desc: 流量加速 fragment
 */
class EldaTecFragment : LottieFragment<BaseViewModel, EldaTecBinding>() {
    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 50)
        }
    }

    /**
     * Scoped to this fragment, unlike mModel. It is created lazily on first access from initData
     * or getBoostViewModel.
     */
    val progressViewModel: BoostProgressViewModel by lazy {
        ViewModelProvider(this, BoostProgressViewModelFactory()).get(BoostProgressViewModel::class.java)
    }

    /**
     * The activity scope lets other fragments of the same activity share this instance, including
     * the summary that onVisibilityChanged edits.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), EldaTecViewModelFactory()).get(EldaTecViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_signal_boost
    }

    override fun initView() {
        // Colors the keyword occurrences inside the tips string, so the result is a spannable
        // rather than plain text.
        val spannable = SpannableUtils.colorKeywords(
            ByteStringDecoder.decode(byteArrayOf(), 48),
            arrayOf(EncodedStringLookup.decode(byteArrayOf(), 153)),
            Color.parseColor(EncodedStringLookup.decode(byteArrayOf(), 82))
        )
        (mBinding as EldaTecBinding).tipsLayout.tipsText.text = spannable
        (mModel as EldaTecViewModel).stateHolder.observe(this, SceneStateObserver(this))
        // 背景透明
        (mBinding as EldaTecBinding).toolbarLayout.toolbarContainer.setBackgroundResource(android.R.color.transparent)
        (mBinding as EldaTecBinding).toolbarLayout.toolbar.apply {
            title = (mModel as EldaTecViewModel).getSummary().sceneName
            // Clearing the icon removes the toolbar's navigation button entirely.
            navigationIcon = null
        }
    }

    override fun initData() {
        super.initData()
        // The observer is bound to the fragment's lifecycle, so updates stop once it is destroyed.
        progressViewModel.progress.observe(this, object : Observer<Float> {
            override fun onChanged(t: Float) {
                // toInt truncates rather than rounds: 42.7 becomes "42", shown as "42%" with only
                // "42" resized.
                val percent = t!!.toInt().toString()
                (mBinding as EldaTecBinding).percentText.apply {
                    text = SpanUtils.sizeKeywords("$percent%", arrayOf(percent), 67)
                }
            }
        })
    }

    override fun onBindData(animationCallback: Consumer<Boolean>) {
        (mModel as EldaTecViewModel).apply {
            (mBinding as EldaTecBinding).apply {
                playStartAnimation(lottieView, animationCallback)
            }
        }
    }

    override fun observeData(animationCallback: Consumer<Boolean>) {
        (mModel as EldaTecViewModel).apply {
            (mBinding as EldaTecBinding).apply {
                // The loop animation and the progress run together, and neither waits for the
                // other.
                playLoopAnimation(lottieView, animationCallback)
            }
        }
        // Runs the boost progress, then plays the end animation
        progressViewModel.startProgress(object : Consumer<Boolean> {
            override fun accept(t: Boolean) {
                (mModel as EldaTecViewModel).apply {
                    (mBinding as EldaTecBinding).apply {
                        // The progress result t is ignored, and the base class's callback receives
                        // the end animation's outcome.
                        playEndAnimation(lottieView, animationCallback)
                    }
                }
            }
        })
    }

    override fun bindContent(animationCallback: Consumer<Boolean>) {
        (mModel as EldaTecViewModel).apply {
            (mBinding as EldaTecBinding).apply {
                playFinishAnimation(lottieView, animationCallback)
            }
        }
    }

    /**
     * When null, onVisibilityChanged only updates the summary.
     */
    var boostListener: Consumer<Boolean>? = null

    // The binding and the progress model, as StartCheckObserver reads them
    val binding: EldaTecBinding get() = mBinding

    fun getBoostViewModel(): BoostProgressViewModel = progressViewModel

    /**
     * (10..20).random() includes both ends, so a pick of 14 is formatted as the float 14.0 using
     * the looked-up pattern.
     */
    override fun onVisibilityChanged(shouldSkip: Boolean) {
        // 显示随机百分比
        val percent = String.format(
            Locale.getDefault(),
            EncodedStringLookup.decode(byteArrayOf(), 103),
            (10..20).random().toFloat()
        )
        val summary = (mModel as EldaTecViewModel).getSummary()
        val builder = StringBuilder()
        StringHelper.appendDecoded(byteArrayOf(), 155, builder, percent)
        // Mutates the shared summary in place, so every holder of the activity-scoped model sees
        // the new text.
        summary.summary = (builder.append(ByteStringDecoder.decode(byteArrayOf(), 142)).toString())
        // Fires after the summary is written, so a listener reading it gets the fresh value.
        boostListener?.accept(shouldSkip)
    }

}
