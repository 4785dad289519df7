package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** String helpers. */
public class StringUtils2 {
    /**
     * Percent-decodes s[pos, limit) as form data (UTF-8, '+' is a space). Bit 1 of mask means pos
     * takes its default 0, bit 2 that limit takes its default s.length(). A '%' not followed by
     * two hex digits is kept as it is.
     */
    public static String decode(int pos, int limit, String s, int mask) {
        int start = (mask & 1) != 0 ? 0 : pos;
        int end = (mask & 2) != 0 ? s.length() : limit;
        int i = start;
        while (i < end && s.charAt(i) != '%' && s.charAt(i) != '+') {
            i++;
        }
        if (i == end) {
            return s.substring(start, end);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(end - start);
        byte[] plain = s.substring(start, i).getBytes(StandardCharsets.UTF_8);
        out.write(plain, 0, plain.length);
        while (i < end) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < end
                    && Character.digit(s.charAt(i + 1), 16) != -1 && Character.digit(s.charAt(i + 2), 16) != -1) {
                out.write((Character.digit(s.charAt(i + 1), 16) << 4) + Character.digit(s.charAt(i + 2), 16));
                i += 3;
            } else if (c == '+') {
                out.write(' ');
                i++;
            } else {
                int codePoint = s.codePointAt(i);
                byte[] bytes = new String(Character.toChars(codePoint)).getBytes(StandardCharsets.UTF_8);
                out.write(bytes, 0, bytes.length);
                i += Character.charCount(codePoint);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
