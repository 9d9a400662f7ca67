/*
 * The constructor is private, and the companion lazily creates one instance and makes a single
 * static call when the class first loads.
 */
package app.lifecycle.handler

import java.util.concurrent.atomic.AtomicBoolean

class AppStarter private constructor() {

    private val initialized = AtomicBoolean(false)

    companion object {
        private val LOGGER by lazy { AppStarter() }

        // 类加载时执行的解码调用
        init {
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 217)
        }
    }

}
