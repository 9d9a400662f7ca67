/*
 * Routes one RxPermissions result to one of three outcomes. A grant reports an event and calls
 * back true. A denial that may be retried stores a flag, reports an event and calls back false. A
 * permanent denial stores a flag, calls back false, reports an event and shows a permission
 * dialog.
 */
package app.device.info

import androidx.fragment.app.FragmentActivity
import app.storage.PreferenceStore
import permission.dialog.PermissionDialogFragment
import app.scenes.lib.common.EventReporter
import app.util.text.codec.bytes.ByteStringDecoder
import com.tbruyelle.rxpermissions3.Permission
import io.reactivex.rxjava3.functions.Consumer
import strings.lookup.EncodedStringLookup

/**
 * Holds the activity only to reach its fragment manager for the dialog.
 */
class ResultHandler<T>(
    private val callback: (Boolean) -> Unit,
    private val activity: FragmentActivity
) : Consumer<Permission> {

    override fun accept(result: Permission) {
        when {
            result.granted -> {
                // 权限已授予
                EventReporter.instance.trackEventWithExtra(
                    EncodedStringLookup.lookup(byteArrayOf(), 13), EncodedStringLookup.lookup(byteArrayOf(), 37)
                )
                callback(true)
            }

            // Checked only after the grant branch; true means the user denied without choosing not
            // to be asked again.
            result.shouldShowRequestPermissionRationale -> {
                // 权限被拒绝，仍可再次请求
                PreferenceStore.putValue(EncodedStringLookup.lookup(byteArrayOf(), 245), true)
                EventReporter.instance.trackEventWithExtra(
                    EncodedStringLookup.lookup(byteArrayOf(), 62), ByteStringDecoder.decode(byteArrayOf(), 80)
                )
                callback(false)
            }

            else -> {
                // 权限被永久拒绝
                PreferenceStore.putValue(ByteStringDecoder.decode(byteArrayOf(), 20), true)
                // The callback runs before the event and the dialog, so the caller learns of the
                // denial even if showing the dialog throws.
                callback(false)
                EventReporter.instance.trackEventWithExtra(
                    EncodedStringLookup.lookup(byteArrayOf(), 80), EncodedStringLookup.lookup(byteArrayOf(), 151)
                )
                // 显示权限提示对话框
                val dialog = PermissionDialogFragment.newInstance(
                    EncodedStringLookup.lookup(byteArrayOf(), 217),
                    EncodedStringLookup.lookup(byteArrayOf(), 50)
                )
                dialog.showPermission(
                    activity.supportFragmentManager,
                    EncodedStringLookup.lookup(byteArrayOf(), 112),
                    activity.toString()
                )
            }
        }
    }
}
