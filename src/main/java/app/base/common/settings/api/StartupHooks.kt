package app.base.common.settings.api

/**
 * The start-up steps that an application delegate implements; the delegate runs them while the application
 * attaches its base context: first [configure], then [initialize].
 */
interface StartupHooks {

    /** Registers the start-up's settings. */
    fun configure()

    /** Sets up what the rest of the start needs (logging, error reporting). */
    fun initialize()
}
