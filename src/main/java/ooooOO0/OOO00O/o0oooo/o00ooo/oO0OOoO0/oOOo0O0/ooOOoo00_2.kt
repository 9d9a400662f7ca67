package ooooOO0.OOO00O.o0oooo.o00ooo.oO0OOoO0.oOOo0O0

/** Glide's RoundedCorners under a made-up name. */
typealias ooOOoo00_2 = com.bumptech.glide.load.resource.bitmap.RoundedCorners
