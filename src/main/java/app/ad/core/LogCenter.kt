/*
 * The getter reads ConfigKeys.keyAHandleInstance on every access instead of holding its own copy.
 */
package app.ad.core

import app.config.model.ConfigKeys

/** The news pages' log, under the name they give it as they open. */
object LogCenter {
    val handleInstance: ConfigKeys.NamedLog
        get() = ConfigKeys.keyAHandleInstance
}
