/*
 * Requires implementers to expose an AppLogger.Logger for their log output.
 */
package app.reward.impl

import app.core.log.AppLogger

/** What asks for a reward and logs its answers. */
interface RewardRequestHost {
    val logger: AppLogger.Logger
}
