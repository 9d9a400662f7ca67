package app.autostart.vendor

import app.settings.launcher.DefaultSettingsOpener

/** A phone maker's settings opener; its own pages' names are hidden strings the first commit lacks, so it opens the default ones. */
class AutostartIntentsFallback : DefaultSettingsOpener()
