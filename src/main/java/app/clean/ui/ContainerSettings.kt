package app.clean.ui

import app.cleanup.header.ui.JunkCleanupContainer
import app.model.settings.ConnectionSettings

/** The junk list's names of its groups, as the clean page's observer reads them. */
val JunkCleanupContainer.settings: ConnectionSettings?
    get() = headerItem
