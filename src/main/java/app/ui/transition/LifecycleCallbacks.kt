/*
 * Declares the callbacks for sending, sharing, selecting, cancelling and previewing payloads, plus
 * lifecycle and focus events; onShare and onCancel accept a null ShareItem.
 */
package app.ui.transition

import android.content.Context
import kotlin.Any

interface LifecycleCallbacks {
    fun onSend(context: Context, payload: Any)
    fun onShare(context: Context, shareItem: ShareItem?)
    fun onSelect(context: Context, payload: Any?)
    fun onCancel(context: Context, shareItem: ShareItem?)
    fun onCreate()
    fun onDestroy()
    fun onResume()
    fun onPause()
    fun onFocusChanged(hasFocus: Boolean)
    fun onPreview(context: Context, payload: Any)
}
