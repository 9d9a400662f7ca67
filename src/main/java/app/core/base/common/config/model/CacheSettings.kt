/*
 * An immutable holder of one ttl value, read back through ttl().
 */
package app.core.base.common.config.model

/** The lock session's cache settings: how long (ms) its config stays fresh. */
class CacheSettings(private val ttl: Long) {
    fun ttl(): Long = ttl
}
