package app.kit.bottombar

import androidx.fragment.app.Fragment
import app.debug.cache.EventLogger as Callback
import app.text.ByteCipher
import app.util.text.codec.bytes.ByteStringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * A tab of the home tab bar. A tab gives [position], [type], [tabKey], [isEnabled] and [isSticky] in
 * either form, property or function: callers read position and type as properties and call
 * getTabKey(), isEnabled() and isSticky(), and each of these falls back to the other form.
 */
@Suppress("INAPPLICABLE_JVM_NAME")
abstract class BottomTab {
    open val position: Int
        @JvmName("positionValue") get() = getPosition()
    var title: String = ""
    var fragment: Fragment? = null
    abstract fun observeFragment(): Observable<Fragment>
    open val isEnabled: Boolean
        @JvmName("enabledValue") get() = true
    open val isSticky: Boolean
        @JvmName("stickyValue") get() = true

    open fun registerTab(){
        val key = getTabKey()
        val params = ByteCipher.createParams(byteArrayOf(), 202, key)
        params.put(ByteStringDecoder.decode(byteArrayOf(), 9), key)
        ByteCipher.register(byteArrayOf(), 183, Callback.instance, params)
    }

    open val type: Int
        @JvmName("typeValue") get() = getType()

    abstract fun createFragment(): Fragment?

    @JvmName("tabKeyOf")
    open fun getTabKey(): String = tabKey

    open val tabKey: String
        @JvmName("tabKeyValue") get() = ""

    @JvmName("positionOf")
    open fun getPosition(): Int = 0

    @JvmName("typeOf")
    open fun getType(): Int = 0

    @JvmName("enabledOf")
    open fun isEnabled(): Boolean = isEnabled

    @JvmName("stickyOf")
    open fun isSticky(): Boolean = isSticky

    /** Makes the page when [createFragment] gives none: the first page that [observeFragment] emits. */
    open fun fragmentProvider(): TabFragmentProvider? = TabFragmentProvider { observeFragment().blockingFirst() }

    /** The title when the tab config sets none. */
    open fun defaultTitle(): String = getTabKey()

    /** True when the tab's page is dark under the status bar (its text then stays light). */
    open fun isDarkBackground(): Boolean = false

    /** Called each time the tab becomes the selected one. */
    open fun onSelected() {
    }
}
