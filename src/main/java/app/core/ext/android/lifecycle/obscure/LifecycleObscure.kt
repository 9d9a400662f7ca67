package app.core.ext.android.lifecycle.obscure

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle

/** Adds an observer of the lifecycle's events. */
fun Lifecycle.addObscureObserver(observer: DefaultLifecycleObserver) = addObserver(observer)
