/*
 * Casts the fragment's binding to PlayerDialog and switches it to the empty state; a binding of
 * another type throws ClassCastException.
 */
package app.clean.ui

import android.view.View
import app.cleanup.res.databinding.PlayerDialog
import com.vellafen.module.tx.TxCleanFragment

/**
 * Shows the empty view and hides the content.
 */
internal class ToggleEmptyViewAction(private val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        val delegate = fragment.mBinding as PlayerDialog
        delegate.emptyView.visibility = View.VISIBLE
        delegate.contentView.visibility = View.GONE
    }
}
