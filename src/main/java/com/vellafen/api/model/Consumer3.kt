/*
 * Only the third value may be null in accept.
 */
package com.vellafen.api.model

/** Takes three values at once, e.g. a run's step count, the finished step's index and its result. */
interface Consumer3<T1, T2, T3> {
    fun accept(t1: T1, t2: T2, t3: T3?)
}
