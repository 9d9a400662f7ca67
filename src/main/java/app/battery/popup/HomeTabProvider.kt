/*
 * Supplies an ad-driven popup item: it builds the menu entry, decides whether to show it for a
 * given argument, creates the fragment to display and lists the actions offered inside it. The
 * show check and the second action both get this instance, so each can reach cachedValue. Every
 * action suspends and reports true after a 700 ms pause.
 */
package app.battery.popup

import android.graphics.Color
import androidx.fragment.app.Fragment
import api.model.AdViewMap as ResultCallback
import app.clean.process.Log2
import app.clean.process.ProcessUtils
import app.data.dao.AppInfo
import app.data.dao.MenuItem
import app.data.dao.NamedTask
import app.data.dao.SectionGroup
import app.scenes.preinstall.ScenesPreInstallFragment
import app.stats.modules.AdItem
import app.ui.span.SpanBuilder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class HomeTabProvider : AdItem() {

    @JvmField
    val cachedValue = AtomicReference<AppInfo?>()

    override fun createFragment(callback: ResultCallback<Fragment, Boolean>): Fragment {
        return ScenesPreInstallFragment.getInstance(callback)
    }

    override suspend fun shouldShow(data: Any?): Boolean {
        // Logging comes first, so every call is recorded with its raw argument, even one that is
        // rejected on the next line.
        Log2.logError(
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 219),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 165) + data
        )
        // Null, a non-String value or an empty string returns false at once, without any IO work.
        if (data !is String || data.isEmpty()) return false
        // AdStatusNotifier runs on the IO dispatcher, and its result becomes the answer of
        // shouldShow.
        return withContext(Dispatchers.IO) {
            AdStatusNotifier(this@HomeTabProvider, data)
        }
    }

    override fun buildPopup(): MenuItem {
        return MenuItem(
            group   = 6,
            feature = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 64),
            icon    = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 72),
            config  = "",
            content = ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 10),
            layout  = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 215),
            title   = SpanBuilder.build(
                text   = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 10),
                colors = arrayOf(),
                color  = Color.parseColor(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 254)),
            ),
            type    = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 19),
            route   = ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 143),
        ).also {
            // Position is not a constructor parameter, so it is set on the built item.
            it.position = 20
        }
    }

    override fun getActions(): SectionGroup {
        // Each task pauses 700 ms before returning true, so running all three in turn takes at
        // least 2.1 seconds.
        val homeButtons = arrayListOf<NamedTask>().apply {
            add(NamedTask(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 98)) {
                ProcessUtils.killBackgroundApps()
                delay(700)
                true
            })
            add(NamedTask(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 91)) {
                // durationSpan is moved onto the IO dispatcher so the calling coroutine's thread
                // is not blocked.
                withContext(Dispatchers.IO) {
                    durationSpan(this@HomeTabProvider)
                }
                delay(700)
                true
            })
            add(NamedTask(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 197)) {
                delay(700)
                true
            })
        }
        return SectionGroup(
            title  = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 155),
            type   = "",
            buttons = homeButtons
        )
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept.
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 238)
        }
    }
}
