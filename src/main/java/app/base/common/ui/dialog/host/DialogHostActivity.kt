package app.base.common.ui.dialog.host

import androidx.appcompat.app.AppCompatActivity

/** The activity that shows a lock screen's page over the phone's lock screen; the page finishes it to close. */
open class DialogHostActivity : AppCompatActivity() {

    /** The parameters of the page's events: the step that sent them. */
    fun eventParams(step: Int): Map<String, String> = mapOf("step" to step.toString())
}
