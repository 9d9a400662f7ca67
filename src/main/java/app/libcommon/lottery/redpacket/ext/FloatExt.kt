package app.libcommon.lottery.redpacket.ext

import app.zoom.FloatFormatter

/** This amount with [precision] decimals. */
fun Float.formatFloat(precision: Int): String = FloatFormatter.formatFloat(this, precision)
