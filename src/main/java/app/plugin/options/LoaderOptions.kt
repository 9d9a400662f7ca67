/*
 * Bundles the launcher's settings, with defaults for every field.
 */
package app.plugin.options

import java.util.concurrent.Callable

/** What the launcher runs with; an application's delegate makes them (createLoaderOptions). */
data class LoaderOptions(
    /** Debug output of the loader's log. */
    val isDebugLogger: Boolean = false,
    /** The launcher's icons (two drawable ids). */
    val launchIcon: IntPair? = null,
    /** Gives the launcher's page: the activity that the app starts with. */
    val launchPage: Callable<Class<*>>? = null,
    /** Whether the launcher offers app updates. */
    val showUpdate: Boolean = false,
    val conSetting: ContextSettings? = null,
) {
    /**
     * Calls the Callable on every call without caching; a null launchPage gives null, and anything
     * call() throws propagates.
     */
    fun launchPageClass(): Class<*>? = launchPage?.call()
}
