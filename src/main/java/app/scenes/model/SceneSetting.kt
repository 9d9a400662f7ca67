/*
 * Describes one scene setting as an UpdateInfo with a numeric type, carrying the parent's update
 * time, dirty and sent flags plus a local selected flag. The title and subtitle texts are chosen
 * from that type, and the menu getters forward to them, so changing a type's text in getTitle or
 * getSubtitle also changes what the menu shows.
 */
package app.scenes.model

import android.annotation.SuppressLint
import app.parcel.model.UpdateInfo
import app.parcel.model.type

@SuppressLint("ParcelCreator")
open class SceneSetting(type: Int, updateTime: Long = 0, dirty: Boolean = false, sentState: Boolean = false) :
    UpdateInfo(type, updateTime, dirty, sentState) {

    /**
     * Starts false and is not passed to the UpdateInfo constructor, so it is held only on this
     * instance.
     */
    var selected = false

    // The title and subtitle under the names that the home header's menu reads
    fun getMenuTitle(): CharSequence = getTitle()

    fun getMenuDesc(): CharSequence = getSubtitle()

    /**
     * Seven types (111 through 711) have a title; any other type, including 811, returns an empty
     * string.
     */
    fun getTitle(): CharSequence {
        return when (type) {
            111 -> {
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 104)
            }
            411 -> {
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 143)
            }
            511 -> {
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 69)
            }
            711 -> {
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 33)
            }
            211 -> {
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 216)
            }
            611 -> {
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 5)
            }
            311 -> {
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 189)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Covers eight types, 111 through 811, so type 811 gets a subtitle but an empty title; any
     * other type returns an empty string.
     */
    fun getSubtitle(): CharSequence {
        return when (type) {
            611 -> {
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 208)
            }
            411 -> {
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 75)
            }
            711 -> {
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 64)
            }
            811 -> {
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 23)
            }
            211 -> {
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 119)
            }
            511 -> {
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 173)
            }
            311 -> {
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 13)
            }
            111 -> {
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 242)
            }
            else -> {
                ""
            }
        }
    }

}
