/*
 * Keeps one lazily created instance whose single logger is built with the name "CoreServices".
 */
package sdk.client.core.feature.services

import app.log.Logger

/** Services of the ad core: [keyCHandle] logs the ad frequency limits. */
class CoreServices private constructor() {

    val keyCHandle: Logger = Logger("CoreServices")

    companion object {
        @JvmStatic
        val instance: CoreServices by lazy { CoreServices() }
    }
}
