package com.feature.lock.vm.empty

import androidx.lifecycle.ViewModel

/** The empty screen's view model, shared with its activity and given to its layout. */
class EmptyScreenViewModel : ViewModel()
