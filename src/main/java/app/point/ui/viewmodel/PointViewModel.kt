package app.point.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.parcel.model.TypeTag
import app.security.check.ServiceHolder
import app.ui.base3.EventViewModel
import kotlinx.coroutines.launch

class PointViewModel : EventViewModel() {
    val lazyMenuSource = lazy { ServiceHolder() }
    val menuList = MutableLiveData<List<TypeTag>>()
    var menuListLiveData: MutableLiveData<List<TypeTag>> = menuList

    // The points list and its loading under the names that the points page uses: the missing permissions
    val pointList: MutableLiveData<List<TypeTag>>
        get() = menuList

    fun loadPoint() {
        viewModelScope.launch {
            menuList.value = lazyMenuSource.value.lazyService.value.getMissingPermissions()
        }
    }
}
