package app.core.ext.android.lifecycle.obscure

import androidx.lifecycle.Lifecycle
import app.lifecycle.obscure.ObscureLifecycleObserver
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper

/** Adds [observer] to this lifecycle. */
fun Lifecycle.addObscureObserver(observer: ObscureLifecycleObserver) =
    addObserver(ObscureDefaultLifecycleObserverWrapper(observer))
