/*
 * Stores an integer state, starting at -1, and classifies it through the injected Flags
 * predicates.
 */
package com.tz.gg.appproxy

import app.core.api.Flags
import java.util.concurrent.atomic.AtomicInteger

class AppCfgState(private val stateChecker: Flags) : AtomicInteger(-1) {
    override fun toByte(): Byte = get().toByte()
    override fun toShort(): Short = get().toShort()
    override fun toChar(): Char = get().toChar()

    fun isRunning(): Boolean {
        val i = get()
        with(stateChecker) {
            return isBlocked(i)
        }
    }

    /**
     * Success accepts either of two predicates; each query reads the value once and tests it on
     * its own, so states may overlap.
     */
    fun isSuccess(): Boolean {
        val i = get()
        with(stateChecker) {
            return isSupported(i) || isHidden(i)
        }
    }

    fun isFailure(): Boolean {
        val i = get()
        with(stateChecker) {
            return isEnabled(i)
        }
    }
}
