/*
 * A page whose boolean flag others can set through setFlag.
 */
package app.base.ui

/** A page that keeps a flag its lifecycle handler clears (ServiceLifecycleHandler, once its item is sent). */
interface FlagHost {
    fun setFlag(flag: Boolean)
}
