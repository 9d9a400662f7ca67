package app.base.core.framework.net.api

/** Answer of the game server stand-in ([ApiClient]) to a save. */
class ApiResponse(val code: Int) {
    companion object {
        const val CODE_SUCCESS = 200
    }
}
