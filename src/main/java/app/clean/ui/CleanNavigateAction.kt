/*
 * Handles a chosen TypedValue2 for TxCleanFragment. It passes the option to SceneFormatter, then
 * routes through ARouter with the value's type and the fragment's mode as int extras. It then logs
 * a screen event whose id depends on the type and whose category depends on the mode.
 */
package app.clean.ui

import com.foundation.base.app.ui.scene.SceneFormatter
import app.model.settings.TypedValue2
import app.download.tracking.EventTracker
import com.alibaba.android.arouter.launcher.ARouter
import app.util.text.codec.core.Decoder
import com.vellafen.module.tx.TxCleanFragment
import codec.text.TextDecoder

/**
 * Reports the chosen option, opens the page for its type and logs an event for types 2 to 4.
 */
internal class CleanNavigateAction(private val fragment: TxCleanFragment) : (TypedValue2) -> Unit {
    override fun invoke(value: TypedValue2) {
        val sceneFormatter = SceneFormatter.getInstance()
        // option is asserted non-null, so a null option throws NullPointerException before the
        // formatter, the navigation or any event runs.
        val parameter = value.option!!
        val pageName = TextDecoder.decode(byteArrayOf(), 44)
        sceneFormatter.format(pageName, parameter)
        // Navigation
        ARouter.getInstance()
                .build(TextDecoder.decode(byteArrayOf(), 227))
                .withInt(TextDecoder.decode(byteArrayOf(), 249), value.type)
                .withInt(Decoder.courseTitle1(byteArrayOf(), 13), fragment.mode)
                .navigation()
        // Types other than 2, 3 and 4 fall through with no event. The three branches differ only
        // in the event id; the category choice is the same in each.
        when (value.type) {
            3 -> {
                val event_id = Decoder.courseTitle1(byteArrayOf(), 216)
                // Mode 2 and mode 4 each get their own category, and every other mode shares the
                // fallback category.
                val category = when (fragment.mode) {
                    2 -> TextDecoder.decode(byteArrayOf(), 1)
                    4 -> TextDecoder.decode(byteArrayOf(), 53)
                    else -> Decoder.courseTitle1(byteArrayOf(), 155)
                }
                EventTracker.logScreen(event_id, category)
            }
            2 -> {
                val event_id = Decoder.courseTitle1(byteArrayOf(), 54)
                val category = when (fragment.mode) {
                    2 -> TextDecoder.decode(byteArrayOf(), 1)
                    4 -> TextDecoder.decode(byteArrayOf(), 53)
                    else -> Decoder.courseTitle1(byteArrayOf(), 155)
                }
                EventTracker.logScreen(event_id, category)
            }
            4 -> {
                val event_id = Decoder.courseTitle1(byteArrayOf(), 175)
                val category = when (fragment.mode) {
                    2 -> TextDecoder.decode(byteArrayOf(), 1)
                    4 -> TextDecoder.decode(byteArrayOf(), 53)
                    else -> Decoder.courseTitle1(byteArrayOf(), 155)
                }
                EventTracker.logScreen(event_id, category)
            }
        }
    }
}
