/*
 * Wraps one ObservableField of ScanResultInfo with hand-written equality, hashing and string form.
 */
package app.model.state

import androidx.databinding.ObservableField
import app.cache.scene.network.ScanResultInfo
import app.strings.decodeString
import app.text.appendDecodedAndBuild

/**
 * Holds a [ScanResultInfo] in an [ObservableField] so that bound views follow its changes.
 **/
data class ObservableState(
    val stateValue: ObservableField<ScanResultInfo> = ObservableField()
) {
    /**
     * The same instance is always equal; otherwise only another ObservableState whose field
     * compares equal.
     */
    override fun equals(other: Any?) = if (this !== other) {
        (other is ObservableState) && stateValue == other.stateValue
    } else true

    override fun hashCode() = stateValue.hashCode()

    /**
     * Hands a builder holding a decoded prefix plus the field to appendDecodedAndBuild.
     */
    override fun toString() = appendDecodedAndBuild(
        byteArrayOf(), 125,
        StringBuilder().append(decodeString(byteArrayOf(), 74)).append(stateValue)
    )
}
