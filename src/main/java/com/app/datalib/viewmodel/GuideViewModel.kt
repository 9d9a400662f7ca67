/*
 * Declares an empty view model whose behavior comes from BaseViewModel.
 */
package com.app.datalib.viewmodel

import app.ui.base3.BaseViewModel

class GuideViewModel : BaseViewModel()
