/*
 * Keeps guide state in a private SharedPreferences file named after the class, reached through one
 * lazily built instance that every caller shares.
 */
package app.quavilor.guide.core.data

import android.content.Context
import app.base.core.di.component.holder.AppComponentHolder

/** Keeps the guides' state: when a guide was last clicked. */
class GuideStore private constructor() {

    /**
     * Resolved when getInstance first builds the store, so the app component must already hold a
     * context by then.
     */
    private val prefs = AppComponentHolder.baseAppComponent.context()
        .getSharedPreferences(GuideStore::class.java.name, Context.MODE_PRIVATE)

    fun setLastClickTime(time: Long) {
        prefs.edit().putLong(KEY_LAST_CLICK, time).apply()
    }

    companion object {
        private const val KEY_LAST_CLICK = "last_click_time"
        private val store by lazy { GuideStore() }

        @JvmStatic
        fun getInstance(): GuideStore = store
    }
}
