/*
 * Declares four yes-or-no queries about an integer feature flag.
 */
package app.core.api

interface Flags {
    fun isEnabled(flag: Int): Boolean

    fun isHidden(flag: Int): Boolean

    fun isBlocked(flag: Int): Boolean

    fun isSupported(flag: Int): Boolean
}
