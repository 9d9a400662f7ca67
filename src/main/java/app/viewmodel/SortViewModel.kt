/*
 * Holds sort-screen state: LiveData of Metrics for observers and a default Metrics instance.
 * Instances are built through the nested factory.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base3.EventViewModel
import app.model.settings.Metrics
import lib.strings.StringDecoder

class SortViewModel : EventViewModel() {

    class Factory : ViewModelProvider.Factory {

        /**
         * Ignores cls and always builds a SortViewModel, cast to T.
         */
        override fun <T : ViewModel> create(cls: Class<T>): T = SortViewModel() as T

    }

    var items: MutableLiveData<Metrics> = MutableLiveData()

    var defaultOption = Metrics()

    companion object {
        init {
            // Decoded once when the class loads; the value is not kept.
            StringDecoder.decode(byteArrayOf(), 13)
        }
    }

}
