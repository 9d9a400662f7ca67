/*
 * Looks up the views of the text-size dialog. The binding has no variables, so all binding hooks
 * are no-ops: invalidateAll does not even request a rebind, and hasPendingBindings is always
 * false. Only inflate creates it.
 */
package app.quavilor.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout quavilor_dialog_choose_text_scale: the text-size dialog (three options, a slider, confirm). */
class DialogChooseTextScaleBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val smallOptionLayout: View = root.findViewById(R.id.scale_option_small)
    @JvmField val mediumOptionLayout: View = root.findViewById(R.id.scale_option_medium)
    @JvmField val largeOptionLayout: View = root.findViewById(R.id.scale_option_large)
    @JvmField val scaleSeekBar: SeekBar = root.findViewById(R.id.scale_seek_bar)
    @JvmField val confirmButton: View = root.findViewById(R.id.scale_confirm)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean, component: DataBindingComponent?): DialogChooseTextScaleBinding {
            // Inflated against parent for its layout params but attached only when asked; a null
            // parent leaves it detached.
            val root = inflater.inflate(R.layout.quavilor_dialog_choose_text_scale, parent, false)
            if (attachToParent) parent?.addView(root)
            return DialogChooseTextScaleBinding(root)
        }
    }
}
