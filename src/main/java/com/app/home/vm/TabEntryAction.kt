package com.app.home.vm

import android.app.Activity

/** Posted when the home tab bar holds the entry tab: the home page that shows it. */
class TabEntryAction(val activity: Activity)
