/*
 * o may be null, so implementers check its type before using it.
 */
package lib.hotspot

/** Receives a result (for the hotspot's write-settings grant, a [RecommendResult]); see app.scenes.ui.setting.Callback. */
interface ResultCallback {
    fun onResult(o: Any?)
}
