/*
 * Builds three named suspend blocks, each running one network security check against the active
 * Wi-Fi and reporting through LiveData. loadTasks only resets progress to 0 and returns the group;
 * it runs nothing itself. Whoever runs the blocks drives progress to 30, 60 and 100 and raises
 * completedTasks on each check that fails. The blocks write LiveData through value, so they must
 * resume on the main thread; only checkEncrypt and checkSslAttack move to Dispatchers.IO.
 */
package com.vellafen.peldenia.ui.scenes.model.securitycheck

import app.ui.base3.BaseViewModel
import app.security.check.SecurityCheckRepository
import app.network.scan.checkEncrypt
import app.network.scan.checkSslAttack
import app.cache.scene.network.NetworkManager as NetworkManagerHolder
import app.parcel.model.ItemGroup
import app.parcel.model.NamedSuspendBlock
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SecurityCheckViewModel(val repository: SecurityCheckRepository) : BaseViewModel() {

    val progress = MutableLiveData<Float>()
    /**
     * Starts with no value, so each increment treats null as 0: the first failure gives 1, and
     * three failures give 3.
     */
    var completedTasks: MutableLiveData<Int> = MutableLiveData()

    fun loadTasks(): ItemGroup {
        progress.value = 0f
        val task1 = NamedSuspendBlock(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 151)) {
            val wifiInfo = NetworkManagerHolder.instance.getActiveWifi()
            repository.getChecker()
            val isSafe = withContext(Dispatchers.IO) { checkEncrypt(wifiInfo) }
            // Every check that reports false adds one to the counter
            if (!isSafe) {
                completedTasks.value = (completedTasks.value ?: 0) + 1
            }
            // Progress values are fixed per block, so progress rises steadily only when the blocks
            // run in list order.
            progress.value = 30F
            // Every block returns true whatever its check reports; a failed check shows only in
            // completedTasks.
            true
        }
        val task2 = NamedSuspendBlock(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 128)) {
            NetworkManagerHolder.instance.getActiveWifi()
            repository.getChecker()
            val isSafe = withContext(Dispatchers.IO) { checkSslAttack() }
            if (!isSafe) {
                completedTasks.value = (completedTasks.value ?: 0) + 1
            }
            progress.value = 60F
            true
        }
        val task3 = NamedSuspendBlock(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 159)) {
            val wifiInfo = NetworkManagerHolder.instance.getActiveWifi()
            // This check runs on the caller's dispatcher, with no switch to IO.
            val result = repository.checkNetworkSecurity(wifiInfo)
            if (!result) {
                completedTasks.value = (completedTasks.value ?: 0) + 1
            }
            progress.value = 100F
            true
        }
        val tasks = arrayListOf<NamedSuspendBlock>()
        tasks.add(task1)
        tasks.add(task2)
        tasks.add(task3)
        return ItemGroup(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 214), "", tasks)
    }

}
