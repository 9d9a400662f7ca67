/*
 * Calls each registered module's shouldShow in map order, discarding the results.
 */
package app.stats.modules

suspend fun ContinuationResumeLambda.showAllModules() {
    modules.values.forEach { it.shouldShow() }
}
