/*
 * Reads the package name from the shared app context on every call.
 */
package app.common.core.system.pkg

import app.context.AppContext

object PackageUtils {
    /** This app's package name. */
    fun currentPackageName(): String = AppContext.getContext().packageName
}
