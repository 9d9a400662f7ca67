/*
 * Gson-mapped set of five life indices: ultraviolet, comfort, car washing, dressing and cold risk.
 * Each is an index number plus a description. The nested classes are open so the Daily types can
 * extend them with a date for the per-day lists in LifeIndexSet. The outer class holds one
 * instance of each, preset to an empty object, so a missing key still leaves a non-null value with
 * index 0.
 */
package app.stats.summary

import com.google.gson.annotations.SerializedName

class LifeIndices {

    // coldRisk
    open class ColdRiskIndex {

        @SerializedName("index")
        private val index: Int = 0

        @SerializedName("desc")
        val description: String? = null
    }

    // comfort
    open class ComfortIndex {

        @SerializedName("index")
        private val index: Int = 0

        /**
         * Declared non-null with an empty default, unlike the nullable descriptions of the other
         * four indices, so a missing key gives an empty string here but null elsewhere.
         */
        @SerializedName("desc")
        val description: String = ""
    }

    // dressing
    open class DressingIndex {

        @SerializedName("index")
        private val index: Int = 0

        @SerializedName("desc")
        val description: String? = null
    }

    // ultraviolet
    open class UltravioletIndex {

        /**
         * The only index value exposed publicly; the other four classes keep index private and
         * expose just the description.
         */
        @SerializedName("index")
        val index: Int = 0

        @SerializedName("desc")
        val description: String? = null
    }

    // carWashing
    open class CarWashIndex {

        @SerializedName("index")
        private val index: Int = 0

        @SerializedName("desc")
        val description: String? = null
    }

    /**
     * The outer fields are non-null and initialised, unlike LifeIndexSet, whose lists default to
     * null.
     */
    @SerializedName("ultraviolet")
    val ultraviolet: UltravioletIndex = UltravioletIndex()

    @SerializedName("comfort")
    val comfort: ComfortIndex = ComfortIndex()

    @SerializedName("carWashing")
    val carWashing: CarWashIndex = CarWashIndex()

    @SerializedName("dressing")
    val dressing: DressingIndex = DressingIndex()

    @SerializedName("coldRisk")
    val coldRisk: ColdRiskIndex = ColdRiskIndex()
}
