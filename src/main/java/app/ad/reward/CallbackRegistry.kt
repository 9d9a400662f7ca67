/*
 * Open base class that implements AdStatusNotifier, with an empty companion object.
 */
package app.ad.reward

open class CallbackRegistry : AdStatusNotifier {
    companion object
}
