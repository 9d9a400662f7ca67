/*
 * Keeps a ToolImpl in a Lazy, built when its value is first read.
 */
package app.security.check

import app.network.scan.ToolImpl

class ServiceHolder
{
    val lazyService: Lazy<ToolImpl> = lazy { ToolImpl() }
}
