/*
 * Binds the welcome dialog's view model to its two texts and exposes the list and the two buttons
 * for callers to wire. setViewModel stores the model and marks the binding dirty. The next
 * pending-bindings pass then copies the current values of infoText and hintText into infoText and
 * linkText. The dirty flag starts true, so the first pass runs even without a model and leaves
 * both texts empty.
 */
package app.open.main.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.about.span.WelcomeViewModel
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout open_layout_welcome1: the welcome (consent) dialog. Variable viewModel: its
 * infoText shows in [infoText], its hintText in [linkText].
 */
class OpenLayoutWelcome1Binding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val infoText: TextView = root.findViewById(R.id.welcome_info_text)

    @JvmField
    val linkText: TextView = root.findViewById(R.id.welcome_link_text)

    /**
     * The list, confirm and cancel views are never touched by the binding; their adapter and
     * clicks must be set by whoever uses it.
     */
    @JvmField
    val recyclerView: RecyclerView = root.findViewById(R.id.welcome_recycler_view)

    @JvmField
    val confirmButton: TextView = root.findViewById(R.id.welcome_confirm_button)

    @JvmField
    val cancelButton: TextView = root.findViewById(R.id.welcome_cancel_button)

    private var mViewModel: WelcomeViewModel? = null
    private var dirty = true

    fun getViewModel(): WelcomeViewModel? = mViewModel

    fun setViewModel(viewModel: WelcomeViewModel?) {
        mViewModel = viewModel
        invalidateAll()
    }

    override fun invalidateAll() {
        // Set before requestRebind, so hasPendingBindings reports pending work until the pass
        // runs.
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun executeBindings() {
        dirty = false
        val viewModel = mViewModel
        // Reads each value once, at bind time; a later change to infoText or hintText is not
        // observed (onFieldChange is always false) and shows only after another setViewModel or
        // invalidateAll.
        infoText.text = viewModel?.infoText?.value
        // hintText goes to the view named linkText; a null model or value leaves the text empty.
        linkText.text = viewModel?.hintText?.value
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OpenLayoutWelcome1Binding {
            val root = inflater.inflate(R.layout.open_layout_welcome1, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): OpenLayoutWelcome1Binding = OpenLayoutWelcome1Binding(view)
    }
}
