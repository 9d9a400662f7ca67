/*
 * Hooks the SdkAnalyse init callback to add a TjEventReporter listener, so events reported through
 * EventReporters also reach TJManager.
 */
package app.analyse.gdt

import android.content.Context
import app.analytics.core.common.EventReporters
import app.event.tj.TjEventReporter
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.sdk.SdkAnalyse

/**
 * ARouter finds this SdkAnalyse implementation by this path.
 */
@Route(path = "/platform/analysegdt/gdt")
class GdtAnalyseInit : SdkAnalyse {
    override fun init(context: Context?) {
        EventReporters.addEventListener(TjEventReporter())
    }
}
