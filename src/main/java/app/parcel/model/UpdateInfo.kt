package app.parcel.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
open class UpdateInfo(
    @field:SerializedName("t")
    private var type: Int = 0,
    @field:SerializedName("update")
    private var previousVersionHash: Long = 0,
    @field:SerializedName("ra")
    private var replayable: Boolean = false,
    @field:SerializedName("iac")
    private var active: Boolean = false
) : Parcelable {
    @Transient
    @JvmField
    var dirty = false

    @Transient
    @JvmField
    var sequence = 0

    /** The item's icon (a drawable id), kept in [sequence]: the repositories set it, the menus show it. */
    var iconRes: Int
        get() = sequence
        set(value) {
            sequence = value
        }

    /** An item of the home data, [isPreset] in its first flag. */
    constructor(type: Int, isPreset: Boolean) : this(type, 0L, isPreset)

    fun getType(): Int {
        return type
    }

    fun getSequence(): Int {
        return sequence
    }

    fun getUpdated(): Long {
        return previousVersionHash
    }

    fun setUpdated(value: Long) {
        previousVersionHash = value
    }

    fun getReplayable(): Boolean {
        return replayable
    }

    fun getActive(): Boolean {
        return active
    }

    override fun describeContents(): Int {
        return 0
    }

    // A presence flag, then the fields (the transient ones are not parcelled); a subclass comes back as an UpdateInfo.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeInt(type)
        dest.writeLong(previousVersionHash)
        dest.writeInt(if (replayable) 1 else 0)
        dest.writeInt(if (active) 1 else 0)
    }

    class Creator:Parcelable.Creator<UpdateInfo> {
        override fun createFromParcel(parcel: Parcel): UpdateInfo? {
            return Unit.takeIf { parcel.readInt() != 0 }?.let {
                UpdateInfo(parcel.readInt(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0)
            }
        }

        override fun newArray(size: Int): Array<UpdateInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<UpdateInfo> = Creator()
    }
}
