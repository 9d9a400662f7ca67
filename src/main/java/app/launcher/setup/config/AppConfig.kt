package app.launcher.setup.config

import app.base.common.settings.model.StartupSettings
import java.util.concurrent.Callable

/** The launcher's start-up settings, as an application's delegate gives them. */
open class AppConfig(
    nameSupplier: Callable<*>,
    verbose: Boolean = false,
) : StartupSettings(nameSupplier, verbose)
