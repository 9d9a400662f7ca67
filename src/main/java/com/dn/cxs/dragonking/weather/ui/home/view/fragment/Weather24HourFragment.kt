package com.dn.cxs.dragonking.weather.ui.home.view.fragment

import androidx.fragment.app.Fragment

/** The weather page's the next 24 hours' weather card (not in the first commit): an empty card. */
class Weather24HourFragment : Fragment()
