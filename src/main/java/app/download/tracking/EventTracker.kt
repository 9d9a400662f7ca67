/*
 * Turns page events into parameter maps and reports them through EventDispatcher. Each method has
 * ByteCipher build a map seeded with its second argument, puts its values under encoded keys, and
 * hands the map to ByteCipher.report, or to ByteCipher.dispatch for sendAction. The log methods
 * carry no logic of their own and all forward to reportAction, so one path serves every page
 * event.
 */
package app.download.tracking

import android.content.Context
import app.debug.cache.EventDispatcher
import app.base.core.di.component.holder.baseAppComponent
import app.text.ByteCipher
import app.util.text.codec.bytes.ByteStringDecoder
import o00ooo.oo0OoOOO.o0oooo

object EventTracker {
    /**
     * Resolved from the base app component on every read, not stored.
     */
    private val context: Context
        get() = baseAppComponent.context()

    /** The tracker itself, as the clean pages reach it. */
    val instance: EventTracker get() = this
    val Companion: EventTracker get() = this

    /** The clean pages' events (what, for which media type): reported as actions. */
    fun logClick(event: String, label: String?) = reportAction(event, label)
    fun logEvent(event: String, label: String?) = reportAction(event, label)
    fun logAction(event: String, label: String?) = reportAction(event, label)
    fun logError(event: String, label: String?) = reportAction(event, label)
    /**
     * With no label, the location argument passed on is null.
     */
    fun logSingle(event: String) = reportAction(event, null)
    fun logScreen(event: String, label: String?) = reportAction(event, label)

    fun reportCta(cta: String?) {
        val params = ByteCipher.buildParams(byteArrayOf(), 203, cta).also {
            it.put(o0oooo.oOOoOo00(byteArrayOf(), 113), cta)
        }
        ByteCipher.report(byteArrayOf(), 78, EventDispatcher, params)
    }

    /**
     * Every log alias ends here, so the action name always travels with the page's location
     * argument.
     */
    fun reportAction(action: String, location: String?) {
        val params = ByteCipher.buildParams(byteArrayOf(), 251, location).also {
            it.put(ByteStringDecoder.decode(byteArrayOf(), 151), action)
            it.put(o0oooo.oOOoOo00(byteArrayOf(), 215), location)
        }
        ByteCipher.report(byteArrayOf(), 105, EventDispatcher, params)
    }

    /**
     * Builds the same pair of entries as reportAction but sends through ByteCipher.dispatch
     * instead of report.
     */
    fun sendAction(action: String, location: String?) {
        val params = ByteCipher.buildParams(byteArrayOf(), 71, location).also {
            it.put(o0oooo.oOOoOo00(byteArrayOf(), 163), action)
            it.put(o0oooo.oOOoOo00(byteArrayOf(), 141), location)
        }
        ByteCipher.dispatch(byteArrayOf(), 86, EventDispatcher, params)
    }

    /**
     * The three entrance methods share one shape, putting entranceType then trigger. The first two
     * build with createParams and the shown one with buildParams.
     */
    fun reportEntrance(entranceType: String, trigger: String?) {
        val params = ByteCipher.createParams(byteArrayOf(), 16, trigger).also {
            it.put(ByteStringDecoder.decode(byteArrayOf(), 13), entranceType)
            it.put(ByteStringDecoder.decode(byteArrayOf(), 188), trigger)
        }
        ByteCipher.report(byteArrayOf(), 232, EventDispatcher, params)
    }

    fun reportEntranceClick(entranceType: String, trigger: String?) {
        val params = ByteCipher.createParams(byteArrayOf(), 62, trigger).also {
            it.put(ByteStringDecoder.decode(byteArrayOf(), 252), entranceType)
            it.put(ByteStringDecoder.decode(byteArrayOf(), 195), trigger)
        }
        ByteCipher.report(byteArrayOf(), 240, EventDispatcher, params)
    }

    fun reportEntranceShown(entranceType: String, trigger: String?) {
        val params = ByteCipher.buildParams(byteArrayOf(), 149, trigger).also {
            it.put(ByteStringDecoder.decode(byteArrayOf(), 223), entranceType)
            it.put(ByteStringDecoder.decode(byteArrayOf(), 250), trigger)
        }
        ByteCipher.report(byteArrayOf(), 3, EventDispatcher, params)
    }

}
