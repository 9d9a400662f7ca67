/*
 * Drives a cleanup screen header whose look follows the priority of each FeedSlot it is bound
 * with. onCreateView inflates and binds the layout, so it must run before onBindData or
 * showJunkSummary touch binding. onBindData picks a branch by priority: a looping Lottie
 * animation, a small-size view, or a result view chosen by cache level. It then stores the
 * priority and size in lastType and lastSize for the next bind to compare against. showSmallSize
 * calls onLowSize when the total falls below a fixed threshold, and showJunkSummary writes one of
 * three randomly chosen styled summaries into the title.
 */
package app.cleanup.header.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import api.model.DataBundle
import api.model.FeedSlot
import app.storage.ScopeLauncher
import app.model.settings.ConnectionSettings
import app.ui.common.StorageUtils
import com.aimandroidfnl.dmkctsbanana.R.drawable as DrawableIds
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.cleanup.res.databinding.CleanupHeaderBinding
import app.common.lib.utils.ui.helper.BackgroundHelper
import app.shared.util.format.text.size.SizeFormatter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.vellafen.module.tx.TxUiHelper
import com.vellafen.module.viewContainer.BaseViewContainer

class CleanupHeaderContainer(context: Context, var mode:Int, var onLowSize : ()->Unit) :
        BaseViewContainer<FeedSlot>(context) {

    /**
     * Assigned only in onCreateView; any read before that throws because the property is lateinit.
     */
    lateinit var binding: CleanupHeaderBinding

    /**
     * Its scheme is used as the Lottie image folder and its userName as the animation to load;
     * when it is null, both get null.
     */
    var assetConfig: ConnectionSettings? = null

    /**
     * Priority from the previous bind. Only the 100/101 branch reads it, to decide whether to
     * restart the animation.
     */
    var lastType:Int =0
    /**
     * Size from the previous bind, used by priority 105 to work out how much was cleaned.
     */
    var lastSize:Long =0

    override fun onCreateView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(LayoutIds.cleanup_tencent_clean_header, null, false)
        setRootView(view)
        // The non-null assertion throws if the inflated view has no data binding.
        binding = DataBindingUtil.bind(rootView)!!
        binding.linearBindingBase.backgroundView.setBackgroundResource(android.R.color.transparent)

        // Pauses the animation view whenever its animation ends or is cancelled.
        binding.lottieView.addAnimatorListener(AnimationResetListener(binding.lottieView))
        return rootView
    }

    override fun onBindData(context: Context, t: FeedSlot) {

        binding.linearBindingBase.toolbar.apply {
            // Only modes 2 and 4 set a toolbar title; any other mode leaves the title as it is.
            when(mode){
                2->{
                    title = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 40)
                }
                4->{
                    title = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 235)
                }
            }
            setNavigationOnClickListener {
                finish(context)
            }
        }
        when(t.priority){
            100,101->{
                // Setup is skipped only when the previous bind was priority 101, so repeated 101
                // binds do not reload or restart the animation.
                if(lastType!= 101) {
                    binding.lottieView.apply {
                        repeatCount = LottieDrawable.INFINITE
                        repeatMode = LottieDrawable.RESTART
                        imageAssetsFolder = assetConfig?.scheme
                        setAnimation(assetConfig?.userName)
                        playAnimation()
                    }
                    binding.titleView.text = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 29)
                    binding.hintView.visibility = View.GONE
                }
            }
            102 ->{
                // Passes the slot size, or 0 when the filter or timestamp is null; 0 is always
                // below the threshold, so onLowSize fires.
                ScopeLauncher.launch {
                    showSmallSize(t.slotFilter?.timestamp?:0L)
                }
            }
            105 ->{
                val dataBundle = t.slotFilter
                val total = dataBundle?.timestamp?:0L
                // Size from the previous bind minus the current size. For example, 300 MB before
                // and 100 MB now gives 200 MB.
                val diffSize = lastSize-total
                var timestamp = 0L
                val items = dataBundle?.items

                // take the value of the last item of type 1
                if(dataBundle !=null && items!=null){
                    // Each match overwrites the last one, so the last type-1 item wins; with no
                    // match the timestamp stays 0.
                    for (cardsItem in items) {
                        val cardType = cardsItem.type
                        if(cardType!=null &&  1 == cardType.toInt()){
                            timestamp = cardsItem.cardTimestamp
                        }
                    }
                }
                // Ordinal 0 falls back to the small-size view, 1 uses the helper background, and 2
                // uses the warning drawable; for any other ordinal the header is left unchanged.
                when(TxUiHelper.getAppCacheLevel(timestamp).ordinal){
                    0->{
                       showSmallSize(total)
                    }
                    1->{
                        binding.backgroundView.setBackgroundResource(BackgroundHelper.getHeaderBackground(this.context))
                        binding.titleView.text = TxUiHelper.getCleanResultText(diffSize,total)
                        binding.hintView.text = ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 230)
                    }
                    2->{
                        binding.backgroundView.setBackgroundResource(DrawableIds.cleanup_junk_waring)
                        binding.titleView.text = TxUiHelper.getCleanResultText(diffSize,total)
                        binding.hintView.text = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 242)
                    }
                }

            }
        }
        // Runs after every bind, unknown priorities included, so the next bind compares against
        // this slot.
        lastType = t.priority
        lastSize = t.slotFilter?.timestamp?:0L

    }

    /**
     * Besides showing the small-size text, this reports a low size to the caller.
     */
    fun showSmallSize(totalSize:Long){
        binding.titleView.text = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 196)
        binding.hintView.visibility = View.GONE
        // The threshold is 1,024,000. A total of 500,000 calls onLowSize, while 2,000,000 does
        // not.
        if(totalSize<1024_000L){
            onLowSize.invoke()
        }
    }

    /**
     * Builds the styled summary in a span, then replaces the title text with it.
     */
    fun showJunkSummary( dataBundle: DataBundle) {
        val items = dataBundle.items
        var totalCount = 0L
        if (items != null) {
            for (item in items) {
                // Counts card entries across all items; a null item list or null cardItems adds 0.
                totalCount += (item.cardItems?.size?:0).toLong()
            }
        }
        val timestamp = dataBundle.timestamp
        // pick one of three summary styles
        var num:Int = (1 until 4).random()
        val span = SpannableStringBuilder()
        when(num) {
            1-> {
                TxUiHelper.appendSizeText(span, timestamp)
            }
            2-> {
                // Whole 20 MiB blocks (20,971,520 bytes). For example, 50,000,000 gives 2, and
                // anything under 20,971,520 gives 0 and uses the plain size text.
                val size = (timestamp/(1024L*1024L*20L))
                if (size<1L) {
                    TxUiHelper.appendSizeText(span, timestamp)
                }else {
                    span.append(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 120))
                        .append(StorageUtils.colorText(SizeFormatter.formatNumber(timestamp) + SizeFormatter.formatUnit(timestamp),
                            Color.parseColor(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 73))))
                        .append(StorageUtils.colorText(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 59),
                            Color.parseColor(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 115))))
                        .append(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 20))
                        .append(StorageUtils.colorText(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 152),
                            Color.parseColor(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 13))))
                        .append(StorageUtils.colorText(size.toString(),
                            Color.parseColor(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 99))))
                        .append(StorageUtils.colorText(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 171),
                            Color.parseColor(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 131))))
                }
            }
            // Shows the summed card count and the current free storage percentage, each in its own
            // color.
            3-> {
                span.append(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 160))
                    .append(StorageUtils.colorText(totalCount.toString(),
                        Color.parseColor(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 64))))
                    .append(StorageUtils.colorText(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 146),
                        Color.parseColor(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 218))))
                    .append(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 147))
                    .append(StorageUtils.colorText(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 135),
                        Color.parseColor(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 74))))
                    .append(StorageUtils.colorText(StorageUtils.getFreeStoragePercent().toString(),
                        Color.parseColor(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 215))))
            }
        }
        binding.titleView.text = span
    }

    /**
     * Pauses the view on both end and cancel, so either way of stopping leaves it paused.
     */
    class AnimationResetListener(val lottieView: LottieAnimationView) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            lottieView.pauseAnimation()
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            lottieView.pauseAnimation()
        }
    }
}
