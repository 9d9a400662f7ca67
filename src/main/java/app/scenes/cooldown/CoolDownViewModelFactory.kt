/*
 * Builds CoolDownViewModel for ViewModelProvider; a request for any unrelated class throws
 * IllegalArgumentException.
 */
package app.scenes.cooldown

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.crypto.ByteDecoder

class CoolDownViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself gets a
        // CoolDownViewModel.
        if (modelClass.isAssignableFrom(CoolDownViewModel::class.java)) {
            return CoolDownViewModel() as T
        }
        throw IllegalArgumentException(ByteDecoder.decode(byteArrayOf(), 42))
    }
}
