/*
 * A shorthand that registers observer on the lifecycle through addObserver.
 */
package com.toolkit.android.arch.lifecycle.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

fun Lifecycle.addLifecycleObserver(observer: LifecycleObserver) = addObserver(observer)
