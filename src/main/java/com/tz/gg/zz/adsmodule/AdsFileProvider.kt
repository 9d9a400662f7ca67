package com.tz.gg.zz.adsmodule

import vendor.sdk.provider.SdkFileProvider

class AdsFileProvider : SdkFileProvider()
