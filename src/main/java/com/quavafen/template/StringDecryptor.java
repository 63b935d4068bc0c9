package com.quavafen.template;

/**
 * Entry points through which the code reads its hidden strings. Nothing is decoded here:
 * each call returns its argument as it is.
 */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    /**
     * All four return their argument unchanged, and null comes back as null.
     */
    public static String decryptString(String value) {
        return value;
    }

    public static String decryptText(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }

    public static String decodeText(String value) {
        return value;
    }
}
