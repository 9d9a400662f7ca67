/*
 * Maps strings to registered names by substring. register stores pattern-to-name pairs, and
 * dispatch passes the callback the name of the first stored key found inside the url, or "" when
 * none matches.
 */
package app.routing

import app.core.log.AppLogger
import app.util.text.codec.bytes.ByteStringDecoder
import strings.cipher.StringCipher

/**
 * 应用内路由器。
 * 按子串匹配将给定字符串映射到已注册的名称。
 */
class Router {

    companion object {
        /**
         * One shared Router, created under a lock on first access.
         */
        val instance: Router by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Router() }
    }

    private val routes = HashMap<String, String>()

    /**
     * 注册路由规则，返回共享实例
     */
    @Synchronized
    fun register(pattern: String, name: String): Router {
        routes[pattern] = name
        logger.debug(StringCipher.decode(byteArrayOf(), 125) + routes)
        return instance
    }

    /**
     * 解析并路由给定地址
     */
    fun dispatch(url: String, callback: (String) -> Unit) {
        // HashMap iteration order is unspecified, so if the url contains several patterns, which
        // name wins does not follow registration order.
        val matchedName = routes.keys.firstOrNull { url.contains(it) }?.let {
            routes[it] ?: ""
        } ?: ""

        if (matchedName.isNotEmpty()) {
            logger.debug(url + ByteStringDecoder.decode(byteArrayOf(), 99) + matchedName)
            callback(matchedName)
        } else {
            logger.warn(url + ByteStringDecoder.decode(byteArrayOf(), 128))
            // The callback runs on both paths, and an empty string signals that no pattern
            // matched.
            callback("")
        }
    }

    private val logger get() = AppLogger.getLogger(ByteStringDecoder.decode(byteArrayOf(), 8))
}
