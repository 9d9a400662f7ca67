/*
 * Keeps a nullable process-wide instance, null until assigned, and builds one-entry event maps
 * under the key "step".
 */
package app.cache

/**
 * The lock screen's session as its steps (the consumers of this package) read it: the running session
 * ([instance]) and the parameters of its events, which name the step that stopped it.
 */
class SessionReceiver {

    /**
     * For step 3 this gives a map of "step" to "3".
     */
    fun eventParams(step: Int): Map<String, String> = mapOf("step" to step.toString())

    companion object {
        @JvmField
        var instance: SessionReceiver? = null
    }
}
