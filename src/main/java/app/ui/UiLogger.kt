package app.ui

import app.log.Logger

/** The logger of the app's pages. */
object UiLogger : Logger("UiLogger")
