package com.dn.cxs.dragonking.weather.ui.home.view.fragment

import androidx.fragment.app.Fragment

/** The weather page's the ad card between the weather cards (not in the first commit): an empty card. */
class WeatherAdFragment : Fragment()
