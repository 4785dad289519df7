/*
 * Collects encoded name and value pairs in two parallel lists that FormBody can take directly.
 * Each add appends to both lists, so they always stay the same length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects form fields for a {@link FormBody}, encoding each name and value the way OkHttp's
 * FormBody.Builder does (UTF-8).
 */
public final class FormBodyBuilder {
    public final List names = new ArrayList();
    public final List values = new ArrayList();

    /** The int the callers pass selects nothing: the charset is always UTF-8. */
    public FormBodyBuilder(int defaults) {
    }

    public FormBodyBuilder add(String name, String value) {
        // OkHttp does the form encoding; the encoded pair is read back from a one-field body.
        okhttp3.FormBody encoded = new okhttp3.FormBody.Builder().add(name, value).build();
        // The throwaway body holds exactly one field, so index 0 is its only entry.
        this.names.add(encoded.encodedName(0));
        this.values.add(encoded.encodedValue(0));
        return this;
    }
}
