package app.clean.ui

import app.dispatch.TaskDispatcher
import com.vellafen.module.tx.TxCleanFragment

/**
 * Hands the fragment's items to the dispatcher.
 */
internal class ReportExposureAction(private val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        TaskDispatcher
                .instance
                .appendResults(2, fragment.items)
    }
}
