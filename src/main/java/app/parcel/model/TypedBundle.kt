package app.parcel.model

import java.io.Serializable

/**
 * What ScenesContainerActivity is started with: the scene [type], the scenes its result page
 * recommends, the slot of the ad shown while it runs, and where it was started from.
 */
class TypedBundle(
    val type: Int,
    val sceneIds: List<Int>,
    val adName: String,
    val from: String,
    val source: String,
) : Serializable
