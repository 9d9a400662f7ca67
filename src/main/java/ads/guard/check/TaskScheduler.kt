/*
 * A lazily created singleton that looks tasks up by key in a plain HashMap; an unknown key gives
 * null.
 */
package ads.guard.check

/** The background tasks by key; the phone-screen popup asks it for its counting task. */
class TaskScheduler private constructor() {
    private val tasks = HashMap<String, Any>()

    fun findTask(key: String): Any? = tasks[key]

    companion object {
        private val shared by lazy { TaskScheduler() }
        @JvmStatic
        fun getInstance(): TaskScheduler = shared
    }
}
