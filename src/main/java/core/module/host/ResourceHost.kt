/*
 * The base for feature hosts; a subclass overrides isEnabled to switch its feature off.
 */
package core.module.host

/** A feature of the app, which is on unless the feature says otherwise. */
abstract class ResourceHost {
    open fun isEnabled(): Boolean = true
}
