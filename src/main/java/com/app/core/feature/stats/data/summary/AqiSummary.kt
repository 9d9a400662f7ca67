package com.app.core.feature.stats.data.summary

/**
 * AQI（空气质量指数）汇总
 */
class AqiSummary : StatsSummary<AqiInfo.AQIScale>()
