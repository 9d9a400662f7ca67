/*
 * Lazily built singleton that exposes the current kit settings and their view section.
 */
package app.kit.config

class KitConfig {

    val settings by lazy { KitSettings.current }
    val view get() = settings.view

    companion object {
        val instance by lazy { KitConfig() }
    }
}
