package com.tz.gg.zz.adsmodule

import androidx.core.content.FileProvider as SdkFileProvider

class AdsFileProvider : SdkFileProvider()
