/*
 * Success handler for the config read. It stores the loaded PageConfig on the view model, copies
 * its page count into pageSize and its enabled flag into loading, and posts a message ending with
 * the page size.
 */
package app.ui.award

import app.model.config.PageConfig
import app.text.StringHelper
import strings.cipher.StringCipher
import io.reactivex.rxjava3.functions.Consumer

class ConfigConsumer(@JvmField val viewModel: AwardViewModel) : Consumer<PageConfig> {
    @Throws(Throwable::class)
    override fun accept(value: PageConfig) {
        if (value != null) {
            viewModel.config = value
            viewModel.pageSize = value.pageCount
            viewModel.loading.value = value.enabled
            viewModel.message.value = StringHelper.decode(byteArrayOf(), 39) + viewModel.pageSize + ""
            return
        }
        // The fallback uses a default PageConfig, so pageSize becomes 50 and loading becomes true.
        viewModel.config = PageConfig()
        viewModel.pageSize = AwardViewModel.requireConfig(viewModel).pageCount
        viewModel.loading.value = AwardViewModel.requireConfig(viewModel).enabled
        viewModel.message.value = StringCipher.decode(byteArrayOf(), 141) + viewModel.pageSize + ""
    }
}
