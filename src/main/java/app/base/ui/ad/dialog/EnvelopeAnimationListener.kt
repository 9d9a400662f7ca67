package app.base.ui.ad.dialog

/** Marks an activity that shows an ad when the app comes back from the background. */
interface EnvelopeAnimationListener
