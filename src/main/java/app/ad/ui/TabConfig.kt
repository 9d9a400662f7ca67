/*
 * Mutable settings bundle holding a context, click callbacks, an optional ad model, title texts
 * and an enabled flag.
 */
package app.ad.ui

import android.content.Context
import app.client.core.base.data.ads.AdModel

class TabConfig(var context: Context, var callbacks: ClickListener) {
    var store: AdModel? = null
    var title = ""
    var subtitle = ""
    var enabled = false
}
