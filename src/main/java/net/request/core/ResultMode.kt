/*
 * A single constant; awaitResult only puts it into its empty-body message.
 */
package net.request.core

/** Which answer [awaitResult] takes: FIRST, the call's first one (no retry). */
enum class ResultMode {
    FIRST
}
