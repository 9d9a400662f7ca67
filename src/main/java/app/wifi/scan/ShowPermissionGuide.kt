package app.wifi.scan

import android.content.Intent
import app.context.AppContext
import app.plugin.options.ActivityLauncher
import kotlinx.coroutines.delay
import permission.guide.PermissionGuideActivity

/**
 * 显示权限引导界面
 * 延迟片刻后启动权限引导活动
 */
suspend fun showPermissionGuide() {
    // 延迟500毫秒
    delay(500L)
    // 从应用上下文中获取应用实例
    val application = AppContext.getApplication()
    // 创建一个Intent，用于启动权限引导活动
    val intent = Intent(application, PermissionGuideActivity::class.java)
    // 启动权限引导活动
    ActivityLauncher.start(AppContext.getApplication(), intent)
}
