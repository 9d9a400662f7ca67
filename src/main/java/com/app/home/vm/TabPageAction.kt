package com.app.home.vm

import android.app.Activity

/** Posted when the home tab bar holds the page tab: the home page that shows it. */
class TabPageAction(val activity: Activity)
