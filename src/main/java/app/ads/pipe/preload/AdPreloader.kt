/*
 * Holds one mutable counter that starts at zero; the class is open for subclasses.
 */
package app.ads.pipe.preload

/** The preloading task that the phone-screen popup reads its run count from. */
open class AdPreloader {
    var retryCount: Int = 0
}
