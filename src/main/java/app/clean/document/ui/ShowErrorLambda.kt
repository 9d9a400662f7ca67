/*
 * Logs an EventTracker action chosen by the model's resultType, using the same action mapping as
 * the delete-result path but its own category, then posts 512 to resultEvent.
 */
package app.clean.document.ui

import app.download.tracking.EventTracker
import app.util.text.codec.bytes.ByteStringDecoder

class ShowErrorLambda(private val fragment: CleanDocumentFragment) : () -> Unit {
    override operator fun invoke() {
        val resultType = fragment.model.resultType
        val category = ByteStringDecoder.decode(byteArrayOf(), 189)
        val action = when (resultType) {
            2 -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 1)
            4 -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 53)
            else -> ByteStringDecoder.decode(byteArrayOf(), 155)
        }
        EventTracker.Companion.logAction(category, action)
        // The delete-result path posts 1 instead.
        fragment.model.resultEvent.postValue(512)
    }
}
