package app.ui.action

/** What an action sends, previews or selects, handed to the page's [app.ui.transition.LifecycleCallbacks]. */
open class ActionPayload
