/*
 * Groups three optional reflected Method handles in CallerMethods; EMPTY has all three null, and
 * cachedMethods starts null until assigned.
 */
package app.reflect.frame

import java.lang.reflect.Method

object CallerReflection {
    @JvmField
    val EMPTY: CallerMethods = CallerMethods(null, null, null)
    @JvmField
    var cachedMethods: CallerMethods? = null

    class CallerMethods(
        @JvmField val callerFrameMethod: Method?,
        @JvmField val callerClassMethod: Method?,
        @JvmField val stackTraceMethod: Method?
    )
}
