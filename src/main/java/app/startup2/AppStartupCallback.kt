/*
 * 按应用生命周期分阶段初始化各模块：attachBaseContext 中先设置设置服务桥接和配置监听，再交给 SdkInitializer 初始化第三方库；onCreate 中初始化
 * SdkEntry，注入广告加载器，注册前后台跟踪器，并设置日志输出。onLevelInit、onAfterCreate 和 onConfigure 都为空，getPriority 返回
 * Int.MAX_VALUE。
 */
package app.startup2

import android.app.Application
import android.content.Context

import com.dn.vi.app.base.app.callback.IAppCallback

import app.sdk.entry.SdkEntry
import app.sdk.logging.LogPrinter
import app.config.convert.SdkBridge
import app.log.DefaultLogger
import app.launch.provider.ProviderHolder
import lib.strings.StringDecoder
import core.vendor.sdk.setup.startup.SdkInitializer

/**
 * 主要用来在各生命周期，分离各种模块等初始化工作
 */
class AppStartupCallback : IAppCallback {

    /**
     * @param application 当前的application
     * @param context     当前的上下文
     */
    override fun attachBaseContext(application: Application, context: Context) {
        //初始化设置服务
        ProviderHolder.defaultProvider.value.settings = SdkBridge()
        // 配置监听在 sdksInit 之前注册，因此第三方库初始化时监听已经就位。
        app.kinetic.api.core.bridge.KineticManager.setConfigListener(SdkEntry.instance.ConfigCallback())
        sdksInit(application, context)
    }


    /**
     * @param application 当前的application
     * @param level       当前的level
     */
    override fun onLevelInit(application: Application, level: Int) {
    }

    /**
     * @param application 当前的application
     */
    override fun onCreate(application: Application) {
        // SdkEntry 先于广告加载器和生命周期跟踪器完成初始化。
        SdkEntry.instance.init(application)
        ad.load.impl.AdLoader.instance.internal = app.ad.sdk.AdLoader()
        // 从这里开始，ForegroundTracker 能收到之后每个 Activity 的生命周期回调；在此之前已经创建的 Activity 它看不到。
        application.registerActivityLifecycleCallbacks(app.ad.sdk.ForegroundTracker.instance)
        // 用 LogPrinter 替换 DefaultLogger 当前持有的日志实现。
        DefaultLogger.getInstance().value = LogPrinter()
    }

    /**
     * @return 在这里返回优先级
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * @param application 当前的application
     */
    override fun onAfterCreate(application: Application) {
    }

    /**
     * @param application 当前的application
     */
    override fun onConfigure(application: Application) {
    }

    /**
     * 返回 false，即不启用分离模式。
     */
    override fun isSeparateMode(): Boolean = false

    companion object {

        /**
         * 解码结果直接丢弃；这段代码在伴生对象加载时运行，早于 sdksInit 的首次调用。
         */
        init {
            // 类加载时先解码一次
            StringDecoder.decode(byteArrayOf(), 107)
        }

        /**
         * 第三方库提供的初始化的方法
         *
         * @param application 当前的application
         * @param context     当前application的context
         */
        private fun sdksInit(application: Application, context: Context) {
            // 直接把 application 和 context 转交给 SdkInitializer，本方法不做其他处理。
            SdkInitializer.init(application, context)
        }
    }
}
