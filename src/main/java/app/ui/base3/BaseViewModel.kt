/*
 * ViewModel base that adds a second finish and loading event pair and a lazy handle on the
 * androidx viewModelScope.
 */
package app.ui.base3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope as scope
import app.data.LoadingInfo
import kotlinx.coroutines.CoroutineScope

/**
 * ViewModel 基类
 */
abstract class BaseViewModel : EventViewModel() {// 延迟获取的 viewModelScope
    /**
     * The scope is resolved on the first read of value.
     */
    val viewModelScope: Lazy<CoroutineScope> = lazy { scope }

    // 关闭事件
    val finishEvent2: MutableLiveData<Boolean> = MutableLiveData()

    // 加载栏事件
    val loadingEvent2: MutableLiveData<LoadingInfo> = MutableLiveData()
}
