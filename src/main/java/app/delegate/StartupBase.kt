/*
 * Base application delegate whose subclasses supply StartupSettings. configure stores those
 * settings and their name in StartupRegistry. initialize points SdkConfig at the application, sets
 * up logging under a name tied to the process, and installs ErrorLogger as the error handler.
 * createSettings is called again in each of these methods, so it should give the same values every
 * time. runStartupTask starts Reporter when it has not started yet, and otherwise only logs.
 */
package app.delegate

import android.app.Application
import android.content.Context
import app.base.common.config.Reporter
import app.base.common.config.SdkConfig
import app.base.common.settings.api.StartupHooks
import app.base.common.settings.model.StartupRegistry
import app.base.common.settings.model.StartupSettings
import app.lib.shared.core.app.delegate.ApplicationDelegate
import app.lib.shared.core.util.log.AppLog
import app.lib.shared.core.util.log.LogInitTask
import app.lib.shared.core.util.process.ProcessUtils
import codec.text.StringCodec
import app.text.join.impl.StringJoin
import crash.report.hooks.ErrorReporting
import java.util.Objects
import java.util.concurrent.Callable
import codec.text.TextDecoder

abstract class StartupBase(app: Application) : ApplicationDelegate(app),
  StartupHooks {

  abstract fun createSettings(): StartupSettings

  var enabled = false

  init {
    StringCodec.decode(byteArrayOf(), 242)
  }

  var processSuffix = ""

  override fun attachBaseContext(base: Context) {
    StringCodec.decode(byteArrayOf(), 241)
    super.attachBaseContext(base)
  }
  override fun onCreate() {
    StringCodec.decode(byteArrayOf(), 115)
    super.onCreate()
  }
  override fun configure() {
    val settings = createSettings()
    val registry = StartupRegistry.getInstance()
    registry.origin = settings
    // The name supplier's result is cast to String, so any other type throws ClassCastException
    // here.
    registry.name = settings.nameSupplier.call() as String
  }

  override fun initialize() {
    enabled = createSettings().verbose
    val sdk = SdkConfig
    // The provider returns the application when called, not at this point.
    sdk.contextProvider = Callable<Context> { application }
    sdk.forcedEnabled = enabled
    val processName = ProcessUtils.getProcessName()
    // part of the process name after ':' (empty for the main process)
    val suffix = if (processName.isEmpty()) "" else {
      val index = processName.indexOf(':')
      // Example: "pkg:remote" has ':' at index 3, giving "remote". "pkg" gives -1, and ":x" gives
      // 0; both yield an empty suffix.
      if (index <= 0) "" else processName.substring(index + 1)
    }
    val packageName1 = StringCodec.decode(byteArrayOf(), 166)
    // The main process uses the base name alone. Other processes get the base name joined with
    // their suffix.
    val appName = if (suffix.isEmpty()) {
      packageName1
    } else {
      StringJoin.appendDecoded(byteArrayOf(), 200, StringJoin.newBuilder(packageName1), suffix)
    }

    val r = LogInitTask(application, appName, sdk.isMarkerPresent())
    r.run()
    // The task runs once at once, then becomes AppLog's writer, so all later logging goes through
    // it.
    AppLog.writer = r
    AppLog.baseName = packageName1
    AppLog.info(TextDecoder.decode(byteArrayOf(), 254))

    ErrorReporting.sBaseInstance = ErrorLogger()
  }

  companion object {
    init {
      TextDecoder.decode(byteArrayOf(), 58)
    }

    @JvmStatic
    fun runStartupTask(o: StartupBase) {
      Objects.requireNonNull(o)
      val obj = Reporter
      // Reporter is started only when it is not started yet. Otherwise a message is logged and
      // nothing is started.
      if (obj.isStarted()) {
        val logger = AppLog.tag(TextDecoder.decode(byteArrayOf(), 240))
        val bs = byteArrayOf()
        // in-place XOR chain decoding of the message bytes
        for (i1 in 26 downTo 1) {
          bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
        }
        bs[0] = (167 xor bs[0].toInt()).toByte()
        logger.info(String(bs, Charsets.UTF_8))
      } else {
        obj.startReporting()
      }
    }
  }
}
