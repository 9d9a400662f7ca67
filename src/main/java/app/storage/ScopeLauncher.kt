package app.storage

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ScopeLauncher {
    private val scope by lazy { MainScope() }

    val instance: ScopeLauncher
        get() = this

    @JvmStatic
    fun <T> launch(block: suspend () -> T): Job {
        return scope.launch {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
