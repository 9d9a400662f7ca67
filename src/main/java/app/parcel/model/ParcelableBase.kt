package app.parcel.model

import android.annotation.SuppressLint

/** A usage record of the home data: the kind of item whose list the home view model hands back on a click. */
@SuppressLint("ParcelCreator")
class ParcelableBase(type: Int) : UpdateInfo(type)
