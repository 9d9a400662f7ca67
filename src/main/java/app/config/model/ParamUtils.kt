/*
 * Builds a URI that holds only a query, keeping pairs in order with duplicates; ("a","1"),("b","x
 * y") gives "?a=1&b=x%20y".
 */
package app.config.model

import android.net.Uri

/** The config request's parameters. */
object ParamUtils {
    fun newPairList(): MutableList<Pair<String, String>> = ArrayList()

    /** The parameters as the request's query ("?k=v&..."), encoded. */
    fun toParamMap(params: List<Pair<String, String>>): String {
        val builder = Uri.Builder()
        params.forEach { builder.appendQueryParameter(it.first, it.second) }
        return builder.build().toString()
    }
}
