/*
 * Decides whether the app may go on with access to a storage path and answers through a callback.
 * requestUriAccess first checks a stored flag, but only once AppProxy reports started. It then
 * checks for a persisted read grant through hasPersistedUriPermission, which uses
 * isAndroid11OrLater. If neither holds, it routes to a screen with the path and reports false.
 */
package app.settings.permission

import android.content.Context
import android.os.Build

import strings.cipher.StringCipher
import com.alibaba.android.arouter.launcher.ARouter
import app.debug.cache.AppProxy
import app.storage.PreferenceStore
import codec.text.TextDecoder

fun requestUriAccess(context: Context, path: String, callback: (granted: Boolean) -> Unit) {
    val isStarted = AppProxy.instance.isStarted
    if (isStarted && PreferenceStore.instance.getBoolean(StringCipher.decode(byteArrayOf(), 153), false)) {
        callback(true)
    } else if (hasPersistedUriPermission(context)) {
        callback(true)
    } else {
        ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 51))
            .withString(StringCipher.decode(byteArrayOf(), 228), path)
            .navigation()
        // The callback gets false as soon as navigation starts, not after the user acts on that
        // screen, so callers must check again later.
        callback(false)
    }
}

// Below Android 11 no persisted grant is required.
fun hasPersistedUriPermission(context: Context): Boolean {
    var permission = true
    if (isAndroid11OrLater()) {
        permission = false;
        try {
            val contentResolver = context.contentResolver
            val list = contentResolver.persistedUriPermissions
            for (uriPermission in list) {
                // Only a read grant whose URI string matches exactly counts, so a write-only grant
                // does not.
                if (uriPermission.isReadPermission
                    && uriPermission.uri.toString() == StringCipher.decode(
                        byteArrayOf(),
                        153
                    )
                ) {
                    permission = true;
                    break;
                }
            }
        } catch (t: Exception) {
            // An exception leaves permission false, so a failed query reads as no grant.
            t.printStackTrace()
        }
    }
    return permission
}

fun isAndroid11OrLater(): Boolean {
    return Build.VERSION.SDK_INT >= 30
}
