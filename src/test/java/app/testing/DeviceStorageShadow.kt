/*
 * Replaces Robolectric's StatFs shadow so that a volume with no registered stats reads as a
 * full-size disk instead of zero blocks. Paths a test registered itself keep their own stats,
 * because the fallback runs only when the block count is still zero after the normal constructor.
 */
package app.testing

import android.os.StatFs
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowStatFs

/**
 * Robolectric's volumes have no blocks unless a test registers some, and the phone speed-up scene divides
 * by the size of external storage. On the test device a volume nobody registered reads as 16 GB, half of
 * it free (registered in robolectric.properties).
 */
@Implements(StatFs::class)
class DeviceStorageShadow : ShadowStatFs() {
    @Implementation
    override fun __constructor__(path: String) {
        super.__constructor__(path)
        if (blockCountLong == 0L) {
            // ShadowStatFs uses 4096-byte blocks, so 4,194,304 blocks make 17,179,869,184 bytes
            // (16 GiB), with 2,097,152 free and available blocks making half of that.
            registerStats("/", 4_194_304, 2_097_152, 2_097_152)
            // restat reloads this instance's stats, so the registration just made applies to the
            // object being built.
            restat(path)
        }
    }
}
