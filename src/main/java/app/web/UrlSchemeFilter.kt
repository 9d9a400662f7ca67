package app.web

import android.net.Uri
import androidx.core.util.Consumer

/**
 * Sorts the addresses that a web page opens: [check] passes each address that parses to [listener]
 * and answers 0 (no scheme), 1 (a web address, http or https) or 2 (another scheme, e.g. an app's);
 * [filter] says whether an address may load in the page (web addresses only).
 */
class UrlSchemeFilter(private val listener: Consumer<Uri>) {

    fun filter(uri: Uri?): Boolean {
        // A null uri, or one without a scheme, is refused.
        val scheme = uri?.scheme?.lowercase() ?: return false
        return scheme == "http" || scheme == "https"
    }

    fun check(url: String): Int {
        val uri = try {
            Uri.parse(url)
        } catch (_: Exception) {
            null
        }
        // Unparsable or scheme-less addresses, such as "/page", return 0 before the listener is
        // called.
        if (uri?.scheme.isNullOrEmpty()) return 0
        listener.accept(uri)
        return if (filter(uri)) 1 else 2
    }
}
