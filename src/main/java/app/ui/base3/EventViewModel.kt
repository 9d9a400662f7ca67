package app.ui.base3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.LoadingInfo

/**
 * ViewModel 基类
 */
abstract class EventViewModel : ViewModel() {

    // 关闭事件
    val finishEvent: MutableLiveData<Boolean> = MutableLiveData()

    // 加载栏事件
    val loadingEvent: MutableLiveData<LoadingInfo> = MutableLiveData()

}
