/*
 * Gson fills the fields by their serialized names; each has method tests for exactly 1, so 0, 2 or
 * a missing key all mean the page is off.
 */
package app.ad.model

import com.google.gson.annotations.SerializedName

/**
 * The pages that the online config turns on (AppConfig.pageConfig): a page is on when its switch is 1 (the
 * mine menu's lottery, ggl, phone and ccy items, the tabs of ConnectedItem (csy) and DrawerItem201 (ccy)).
 * [tool] names the home screen widget to offer; none: the app picks one.
 */
class ChannelConfig {

    @SerializedName("lottery")
    val lottery: Int = 0

    @SerializedName("ggl")
    val ggl: Int = 0

    @SerializedName("phone")
    val phone: Int = 0

    @SerializedName("ccy")
    val ccy: Int = 0

    @SerializedName("csy")
    val csy: Int = 0

    /**
     * Null when the JSON has no tool key.
     */
    @SerializedName("tool")
    val tool: String? = null

    fun hasLottery(): Boolean = lottery == 1

    fun hasGgl(): Boolean = ggl == 1

    fun hasPhone(): Boolean = phone == 1

    fun hasCcy(): Boolean = ccy == 1

    fun hasCsy(): Boolean = csy == 1
}
