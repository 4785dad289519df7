// Stands in for the app's backend reading a signed form request (a local test server, not the real
// one): decodes an application/x-www-form-urlencoded body (or query) and checks the `sign` and
// `tstamp` fields the app's signing adds, with the same com.gz91.test.SignUtils stand-in the app
// signs with. A bad or missing signature, or a timestamp too far from the server's clock, is
// refused the way the app expects a refusal (an envelope with a code other than 200).
package com.gz91.ai.server;

import com.gz91.test.SignUtils;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class SignedForm {
    /** How far a request's tstamp may be from the server's clock, in seconds. */
    static final long MAX_SKEW_SECONDS = 300;

    /** Fields the signature does not cover, by exact name (they are still sent). */
    private static final Set<String> UNSIGNED = Set.of("_", "hfcontent", "htcontent", "shtxt", "shurl", "idsup",
            "scodeout", "idfa", "mac", "imei", "requirement", "introduction", "p_pingjia", "work_reason", "androidid",
            "dark_css_app");

    private SignedForm() {
    }

    /** The fields of a form-encoded text ("a=1&b=x+y"), decoded, in order; a repeated name keeps the last. */
    static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw new Refusal(Refusal.BAD_REQUEST, "请求格式错误");
            }
        }
        return fields;
    }

    /**
     * Checks fields' signature at server time nowMillis and returns the fields without sign and
     * tstamp. The signature covers tstamp and every field except sign and the unsigned names.
     */
    static Map<String, String> verify(Map<String, String> fields, long nowMillis) {
        String sign = fields.get("sign");
        String tstamp = fields.get("tstamp");
        if (sign == null || sign.isEmpty() || tstamp == null || tstamp.isEmpty()) {
            throw new Refusal(Refusal.UNAUTHORIZED, "缺少签名");
        }
        long seconds;
        try {
            seconds = Long.parseLong(tstamp);
        } catch (NumberFormatException e) {
            throw new Refusal(Refusal.UNAUTHORIZED, "签名时间无效");
        }
        if (Math.abs(nowMillis / 1000 - seconds) > MAX_SKEW_SECONDS) {
            throw new Refusal(Refusal.UNAUTHORIZED, "请求已过期，请校准手机时间");
        }
        Map<String, String> signed = new HashMap<>();
        Map<String, String> rest = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            String name = e.getKey();
            if (name.equals("sign")) {
                continue;
            }
            if (!isUnsigned(name)) {
                signed.put(name, e.getValue());
            }
            if (!name.equals("tstamp")) {
                rest.put(name, e.getValue());
            }
        }
        String expected = SignUtils.sign(signed);
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), sign.toLowerCase().getBytes(StandardCharsets.UTF_8))) {
            throw new Refusal(Refusal.UNAUTHORIZED, "签名错误");
        }
        return Collections.unmodifiableMap(rest);
    }

    static boolean isUnsigned(String name) {
        return UNSIGNED.contains(name) || name.startsWith("imageNameArr") || name.startsWith("idsdel");
    }
}
