/*
 * Sets defaultKey to zero when the class loads, and in the same static initializer makes four
 * StringDecoder calls and one ResourceStringDecoder call, each given a byte array and an integer.
 */
package app.main;

import app.support.text.codec.core.ResourceStringDecoder;
import lib.strings.StringDecoder;

public final class ConstantsHolder {
    public static final int defaultKey;

    static {
        defaultKey = 0;
        // The decoded values are not kept
        StringDecoder.EncodedStringLookup(new byte[]{},
                170);
        ResourceStringDecoder.ByteStringDecoder(new byte[]{},
                97);
        StringDecoder.EncodedStringLookup(new byte[]{},
                122);
        StringDecoder.EncodedStringLookup(new byte[]{},
                194);
        StringDecoder.EncodedStringLookup(new byte[]{},
                108);
    }
}
