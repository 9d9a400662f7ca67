/*
 * Looks up the red-pack unlock layout's views once, when the binding is built, and keeps them in
 * fields that Java callers read directly. Each field is non-null, so a root lacking one of the ids
 * throws a NullPointerException in the constructor. Both inflate and bind pass no binding
 * component.
 */
package app.ad.ui.core.view.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout ul__layout_unlock_red_pack_plus: the red-pack unlock page with two ads. [topContainer] and
 * [bottomContainer] receive them, [appendAndLogInfoInts] is the bottom area, [closeImage] closes.
 */
class UnlockRedPackPlusBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField
    val topContainer: FrameLayout = root.findViewById(R.id.ul_unlock_red_pack_plus_top)

    @JvmField
    val appendAndLogInfoInts: FrameLayout = root.findViewById(R.id.ul_unlock_red_pack_plus_bottom_area)

    @JvmField
    val bottomContainer: FrameLayout = root.findViewById(R.id.ul_unlock_red_pack_plus_bottom)

    @JvmField
    val closeImage: ImageView = root.findViewById(R.id.ul_unlock_red_pack_plus_close)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): UnlockRedPackPlusBinding {
            // Inflating against parent without attaching gives the root the parent's layout
            // params. The next line adds the root only on request, and a null parent adds nothing.
            val root = inflater.inflate(R.layout.ul__layout_unlock_red_pack_plus, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): UnlockRedPackPlusBinding = UnlockRedPackPlusBinding(null, view)
    }
}
