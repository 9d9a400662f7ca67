package x.t.fnr

import app.base.common.ui.dialog.host.DialogHostActivity
import app.lock.report.EventState
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean

/** The lock activity: its page's ad load job, its switch, and its events' extras. */
open class FELV : DialogHostActivity() {

    /** The running ad load; cancelled once the ad shows. */
    var loadJob: Job? = null

    /** Whether the page still reacts (off once its ad is clicked). */
    val enabled = AtomicBoolean(true)

    /** The extras of the page's events: the state they are reported in. */
    fun buildExtras(state: EventState): Map<String, Any?> = mapOf("state" to state.name)
}
