package app.home.viewmodel

private suspend fun BaseHomeViewModel.loadData() {
    resultLiveData.value = repository.getAllDevices()

}
