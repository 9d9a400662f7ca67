/*
 * Both classes hold no state; AQIScale is nested, not inner.
 */
package com.app.core.feature.stats.data.summary

/** Air quality info; AQIScale is one AQI reading (AqiSummary's avg/min/max). */
class AqiInfo {
    class AQIScale
}
