package app.parcel.model

/** A frame range [x, y] of a scene's animation. */
data class Coordinate(val x: Int, val y: Int)
