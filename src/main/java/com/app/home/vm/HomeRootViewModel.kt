package com.app.home.vm

import androidx.lifecycle.ViewModel

/** View model of the home page that hosts the bottom tabs. */
class HomeRootViewModel : ViewModel()
