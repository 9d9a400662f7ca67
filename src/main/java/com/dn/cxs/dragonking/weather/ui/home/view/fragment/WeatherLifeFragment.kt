package com.dn.cxs.dragonking.weather.ui.home.view.fragment

import androidx.fragment.app.Fragment

/** The weather page's the life-index card (not in the first commit): an empty card. */
class WeatherLifeFragment : Fragment()
