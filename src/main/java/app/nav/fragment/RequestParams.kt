package app.nav.fragment

import app.ad.model.ChapterConfig
import framework.common.route.RouteRequest

class RequestParams(
    val config: RouteRequest,
    val options: ChapterConfig.Item?,
)
