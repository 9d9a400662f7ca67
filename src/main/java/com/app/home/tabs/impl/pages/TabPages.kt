/*
 * Turns a fully qualified class name into a new page through its no-argument constructor, logging
 * and returning null whenever the class can't be loaded or built.
 */
package com.app.home.tabs.impl.pages

import androidx.fragment.app.Fragment
import app.core.log.AppLogger

/** Makes tab pages by class name, as the router does by path: a page missing from the build gives null. */
object TabPages {

    @JvmStatic
    fun create(className: String?): Fragment? {
        if (className.isNullOrEmpty()) return null
        return try {
            // A class that loads but isn't a Fragment gives null without a log line.
            Class.forName(className).getDeclaredConstructor().newInstance() as? Fragment
        } catch (e: ReflectiveOperationException) {
            AppLogger.tag("TabPages").warn("no page $className: $e")
            null
        } catch (e: LinkageError) {
            AppLogger.tag("TabPages").warn("no page $className: $e")
            null
        }
    }
}
