/*
 * Encodes and decodes Base64 through Android's Base64 with the NO_WRAP flag, so encoded text has
 * no line breaks.
 */
package com.tortavo.bims.codec;

import android.util.Base64;

public abstract class Base64Util {
    public static String encode(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    public static byte[] decode(String input) {
        return Base64.decode(input, Base64.NO_WRAP);
    }
}
