package app.game.scratch.data.viewmodel

import app.base.core.framework.net.api.ApiResponse
import io.reactivex.rxjava3.functions.Consumer

/** The record is saved: the scratch is over. */
class RecordSaveConsumer(private val viewModel: ScratchersViewModel) : Consumer<ApiResponse> {
    override fun accept(response: ApiResponse) {
        viewModel.scratching.value = false
    }
}
