/*
 * Sets resultLiveData from getRepository().getAllDevices(); direct value assignment requires the
 * main thread.
 */
package app.home.viewmodel

internal suspend fun BaseHomeViewModel.loadData() {
    resultLiveData.value = getRepository().getAllDevices()

}
