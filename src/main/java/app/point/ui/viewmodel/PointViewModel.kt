package app.point.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.parcel.model.TypeTag
import app.security.check.ServiceHolder
import app.ui.base3.EventViewModel

class PointViewModel : EventViewModel() {
    val lazyMenuSource = lazy { ServiceHolder() }
    val menuList = MutableLiveData<List<TypeTag>>()
    var menuListLiveData: MutableLiveData<List<TypeTag>> = menuList
}
