/*
 * Returns value once AppProxy reports started, otherwise 1301.
 */
package app.apk.scan

import app.debug.cache.AppProxy

fun guardValue(value: Int): Int = if (AppProxy.instance.isStarted()) value else 1301
