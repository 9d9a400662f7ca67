/*
 * Runs a three-step task group behind a Lottie animation and turns the byte count the task reports
 * into animation progress and task text. observeData builds the group, marks the fragment-scoped
 * TaskViewModel as testing, shows a TaskFragment and hands the group to the activity-scoped
 * AdLoadingViewModel2, whose callback ends the run. While it runs, initObserver follows the keyed
 * value and moves the animation. onVisibilityChanged later writes the size into the shared task
 * data and reports to the stored consumer.
 */
package app.networktest.taskdata

import android.graphics.Color
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.vellafen.peldenia.manager.network.ConnectInfo
import com.vellafen.peldenia.ui.LottieFragment
import androidx.core.util.Consumer
import api.model.FragmentNavigator
import app.clean.process.FragmentSwitcher
import app.shared.util.format.text.size.SizeFormatter
import app.ui.span.SpanBuilder
import strings.cipher.StringCipher
import app.data.KeyedValue
import app.debug.cache.EventLogger
import app.device.info.LogUtil
import app.junk.R
import app.junk.databinding.JunkLottieBinding
import app.cache.scene.network.NetworkManager
import app.parcel.model.ItemGroup
import com.app.peldenia.ui.scenes.AdLoadingViewModel2
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory
import app.parcel.model.NamedSuspendBlock
import app.task.view.TaskFragment
import lib.strings.StringDecoder
import app.ui.ToastUtils

class ContinuationResumeLambda : LottieFragment<AdLoadingViewModel2, JunkLottieBinding>() {
    companion object {

        init {
            StringDecoder.EncodedStringLookup(byteArrayOf(), 30)
        }

        /** The speed-test page; [consumer] hears whether the test ran to its end. */
        @JvmStatic
        fun create(consumer: Consumer<Boolean>) = ContinuationResumeLambda().also { it.consumer = consumer }
    }

    /**
     * Lazy, so the view model is only built on first use. Its scope is this fragment, unlike
     * AdLoadingViewModel2, which is scoped to the activity and so is shared with the activity's
     * other fragments.
     */
    private val viewModel = lazy {
        ViewModelProvider(this, TaskViewModelFactory())
            .get(TaskViewModel::class.java)
    }

    fun taskViewModel(): TaskViewModel = viewModel.value

    /**
     * Set only through create(). onVisibilityChanged is the only place that reads it; observeData
     * and bindContent use their own parameter of the same name, which hides this field.
     */
    var consumer: Consumer<Boolean>? = null

    /**
     * Casts the base class's binding and throws ClassCastException if it is any other binding
     * type.
     */
    private val binding
        get() = mBinding as JunkLottieBinding

    /** The page's binding, for its observers. */
    fun logInfo(): JunkLottieBinding = binding

    override fun getLayoutId(): Int =
        R.layout.scenes_fragment_network_test

    override fun getViewModel(): AdLoadingViewModel2 {
        return ViewModelProvider(requireActivity(), AdLoadingViewModelFactory())
            .get(AdLoadingViewModel2::class.java)
    }

    override fun initData() {
        super.initData()
        // Starts the load whose result comes back through connectInfoLiveData, observed in
        // initObserver.
        NetworkManager.get().loadConnectInfo()
    }

    override fun initObserver() {
        super.initObserver()
        // A null ConnectInfo clears the label to an empty string instead of leaving stale text.
        NetworkManager.get().connectInfoLiveData.observe(viewLifecycleOwner, Observer<ConnectInfo?> { it ->
            binding.sizeText.text = it?.label ?: ""
        })
        taskViewModel().keyedValueLiveData.observe(viewLifecycleOwner,
            Observer<KeyedValue<*>?> { it ->
                if (it != null) {
                    // Only code 0 updates the texts and the animation; any other code just shows a
                    // toast.
                    if (it.code == 0) {
                        // A null value counts as 0 bytes; a value that is not a Long throws here.
                        val size = (it.value as Long?) ?: 0L
                        val number = SizeFormatter.formatNumber(size)
                        val unit = SizeFormatter.formatUnit(size)
                        binding.unitText.text = "$number$unit" + StringCipher.decode(byteArrayOf(), 182)
                        binding.junkText.text = StringDecoder.EncodedStringLookup(byteArrayOf(), 180)
                        // sizes up to 25 MB are mapped onto frames 33..52 of the 69-frame animation
                        val progress =
                            if (size <= 25 * 1024 * 1024) {
                                // Example: 12.5 MB gives 0.5. Anything over 25 MB is clamped to 1.
                                1f * size / (25 * 1024 * 1024)
                            } else {
                                1f
                            }
                        // Turns the frame number into a 0..1 fraction of the 69 frames. Size 0
                        // gives 33/69 ≈ 0.478, 12.5 MB gives 42.5/69 ≈ 0.616, and 25 MB or more
                        // gives 52/69 ≈ 0.754.
                        val p2 = (progress * 19 + 33) / 69
                        LogUtil.logWarning(
                            StringCipher.decode(byteArrayOf(), 43),
                            StringDecoder.EncodedStringLookup(byteArrayOf(), 207) + (progress * 19 + 33) +
                                    StringDecoder.EncodedStringLookup(byteArrayOf(), 37) + p2
                        )
                        binding.lottie.setProgress(p2)
                    } else {
                        val s = StringDecoder.EncodedStringLookup(byteArrayOf(), 130)
                        ToastUtils.show(s)
                    }
                }
            })
    }

    override fun initView() {
        val temp = StringDecoder.EncodedStringLookup(byteArrayOf(), 149)
        val temp1 = StringDecoder.EncodedStringLookup(byteArrayOf(), 220)
        val color = StringDecoder.EncodedStringLookup(byteArrayOf(), 224)
        // Color.parseColor throws IllegalArgumentException if the decoded color string does not
        // parse.
        val spanTip: SpannableString = SpanBuilder.build(temp, arrayOf(temp1), Color.parseColor(color))
        binding.junkText.text = StringDecoder.EncodedStringLookup(byteArrayOf(), 247)
        binding.watchTip.tipText.setText(spanTip)
        (mModel as AdLoadingViewModel2).loadTask.observe(this, VisibilityObserver<Boolean>(this))
        binding.viewModel.watchTip.setBackgroundResource(android.R.color.transparent)

        // The toolbar title comes from the task data shared through the activity-scoped model.
        binding.viewModel.toolbar.title = (mModel as AdLoadingViewModel2).getTaskData().title
        binding.viewModel.toolbar.navigationIcon = null
    }

    override fun onDestroyView() {
        // The event is logged only when the view goes away mid-run; observeData's completion
        // callback clears isTesting.
        if (taskViewModel().isTesting) {
            EventLogger.logEvent(StringCipher.decode(byteArrayOf(), 191))
        }
        super.onDestroyView()
    }

    override fun onVisibilityChanged(iscancel: Boolean) {
        // Reads the latest keyed value whatever its code; if there is no value, the size is 0.
        val size =
            (taskViewModel().keyedValueLiveData.value?.value as Long?) ?: 0L
        val number = SizeFormatter.formatNumber(size)
        val unit = SizeFormatter.formatUnit(size)
        (mModel as AdLoadingViewModel2).getTaskData()
            .setSubtitle("$number$unit" + StringCipher.decode(byteArrayOf(), 145))
        (mModel as AdLoadingViewModel2).getTaskData().setSummary(StringDecoder.EncodedStringLookup(byteArrayOf(), 233) +
                    if(size < 50*1024){
                        // Picks one of five texts by size band: under 50 KB, under 300 KB, under 1
                        // MB, under 10 MB, or larger. For example, 200 KB falls in the second
                        // band.
                        StringDecoder.EncodedStringLookup(byteArrayOf(), 78)
                    } else if(size < 300*1024){
                        StringCipher.decode(byteArrayOf(), 154)
                    } else if(size < 1024*1024){
                        StringCipher.decode(byteArrayOf(), 254)
                    } else if(size < 10*1024*1024){
                        StringCipher.decode(byteArrayOf(), 153)
                    } else{
                        StringDecoder.EncodedStringLookup(byteArrayOf(), 152)
                    } + StringCipher.decode(byteArrayOf(), 242)
        )
        (mModel as AdLoadingViewModel2).getTaskData().setSubtitle(size.toString())
        (mModel as AdLoadingViewModel2).getTaskData().sizeBytes = size
        (mModel as AdLoadingViewModel2).getTaskData().setSummary(taskViewModel().delayLiveData.value.toString())
        // Passes the caller's cancel flag straight on to the consumer given to create().
        consumer?.accept(iscancel)
    }

    override fun bindContent(consumer: Consumer<Boolean>) {
        (mModel as AdLoadingViewModel2).finish(binding.lottie, consumer)
    }

    /**
     * Pins playback to frames 0..69 and resets progressState to 0 before the steps run.
     */
    override fun observeData(consumer: Consumer<Boolean>) {
        binding.lottie.playAnimation()
        binding.lottie.setMinAndMaxFrame(0, 69)
        val model = taskViewModel()
        val owner = viewLifecycleOwner
        model.progressState.update(0f)
        val processList = mutableListOf<NamedSuspendBlock>()
        // The three named steps go into the list in this order: the 30% lambda, the network
        // coroutine, then the 100% lambda.
        processList.add(NamedSuspendBlock(StringCipher.decode(byteArrayOf(), 11)) { Progress30Lambda(model).invokeSuspend() })
        processList.add(NamedSuspendBlock(StringCipher.decode(byteArrayOf(), 45)) { NetworkTaskDataCoroutine(model, owner).run() })
        processList.add(NamedSuspendBlock(StringCipher.decode(byteArrayOf(), 239)) { Progress100Lambda(model).invokeSuspend() })
        val group = ItemGroup(
            StringCipher.decode(byteArrayOf(), 85),
            "",
            processList
        )

        EventLogger.logEvent(StringDecoder.EncodedStringLookup(byteArrayOf(), 221))
        taskViewModel().isTesting = true
        // The container is made visible before TaskFragment is placed into it.
        binding.taskLayout.visibility = View.VISIBLE
        FragmentSwitcher.showFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")
        (mModel as AdLoadingViewModel2).load(group,object:FragmentNavigator{
            override fun onResult(param1: Any?, param2: Any?, param3: Any?) {
                // All three callback arguments are cast without checks, so a different type throws
                // ClassCastException. The complete flag is only logged.
                val i1 = param1 as Int
                val i2 = param2 as Int
                val complete = param3 as Boolean
                LogUtil.logWarning(
                    StringDecoder.EncodedStringLookup(byteArrayOf(), 188),
                    StringCipher.decode(byteArrayOf(), 194) + i1 +
                            StringCipher.decode(byteArrayOf(), 23) + i2 +
                            StringCipher.decode(byteArrayOf(), 193) + complete
                )
                // Ends the run once the second index is at least one less than the first. Example:
                // i1 = 3 passes on i2 = 2.
                if (i2 >= i1 - 1) {
                    (mModel as AdLoadingViewModel2).onLoaded(binding.lottie, consumer)
                    taskViewModel().isTesting = false
                    consumer.accept(true)
                }
            }

        })
    }

    /**
     * Reports success at once without waiting for any work.
     */
    override fun onBindData(consumer: Consumer<Boolean>) {
        consumer.accept(true)
    }
}
