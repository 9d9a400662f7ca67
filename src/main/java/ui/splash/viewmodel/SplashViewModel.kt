/*
 * Holds splash progress as LiveData, plus an optional job that onCleared cancels.
 */
package ui.splash.viewmodel

import app.ui.base3.EventViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job

class SplashViewModel : EventViewModel() {

    var job: Job? = null

    val progress: MutableLiveData<Float> = MutableLiveData()

    override fun onCleared() {
        job?.cancel()
    }
}
