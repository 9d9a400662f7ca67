/*
 * Shows a size report for the selected scene. It reads a byte size from an activity-scoped
 * AdLoadingViewModel, keeps the larger of it and a stored value, and shows that total through a
 * LiveData observer. initView fills the title, current size, a derived estimate, three duration
 * labels and a banded score, all from the initialSize that initData stores in the fragment-scoped
 * DurationFormatViewModel. In debug builds it places a Lottie overlay next to a debug layout and
 * removes it again when the view is destroyed.
 */
package app.scenes.landing.header

import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.debug.cache.EventDispatcher
import app.base.core.di.component.holder.AppComponentHolder
import app.storage.PreferenceStore as PreferenceHelper
import app.shared.util.format.text.size.SizeFormatter
import app.util.text.codec.bytes.ByteStringDecoder
import app.text.StringHelper
import app.scenes.base.ui.mvvm.BaseFragment
import app.ui.base3.EventViewModel
import app.scenes.lib.R
import app.junk.databinding.ReportBinding
import com.app.peldenia.ui.scenes.AdLoadingViewModel
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory
import com.app.datalib.helper.LottieOverlay
import com.vellafen.peldenia.manager.scenes.ScenesManager
import lib.strings.StringDecoder
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class LandingHeaderReportFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so initialSize and sizeData last as long as the fragment, not the
     * activity.
     */
    private val reportDataLazy = lazy {
        ViewModelProvider(this).get(DurationFormatViewModel::class.java)
    }

    private val reportData get() = reportDataLazy.value

    /**
     * Built lazily, so the first use of stateHolder creates the overlay helper, even from
     * onDestroyView.
     */
    private val viewModelLazy = lazy { LottieOverlay() }
    private val stateHolder get() = viewModelLazy.value

    var headerView: View? = null

    override fun initData() {
        val initSize = (mModel as AdLoadingViewModel).sceneClickListener.sizeBytes
        reportData.initialSize = initSize
        // Keep the largest size seen so far
        val saved = PreferenceHelper.instance.getLong(StringDecoder.decode(byteArrayOf(), 234), 0L)
        // The stored value is rewritten on a tie too. For example, saved 0 and initSize 5000
        // writes and shows 5000, while saved 9000 shows 9000 unchanged.
        val size = if (saved <= initSize) {
            PreferenceHelper.instance.putLong(ByteStringDecoder.decode(byteArrayOf(), 62), initSize)
            initSize
        } else {
            saved
        }
        // The value is set before observe is called. LiveData still delivers the current value
        // once the observer becomes active, so the total is shown without a second post.
        reportData.sizeData.value = size

        // The observer is bound to the fragment's own lifecycle rather than the view's, and it
        // rebuilds the whole label from the formatted value and unit on each change.
        reportData.sizeData.observe(this, Observer<Long> { size ->
            val originText = SizeFormatter.formatValue(size)
            val unitText = SizeFormatter.formatUnit(size)
            val totalSizeView = (mBinding as ReportBinding).tvTotalSize
            totalSizeView.text =
                StringHelper.textBuilder(byteArrayOf(), 84, totalSizeView)
                    .append(StringDecoder.decode(byteArrayOf(), 18))
                    .append(originText)
                    .append(unitText)
                    .append(StringDecoder.decode(byteArrayOf(), 169))
                    .toString()
        })
    }

    override fun initView() {
        EventDispatcher.instance.onEvent(StringDecoder.decode(byteArrayOf(), 88))
        val title = (mModel as AdLoadingViewModel).sceneClickListener.title
        var source = StringDecoder.decode(byteArrayOf(), 165)
        if (ByteStringDecoder.decode(byteArrayOf(), 78) != title) {
            val builder = StringBuilder().append(title.toString())
            source = StringHelper.appendDecodedToString(byteArrayOf(), 90, builder)
        }
        (mBinding as ReportBinding).tvTitle.text = source
        val initSize = reportData.initialSize
        val originText = SizeFormatter.formatValue(initSize)
        val unitText = SizeFormatter.formatUnit(initSize)
        (mBinding as ReportBinding).tvCurrentSize.text =
            originText + unitText + StringDecoder.decode(byteArrayOf(), 212)
        // Math.random() returns a value in [0, 1), so the divisor lies in [4, 5). With initialSize
        // 50,000,000 and a random value of 0.5, the result is 50,000,000 / 4.5 ≈ 11,111,111.
        val beforeSize = (reportData.initialSize / (Math.random() + 4)).roundToLong()
        val beforeOriginText = SizeFormatter.formatValue(beforeSize)
        val beforeUnitText = SizeFormatter.formatUnit(beforeSize)
        (mBinding as ReportBinding).tvEstimatedSize.text =
            beforeOriginText + beforeUnitText + ByteStringDecoder.decode(byteArrayOf(), 181)

        // The three thresholds are formatted by the same view model, so the labels follow whatever
        // values it holds.
        val baseText = reportData.formatDuration(reportData.smallThreshold)
        val mediumText = reportData.formatDuration(reportData.mediumThreshold)
        val largeText = reportData.formatDuration(reportData.largeThreshold)

        val firstDurationView = (mBinding as ReportBinding).tvFirstDuration
        firstDurationView.text =
            StringHelper.textBuilder(byteArrayOf(), 112, firstDurationView)
                .append(ByteStringDecoder.decode(byteArrayOf(), 130))
                .append(baseText)
                .toString()
        val secondDurationView = (mBinding as ReportBinding).tvSecondDuration
        secondDurationView.text =
            StringHelper.decodeTextBuilder(byteArrayOf(), 89, secondDurationView)
                .append(ByteStringDecoder.decode(byteArrayOf(), 159))
                .append(mediumText)
                .toString()
        val thirdDurationView = (mBinding as ReportBinding).tvThirdDuration
        thirdDurationView.text =
            StringHelper.textBuilder(byteArrayOf(), 75, thirdDurationView)
                .append(StringDecoder.decode(byteArrayOf(), 157))
                .append(largeText)
                .toString()

        // Worked example for the branches below: 16,777,216 bytes gives (8,388,608 / 8,388,608) /
        // 3 * 10 + 10 ≈ 13.3, which rounds to "13". 104,857,600 bytes gives 2.5 / 10 * 10 + 30 =
        // 32.5, which rounds to "33". Negative or very large sizes fall to the decoded fallback
        // text.
        val size = reportData.initialSize
        // Sizes are bucketed in 8 MB steps and mapped onto a score from 0 to 98
        val score =
            when (size) {
                in 0L..8388608L ->
                    (size.toFloat() / 8388608 * 10 + 0).roundToInt().toString()
                in 8388609L..33554432L ->
                    ((size - 8388608L).toFloat() / 8388608 / 3 * 10 + 10).roundToInt().toString()
                in 1L..83886080L ->
                    ((size - 33554432L).toFloat() / 8388608 / 6 * 10 + 20).roundToInt().toString()
                in 83886081L..167772160L ->
                    ((size - 83886080L).toFloat() / 8388608 / 10 * 10 + 30).roundToInt().toString()
                in 167772161L..419430400L ->
                    ((size - 167772160L).toFloat() / 8388608 / 30 * 10 + 40).roundToInt().toString()
                in 419430401L..838860800L ->
                    ((size - 419430400L).toFloat() / 8388608 / 25 * 10 + 50).roundToInt().toString()
                in 838860801L..1677721600L ->
                    ((size - 838860800L).toFloat() / 8388608 / 100 * 15 + 70).roundToInt().toString()
                in 1677721601L..4194304000L ->
                    ((size - 1677721600L).toFloat() / 8388608 / 300 * 13 + 85).roundToInt().toString()
                else -> ByteStringDecoder.decode(byteArrayOf(), 218)
            }

        val scoreView = (mBinding as ReportBinding).tvScore
        // The score goes in the middle, between the decoded prefix and the appended suffix.
        val builder = StringHelper.decodeTextBuilder(byteArrayOf(), 93, scoreView)
        StringHelper.appendDecodedWith(byteArrayOf(), 220, builder, score)
        scoreView.text = builder.append(ByteStringDecoder.decode(byteArrayOf(), 107)).toString()
        // Only debug builds show the recommendation layout and overlay.
        if (ScenesManager.instance.isDebug()) {
            (mBinding as ReportBinding).layoutDebug.visibility = View.VISIBLE
            val selected = (mModel as AdLoadingViewModel).selection.selectedIds()?.get(0)
            // With no selection, selected is null, so the label text becomes null and the click
            // listener gets null.
            val recommendSource = selected?.let {
                (mModel as AdLoadingViewModel).selection.titleAt(it)
            }
            (mBinding as ReportBinding).tvRecommend.text = recommendSource
            (mBinding as ReportBinding).tvRecommend.setOnClickListener(
                SceneClickListener(
                    this,
                    selected
                )
            )

            (mBinding as ReportBinding).tvRecommend.doOnLayout {
                // Removing the previous overlay first stops a repeated layout pass from leaving a
                // second copy attached.
                stateHolder.removeFromParent(headerView)
                // The vertical offset converts -30 dp to pixels. For density 2 this is -60 + 0.5 =
                // -59.5, and toInt truncates it to -59.
                headerView = stateHolder.showAt(
                    (mBinding as ReportBinding).layoutDebug,
                    (mBinding as ReportBinding).layoutAnchor,
                    20,
                    (
                        StringHelper.displayMetricsOf(
                            byteArrayOf(),
                            85,
                            AppComponentHolder.baseAppComponent.context().resources
                        ).density * -30f + 0.5f
                        ).toInt(),
                    100f,
                )
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_header_report

    override fun getViewModel(): EventViewModel {
        // Scoped to the activity, so other fragments of the same activity get this
        // AdLoadingViewModel instance and its sceneClickListener and selection.
        val viewModel = ViewModelProvider(requireActivity(), AdLoadingViewModelFactory())
            .get(AdLoadingViewModel::class.java)
        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The overlay is detached here because it is attached to views that belong to this view
        // hierarchy. headerView keeps its last reference until the next showAt.
        stateHolder.removeFromParent(headerView)
    }
}
