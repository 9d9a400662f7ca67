package app.core.base.framework.kit.intercept

/** The kinds of route interceptors the app's tool providers implement. */
object InterceptorRegistry {
    /** A route interceptor. */
    interface Interceptor
}
