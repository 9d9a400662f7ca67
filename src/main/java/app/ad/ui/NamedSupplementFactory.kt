package app.ad.ui

/** A [SupplementFactory] for the named channel. */
class NamedSupplementFactory(val name: String) : SupplementFactory()
