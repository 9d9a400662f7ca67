package app.base.core.framework.net.api

import app.core.data.remote.RemoteStore
import io.reactivex.rxjava3.core.Observable

/**
 * Stand-in for the game server's client (not in the first commit). [saveData] keeps what it is sent on this
 * device (RemoteStore, MMKV) and [fetch] gives back what was saved for a key ("" when nothing was); no canned answers.
 */
object ApiClient {

    fun service(): ApiClient = this

    fun saveData(key: String, json: String): Observable<ApiResponse> = Observable.fromCallable {
        RemoteStore.instance().save(key, json)
        ApiResponse(ApiResponse.CODE_SUCCESS)
    }

    fun fetch(key: String): Observable<String> =
        RemoteStore.instance().fetch(key).map { it.value }.defaultIfEmpty("").toObservable()
}
