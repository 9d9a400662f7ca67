package app.ui.transition

import android.content.Context
import kotlin.Any as ActionPayload

interface LifecycleCallbacks {
    fun onSend(context: Context, payload: ActionPayload)
    fun onShare(context: Context, shareItem: ShareItem?)
    fun onSelect(context: Context, payload: ActionPayload?)
    fun onCancel(context: Context, shareItem: ShareItem?)
    fun onCreate()
    fun onDestroy()
    fun onResume()
    fun onPause()
    fun onFocusChanged(hasFocus: Boolean)
    fun onPreview(context: Context, payload: ActionPayload)
}
