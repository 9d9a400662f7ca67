package base.app.config

/** The base of the app's config variants. */
open class BaseAppConfig
