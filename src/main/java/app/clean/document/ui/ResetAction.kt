/*
 * Callback that logs an action event whose second argument depends on the model's position, then
 * sets positionData to 8. Logging comes first, so the event reflects the position before it is
 * overwritten.
 */
package app.clean.document.ui

import app.download.tracking.EventTracker
import app.support.text.codec.cipher.TextCipher
import lib.strings.StringDecoder

class ResetAction(private val owner: CleanDocumentFragment) : () -> Unit {
    override fun invoke() {
        val position = owner.model.position
        val str = StringDecoder.decode(byteArrayOf(), 68)
        val str2 = when (position) {
            2 -> StringDecoder.decode(byteArrayOf(), 1)
            4 -> StringDecoder.decode(byteArrayOf(), 53)
            else -> TextCipher.decode(byteArrayOf(), 155)
        }
        EventTracker.instance.logAction(str, str2)
        owner.model.positionData.value = 8
    }
}
