package app.media.anim.util.factory.support

import android.util.Log

/** The views' log switch: a message of priority [prio] is logged when it reaches [level]. */
object AnimationFactory {

    @JvmField
    var level: Int = Log.INFO

    @JvmStatic
    fun isLogEnabled(prio: Int): Boolean = prio >= level
}
