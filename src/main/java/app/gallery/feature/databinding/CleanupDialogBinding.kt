/*
 * Wraps an inflated recycle-bin confirmation dialog and finds its layouts, texts, buttons and ad
 * slot once, when bind constructs it. Nothing is data-bound (null component, 0 observable fields),
 * so callers set texts and listeners on these fields themselves. Each bind call builds a new
 * wrapper.
 */
package app.gallery.feature.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanupx_dialog_recycled_confirm: the recycle bin's move / delete confirmation. */
class CleanupDialogBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * Two separate sections of the dialog; each is exposed as a plain View so callers can set its
     * visibility.
     */
    @JvmField
    val recycledLayout: View = root.findViewById(R.id.recycled_confirm_recycled)

    @JvmField
    val confirmLayout: View = root.findViewById(R.id.recycled_confirm_delete)

    @JvmField
    val titleText: TextView = root.findViewById(R.id.recycled_confirm_title)

    @JvmField
    val countText: TextView = root.findViewById(R.id.recycled_confirm_count)

    @JvmField
    val descriptionText: TextView = root.findViewById(R.id.recycled_confirm_description)

    @JvmField
    val hintText: TextView = root.findViewById(R.id.recycled_confirm_hint)

    @JvmField
    val closeButton: View = root.findViewById(R.id.recycled_confirm_close)

    @JvmField
    val cancelButton: View = root.findViewById(R.id.recycled_confirm_cancel)

    @JvmField
    val confirmButton: View = root.findViewById(R.id.recycled_confirm_button)

    /**
     * Typed as ViewGroup so that ad views can be added to it as children.
     */
    @JvmField
    val adContainer: ViewGroup = root.findViewById(R.id.recycled_confirm_ad)

    companion object {
        @JvmStatic
        fun bind(view: View): CleanupDialogBinding = CleanupDialogBinding(view)
    }
}
