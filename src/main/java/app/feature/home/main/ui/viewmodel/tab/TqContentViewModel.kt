package app.feature.home.main.ui.viewmodel.tab

import app.ui.base3.EventViewModel

/** View model of the weather page (TqContentFragment), shared through its activity. */
class TqContentViewModel : EventViewModel()
