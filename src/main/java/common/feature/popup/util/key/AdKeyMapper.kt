/*
 * Maps a popup ad id to its slot key by returning the id unchanged.
 */
package common.feature.popup.util.key

/** The ad slot that a popup's ad id loads: the loaders take the id itself as the slot. */
object AdKeyMapper {
    @JvmStatic
    fun map(adId: String): String = adId
}
