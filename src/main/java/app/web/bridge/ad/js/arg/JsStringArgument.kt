/*
 * Quotes and escapes the text so it can be pasted into script code.
 */
package app.web.bridge.ad.js.arg

import org.json.JSONObject

/** A text argument of a script call, written as a quoted script string. */
class JsStringArgument(val value: String) {
    override fun toString(): String = JSONObject.quote(value)
}
