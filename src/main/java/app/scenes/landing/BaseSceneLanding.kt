/*
 * Base class for a landing scene. It builds its SceneItem once, through the subclass hook
 * newSceneInfo, and may check storage permission first. It then starts ScenesContainerActivity
 * with up to three randomly chosen other scene IDs and stamps this scene's lastCheck, so the scene
 * drops out of selection for five minutes. Scene selection reads the shared ScenesManager scene
 * map and drops excluded, recently checked and hidden entries. Other methods choose which header
 * and content fragments FragmentSwitcher shows for a ScenesLandingStyle, and the content choice is
 * recorded in LANDING_FRAGMENT_DEFAULT_CODE, which landingCode exposes.
 */
package app.scenes.landing

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.clean.process.FragmentSwitcher
import androidx.core.util.Consumer
import app.storage.PreferenceStore
import com.common.scenes.R
import app.device.info.ResultHandler
import app.cache.scene.SceneCache
import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate
import app.parcel.model.ItemGroup
import app.parcel.model.SceneItem
import app.parcel.model.TypedBundle
import app.scenes.lib.common.EventReporter
import app.scenes.anim.SceneAnimFragment
import landing.content.LandingNewsFragment
import com.common.scenes.ui.landing.fragment.content.LandingScenesFragment
import app.scenes.landing.header.LandingHeaderCleanFragment
import app.scenes.landing.header.LandingHeaderFragment
import app.scenes.landing.header.SpeedHeaderFragment
import app.settings.permission.hasPersistedUriPermission
import app.settings.permission.isAndroid11OrLater
import app.settings.permission.requestUriAccess
import app.device.TextStyleUtils
import app.base.core.di.component.holder.AppComponentHolder
import app.shared.util.format.text.size.SizeFormatter
import com.vellafen.peldenia.entity.ScenesLandingStyle
import com.vellafen.peldenia.manager.scenes.ScenesManager
import app.analytics.event.core.EventTracker
import app.debug.cache.AppProxy
import app.text.ByteCipher
import app.support.text.codec.core.ResourceStringDecoder
import com.tbruyelle.rxpermissions3.RxPermissions
import host.loader.entry.ScenesContainerActivity
import o00ooo.oo0OoOOO.o0oooo

abstract class BaseSceneLanding {
    /**
     * Filled on the first getSceneInfo call and reused after that; every read or write of scene
     * fields here, such as lastCheck, goes through this one object.
     */
    private var sceneInfo: SceneItem? = null

    /**
     * Default icon for subclasses that do not override it.
     */
    open fun getIconResId(): Int {
        return R.mipmap.scenes_icon_guide_warnning
    }

    /**
     * 打开场景落地页
     *
     * @param context  上下文
     */
    open fun openLanding(context: Context): Boolean {
        // When permission is needed, the launch runs only inside the callback and only if it
        // reports true, so a denial starts nothing; the method returns true either way.
        if (needsPermission()) {
            checkPermissionThen(context) { c: Boolean ->
                if (c) launchSceneActivity(context)
            }
        } else {
            // Default path, since needsPermission returns false unless overridden.
            launchSceneActivity(context)
        }
        // 返回true表示处理成功
        return true
    }

    /**
     * 启动 ScenesContainerActivity，构建场景 ID 并存入缓存
     */
    fun launchSceneActivity(context: Context) {
        // The bundle carries this scene's type and a freshly drawn ID list; loadSceneIds also
        // stores that list in sceneIds.
        ScenesContainerActivity.startActivity(
            context,
            TypedBundle(
                getSceneInfo().type,
                loadSceneIds(), o0oooo.oOOoOo00(byteArrayOf(), 107),
                o0oooo.oOOoOo00(byteArrayOf(), 20), ResourceStringDecoder.decode(byteArrayOf(), 75)
            )
        )
        // Runs right after the start request, so lastCheck is stamped whether or not the activity
        // ends up visible.
        resetLandingRecord()
    }

    /**
     * 打开前是否需要先检查权限，默认不需要
     */
    open fun needsPermission(): Boolean {
        return false
    }

    /**
     * 重置场景推荐记录
     */
    fun resetLandingRecord(name: String? = null) {
        val sceneName = getSceneInfo().sceneName
        val map = ByteCipher.createBox(byteArrayOf(), 126, sceneName)
        map[o0oooo.oOOoOo00(byteArrayOf(), 142)] = sceneName
        EventTracker.trackEvent(
            ResourceStringDecoder.decode(byteArrayOf(), 187),
            map
        )
        map.clear()
        // Stamping lastCheck puts this scene inside the 300000 ms window checked by
        // getAvailableSceneIds, so it is left out of selection for five minutes; SceneCache is
        // then refreshed with false.
        getSceneInfo().lastCheck = System.currentTimeMillis()
        SceneCache.getInstance().refresh(false)
    }

    /**
     * 获取当前可用的场景 ID 列表
     */
    open fun getAvailableSceneIds(): MutableList<Int> {
        val availableScenes = mutableListOf<Int>()
        val sceneMap = ScenesManager.instance.getSceneMap()
        // Keys are scene IDs, and a scene qualifies only if it is not excluded, was last checked
        // at least 300000 ms ago and is not hidden; for example, a lastCheck 200000 ms ago is
        // skipped and one 400000 ms ago passes.
        for ((key, value) in sceneMap) {
            // 过滤排除列表中的场景
            if (getExcludedSceneIds()?.contains(key) == true) continue
            // 过滤五分钟内检测过的场景
            val isRecentlyChecked = System.currentTimeMillis() - value.getSceneInfo().lastCheck < 300000L
            if (isRecentlyChecked) continue
            // 过滤隐藏的场景
            if (!value.isHidden) {
                availableScenes.add(key)
            }
        }
        return availableScenes
    }

    /**
     * 获取排除的场景 ID 列表
     */
    open fun getExcludedSceneIds(): MutableList<Int> {
        // The list depends on the ordinal of sourceType: ordinal 0 excludes six fixed IDs and
        // ordinal 1 the same IDs without 27. Both add this scene's own type, so it is never
        // offered as one of its own picks, and any other ordinal throws
        // NoWhenBranchMatchedException.
        return when (ScenesManager.instance.sourceType.ordinal) {
            0 -> {
                arrayListOf(
                    17,
                    20,
                    18,
                    27,
                    28,
                    29,
                    getSceneInfo().type
                )
            }

            1 -> {
                arrayListOf(
                    17,
                    20,
                    18,
                    28,
                    29,
                    getSceneInfo().type
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * 创建场景信息
     */
    open fun createSceneInfo(): ConnectionConfig {
        // Default config with an empty first field and three Coordinate ranges, 0–40, 40–80 and
        // 80–94, each starting where the last one ends.
        return ConnectionConfig(
            "",
            o0oooo.oOOoOo00(byteArrayOf(), 133),
            Coordinate(0, 40),
            Coordinate(40, 80),
            Coordinate(80, 94)
        )
    }

    /**
     * 检查存储权限，结果通过回调返回
     */
    fun checkPermissionThen(context: Context, callback: (Boolean) -> Unit) {
        // On Android 11 or later only a persisted URI grant counts; without one, requestUriAccess
        // gets the callback along with the scene name.
        if (isAndroid11OrLater()) {
            if (hasPersistedUriPermission(context)) {
                callback(true)
            } else {
                requestUriAccess(context, getSceneInfo().sceneName, callback)
            }
        } else {
            // On older versions a context that is not a FragmentActivity gets no callback at all,
            // so openLanding launches nothing in that case.
            if (context is FragmentActivity) {
                // A stored preference flag counts as granted, but only while AppProxy reports that
                // it has started.
                if (AppProxy.isStarted() && PreferenceStore.instance.getBoolean(o0oooo.oOOoOo00(byteArrayOf(), 155), false)) {
                    callback(true)
                } else if (ContextCompat.checkSelfPermission(context, ResourceStringDecoder.decode(byteArrayOf(), 69)) == PackageManager.PERMISSION_GRANTED) {
                    callback(true)
                } else {
                    // RxPermissions is built on the activity, and the request result reaches the
                    // callback through ResultHandler, which also holds the context.
                    val rxPermissions = RxPermissions(context)
                    EventReporter.instance.trackEventWithValue(
                        ResourceStringDecoder.decode(byteArrayOf(), 90), context.toString()
                    )
                    val permissions = arrayOf<String>()
                    rxPermissions.request(*permissions).subscribe(ResultHandler<Boolean>(callback, context))
                }
            }
        }
    }

    /**
     * 获取场景信息
     */
    fun getSceneInfo(): SceneItem {
        // Lazy creation, so newSceneInfo is called at most once per instance as long as it returns
        // normally.
        if (sceneInfo == null) {
            sceneInfo = newSceneInfo()
        }
        return sceneInfo!!
    }

    /**
     * 子类需实现的方法，创建具体的场景信息
     */
    abstract fun newSceneInfo(): SceneItem

    /**
     * 获取场景名称
     */
    open fun getSceneName(sceneId: Int): String {
        // Linear scan of the scene map; an unknown ID yields an empty string.
        val sceneMap = ScenesManager.instance.getSceneMap()
        for ((key, value) in sceneMap) {
            if (key == sceneId) return value.getSceneInfo().sceneName
        }
        return ""
    }

    /**
     * 缓存选出的场景ID集合
     */
    var sceneIds: List<Int> = ArrayList()

    /**
     * 随机选择三个场景ID并缓存
     */
    open fun loadSceneIds(): List<Int> {
        // Keeps at most three of the shuffled IDs; with fewer available the list is shorter and
        // can be empty.
        val list = getAvailableSceneIds().shuffled().take(3)
        sceneIds = list
        return list
    }

    /**
     * 获取随机预览的内容
     */
    open fun formatSizeText(size: Long, sum: Long): CharSequence {
        val res = ArrayList<CharSequence>()
        // Sizes up to 10485760 bytes (10 MiB) are not formatted: a random figure from 10.0 to
        // 15.9, such as 12.7, is shown instead. Larger sizes use the SizeFormatter value followed
        // by its unit.
        val sizeText = if (size <= 10485760L) {
            ByteCipher.appendAndBuild(
                byteArrayOf(), 144,
                ByteCipher.newBuilder("${(10..15).random()}.${(0..9).random()}")
            )
        } else {
            SizeFormatter.instance.formatValue(size) + SizeFormatter.instance.formatUnit(size)
        }
        val sizeBuilder = StringBuilder()
        ByteCipher.appendTo(byteArrayOf(), 13, sizeBuilder, sizeText)
        // The size text is passed as the keyword to TextStyleUtils.sizeKeywords with 22, and the
        // count text below gets the same treatment.
        val spannableSize = TextStyleUtils.sizeKeywords(ByteCipher.appendAndBuild(byteArrayOf(), 146, sizeBuilder), arrayOf(sizeText), 22)
        val numBuilder = StringBuilder()
            .append(ResourceStringDecoder.decode(byteArrayOf(), 48))
            .append(if (sum <= 10L) (10..15).random() else sum)
        val spannableNum = TextStyleUtils.sizeKeywords(
            ByteCipher.appendAndBuild(byteArrayOf(), 232, numBuilder),
            arrayOf(sum.toString()),
            22
        )
        // res is always empty at this point, so both texts are added, and one of the two is
        // returned at random.
        if (res.isEmpty()) {
            res.add(spannableSize)
            res.add(spannableNum)
        }
        return res.shuffled().take(1)[0]
    }

    open fun getFragmentHost(): ItemGroup? {
        return null
    }

    /**
     * 场景的展示
     */
    open fun showLandingFragment(activity: FragmentActivity, container: ViewGroup, landingStyle: ScenesLandingStyle) {
        // Ordinals 1 and 2 need at least three available scenes to show LandingScenesFragment
        // (code 201); with fewer they fall back to LandingNewsFragment (code 202). Ordinal 7
        // always shows news, and other ordinals show nothing and leave the code unchanged.
        when (landingStyle.ordinal) {
            1, 2 -> {
                if (getAvailableSceneIds().size < 3) {
                    LANDING_FRAGMENT_DEFAULT_CODE = 202
                    FragmentSwitcher.instance.showFragment(activity.supportFragmentManager, LandingNewsFragment(), container.id, "")
                } else {
                    LANDING_FRAGMENT_DEFAULT_CODE = 201
                    FragmentSwitcher.instance.showFragment(activity.supportFragmentManager, LandingScenesFragment(), container.id, "")
                }
            }

            7 -> {
                LANDING_FRAGMENT_DEFAULT_CODE = 202
                FragmentSwitcher.instance.showFragment(activity.supportFragmentManager, LandingNewsFragment(), container.id, "")
            }

            else -> {

            }
        }
    }

    /**
     * 根据样式展示场景头部页面
     */
    open fun showSceneFragment(activity: FragmentActivity, container: ViewGroup, landingStyle: ScenesLandingStyle) {
        // Header choice by ordinal: 0, 1 and 2 each map to a fixed header; 7 picks the speed
        // header while isChatKillerActive is set and the clean header otherwise; any other ordinal
        // shows nothing.
        when (landingStyle.ordinal) {
            0 -> {
                FragmentSwitcher.instance.showFragment(activity.supportFragmentManager, LandingHeaderFragment(), container.id, "")
            }

            1 -> {
                FragmentSwitcher.instance.showFragment(activity.supportFragmentManager, SpeedHeaderFragment(), container.id, "")
            }

            2 -> {
                FragmentSwitcher.instance.showFragment(activity.supportFragmentManager, LandingHeaderCleanFragment(), container.id, "")
            }

            7 -> {
                if (ScenesManager.instance.isChatKillerActive) {
                    FragmentSwitcher.instance.showFragment(activity.supportFragmentManager, SpeedHeaderFragment(), container.id, "")
                } else {
                    FragmentSwitcher.instance.showFragment(activity.supportFragmentManager, LandingHeaderCleanFragment(), container.id, "")
                }
            }

            else -> {

            }
        }
    }

    /**
     * 展示的落地页类型码
     */
    var LANDING_FRAGMENT_DEFAULT_CODE = 0

    /**
     * Returns whatever showLandingFragment last stored: 0 before any call, and 201 or 202 after
     * one.
     */
    val landingCode: Int
        get() = LANDING_FRAGMENT_DEFAULT_CODE

    /**
     * 权限回调
     */
    var permissionCallback: ((Boolean) -> Unit)? = null

    /** The same callback, as the hotspot page calls it once the write-settings grant is through. */
    val onStartListener get() = permissionCallback

    /**
     * Empty default; the callback is ignored unless a subclass overrides this.
     */
    open fun setCallback(callback: (() -> Unit)?) {

    }

    /**
     * 判断是否安装了指定类型（2 或 4）对应的应用
     */
    open fun hasTargetPackage(packageType: Int): Boolean {
        // Collects installed packages, leaving out this app and any package with FLAG_SYSTEM set,
        // then looks for one package name per type. Types other than 2 and 4 return false, but the
        // full package scan still runs first.
        val context = AppComponentHolder.baseAppComponent.getContext()
        val installedApps = ArrayList<PackageInfo>()
        val packageManager = context.packageManager
        for (info in packageManager.getInstalledPackages(0)) {
            if (info != null) {
                val applicationInfo = info.applicationInfo
                // 排除自身和系统应用
                if (applicationInfo != null && info.packageName != context.packageName
                    && (ApplicationInfo.FLAG_SYSTEM and applicationInfo.flags) == 0
                ) {
                    installedApps.add(info)
                }
            }
        }
        return when (packageType) {
            2 -> installedApps.any { pkg -> pkg.packageName == ResourceStringDecoder.decode(byteArrayOf(), 27) }
            4 -> installedApps.any { pkg -> pkg.packageName == ResourceStringDecoder.decode(byteArrayOf(), 110) }
            else -> false
        }
    }

    /**
     * 为 true 时不加入可用场景列表
     */
    var isHidden = false

    /**
     * 显示场景动画页
     */
    open fun showPermissionScene(activity: FragmentActivity, container: ViewGroup, callback: Consumer<Boolean>) {
        // The consumer is attached as onVisibilityChangeListener before showFragment, so the
        // listener is already in place when the fragment is added.
        val fragment = SceneAnimFragment()
        fragment.onVisibilityChangeListener = callback
        FragmentSwitcher.instance.showFragment(activity.supportFragmentManager, fragment, container.id, "")
    }

    /**
     * Default is false; subclasses may override it.
     */
    open fun shouldSkipCheck(): Boolean = false

}
