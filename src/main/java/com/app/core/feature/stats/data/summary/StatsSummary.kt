/*
 * Generic summary holding the average, minimum and maximum of one value type, read from JSON.
 */
package com.app.core.feature.stats.data.summary

import com.google.gson.annotations.SerializedName

open class StatsSummary<T> : SummaryBase() {

    /** 平均值 */
    @SerializedName("avg")
    var avg: T? = null
        /**
         * The setters are private, so only Gson's reflective field writes fill these.
         */
        private set

    /** 最小值 */
    @SerializedName("min")
    var min: T? = null
        private set

    /** 最大值 */
    @SerializedName("max")
    var max: T? = null
        private set
}
