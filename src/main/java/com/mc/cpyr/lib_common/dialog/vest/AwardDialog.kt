/*
 * Shows a reward dialog in two stages: stage 1 offers the base amount plus a rewarded ad, and
 * stage 2 shows the amount multiplied. onActivityCreated reads the amount and stage from the
 * arguments, takes the multiplier from RewardFormatter, draws title, amount label and subtitle,
 * wires the close and icon clicks, and shows an embedded ad. Tapping the icon in stage 1 loads a
 * rewarded ad whose success callback switches currentStage to 2 and redraws the texts.
 * currentStage is shared state read by every render and click path, so it has to be set before the
 * render calls that depend on it.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.base.core.di.component.holder.AppComponentHolder
import app.debug.cache.EventDispatcher
import app.debug.cache.AppProxy
import app.support.text.codec.core.ResourceStringDecoder
import lib.strings.StringDecoder
import app.text.StringHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.R
import app.ad.reward.RewardAdLoader
import app.libcommon.lottery.redpacket.ui.BaseBindingDialogFragment
import app.libcommon.core.ui.databinding.AwardDialogBinding
import app.animation.transition.SourceTracker
import com.mc.cpyr.lib_common.reward.amount.RewardFormatter
import com.mc.cpyr.lib_common.utils.Source
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import common.ui.util.display.DisplayUtils as ScreenUtils
import es.dmoral.toasty.Toasty
import es.dmoraless.toasty.R as ToastyR

@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseBindingDialogFragment<AwardDialogBinding>() {
    /**
     * Base reward taken from the arguments; stage 1 labels show it times multiplier, and stage 2
     * labels show it unmultiplied unless the multiplied flag is passed.
     */
    @JvmField
    var rewardAmount = 0f

    /**
     * Starts at 1 and is replaced by RewardFormatter's multiplier in onActivityCreated, before any
     * label is drawn.
     */
    @JvmField
    var multiplier = 1

    /**
     * 1 for the offer stage and 2 for the multiplied stage; it comes from the arguments and is
     * changed to 2 only by the rewarded ad success callback.
     */
    @JvmField
    var currentStage = 1

    /**
     * AwardDialogStateFactory builds the overlay on first access, which happens in the first
     * layout pass of contentLayout.
     */
    @JvmField
    val stateLazy = lazy(AwardDialogStateFactory)

    fun updateTitleState(multipliedState: Boolean) {
        // The multiplied title drops all compound drawables; the other branch leaves whatever
        // drawables the layout set.
        if (multipliedState) {
            binding.titleText.text = ResourceStringDecoder.decode(byteArrayOf(), 71)
            binding.titleText.setCompoundDrawables(null, null, null, null)
        } else {
            var title = ResourceStringDecoder.decode(byteArrayOf(), 61)
            // Extra text is composed into the title only while AppProxy reports it has not
            // started.
            if (!AppProxy.isStarted()) {
                title = StringHelper.decodeInto(byteArrayOf(), 69, StringBuilder(), title)
            }
            binding.titleText.text = title
        }
    }

    fun setSubtitle(formattedAmount: String) {
        // The caller passes an already formatted amount, and it is appended after a fixed prefix.
        binding.subtitleText.text = StringDecoder.decode(byteArrayOf(), 91) + formattedAmount
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AwardDialogBinding {
        return AwardDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing arguments keep the defaults: the amount stays at the field's current value and
        // the stage falls back to 1.
        arguments?.let { bundle ->
            rewardAmount = bundle.getFloat(ResourceStringDecoder.decode(byteArrayOf(), 72), rewardAmount)
            currentStage = bundle.getInt(ResourceStringDecoder.decode(byteArrayOf(), 235), 1)
        }

        // Stage 1 logs one fixed event; any other stage hands AwardDialogSourceHandler to
        // SourceTracker so that the logged event depends on the Source.
        if (1 == currentStage) {
            EventDispatcher.onEvent(ResourceStringDecoder.decode(byteArrayOf(), 70))
        } else {
            SourceTracker.observeSource(AwardDialogSourceHandler)
        }

        multiplier = RewardFormatter.current().multiplier()
        binding.contentLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed on the first call so the overlay is added only once, after icon has a
                // measured width.
                view.removeOnLayoutChangeListener(this)
                // Example: a 300 px wide icon with 40 dp at 2x density gives 150 - 80 = 70 px;
                // targetY is 10 dp converted to px.
                val targetX = (binding.icon.width / 2) - ScreenUtils.dpToPx(
                    requireActivity(),
                    40
                )
                val targetY = ScreenUtils.dpToPx(requireActivity(), 10)
                stateLazy.value.addLottieOverlay(
                    binding.contentLayout,
                    binding.icon,
                    targetX,
                    targetY
                )
            }
        })

        binding.closeView.setOnClickListener {
            // The close event depends on the stage and, outside stage 1, on the Source ordinal;
            // ordinals other than 3, 4, 5 and 9 send nothing.
            SourceTracker.observeSource { source: Source ->
                if (1 == currentStage) {
                    EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 182))
                } else {
                    when (source.ordinal) {
                        3 -> EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 124))
                        4 -> EventDispatcher.onEvent(ResourceStringDecoder.decode(byteArrayOf(), 241))
                        5 -> EventDispatcher.onEvent(ResourceStringDecoder.decode(byteArrayOf(), 130))
                        9 -> {
                            // Undo the chained XOR encoding
                            val bytes = byteArrayOf()
                            for (index in 25 downTo 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            }
                            bytes[0] = (186 xor bytes[0].toInt()).toByte()
                            EventDispatcher.onEvent(String(bytes, Charsets.UTF_8))
                        }

                        else -> {}
                    }
                }
            }
            // Result -3 is also used by the stage 2 icon tap, so the caller cannot tell these two
            // closes apart by their result.
            setResult(-3)
            dismissAllowingStateLoss()
        }

        val isMultiplicationStage = 2 == currentStage
        val nextFormatter = RewardFormatter.current()
        nextFormatter.format(rewardAmount * 2)
        // Initial render: title chosen by stage, amount label unmultiplied, and subtitle taken
        // from the formatter's current amount after a refresh.
        updateTitleState(isMultiplicationStage)

        refreshAmountLabel(false)

        val subFormatter = RewardFormatter.current()
        subFormatter.refresh()
        setSubtitle(subFormatter.format(subFormatter.currentAmount()))

        binding.icon.setOnClickListener {
            // In stage 2 the icon acts as a second close button; in stage 1 it logs an event and
            // loads a rewarded ad into childFragmentManager.
            if (2 == currentStage) {
                SourceTracker.observeSource(AwardDialogSourceCloseHandler)
                setResult(-3)
                dismissAllowingStateLoss()
            } else {
                EventDispatcher.onEvent(ResourceStringDecoder.decode(byteArrayOf(), 36))
                RewardAdLoader.loadAd(
                    ResourceStringDecoder.decode(byteArrayOf(), 7), childFragmentManager
                ) { status: AdStatus ->
                    when (status.ordinal) {
                        // Status ordinal 5 upgrades the dialog; currentStage must become 2 before
                        // the redraw so that the stage label hides and the stage 2 prefix is used.
                        5 -> {
                            currentStage = 2
                            updateTitleState(true)
                            // This is computed before the redraw but stored in RewardFormatter
                            // last, so the subtitle shows the current amount as it was before
                            // setAmount.
                            val multipliedReward = rewardAmount * multiplier
                            refreshAmountLabel(true)
                            val stateFormatter = RewardFormatter.current()
                            stateFormatter.refresh()
                            setSubtitle(stateFormatter.format(stateFormatter.currentAmount()))
                            RewardFormatter.current().setAmount(multipliedReward)
                        }

                        // Ordinal 7 shows an error toast built on the application context; any
                        // other status does nothing.
                        7 -> {
                            val errorTip = getString(R.string.get_award_err)
                            val application = AppComponentHolder.baseAppComponent.application()
                            Toasty.custom(
                                application,
                                errorTip,
                                AppCompatResources.getDrawable(
                                    application,
                                    ToastyR.drawable.ic_info_outline_white_24dp
                                ),
                                ContextCompat.getColor(application, ToastyR.color.infoColor),
                                ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                                0,
                                true,
                                true
                            ).show()
                        }

                        else -> {}
                    }
                }
            }
        }

        val adPosition = StringDecoder.decode(byteArrayOf(), 233)
        // The embedded ad is shown in adContainer, and its status callback ignores every status.
        RewardAdLoader.showAd(
            adPosition,
            binding.adContainer,
            this, creator = null,
            callback = AwardDialogAdStatusHandler
        )
    }

    override fun onDestroyView() {
        // The countdown is cancelled and cleared before super, so no tick runs against a destroyed
        // view.
        val closeView = binding.closeView
        closeView.countDownTimer?.cancel()
        closeView.countDownTimer = null
        super.onDestroyView()
    }

    /**
     * The label depends on stage and flag: with amount 0.5 and multiplier 3 it formats 1.5 in
     * stage 1 or when the flag is true, and 0.5 in stage 2 when the flag is false.
     */
    fun refreshAmountLabel(isMultiplied: Boolean) {
        val formattedBase = if (1 == currentStage) RewardFormatter.current()
            .format(rewardAmount * multiplier) else RewardFormatter.current().format(
            rewardAmount
        )
        var formattedResult = formattedBase
        if (isMultiplied) {
            formattedResult = RewardFormatter.current()
                .format(rewardAmount * multiplier)
        }

        // Shown only in stage 1, with the raw amount via toString rather than through
        // RewardFormatter.
        binding.stageLabel.visibility = if (1 == currentStage) View.VISIBLE else View.GONE
        binding.stageLabel.text = StringDecoder.decode(byteArrayOf(), 216) + rewardAmount.toString()
        val prefix = if (1 == currentStage) ResourceStringDecoder.decode(
            byteArrayOf(),
            114
        ) else StringDecoder.decode(byteArrayOf(), 42)
        // The formatted amount sits between a stage-dependent prefix and a fixed trailing
        // character.
        val headerText = prefix + formattedResult + '\u5143'
        val amountText = headerText
        val targetStyle =
            Color.parseColor(ResourceStringDecoder.decode(byteArrayOf(), 226))
        val spanSize = 39
        val styledText = SpannableString(amountText)
        // Size and color spans are applied only when the parsed color is non-zero.
        if (targetStyle != 0) {
            // indexOf takes the first match: for example, a 2-character prefix followed by "1.50"
            // puts the 39 dp size and the color on characters 2 to 6.
            val targetIndex = amountText.indexOf(formattedResult)
            if (targetIndex >= 0) {
                styledText.setSpan(
                    AbsoluteSizeSpan(spanSize, true),
                    targetIndex,
                    targetIndex + formattedResult.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                StringHelper.setColorSpan(
                    targetStyle,
                    styledText,
                    targetIndex,
                    targetIndex + formattedResult.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.rewardText.text = styledText
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 66)
            StringDecoder.decode(byteArrayOf(), 68)
            ResourceStringDecoder.decode(byteArrayOf(), 235)
        }
    }
}
