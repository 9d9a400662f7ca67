/*
 * A Logger object whose getTag returns mTag, so reassigning mTag changes the tag it reports
 * afterwards.
 */
package app.ui.container

import lib.strings.StringDecoder
import app.log.Logger as Analytics

object DefaultTitleProvider : Analytics() {
    var mTag : String = StringDecoder.decode(byteArrayOf(), 196)
    override fun getTag(): String {
        return mTag
    }
}
