package support.lifecycle

import androidx.lifecycle.Observer

/** An observer of live data of any value type (the page casts what it gets). */
interface LiveDataObserver : Observer<Any?>
