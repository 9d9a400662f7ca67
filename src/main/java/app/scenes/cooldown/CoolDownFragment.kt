/*
 * Shows a cool-down countdown beside a task list over a Lottie layout, and passes a Boolean
 * outcome to a caller-supplied consumer. Two activity-scoped view models work together: the
 * ad-loading model returned by getViewModel (mModel, cast to AdLoadingViewModel2 at each use)
 * drives the Lottie layout, and the lazily created CoolDownViewModel supplies the timer and its
 * progress LiveData. The base-class hooks onBindData, bindContent and observeData each pass their
 * achieve consumer on to the ad-loading model, while onVisibilityChanged forwards its flag to
 * onFinishCallback.
 */
package app.scenes.cooldown

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.core.util.Consumer
import app.clean.process.FragmentSwitcher
import com.app.peldenia.ui.scenes.AdLoadingViewModel2
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory
import app.scenes.R
import app.junk.databinding.CoolDownBinding
import app.task.view.TaskFragment
import app.crypto.ByteDecoder
import app.text.highLightText
import app.ui.base3.EventViewModel
import app.scenes.cooldown.CoolDownVisibilityObserver as ProgressVisibleObserver
import com.vellafen.peldenia.ui.LottieFragment
import lib.strings.StringDecoder

class CoolDownFragment : LottieFragment<EventViewModel, CoolDownBinding>() {

    companion object {
        init {
            // 解码结果未被使用
            StringDecoder.decode(byteArrayOf(), 200)
        }

        /** The page, reporting its result (whether the cooling went through) to [callback]. */
        fun newInstance(callback: Consumer<Boolean>) = CoolDownFragment().apply { onFinishCallback = callback }
    }

    /**
     * Set by newInstance; onVisibilityChanged calls it through a safe call, so while it is null
     * the result is simply dropped.
     */
    var onFinishCallback: Consumer<Boolean>? = null

    private val binding: CoolDownBinding
        get() = mBinding as CoolDownBinding

    /**
     * Scoped to the activity, so every fragment in that activity that asks for it shares one
     * CoolDownViewModel and its timer; it is built on first access, which needs the fragment
     * attached, because requireActivity throws otherwise.
     */
    private val viewModelDelegate: Lazy<CoolDownViewModel> = lazy {
        return@lazy ViewModelProvider(
            requireActivity(),
            CoolDownViewModelFactory()
        ).get(CoolDownViewModel::class.java)
    }

    private val viewModelInstance: CoolDownViewModel
        get() = viewModelDelegate.value

    override fun onVisibilityChanged(isFinish: Boolean) {
        onFinishCallback?.accept(isFinish)
    }

    override fun onBindData(achieve: Consumer<Boolean>) {
        binding.forestCoolDownDisplay.isVisible = true
        viewModelInstance.startCountDownTimer()
        FragmentSwitcher.showFragment(
            childFragmentManager,
            TaskFragment(), R.id.task_layout, ""
        )
        (mModel as AdLoadingViewModel2).load(binding.lottieLayout, achieve)
    }

    override fun bindContent(achieve: Consumer<Boolean>) {
        // Hides the countdown text that onBindData made visible.
        binding.forestCoolDownDisplay.isVisible = false
        (mModel as AdLoadingViewModel2).hide(binding.lottieLayout, achieve)
    }

    override fun observeData(achieve: Consumer<Boolean>) {
        (mModel as AdLoadingViewModel2).loadLottie(binding.lottieLayout, achieve)
        (mModel as AdLoadingViewModel2).setTaskListItemStateCallBack(viewModelInstance.startCountDownTimer()) { item, index, _ ->
            if (index >= item - 1) {
                (mModel as AdLoadingViewModel2).finish(binding.lottieLayout, achieve)
            }
        }
    }

    override fun getViewModel(): EventViewModel =
        ViewModelProvider(
            requireActivity(),
            AdLoadingViewModelFactory()
        ).get(AdLoadingViewModel2::class.java)

    override fun getLayoutId(): Int = R.layout.scenes_fragment_cool_down

    override fun initObserver() {
        super.initObserver()
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; each value is
        // shown as its plain string form.
        viewModelInstance.progress.observe(viewLifecycleOwner) {
            binding.forestCoolDownDisplay.text = "$it"
        }
    }

    override fun initData() {
        super.initData()
    }

    // Gives the live-data observer access to the binding
    internal fun binding(): CoolDownBinding = binding

    override fun initView() {
        val adScoreText = ByteDecoder.decode(byteArrayOf(), 186)
        val adScoreSpannable = adScoreText.highLightText(
            kotlin.arrayOf(
                StringDecoder.decode(byteArrayOf(), 241)
            ), Color.parseColor(StringDecoder.decode(byteArrayOf(), 37))
        )
        binding.coolDownInsideDisplay.forestScoreCoolDown.text = adScoreSpannable
        (mModel as AdLoadingViewModel2).progressVisible.observe(this, ProgressVisibleObserver(this))
        binding.forestCoolBackDisplay.backgroundView.setBackgroundResource(android.R.color.transparent)
        // The toolbar takes its title from the ad-loading model, and clearing navigationIcon
        // removes the back button.
        with(binding.forestCoolBackDisplay.ivBack) {
            title = (mModel as AdLoadingViewModel2).currentTitle().title
            navigationIcon = null
        }
    }

}
