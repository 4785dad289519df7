/*
 * Holds one shared UTF-8 Charset constant so all payload text is encoded and decoded alike; the
 * class is never instantiated.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Kotlin's Charsets.UTF_8 (the speech engines' payloads are UTF-8 text). */
public final class CharsetHolder {
    public static final Charset charset = StandardCharsets.UTF_8;

    private CharsetHolder() {
    }
}
