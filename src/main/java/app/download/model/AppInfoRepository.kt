/*
 * Looks up one package's last-use time in the usage stats aggregated over the past 365 days.
 */
package app.download.model

import android.app.usage.UsageStatsManager
import android.content.Context

object AppInfoRepository {
    /**
     * 365 × 86,400,000 ms = 31,536,000,000 ms; the 365L keeps the product a Long, so it does not
     * overflow Int.
     */
    private const val YEAR_MS = 365L * 86400000

    /** When the app [packageName] was last used, from the usage stats of the last year; null if unknown. */
    fun getLastUsed(context: Context, packageName: String): Long? {
        // A missing service, or one of another type, yields null instead of throwing.
        val usage = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager ?: return null
        val now = System.currentTimeMillis()
        return usage.queryAndAggregateUsageStats(now - YEAR_MS, now)[packageName]?.lastTimeUsed
    }
}
