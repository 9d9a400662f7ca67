package app.lib.shared.core.util.log

/** The app's log under its other name. */
typealias AppLog = app.core.log.AppLogger
