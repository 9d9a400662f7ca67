/*
 * Error handler for the config read. It falls back to a default PageConfig, so pageSize becomes 50
 * and loading true, posts a message with that size, and logs the error.
 */
package app.ui.award

import app.model.config.PageConfig
import app.text.StringHelper
import strings.cipher.StringCipher
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(@JvmField val viewModel: AwardViewModel) : Consumer<Throwable> {
    @Throws(Throwable::class)
    override fun accept(value: Throwable) {
        viewModel.config = PageConfig()
        viewModel.pageSize = AwardViewModel.requireConfig(viewModel).pageCount
        viewModel.loading.value = AwardViewModel.requireConfig(viewModel).enabled
        viewModel.message.value = StringHelper.decode(byteArrayOf(), 232) + viewModel.pageSize + ""
        // If value.message is null, string concatenation appends the text null.
        AwardViewModel.getLogger(viewModel).logMessage(StringCipher.decode(byteArrayOf(), 168) + value.message)
    }
}
