package app.config.model

/**
 * Applies a fetched config through OnlineConfig.applyConfig.
 */
class OnlineConfigInitLambda(val fetchScope: AppConfig) {
    fun invokeSuspend() {
        OnlineConfig.applyConfig(fetchScope)
    }
}
