package com.app.datalib.viewmodel

import com.app.base.ui.viewmodel.BaseViewModel

class GuideViewModel : BaseViewModel()
