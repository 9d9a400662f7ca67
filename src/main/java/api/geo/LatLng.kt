package api.geo

/** A point by latitude and longitude. */
data class LatLng(val latitude: Double, val longitude: Double)
