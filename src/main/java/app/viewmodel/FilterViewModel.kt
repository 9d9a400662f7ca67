/*
 * Holds filter-screen state: a plain position and selected option, plus LiveData for the position,
 * the options and dismiss results. Instances are built through the nested factory.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.model.FeedCard
import app.ui.base3.EventViewModel
import app.model.settings.Result2

class FilterViewModel : EventViewModel() {

    class Factory : ViewModelProvider.Factory {

        /**
         * Ignores cls and always builds a FilterViewModel, cast to T.
         */
        override fun <T : ViewModel> create(cls: Class<T>): T = FilterViewModel() as T

    }

    var position: Int = 0

    var positionData: MutableLiveData<Int> = MutableLiveData()

    var optionsData: MutableLiveData<FeedCard> = MutableLiveData()

    var selectedOption: FeedCard? = null

    var dismissAction: MutableLiveData<Result2> = MutableLiveData()

}
