/*
 * On a successful save, sets ready to false and ignores the response; setting the value requires
 * the main thread.
 */
package app.game.scratch.data.viewmodel

import app.base.core.framework.net.api.ApiResponse
import app.ui.award.AwardViewModel
import io.reactivex.rxjava3.functions.Consumer

/** The record is saved: the scratch that the page marked under way ([AwardViewModel.ready]) is over. */
class RecordSaveConsumer(private val viewModel: AwardViewModel) : Consumer<ApiResponse> {
    override fun accept(response: ApiResponse) {
        viewModel.ready.value = false
    }
}
