package app.viewmodel

import androidx.lifecycle.ViewModel

/** State of the activity that hosts the weather pages. */
class HostViewModel : ViewModel()
