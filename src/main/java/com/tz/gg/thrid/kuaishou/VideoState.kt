package com.tz.gg.thrid.kuaishou

// A Kuaishou content video's state, as the video-state holders take it.
class VideoState
