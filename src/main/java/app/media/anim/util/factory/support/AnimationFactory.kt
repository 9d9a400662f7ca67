/*
 * The answer depends only on DebugSettings.isDebug(); prio is not consulted.
 */
package app.media.anim.util.factory.support

import app.launcher.base.DebugSettings

/** Whether logs of the given priority are written: in debug builds only. */
object AnimationFactory {
    @JvmStatic
    fun isLogEnabled(prio: Int): Boolean = DebugSettings.isDebug()
}
