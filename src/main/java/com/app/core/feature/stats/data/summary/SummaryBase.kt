package com.app.core.feature.stats.data.summary

/** Base of the weather stats summaries (StatsSummary). */
open class SummaryBase
