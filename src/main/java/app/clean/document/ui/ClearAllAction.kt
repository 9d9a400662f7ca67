/*
 * Maps the model's tabType to a category id, logs an event with it, and then switches the model's
 * action to mode 1. Tab types 2 and 4 each have their own id, and every other type shares a
 * fallback.
 */
package app.clean.document.ui

import app.download.tracking.EventTracker
import com.vellafen.module.cyleLor.VideoCleanFragment

class ClearAllAction(private val fragment: VideoCleanFragment) : (() -> Unit){
    override fun invoke() {
        val categoryId = when (VideoCleanFragment.requireModel(fragment).tabType) {
            2 -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 1)
            4 -> o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 53)
            else -> ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 155)
        }
        EventTracker.instance.logError(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 200), categoryId)
        VideoCleanFragment.requireModel(fragment).action.setMode(1)
    }
}
