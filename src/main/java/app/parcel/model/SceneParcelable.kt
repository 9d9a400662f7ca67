/*
 * Passes type, size, pinned and rewarded straight to UpdateInfo. The two-argument constructor
 * sends isPreset as pinned, with size 0.
 */
package app.parcel.model

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class SceneParcelable(type: Int, sizeBytes: Long = 0, pinned: Boolean = false, rewarded: Boolean = false) : UpdateInfo(type, sizeBytes, pinned, rewarded)
{
    constructor(type: Int, isPreset: Boolean) : this(type, 0L, isPreset)
}
