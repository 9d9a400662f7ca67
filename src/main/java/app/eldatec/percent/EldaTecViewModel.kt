package app.eldatec.percent

import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import app.device.launchScoped
import app.security.check.CheckerHolder
import app.text.ByteCipher
import app.ui.base3.EventViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class EldaTecViewModel(
    val stateHolder: CheckerHolder
) : EventViewModel() {

    var adLoadEnded: Boolean = false
    var checkJob: Job? = null
    var adLoadJob: Job? = null
    val progress: MutableLiveData<Float> = MutableLiveData()

    companion object {
        init {
            ByteCipher.decode(byteArrayOf(), 24)
        }
    }

    // Polls every 100 ms until the ad load has ended; false if the timeout runs out first.
    suspend fun waitAdLoadEnd(timeoutMs: Long): Boolean {
        return withTimeoutOrNull(timeoutMs) {
            while (!adLoadEnded) {
                delay(0x64.toLong())
            }
            true
        } ?: false
    }

    // Runs the boost (runStartCheck) in the model's scope; [onDone] gets true once it is through.
    fun startProgress(onDone: Consumer<Boolean>) {
        launchScoped { runStartCheck(this@EldaTecViewModel, onDone) }
    }

    override fun onCleared() {
        adLoadJob?.cancel()
        checkJob?.cancel()
    }
}
