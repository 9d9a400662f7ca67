/*
 * Forwards two property names to UpdateInfo's own getters and setter.
 */
package app.parcel.model

/** [UpdateInfo]'s type and update time under the property names that its callers use. */
val UpdateInfo.type: Int
    get() = getType()

var UpdateInfo.updated: Long
    get() = getUpdated()
    set(value) = setUpdated(value)
