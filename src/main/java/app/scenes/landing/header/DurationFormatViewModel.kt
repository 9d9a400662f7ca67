package app.scenes.landing.header

import androidx.lifecycle.MutableLiveData
import app.ui.base3.EventViewModel
import codec.strings.EncodedStrings
import strings.cipher.StringCipher
import util.strings.TextBuilders

class DurationFormatViewModel : EventViewModel() {

    var unitMillis: Long = 0L
    val smallSizeMB = 2097152
    val mediumSizeMB = smallSizeMB * 150
    val largeSizeMB = smallSizeMB * 400

    val sizeData = MutableLiveData<Long>()

    // The report header reads the speed (bytes a second) and the file sizes under these names.
    var initialSize by ::unitMillis
    val smallThreshold get() = smallSizeMB.toLong()
    val mediumThreshold get() = mediumSizeMB.toLong()
    val largeThreshold get() = largeSizeMB.toLong()

    companion object {
        // Decoded once when the class is loaded.
        private val TAG = EncodedStrings.decode(byteArrayOf(), 77)
    }

    // Divides by unitMillis, then steps up through 60, 60 and 24 to pick the largest fitting unit.
    fun formatDuration(duration: Long): String {
        if (unitMillis <= 0) {
            return StringCipher.decrypt(byteArrayOf(), 80)
        }
        val temp = duration / unitMillis
        if (temp < 1) {
            val result = EncodedStrings.decode(byteArrayOf(), 77)
            return result
        }
        val temp2 = temp / 60
        if (temp2 < 1) {
            val result = TextBuilders.appendDecoded(byteArrayOf(), 182, StringBuilder().append(temp))
            return result
        }
        val temp3 = temp2 / 60
        if (temp3 < 1) {
            val result = TextBuilders.appendDecoded(byteArrayOf(), 138, StringBuilder().append(temp2))
            return result
        }
        val temp4 = temp3 / 24
        if (temp4 < 1) {
            val result = TextBuilders.appendDecodedSuffix(byteArrayOf(), 58, StringBuilder().append(temp3))
            return result
        }
        return temp4.toString()
    }
}
