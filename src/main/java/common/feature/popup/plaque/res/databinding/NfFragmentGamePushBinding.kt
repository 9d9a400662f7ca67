/*
 * Wraps the root of the inflated nf_fragment_game_push layout in a ViewDataBinding that has no
 * binding component and no observed fields. inflate goes through bind, which only wraps the view
 * it is given.
 */
package common.feature.popup.plaque.res.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout nf_fragment_game_push: the plaque page, behind the ad dialogs that it shows one after another. */
class NfFragmentGamePushBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NfFragmentGamePushBinding {
            // The view is inflated unattached and added afterwards, so it still gets the parent's
            // layout params. A null parent leaves the view unattached.
            val root = inflater.inflate(R.layout.nf_fragment_game_push, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): NfFragmentGamePushBinding = NfFragmentGamePushBinding(view)
    }
}
