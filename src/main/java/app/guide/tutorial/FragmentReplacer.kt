/*
 * When run, this Runnable replaces whatever fills the host activity's root content view with a new
 * EmptyScreenFragment. The swap uses custom enter and exit animations and is tagged with a decoded
 * string.
 */
package app.guide.tutorial

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.base.common.ui.dialog.host.DialogHostActivity as ResourceHost
import strings.lookup.EncodedStringLookup

class FragmentReplacer(@JvmField val fragment: ResourceHost) : Runnable {
    override fun run() {
        val fragmentManager: FragmentManager = fragment.supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // The animations must be set before replace, because they apply only to operations added
        // after this call.
        fragmentTransaction.setCustomAnimations(app.ad.ui.AnimationResources.fragment_replace_in_anim, app.ad.ui.AnimationResources.fragment_replace_out_anim)
        fragmentTransaction.replace(
            android.R.id.content,
            app.feature.emptyscreen.view.EmptyScreenFragment(),
            EncodedStringLookup.decode(byteArrayOf(), 112)
        )
        // commit schedules the transaction to run later, and it throws if the host activity has
        // already saved its state.
        fragmentTransaction.commit()
    }
}
