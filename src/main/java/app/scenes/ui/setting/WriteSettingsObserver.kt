/*
 * Turns a stream of Resource values into the result of a suspended call. A Success resumes the
 * continuation with a boolean, which is rechecked against the system-settings write permission
 * when false. A Loading value posts an error resource to the fragment's view model, and an Error
 * value does nothing, so the continuation stays suspended.
 */
package app.scenes.ui.setting

import android.os.Build
import android.provider.Settings
import androidx.lifecycle.Observer
import app.base.core.di.component.holder.AppComponentHolder
import lib.strings.StringDecoder
import app.result.Resource
import com.vellafen.peldenia.ui.scenes.model.ap.WifiApFragment
import java.util.Objects
import kotlin.coroutines.Continuation

class WriteSettingsObserver<T>(private val fragment: WifiApFragment, private val continuation: Continuation<Boolean?>) : Observer<T> {
    override fun onChanged(t: T) {
        if (t is Resource.Success<*>) {
            // The !! throws if a Success carries null data.
            var b = (t as Resource.Success<Boolean>).data!!
            // A false result can still become true when the app is currently allowed to write
            // system settings.
            if (!b) {
                Objects.requireNonNull(WifiApFragment.requireViewModel(fragment))
                // Before API 23 modifying system settings needs no runtime grant
                b = if (Build.VERSION.SDK_INT >= 23) {
                    Settings.System.canWrite(AppComponentHolder.baseAppComponent.getContext())
                } else {
                    true
                }
            }
            continuation.resumeWith(Result.success(b))
        } else if (t is Resource.Loading<*>) {
            // This branch does not resume the continuation; it only writes an error with a decoded
            // message to apListState.
            WifiApFragment.requireViewModel(fragment).apListState.setValue(Resource.Error(StringDecoder.decode(byteArrayOf(), 16), null))
        } else if (t is Resource.Error<*>) {

        }
    }
}
