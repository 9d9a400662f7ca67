/*
 * Click callback that logs a tracking action tagged by the model's mode, then posts 16 to the
 * model's positionData.
 */
package app.clean.document.ui

import app.download.tracking.EventTracker

class DeleteClickAction(private val fragment: CleanDocumentFragment) : () -> Unit {
    override fun invoke() {
        // Modes 2 and 4 each get their own tag; any other mode falls to the else branch.
        val mediaType = when (CleanDocumentFragment.model(fragment).mode) {
            2 -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 1)
            4 -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 53)
            else -> ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 155)
        }
        EventTracker.instance.logAction(
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 189), mediaType)
        CleanDocumentFragment.model(fragment).positionData.value = 16
    }
}
