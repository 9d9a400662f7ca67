/*
 * Wraps the inflated welcome_confirm view and finds its content text and two buttons once, at
 * construction, so callers read them as fields; inflate builds the view and bind wraps one that
 * already exists.
 */
package app.about.main.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout welcome_confirm: the dialog that asks again when the consent is refused. */
class WelcomeConfirmBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val contentText: TextView = root.findViewById(R.id.welcome_confirm_content)

    @JvmField
    val confirmButton: TextView = root.findViewById(R.id.welcome_confirm_agree_button)

    @JvmField
    val exitButton: TextView = root.findViewById(R.id.welcome_confirm_exit_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WelcomeConfirmBinding {
            // Inflated unattached, so the binding always wraps the layout's own root; it is then
            // added to the parent by hand, only when asked and only when a parent exists.
            val root = inflater.inflate(R.layout.welcome_confirm, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): WelcomeConfirmBinding = WelcomeConfirmBinding(view)
    }
}
