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
            viewModel.loading.oO0OOoO0(value.enabled)
            viewModel.message.oO0OOoO0(StringHelper.decode(byteArrayOf(), 39) + viewModel.pageSize + "")
            return
        }
        viewModel.config = PageConfig()
        viewModel.pageSize = AwardViewModel.requireConfig(viewModel).pageCount
        viewModel.loading.oO0OOoO0(AwardViewModel.requireConfig(viewModel).enabled)
        viewModel.message.oO0OOoO0(StringCipher.decode(byteArrayOf(), 141) + viewModel.pageSize + "")
    }
}
