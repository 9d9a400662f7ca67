package com.dn.cxs.dragonking.weather.ui.home.view.fragment

import androidx.fragment.app.Fragment

/** The weather page's the 15-day forecast card (not in the first commit): an empty card. */
class WeatherFuture15V2DayFragment : Fragment()
