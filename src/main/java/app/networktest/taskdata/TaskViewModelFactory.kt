package app.networktest.taskdata

import androidx.lifecycle.ViewModel as BaseWebController
import lib.strings.StringDecoder
import androidx.lifecycle.ViewModelProvider as ViewModelFactoryApi

class TaskViewModelFactory : ViewModelFactoryApi.Factory {
    override fun <T : BaseWebController> create(cls: Class<T>): T {
        if (cls.isAssignableFrom(TaskViewModel::class.java)) {
            return TaskViewModel() as T
        }
        throw IllegalArgumentException(
            StringDecoder.EncodedStringLookup.decode(
                byteArrayOf(),
                180
            )
        )
    }
}
