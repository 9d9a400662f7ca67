/*
 * Carries a popup scene's settings between components as a Parcelable. The fields are plain
 * mutable properties, and the four ...AdId properties only read and write stepAd1 to stepAd4.
 * toParams and getExtras build the same event map from five of the fields. writeToParcel and the
 * private parcel constructor must handle the fields in exactly the same order and types; CREATOR
 * rebuilds an instance through that constructor.
 */
package app.popup.flow.scene

import android.os.Parcel
import android.os.Parcelable

/**
 * What a popup scene is started with: its scene (the popup's menu position), the ad ids of its steps (step 1 to 4, read as
 * [stepAd1]..[stepAd4] or [firstAdId]..[fourthAdId]), its resume and review ads, and the names that its
 * events report ([flowKey], [from], [source], [adLocation]).
 */
class PopupParams() : Parcelable {

    /**
     * The defaults below are what a popup gets when a caller sets nothing: an empty string,
     * allowClose true, no ads and a delay of 0.
     */
    var sceneKey: Int = 0
    var title: String = ""
    var from: String = ""
    var flowKey: String = ""
    var source: String = ""
    var adLocation: String = ""
    var allowClose: Boolean = true
    var stepAd1: String? = null
    var stepAd2: String? = null
    var stepAd3: String? = null
    var stepAd4: String? = null
    var resumeAdEnabled: Boolean = false
    var resumeAdId: String? = null
    var reviewAdId: String? = null
    var reviewText: String? = null
    /** Seconds the result page stays before it closes itself. */
    var resultDelaySeconds: Int = 0

    /**
     * firstAdId through fourthAdId have no storage of their own; setting one changes the matching
     * stepAd field.
     */
    var firstAdId: String?
        get() = stepAd1
        set(value) { stepAd1 = value }

    var secondAdId: String?
        get() = stepAd2
        set(value) { stepAd2 = value }

    var thirdAdId: String?
        get() = stepAd3
        set(value) { stepAd3 = value }

    var fourthAdId: String?
        get() = stepAd4
        set(value) { stepAd4 = value }

    /** The event parameters of this popup. */
    fun toParams(): Map<String, String> = mapOf(
        "scene" to sceneKey.toString(),
        "from" to from,
        "flow" to flowKey,
        "source" to source,
        "location" to adLocation,
    )

    /**
     * Builds a new map each time, the same one as toParams.
     */
    fun getExtras(): Map<String, String> = toParams()

    /**
     * Reads in writeToParcel's order; reading one field out of place shifts every later one.
     */
    private constructor(parcel: Parcel) : this() {
        sceneKey = parcel.readInt()
        // A null written for a non-null string comes back as "".
        title = parcel.readString() ?: ""
        from = parcel.readString() ?: ""
        flowKey = parcel.readString() ?: ""
        source = parcel.readString() ?: ""
        adLocation = parcel.readString() ?: ""
        // Booleans travel as ints, and any non-zero value reads as true.
        allowClose = parcel.readInt() != 0
        // The ad ids and reviewText keep null as null.
        stepAd1 = parcel.readString()
        stepAd2 = parcel.readString()
        stepAd3 = parcel.readString()
        stepAd4 = parcel.readString()
        resumeAdEnabled = parcel.readInt() != 0
        resumeAdId = parcel.readString()
        reviewAdId = parcel.readString()
        reviewText = parcel.readString()
        resultDelaySeconds = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sceneKey)
        dest.writeString(title)
        dest.writeString(from)
        dest.writeString(flowKey)
        dest.writeString(source)
        dest.writeString(adLocation)
        dest.writeInt(if (allowClose) 1 else 0)
        dest.writeString(stepAd1)
        dest.writeString(stepAd2)
        dest.writeString(stepAd3)
        dest.writeString(stepAd4)
        dest.writeInt(if (resumeAdEnabled) 1 else 0)
        dest.writeString(resumeAdId)
        dest.writeString(reviewAdId)
        dest.writeString(reviewText)
        dest.writeInt(resultDelaySeconds)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<PopupParams> {
        override fun createFromParcel(parcel: Parcel): PopupParams = PopupParams(parcel)

        /**
         * The array comes back full of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<PopupParams?> = arrayOfNulls(size)
    }
}
