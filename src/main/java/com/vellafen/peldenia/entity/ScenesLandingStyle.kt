/*
 * Eight result-page styles. Because BaseSceneLanding picks its header and content by ordinal,
 * inserting or reordering entries changes what every later style shows.
 */
package com.vellafen.peldenia.entity

/**
 * How a scene's result page looks. BaseSceneLanding picks its header and content by ordinal:
 * 0 the plain header, 1 SPEED, 2 CLEAN, 7 NEWS; the base class shows nothing for 3 to 6.
 */
enum class ScenesLandingStyle {
    DEFAULT,
    SPEED,
    CLEAN,
    REPORT,
    ENVELOPE,
    ONE_KEY,
    NETWORK_CHECK,
    NEWS
}
