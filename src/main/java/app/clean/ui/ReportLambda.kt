/*
 * A callback that, on each call, appends the fragment's resultItems to TaskDispatcher under 4.
 */
package app.clean.ui

import app.dispatch.TaskDispatcher
import com.vellafen.module.tx.TxCleanFragment

class ReportLambda(private val fragment: TxCleanFragment) : Function0<Unit> {
    override fun invoke() {
        TaskDispatcher.instance.appendResults(4, fragment.resultItems)
    }
}
