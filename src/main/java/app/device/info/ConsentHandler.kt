/*
 * Turns the outcome of a runtime permission request into a boolean callback, recording an
 * analytics event for each of three outcomes. As an RxJava Consumer it receives each emitted
 * Permission. A granted permission reports true. A denial where a rationale should be shown, and a
 * denial where none should be, both store a preference flag and report false. Only the second kind
 * of denial also shows a dialog through the activity's support fragment manager.
 */
package app.device.info

import androidx.fragment.app.FragmentActivity
import app.scenes.lib.common.EventReporter
import app.storage.PreferenceStore
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup
import io.reactivex.functions.Consumer
import com.tbruyelle.rxpermissions3.Permission
import permission.dialog.PermissionDialogFragment

class ConsentHandler<T> (@JvmField val callback: (Boolean) -> Unit, @JvmField val activity: FragmentActivity
) : Consumer<T?> {

    override fun accept(t: T?) {
        // The cast throws if t is null or is not a Permission, so this consumer only works when
        // subscribed to a stream of Permission values.
        val result = t as Permission
        if (result.granted) {
            EventReporter.instance.trackEventWithExtra(
                ByteStringDecoder.decode(byteArrayOf(), 147),
                ByteStringDecoder.decode(byteArrayOf(), 186)
            )
            callback.invoke(true)
        } else if (result.shouldShowRequestPermissionRationale) {
            // The preference flag is written before the event is tracked and the callback runs, so
            // code reacting to false can already read it.
            PreferenceStore.putValue(ByteStringDecoder.decode(byteArrayOf(), 207), true)
            EventReporter.instance.trackEventWithExtra(
                EncodedStringLookup.lookup(byteArrayOf(), 153),
                EncodedStringLookup.lookup(byteArrayOf(), 145)
            )
            callback.invoke(false)
        } else {
            PreferenceStore.putValue(EncodedStringLookup.lookup(byteArrayOf(), 16), true)
            EventReporter.instance.trackEventWithExtra(
                EncodedStringLookup.lookup(byteArrayOf(), 18),
                EncodedStringLookup.lookup(byteArrayOf(), 4)
            )
            // The callback gets false before the dialog is built, so the caller learns of the
            // denial even if showing the dialog fails.
            callback.invoke(false)
            val dialogFragment = PermissionDialogFragment.newInstance(
                ByteStringDecoder.decode(byteArrayOf(), 164),
                ByteStringDecoder.decode(byteArrayOf(), 11)
            )
            val supportFragmentManager = activity.getSupportFragmentManager()
            dialogFragment.showPermission(
                supportFragmentManager,
                ByteStringDecoder.decode(byteArrayOf(), 164),
                activity.toString()
            )
        }
    }
}
