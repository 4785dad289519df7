// Stands in for com.gz91.test.SignUtils, the app's request-signing library, which is not served.
// Only what SignInterceptor calls: sign(params). The real algorithm and key are not known; this
// one is deterministic, so the local test server can check a signature with this same class:
// the lowercase hex MD5 of the parameters sorted by name as "name=value" joined by '&', followed
// by "&key=" and the key from the system property gz91.sign.key (default "gz91-local").
package com.gz91.test;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public final class SignUtils {
    private SignUtils() {
    }

    public static String sign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        text.append("&key=").append(System.getProperty("gz91.sign.key", "gz91-local"));
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
