/*
 * Both fields stay null when Gson finds no title or url key in the JSON.
 */
package app.ad.model

import com.google.gson.annotations.SerializedName

/** One page of an [ItemGroup]: a web page, opened in a web fragment. */
class Item {

    @SerializedName("title")
    val title: String? = null

    @SerializedName("url")
    val url: String? = null
}
