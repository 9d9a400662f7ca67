package app.eldatec.percent

import androidx.core.util.Consumer
import app.device.launchScoped
import app.network.scan.NetworkScanLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Objects

// Restarts the progress job and runs the scan on the IO dispatcher. If that took less than
// 8 seconds, waits out the rest (ending early once the ad load has ended), then reports true.
suspend fun runStartCheck(
    vm: EldaTecViewModel,
    onDone: Consumer<Boolean>
) {
    val start = System.currentTimeMillis()
    vm.checkJob?.cancel()
    vm.checkJob = vm.launchScoped { startPercent(vm) }
    Objects.requireNonNull(vm.stateHolder.lazyChecker.value)
    withContext(Dispatchers.IO, NetworkScanLambda(null))
    val elapsed = System.currentTimeMillis() - start
    if (elapsed < 8000L) {
        vm.waitAdLoadEnd(8000L - elapsed)
    }
    onDone.accept(true)
}
