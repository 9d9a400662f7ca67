package ooooOO0.OOO00O.o0oooo.OO0Oo

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

/** Glide's RequestOptions under a made-up name, with the calls that the album cover chains. */
class ooooOO0_2 {
    var options = RequestOptions()
        private set

    /** transform(); the flag (a required transformation) is what transform() sets anyway */
    fun o000oo0o(transformation: Transformation<Bitmap>, required: Boolean): ooooOO0_2 =
        apply { options = options.transform(transformation) }

    /** override() */
    fun OO0Oo(width: Int, height: Int): ooooOO0_2 = apply { options = options.override(width, height) }
}
