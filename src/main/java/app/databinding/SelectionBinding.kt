/*
 * Wraps the yes/no dialog layout with a hand-kept dirty flag: each setter stores its text and
 * calls invalidateAll, which marks the binding dirty and asks for a rebind, and executeBindings
 * later clears the flag and writes both texts to their views.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout scenes_dialog_selection: the scenes' yes/no dialog. Variables title and message show
 * in [titleText] and [messageText].
 */
class SelectionBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val titleText: TextView = root.findViewById(R.id.selection_title)
    @JvmField val messageText: TextView = root.findViewById(R.id.selection_message)
    @JvmField val positiveButton: TextView = root.findViewById(R.id.selection_positive)
    @JvmField val negativeButton: TextView = root.findViewById(R.id.selection_negative)

    private var title: String? = null
    private var message: String? = null
    /**
     * Starts true so the first pending-binding pass writes the texts even if no setter ran; a null
     * text then shows as empty.
     */
    private var dirty = true

    fun setTitle(title: String?) {
        this.title = title
        invalidateAll()
    }

    fun setMessage(message: String?) {
        this.message = message
        invalidateAll()
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun executeBindings() {
        dirty = false
        titleText.text = title
        messageText.text = message
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SelectionBinding {
            // Inflated unattached because inflate with attach true would return the parent; adding
            // by hand keeps root the dialog's own view, and nothing is added when parent is null.
            val root = inflater.inflate(R.layout.scenes_dialog_selection, parent, false)
            if (attachToParent) parent?.addView(root)
            return SelectionBinding(root)
        }
    }
}
