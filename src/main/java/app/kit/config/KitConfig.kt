package app.kit.config

class KitConfig {

    val settings by lazy { KitSettings.current }

    companion object {
        val instance by lazy { KitConfig() }
    }
}
