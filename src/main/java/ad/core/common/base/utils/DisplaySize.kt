package ad.core.common.base.utils

/** A display's size in pixels. */
class DisplaySize(@JvmField val width: Int, @JvmField val height: Int)
