/*
 * Handles calls on a dynamic proxy: two method names are turned into start and failure callbacks
 * on the wrapped controller. Calls under any other name are looked up again by a mapped name and
 * invoked reflectively.
 */
package app.tethering.control

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import app.util.reflect.names.getNameBy
import strings.cipher.StringCipher
import lib.strings.StringDecoder

class ControllerProxy(val controller: TetheringCallback) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
        when (method.name) {
            // Matches the called method's name against two decoded names; a match calls the
            // callback and returns null without forwarding.
            StringCipher.decode(byteArrayOf(), 233) -> {
                controller.onStarted()
                return null
            }
            StringDecoder.decode(byteArrayOf(), 4) -> {
                controller.onFailed()
                return null
            }
        }
        
        // Forward to the mapped method on the proxy, passing the argument array as a single argument
        try {
            // Looks up the public method with the mapped name and the same parameter types on the
            // proxy's class, then passes the whole argument array to it as a single argument.
            proxy.javaClass.getMethod("${getNameBy(method)}", *method.parameterTypes).invoke(proxy, args)
            return null
        } catch (e: InvocationTargetException) {
            // Unwraps the reflection wrapper so the caller sees the exception thrown by the target
            // method itself.
            throw e.cause!!
        }
    }
}
