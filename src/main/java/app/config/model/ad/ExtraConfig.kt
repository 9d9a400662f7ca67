/*
 * Gson fills these fields by their serialized names through reflection, despite the null
 * initializers; each stays null when its key is missing from the JSON.
 */
package app.config.model.ad

import com.google.gson.annotations.SerializedName

/**
 * Limits of the online config for the ad cache: how long a cache run waits ([cacheSizeTtl], seconds; none
 * or <= 0: no wait), how many runs a day ([cacheSizeLimit]) and the key that the count is kept under
 * ([trackingId]).
 */
class ExtraConfig {

    @SerializedName("cacheSizeTtl")
    val cacheSizeTtl: Long? = null

    @SerializedName("cacheSizeLimit")
    val cacheSizeLimit: Int? = null

    @SerializedName("trackingId")
    val trackingId: String? = null
}
