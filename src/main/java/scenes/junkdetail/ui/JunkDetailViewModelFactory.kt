/*
 * Creates JunkDetailViewModel instances for a ViewModelProvider and throws
 * IllegalArgumentException for any other requested class.
 */
package scenes.junkdetail.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class JunkDetailViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(c: Class<T>): T {
        return when {
            // Matches when the requested class is JunkDetailViewModel or one of its supertypes.
            c.isAssignableFrom(JunkDetailViewModel::class.java) -> JunkDetailViewModel() as T

            else -> throw IllegalArgumentException(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 20))
        }
    }
}
