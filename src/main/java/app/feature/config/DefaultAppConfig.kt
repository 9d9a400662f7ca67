package app.feature.config

import app.base.core.di.component.holder.AppComponentHolder
import app.launcher.setup.config.AppConfig
import java.util.concurrent.Callable

/** The app's start-up settings: registered under the app's package name, no verbose start-up logging. */
class DefaultAppConfig : AppConfig(
    nameSupplier = Callable { AppComponentHolder.baseAppComponent.application().packageName },
    verbose = false,
)
