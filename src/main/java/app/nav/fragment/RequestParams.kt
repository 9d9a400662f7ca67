/*
 * Bundles a route request with an optional chapter item for view creation.
 */
package app.nav.fragment

import app.ad.model.ChapterConfig
import com.foundation.base.app.ui.activity.RouteRequest

class RequestParams(
    val config: RouteRequest,
    val options: ChapterConfig.Item?,
)
