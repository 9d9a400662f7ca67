package app.scenes.ui.setting

import com.vellafen.peldenia.ui.scenes.model.ap.WifiApFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AdStatusNotifier(
    private val fragment: WifiApFragment,
    private val continuation: Continuation<Boolean>
) {

    suspend operator fun invoke() {
        try {
            WifiApFragment.requireViewModel(fragment).startOp()
        } catch (e: Exception) {
            // Failures are ignored; the caller is resumed with true either way.
        }

        continuation.resume(true)
    }
}
