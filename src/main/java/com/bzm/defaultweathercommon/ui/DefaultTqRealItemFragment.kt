package com.bzm.defaultweathercommon.ui

import androidx.fragment.app.Fragment

/** The weather page's current-weather card (not in the first commit): an empty card. */
class DefaultTqRealItemFragment : Fragment()
