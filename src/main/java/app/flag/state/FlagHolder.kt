/*
 * Holds one process-wide atomic flag that starts false and is exposed to Java as a plain field.
 */
package app.flag.state

import java.util.concurrent.atomic.AtomicBoolean

object FlagHolder {

    @JvmField
    var enabled = AtomicBoolean(false)

}
