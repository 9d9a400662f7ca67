/*
 * Concrete scene in the WIFI category with id 5. It adds more scene ids to the inherited
 * exclusions, fills its scene item fields from the two string lookups, and returns a fixed
 * drawable as its icon.
 */
package app.scene.wifi

import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup
import app.parcel.model.SceneItem
import com.aimandroidfnl.dmkctsbanana.R.drawable as LandingRes
import com.vellafen.peldenia.entity.SceneCategory

class ShortVideoWifiCleanScenes : ShortVideoCleanScenes() {

    override fun getExcludedSceneIds(): MutableList<Int> {
        // The parent call already adds 24, 1, 10, 8 and 16, so after this append 1, 10 and 16 each
        // appear twice.
        return super.getExcludedSceneIds().apply {
            addAll(listOf(
                5,
                1,
                10,
                16,
            ))
        }
    }

    override fun newSceneInfo(): SceneItem {
        return SceneItem(
            id = 5,
            block = ByteStringDecoder.decode(byteArrayOf(), 22),
            name = ByteStringDecoder.decode(byteArrayOf(), 14),
            scanAnimationPic = ByteStringDecoder.decode(byteArrayOf(), 173),
            snAlarmInterval = "",
            keyCondition = EncodedStringLookup.decode(byteArrayOf(), 6),
            base64 = EncodedStringLookup.decode(byteArrayOf(), 43),
            guidelineEnd = ByteStringDecoder.decode(byteArrayOf(), 124),
            base64Authority = EncodedStringLookup.decode(byteArrayOf(), 95),
            sceneCategory = SceneCategory.WIFI,
            reward = EncodedStringLookup.decode(byteArrayOf(), 206),
        )
    }

    override fun getIconResId(): Int {
        return LandingRes.ic_hortvideo_function
    }
}
