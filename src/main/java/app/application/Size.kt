/*
 * Mutable holder for scale, width and height, each starting at zero.
 */
package app.application

class Size {
    @JvmField
    public var scale: Float = 0f
    @JvmField
    public var width: Int = 0
    @JvmField
    public var height: Int = 0
}
