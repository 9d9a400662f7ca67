package app.networktest.taskdata

import common.lifecycle.BaseWebController
import common.lifecycle.ViewModelFactoryApi

class TaskViewModelFactory : ViewModelFactoryApi.Factory {
    override fun <T : BaseWebController?> create(cls: Class<T>): T {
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
