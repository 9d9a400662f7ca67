package com.tz.gg.appproxy

import app.core.api.Flags
import java.util.concurrent.atomic.AtomicInteger

class AppCfgState(private val stateChecker: Flags) : AtomicInteger(-1) {
    fun isRunning(): Boolean {
        val i = get()
        with(stateChecker) {
            return i.isBlocked()
        }
    }

    fun isSuccess(): Boolean {
        val i = get()
        with(stateChecker) {
            return i.isSupported() || i.isHidden()
        }
    }

    fun isFailure(): Boolean {
        val i = get()
        with(stateChecker) {
            return i.isEnabled()
        }
    }
}
