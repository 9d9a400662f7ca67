/*
 * Callback that receives a reward's gold amount, count and GameAwardType.
 */
package app.reward.api

import com.mc.cpyr.lib_common.dialog.GameAwardType

interface RewardCallback {


    fun onRewardResult(gold: Float, count: Int, gameType: GameAwardType)
}
