/*
 * Runs five checks in fixed order on one lazily created SceneHolder and stops at the first
 * failure.
 */
package app.security.check

import app.cache.scene.network.ScanResultInfo
import app.network.scan.SceneHolder

class SecurityCheckRepository
{
    // Default lazy is synchronized, so all getChecker calls share one SceneHolder.
    private val checkerLazy = lazy { SceneHolder() }

    /**
     * 依次执行各项检测，任一项未通过即返回 false
     */
    suspend fun checkNetworkSecurity(input: ScanResultInfo?) : Boolean
    {
        if(!getChecker().appSignatureCheck())
        {
            return false
        }
        if(!getChecker().sslAttackCheck())
        {
            return false
        }
        if(!getChecker().checkStepTwo())
        {
            return false
        }
        if(!getChecker().checkStepThree())
        {
            return false
        }
        // Reached only after the four earlier checks pass, so this result decides the outcome.
        return getChecker().checkStep()
    }

    /**
     * 获取Checker
     */
    fun getChecker() = checkerLazy.value
}
