package app.ad.ui

/** A module of [ConfigBinder]'s graph; the graph takes nothing from it. */
class ConfigCallback
