package app.base.common.settings.model

import java.util.concurrent.Callable

/** What an application's start-up is set up with. */
open class StartupSettings(
    /** Gives the name that the start-up registers under. */
    val nameSupplier: Callable<*>,
    /** Verbose logging during the start. */
    val verbose: Boolean = false,
)
