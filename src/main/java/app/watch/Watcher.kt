package app.watch

import app.core.common.data.AppConfig

/** The lock-screen news module's settings. */
class Watcher : AppConfig
