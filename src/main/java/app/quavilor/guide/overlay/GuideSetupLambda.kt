package app.quavilor.guide.overlay

/** The set-up of the module's guide over [parent]'s view. */
class GuideSetupLambda(val parent: GuideAttachLambda)
