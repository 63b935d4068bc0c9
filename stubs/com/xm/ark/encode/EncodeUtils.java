/*
 * Stands in for the ad SDK's com.xm.ark.encode.EncodeUtils (no registry serves the SDK).
 * The server's encoded payloads are Base64 (standard alphabet) of the UTF-8 JSON text;
 * the stub server (stubs/server/StubServer) encodes them the same way.
 */
package com.xm.ark.encode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class EncodeUtils {

    private EncodeUtils() {
    }

    /**
     * Decodes a Base64 payload to its UTF-8 text; null when the input is null or not Base64.
     */
    public static String aDe1(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return new String(Base64.getDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
