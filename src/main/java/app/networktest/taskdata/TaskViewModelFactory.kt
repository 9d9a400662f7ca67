/*
 * Creates the ViewModelProvider factory for TaskViewModel; requests for any unrelated class throw
 * IllegalArgumentException.
 */
package app.networktest.taskdata

import androidx.lifecycle.ViewModel
import lib.strings.StringDecoder
import androidx.lifecycle.ViewModelProvider

class TaskViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(cls: Class<T>): T {
        // isAssignableFrom also matches supertypes, so asking for ViewModel itself returns a
        // TaskViewModel.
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
