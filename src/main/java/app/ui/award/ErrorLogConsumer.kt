/*
 * Error handler that only logs the throwable's message under the AwardViewModel logger name and
 * changes no view model state.
 */
package app.ui.award

import app.text.StringHelper
import io.reactivex.rxjava3.functions.Consumer

class ErrorLogConsumer(@JvmField val viewModel: AwardViewModel) : Consumer<Throwable> {
    @Throws(Throwable::class)
    override fun accept(value: Throwable) {
        AwardViewModel.getLogger(viewModel).logMessage(StringHelper.decode(byteArrayOf(), 122) + value.message)
    }
}
