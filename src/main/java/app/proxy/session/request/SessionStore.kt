/*
 * Keeps the session id in MMKV under one key. Reads return the empty string when no id is stored.
 * A refresh writes a new random id, but only while the network is available.
 */
package app.proxy.session.request

import app.device.NetworkUtils
import com.tencent.mmkv.MMKV
import java.util.UUID

/** The online session of the app: its id kept on the device (MMKV "session_store"), empty while there is none. */
object SessionStore {

    const val emptySession = ""

    /**
     * Opened by id on every access, so MMKV must be initialised before the first call.
     */
    private val store: MMKV
        get() = MMKV.mmkvWithID("session_store")

    @JvmStatic
    fun currentSession(): String = store.decodeString("session", emptySession) ?: emptySession

    /** Starts a new session: a new id replaces the stored one. Offline there is none to start: nothing changes. */
    @JvmStatic
    fun refreshSession() {
        // While offline the old id stays as it is, including an empty one.
        if (!NetworkUtils.isNetworkAvailable) return
        // A random UUID in its 36-character text form replaces the previous id.
        store.encode("session", UUID.randomUUID().toString())
    }
}
