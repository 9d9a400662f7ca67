/*
 * Ties an animation to a LifecycleOwner. On construction it registers an observer that resumes on
 * onResume, pauses on onPause and cancels on onDestroy, then hands the state LiveData to the
 * caller's callback. Subclasses implement start, pause, resume and cancel, and publish
 * AnimationState values through subject, which always returns the one lazily created holder.
 */
package app.animation.tween

import android.view.View
import androidx.lifecycle.Lifecycle
import app.core.ext.android.lifecycle.obscure.addObscureObserver
import app.lifecycle.obscure.ObscureLifecycleObserver
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * 跟随生命周期暂停、恢复和取消的动画基类
 */
abstract class BaseAnimation(
    var owner: LifecycleOwner,
    subjectCallback: MutableLiveData<AnimationState>.() -> Unit,
) {
    // 动画状态数据
    private val holder by lazy { MutableLiveData<AnimationState>() }

    // 被观察者
    val subject
        get() = holder

    init {
        // The lifecycle is captured once, so onDestroy detaches from the lifecycle that was
        // registered even if the var owner is reassigned later.
        val lifecycle: Lifecycle? = owner.lifecycle
        val observer = object : ObscureLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = resume()
            override fun onPause(owner: LifecycleOwner) = pause()
            override fun onStart(owner: LifecycleOwner) {}
            override fun onStop(owner: LifecycleOwner) {}
            override fun onDestroy(owner: LifecycleOwner) {
                // Cancel runs before the observer detaches, so the subclass stops its animation
                // when the owner is destroyed.
                cancel()
                lifecycle?.removeObserver(ObscureDefaultLifecycleObserverWrapper(this))
            }

            override fun onCreate(owner: LifecycleOwner) {}
        }
        lifecycle?.addObscureObserver(observer)
        // This runs from the base constructor, before any subclass property initializers, so
        // subclass fields such as animator and listener do not exist yet.
        subjectCallback.invoke(subject)
    }

    // 恢复动画
    abstract fun resume()

    // 取消动画
    abstract fun cancel()

    // 暂停动画
    abstract fun pause()

    // 开始动画
    abstract fun start(view: View, duration: Long, vararg values: Float)

}
