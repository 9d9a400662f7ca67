/*
 * Implements AppConfig on the application context taken from AppComponentHolder. Ids and the
 * channel come from SettingsReader with a fallback, the name and version come from PackageManager,
 * and the rest are constants or empty strings. Listener and lifecycle hooks do nothing, and
 * NoOpFlags answers false to every query. The ready observable starts false and is never changed
 * here, so init, which posts a tagged value to PageRegistry's pages, is the only method with an
 * outside effect.
 */
package app.launch.provider.noop

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import ad.load.impl.PageRegistry
import api.model.TaggedValue
import app.base.core.di.component.holder.AppComponentHolder
import app.base.lib.common.util.data.SettingsReader
import app.base.lib.common.util.observe.ObservableValue
import app.main.core.api.AppConfig
import app.core.api.Flags
import app.core.api.Listener
import app.support.text.codec.core.ResourceStringDecoder
import strings.lookup.EncodedStringLookup

// Configuration that reads a few values from the app settings and returns fixed defaults otherwise.
@Suppress("DEPRECATION")
internal class AppInfoProvider : AppConfig {

    /**
     * Returned by observeReady; nothing in this class updates it, so observers only ever see
     * false.
     */
    private val flagState = ObservableValue(false)
    private val flags = NoOpFlags()

    override fun getFeatureFlags(): Flags = flags

    /**
     * The third argument is the fallback, so an absent setting yields an empty id.
     */
    override fun getAppId() = SettingsReader.read(AppComponentHolder.baseAppComponent.context, EncodedStringLookup.decode(byteArrayOf(), 100), "")

    override fun getAppName() = AppComponentHolder.baseAppComponent.context.let { context ->
        val name = context.packageName
        // A NameNotFoundException caught at either level prints its trace and yields an empty
        // label, and toString turns the CharSequence label into a String.
        try {
            val packageInfo = context.packageManager.getPackageInfo(name, 0)
            try {
                packageInfo.applicationInfo.loadLabel(context.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }.toString()

    override fun getAppVersion(): String = AppComponentHolder.baseAppComponent.context.let { context ->
        val name = context.packageName
        try {
            // If the package lookup fails, the catch below gives an empty version instead of
            // throwing.
            val versionName: String = context.packageManager.getPackageInfo(name, 0).versionName
            versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    override fun getBuildType(): String = ""

    /**
     * Unlike the id getters, both the key and the fallback here are decoded strings.
     */
    override fun getChannel() =
        SettingsReader.read(AppComponentHolder.baseAppComponent.context, ResourceStringDecoder.decode(byteArrayOf(), 31), ResourceStringDecoder.decode(byteArrayOf(), 143))

    override fun getPackageName(): String = AppComponentHolder.baseAppComponent.context.packageName

    override fun getUserAgent() = ResourceStringDecoder.decode(byteArrayOf(), 235)

    /**
     * This and the numeric getters below are fixed values, not read from the package or from
     * settings.
     */
    override fun getVersionCode() = -1

    override fun getMinLevel() = 4

    override fun getPriority() = 1

    override fun getPolicyMode() = 2

    override fun getLevel() = 3

    override fun getServerUrl(): String = ""

    override fun getLanguage(): String = ""

    override fun getDeviceId() = SettingsReader.read(AppComponentHolder.baseAppComponent.context, EncodedStringLookup.decode(byteArrayOf(), 66), "")

    override fun getBuildId() = SettingsReader.read(AppComponentHolder.baseAppComponent.context, EncodedStringLookup.decode(byteArrayOf(), 116), "")

    override fun getSplashId() = ResourceStringDecoder.decode(byteArrayOf(), 219)

    /**
     * The region is the same value as the splash id, so the two always match.
     */
    override fun getRegion() = getSplashId()

    override fun setReadyListener(listener: Listener) {}

    override fun setUserToken(userToken: String) {}

    override fun observeReady() = flagState

    override fun initialize() {}

    override fun release() {}

    override fun onActivityCreated(activity: Activity?) {}

    override fun onActivityResumed(activity: Activity?) {}

    override fun onActivityPaused(activity: Activity?) {}

    override fun init(context: Context) {
        // The context argument is not used; the tagged value with tag 1 goes onto PageRegistry's
        // pages through postValue.
        PageRegistry.getInstance().pages.postValue(TaggedValue(1, EncodedStringLookup.decode(byteArrayOf(), 208)))
    }
}
