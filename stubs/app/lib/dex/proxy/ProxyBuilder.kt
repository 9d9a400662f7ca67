/*
 * Stands in for dexmaker's ProxyBuilder (com.android.dx.stock.ProxyBuilder), which writes a subclass as dex
 * code at run time: the JVM here can't load dex, so interfaces get a java.lang.reflect.Proxy and classes none.
 */
package app.lib.dex.proxy

import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

class ProxyBuilder(private val baseClass: Class<*>?) {

    /** Folder for the generated dex code. */
    var dexCache: File? = null

    var handler: InvocationHandler? = null

    fun build(): Any {
        val type = baseClass ?: throw IllegalArgumentException("no class to proxy")
        val invocationHandler = handler ?: throw IllegalArgumentException("handler == null")
        if (!type.isInterface) throw UnsupportedOperationException("class proxies need dex generation: " + type.name)
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type), invocationHandler)
    }
}
