/*
 * Drives a scene's run: its Lottie animation phases and its list of steps, published through
 * LiveData. runTask marks each step before and after running it, republishes the group so the
 * steps list redraws, then reports to a callback; play and playEndAnim move the animation between
 * the start, loop and content frame ranges and call a notifier when a phase ends. The steps and
 * the animation config are read lazily from the landing, so landing must be set before the first
 * run or animation call. The members grouped at the end are aliases for these under other pages'
 * names.
 */
package com.app.peldenia.ui.scenes

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import api.model.FragmentNavigator
import app.parcel.model.Coordinate
import app.parcel.model.ItemGroup
import app.parcel.model.SceneItem
import app.scenes.landing.BaseSceneLanding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.vellafen.api.model.Consumer3
import kotlinx.coroutines.launch

/**
 * Model of a scene's run in the scenes container: its animation (the frame ranges of the scene's
 * createSceneInfo(): start, loop, content) and its steps, run one after another.
 */
open class AdLoadingViewModel2 : AdLoadingViewModel() {

    /** The steps of the scene and their states, for the steps list. */
    val taskData = MutableLiveData<ItemGroup?>()

    /** True while the steps run. */
    val expandState = MutableLiveData<Boolean>()

    /**
     * Read once on first use and kept, so a landing set later does not change the steps.
     */
    private val steps: ItemGroup? by lazy { getSceneLanding().getFragmentHost() }

    /**
     * Cached like steps; first, second and third hold the frame ranges, and detail is the asset
     * file name that play loads.
     */
    private val animConfig by lazy { getSceneLanding().createSceneInfo() }

    /**
     * Throws IllegalStateException while no landing is set.
     */
    fun getSceneLanding(): BaseSceneLanding = checkNotNull(landing) { "no scene is running" }

    fun getSceneEntity(): SceneItem = getSceneLanding().getSceneInfo()

    fun getConfigNew(): SceneInfo = sceneInfo()

    fun getTaskHolder(): AdLoadingViewModel2 = this

    fun getTask(): ItemGroup? = steps

    /** The steps-running state under the name the speed-test page watches. */
    val loadTask: MutableLiveData<Boolean> get() = expandState

    fun getTaskData(): SceneItem = getSceneEntity()

    fun getLandingInfo(): LandingInfo = currentLanding()

    /** Runs [group]'s steps, telling [navigator] of each one as [runTask]'s callback does. */
    fun load(group: ItemGroup, navigator: FragmentNavigator) = runTask(group) { count, index, result -> navigator.onResult(count, index, result) }

    /** The steps are done: the animation stops where it is. */
    fun onLoaded(view: LottieAnimationView, notifier: Consumer<Boolean>) = view.pauseAnimation()

    fun finish(view: LottieAnimationView, notifier: Consumer<Boolean>) = playEndAnim(view, notifier)

    /** Runs the steps in order; [callback] gets the step count, the finished step's index and its result. */
    fun runTask(task: ItemGroup?, callback: (Int, Int, Boolean) -> Unit) {
        val items = task?.items.orEmpty()
        taskData.value = task
        expandState.value = true
        // The steps run in list order inside the view model's scope, each block returning before
        // the next step starts.
        viewModelScope.value.launch {
            // With no steps the callback runs once as (0, 0, true) and the loop below does
            // nothing.
            if (items.isEmpty()) callback(0, 0, true)
            items.forEachIndexed { index, item ->
                item.state = 2
                // Republishing the same mutated group still makes LiveData notify observers, so
                // the list redraws with the new state.
                taskData.value = task
                val result = item.block()
                item.state = 3
                taskData.value = task
                // expandState turns false just before the last step's callback; e.g. with 3 steps
                // the callbacks get (3, 0, r), (3, 1, r) and (3, 2, r), and false is set before
                // the third.
                if (index == items.size - 1) expandState.value = false
                callback(items.size, index, result)
            }
        }
    }

    /**
     * Plays the first range once and calls notifier when it ends.
     */
    fun playStartAnim(view: LottieAnimationView, notifier: Consumer<Boolean>) =
        play(view, animConfig.first, false, notifier)

    /** Loops the middle range until [playEndAnim]. */
    fun playLoopAnim(view: LottieAnimationView, notifier: Consumer<Boolean>) =
        play(view, animConfig.second, true, null)

    /** Lets the loop run out, then reports. */
    fun playEndAnim(view: LottieAnimationView, notifier: Consumer<Boolean>) {
        // A view that is not playing has nothing to run out, so the notifier is called at once.
        if (!view.isAnimating) {
            notifier.accept(true)
            return
        }
        // The listener goes on before repeatCount drops to 0, so the current cycle becomes the
        // last one and its end calls notifier.
        view.addAnimatorListener(EndListener(view, notifier))
        view.repeatCount = 0
    }

    /**
     * Plays the third range once, then calls notifier.
     */
    fun playContentAnim(view: LottieAnimationView, notifier: Consumer<Boolean>) =
        play(view, animConfig.third, false, notifier)

    /**
     * Loads the asset named by animConfig.detail synchronously only when the view has no
     * composition yet; if that load gives nothing or range is null, notifier (when given) is
     * called at once so the page's flow goes on without the animation.
     */
    private fun play(view: LottieAnimationView, range: Coordinate?, loop: Boolean, notifier: Consumer<Boolean>?) {
        if (view.composition == null) {
            LottieCompositionFactory.fromAssetSync(view.context, animConfig.detail).value?.let(view::setComposition)
        }
        if (range == null || view.composition == null) {
            notifier?.accept(true)
            return
        }
        // Dropping all listeners keeps an EndListener left from an earlier phase from firing when
        // this range ends; it also removes listeners added outside this class.
        view.removeAllAnimatorListeners()
        view.setMinAndMaxFrame(range.x, range.y)
        // A loop repeats without end, so only playEndAnim's drop of repeatCount lets it finish.
        view.repeatCount = if (loop) LottieDrawable.INFINITE else 0
        if (notifier != null) view.addAnimatorListener(EndListener(view, notifier))
        view.playAnimation()
    }

    // The same model under the names that the security check, network check, boost and hotspot pages call.
    val status get() = expandState
    /**
     * Every state alias in these groups returns the same expandState object, so observers of any
     * of them see one value.
     */
    val animationState get() = expandState
    fun runTasks(task: ItemGroup?, callback: Consumer3<Int, Int, Boolean>) = runTask(task) { count, index, result -> callback.accept(count, index, result) }
    fun initLottie(view: LottieAnimationView, notifier: Consumer<Boolean>) = playStartAnim(view, notifier)
    fun playStartAnimation(view: LottieAnimationView, notifier: Consumer<Boolean>) = playStartAnim(view, notifier)
    fun playLottie(view: LottieAnimationView, notifier: Consumer<Boolean>) = playLoopAnim(view, notifier)
    fun playRunAnimation(view: LottieAnimationView, notifier: Consumer<Boolean>) = playLoopAnim(view, notifier)
    fun finishLottie(view: LottieAnimationView, notifier: Consumer<Boolean>) = playEndAnim(view, notifier)
    fun playEndAnimation(view: LottieAnimationView, notifier: Consumer<Boolean>) = playEndAnim(view, notifier)
    fun startLottie(view: LottieAnimationView, notifier: Consumer<Boolean>) = playContentAnim(view, notifier)
    val stateHolder get() = expandState
    val sceneState get() = expandState
    fun getSummary(): SceneItem = getSceneEntity()
    fun getSceneInfo(): SceneInfo = sceneInfo()
    fun getSceneConfig(): BaseSceneLanding = getSceneLanding()
    fun playLoopAnimation(view: LottieAnimationView, notifier: Consumer<Boolean>) = playLoopAnim(view, notifier)
    fun playRunningAnim(view: LottieAnimationView, notifier: Consumer<Boolean>) = playLoopAnim(view, notifier)
    fun playFinishAnimation(view: LottieAnimationView, notifier: Consumer<Boolean>) = playContentAnim(view, notifier)
    fun playStopAnim(view: LottieAnimationView, notifier: Consumer<Boolean>) = playContentAnim(view, notifier)
    // ... and the cooling page calls.
    val progressVisible get() = expandState
    fun currentTitle(): SceneInfo = sceneInfo()
    fun load(view: LottieAnimationView, notifier: Consumer<Boolean>) = playStartAnim(view, notifier)
    fun loadLottie(view: LottieAnimationView, notifier: Consumer<Boolean>) = playLoopAnim(view, notifier)
    fun setTaskListItemStateCallBack(task: ItemGroup?, callback: (Int, Int, Boolean) -> Unit) = runTask(task, callback)
    fun hide(view: LottieAnimationView, notifier: Consumer<Boolean>) = playContentAnim(view, notifier)

    // ... and the junk scan page calls.
    val sceneLiveData get() = expandState
    fun sceneItem(): SceneItem = getSceneEntity()
    fun playPrepare(view: LottieAnimationView, notifier: Consumer<Boolean>) = playStartAnim(view, notifier)
    fun bindAnimation(view: LottieAnimationView, notifier: Consumer<Boolean>) = playLoopAnim(view, notifier)
    fun playLoad(task: ItemGroup?, callback: (Int, Int, Boolean) -> Unit) = runTask(task, callback)
    fun playFinish(view: LottieAnimationView, notifier: Consumer<Boolean>) = playEndAnim(view, notifier)
    fun showCleanAnimation(view: LottieAnimationView, notifier: Consumer<Boolean>) = playContentAnim(view, notifier)

    /**
     * Removes itself on the first end so its notifier is called once even if the view plays again.
     */
    private class EndListener(val view: LottieAnimationView, val notifier: Consumer<Boolean>) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.removeAnimatorListener(this)
            notifier.accept(true)
        }
    }
}
