/*
 * Mirrors the six lifecycle events, each passing its owner, and gives none of them a default, so
 * implementers must write all six.
 */
package app.lifecycle.obscure

import androidx.lifecycle.LifecycleOwner

/** The lifecycle callbacks of an owner, each one to be implemented. */
interface ObscureLifecycleObserver {
    fun onCreate(owner: LifecycleOwner)
    fun onStart(owner: LifecycleOwner)
    fun onResume(owner: LifecycleOwner)
    fun onPause(owner: LifecycleOwner)
    fun onStop(owner: LifecycleOwner)
    fun onDestroy(owner: LifecycleOwner)
}
