/*
 * Keeps a ModelHolder in a Lazy, built when its value is first read.
 */
package app.security.check

import app.network.scan.ModelHolder

class CheckerHolder
{
    val lazyChecker = lazy { ModelHolder() }
}
