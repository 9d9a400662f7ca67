package app.core.base.ui.page.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the app's fragments: builds the root view from [getLayoutRes] or [onCreateRootView],
 * runs [initLayout] once the view exists and [onFirstVisible] the first time that view is shown.
 */
abstract class BaseFragment : Fragment() {

    private var firstVisibleDone = false
    private val destroyed = BehaviorSubject.create<Boolean>()

    /** Runs [onFirstVisible] once per view, when the fragment is resumed and not hidden. */
    val onFirstVisibleRunner = Runnable {
        if (!firstVisibleDone && view != null && isResumed && !isHidden) {
            firstVisibleDone = true
            onFirstVisible()
        }
    }

    /** Coroutines that live as long as the fragment. */
    val scope: CoroutineScope
        get() = lifecycleScope

    /** Coroutines that live as long as the fragment's view; for a fragment with no view, as long as the fragment. */
    val viewScope: CoroutineScope
        get() = if (view != null) viewLifecycleOwner.lifecycleScope else lifecycleScope

    /** Layout of the root view; 0 when [onCreateRootView] builds it. */
    @LayoutRes
    abstract fun getLayoutRes(): Int

    /** Sets up the views once the root view is created. */
    abstract fun initLayout()

    open fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        val layoutRes = getLayoutRes()
        return if (layoutRes != 0) inflater.inflate(layoutRes, parent, false) else null
    }

    /** Called the first time the view is shown to the user. */
    open fun onFirstVisible() {
    }

    /** Called once, when the fragment is created. */
    open fun onFirstCreated(savedInstanceState: Bundle?) {
    }

    /** Completes the stream when the fragment is destroyed. */
    fun <T : Any> bindUntilDestroy(): ObservableTransformer<T, T> =
        ObservableTransformer { upstream -> upstream.takeUntil(destroyed) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onFirstCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = onCreateRootView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        onFirstVisibleRunner.run()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) onFirstVisibleRunner.run()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        firstVisibleDone = false
    }

    override fun onDestroy() {
        destroyed.onNext(true)
        super.onDestroy()
    }
}
