/*
 * Answers false to every Flags query, whatever number is passed, so nothing counts as blocked,
 * enabled, hidden or supported.
 */
package app.launch.provider.noop

import app.core.api.Flags

internal class NoOpFlags : Flags {
    override fun isBlocked(blocked: Int): Boolean {
        return false
    }

    override fun isEnabled(enabled: Int): Boolean {
        return false
    }

    override fun isHidden(hidden: Int): Boolean {
        return false
    }

    override fun isSupported(supported: Int): Boolean {
        return false
    }
}
