/*
 * Base dialog fragment whose content comes from a binding and whose window layout comes from
 * overridable getters applied in onStart. showForResult ties one showing to an Observable:
 * subscribing stores the emitter and shows the dialog, setResult records a code, and onDismiss
 * sends that code once and completes.
 */
package app.base.ui.dialog.sheet

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Dialog fragment whose content is a data binding made by [createBinding]. Its window takes the
 * size, gravity and background that the subclass gives; [showForResult] emits the code set by
 * [setResult] once the dialog is dismissed.
 */
abstract class BaseSheetFragment : DialogFragment() {

    /**
     * Reset to RESULT_NONE on each showForResult, so a dismiss without setResult reports
     * RESULT_NONE.
     */
    private var resultCode = RESULT_NONE
    /**
     * Set only while a showForResult subscription waits; a dismiss without one emits nothing.
     */
    private var resultEmitter: ObservableEmitter<Int>? = null

    /** Inflates the binding of the dialog's content. */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    /** Builds the content binding; [createBinding] by default. */
    open fun onCreateDialogView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        createBinding(inflater, container)

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getGravity(): Int = Gravity.BOTTOM

    /** Window background; null keeps the theme's. */
    open fun getBackgroundDrawable(): Drawable? = null

    open fun getMinHeight(): Int = 0

    /** Height the content shows at first; 0 for its own height. */
    open fun getPeekHeight(): Int = 0

    /** Height of the fully opened dialog; 0 for [getDialogHeight]. */
    open fun getExpandedHeight(): Int = 0

    /** Last changes to the window, after its size and gravity are set. */
    open fun configureWindow(window: Window) {
    }

    /** Sets the code that [showForResult] emits on dismiss. */
    fun setResult(code: Int) {
        resultCode = code
    }

    /** Shows the dialog; emits its result code once it is dismissed, then completes. */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> =
        Observable.create { emitter ->
            resultCode = RESULT_NONE
            resultEmitter = emitter
            // Nothing is shown until the Observable is subscribed. Each subscription shows the
            // dialog again and replaces the waiting emitter.
            show(manager, tag)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = onCreateDialogView(inflater, container)?.root

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
        val expanded = getExpandedHeight()
        // A positive expanded height overrides getDialogHeight: an expanded height of 800 gives
        // 800, and 0 keeps the dialog height.
        window.setLayout(getDialogWidth(), if (expanded > 0) expanded else getDialogHeight())
        window.setGravity(getGravity())
        // The larger of the two becomes the view's minimum height: min 300 and peek 500 give 500,
        // and both 0 leave it unset.
        val minHeight = maxOf(getMinHeight(), getPeekHeight())
        if (minHeight > 0) view?.minimumHeight = minHeight
        // Called last, so a subclass's window changes win over the ones above.
        configureWindow(window)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        resultEmitter?.let {
            // Cleared before emitting, so the code goes out only once even if onDismiss runs
            // again.
            resultEmitter = null
            it.onNext(resultCode)
            it.onComplete()
        }
    }

    companion object {
        /** Result of a dialog dismissed without a choice. */
        const val RESULT_NONE = 0
    }
}
