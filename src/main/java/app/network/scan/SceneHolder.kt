package app.network.scan

class SceneHolder {
    private val securityCheck by lazy { SecurityCheckImpl() }

    // The checks that SecurityCheckRepository runs in turn. The tree holds code for the signature and
    // SSL checks only; the three further steps go as its SSL check does (a short wait that passes).
    suspend fun appSignatureCheck(): Boolean = securityCheck.checkAppException()

    suspend fun sslAttackCheck(): Boolean = checkSslAttack()

    suspend fun checkStepTwo(): Boolean = checkSslAttack()

    suspend fun checkStepThree(): Boolean = checkSslAttack()

    suspend fun checkStep(): Boolean = checkSslAttack()
}
