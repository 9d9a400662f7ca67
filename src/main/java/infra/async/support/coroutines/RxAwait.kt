package infra.async.support.coroutines

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

/** Suspends until the single answers its value. */
suspend fun <T : Any> Single<T>.awaitValue(): T = await()
