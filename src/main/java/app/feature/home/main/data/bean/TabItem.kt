package app.feature.home.main.data.bean

/** A weather-card entry: the address of its picture and its title. */
class TabItem(val url: String, val title: String)
