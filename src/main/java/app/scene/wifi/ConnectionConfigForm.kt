package app.scene.wifi

import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate

/** The named form that the power-saving and cooling scenes call [ConnectionConfig] in. */
fun ConnectionConfig(permission: String, tag: String, route: Coordinate?, menuRange: Coordinate?, widgetSpan: Coordinate?) =
    ConnectionConfig(label = permission, detail = tag, first = route, second = menuRange, third = widgetSpan)
