/*
 * Handles the submit tap by copying the scene parameters, adding one entry, and dispatching a
 * named event with them. It then reports true to the fragment's pending callback and clears it.
 */
package app.scenes.preapk

import android.view.View
import app.debug.cache.EventDispatcher
import app.support.text.codec.cipher.TextCipher

internal class SubmitClickListener(private val fragment: ScenePreApkFragment) : View.OnClickListener {
  override fun onClick(v: View?) {
    val fragment = this.fragment
    // Copied so that the added entry does not change the view model's params.
    val context = fragment.sceneViewModel.params.toMutableMap()
    context[TextCipher.decrypt(byteArrayOf(), 216)] = TextCipher.decrypt(byteArrayOf(), 112)
    // The event name is decoded in place by a chained XOR
    val bytes = byteArrayOf()
    var index = 16
    while (index >= 1) {
      bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
      index--
    }
    bytes[0] = (bytes[0].toInt() xor 144).toByte()
    EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), context)
    fragment.pendingCallback?.onResult(fragment, true)
    fragment.pendingCallback = null
  }
}
