/*
 * Reads system memory figures, lists user-installed apps, asks the system to kill their background
 * processes, and checks whether this app's process is in the foreground. Every query goes through
 * the activityManager getter. That getter fetches the system service from the application held by
 * AppComponentHolder on each access and throws NullPointerException when the service is missing.
 */
package app.clean.process

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.base.core.di.component.holder.AppComponentHolder
import app.support.text.codec.core.ResourceStringDecoder
import lib.strings.StringDecoder

object ProcessUtils {

    // 类加载时解码一次，结果未保存
    init {
        ResourceStringDecoder.decode(byteArrayOf(), 253)
    }

    /** 已用内存占总内存的百分比  */
    @JvmStatic
    val memoryUsagePercent: Long
        get() {
            val am = activityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memoryInfo)
            val s = memoryInfo.totalMem
            val a = memoryInfo.availMem
            // Memory in use as a percentage, truncated: a total of 8000 with 2000 available gives
            // 6000/8000*100 = 75. A zero total gives NaN, which converts to 0.
            val y = (s - a).toFloat() / s * 100
            return y.toLong()
        }

    @JvmStatic
    val activityManager: ActivityManager
        get() {
            val activityManager = AppComponentHolder.baseAppComponent.application()
                    .getSystemService(StringDecoder.decode(byteArrayOf(), 192))
            if (activityManager == null) {
                throw NullPointerException(ResourceStringDecoder.decode(byteArrayOf(), 179))
            } else {
                return activityManager as ActivityManager
            }
        }

    /** 获取用户安装的应用  */
    @JvmStatic
    val userPackages: List<PackageInfo>?
        get() {
            val pm = AppComponentHolder.baseAppComponent.application().packageManager
            if (pm != null) {
                // Keeps only packages that are not system apps, not updated system apps, not in
                // the stopped state, and not this app itself. The getter returns null only when no
                // PackageManager is available.
                val packageInfos = pm.getInstalledPackages(0)
                val installApps = ArrayList<PackageInfo>()
                for (packageInfo in packageInfos) {
                    val applicationInfo = packageInfo.applicationInfo
                    val flags = applicationInfo.flags
                    if (flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                        if ((flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP == 0)) {
                            if ((flags and ApplicationInfo.FLAG_STOPPED == 0)) {
                                if (packageInfo.packageName != AppComponentHolder.baseAppComponent.application().packageName) {
                                    installApps.add(packageInfo)
                                }
                            }
                        }
                    }
                }
                return installApps
            }
            return null
        }

    /**
     * 强力清理内存  返回所杀应用数
     */
    @JvmStatic
    fun killBackgroundApps(): Int {
        // Starts at 3, and that value is returned when no package list is available or when an
        // exception is thrown before the count is set. Otherwise it becomes the number of packages
        // a kill was requested for.
        var killNum = 3
        try {
            val activityManager = activityManager
            // 得到用户安装的应用列表
            val userPackages = userPackages
            if (userPackages != null) {
                for (userPackage in userPackages) {
                    val packageName = userPackage.packageName
                    // 完成apk包名的中止
                    activityManager.killBackgroundProcesses(packageName)
                }
                killNum = userPackages.size
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return killNum
    }

    /**
     * 拿到当前剩余的内存, MB单位
     */
    @JvmStatic
    val availableMemoryMb: Float
        get() {
            val manager = activityManager
            val info = ActivityManager.MemoryInfo()
            manager.getMemoryInfo(info)
            // Converts bytes to megabytes: 536870912 bytes gives 512.0.
            return info.availMem / (1024f * 1024f)
        }

    /** 当前应用是否在前台 */
    @JvmStatic
    val isAppInForeground: Boolean
        get() {
            val app = AppComponentHolder.baseAppComponent.application()
            val activitymanager = activityManager
            val localList = activitymanager.runningAppProcesses
            if (localList == null || localList.isEmpty()) {
                return false
            }
            // Only a foreground-importance process whose name matches this app's process name sets
            // found. The loop stops there, so later entries cannot clear it.
            var found = false
            for (runningAppProcessInfo in localList) {
                if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    // 程序在 前台
                    if (runningAppProcessInfo.processName == app.applicationInfo.processName) {
                        found = true
                        break
                    }
                    found = false
                }
            }
            return found
        }
}
