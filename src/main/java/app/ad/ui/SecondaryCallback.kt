package app.ad.ui

/** A module of [SecondaryBinder]'s graph; the graph takes nothing from it. */
class SecondaryCallback
