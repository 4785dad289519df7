/*
 * Wraps okhttp3's Headers.Builder: addRaw chooses the add variant by the strict flag and returns
 * this for chaining, and build wraps the finished Headers in a HeaderList. With strict, add checks
 * the name and value; without it, addUnsafeNonAscii lets non-ASCII characters through.
 */
package unnamed;

import okhttp3.Headers;

/**
 * Builds a HeaderList (okhttp3.Headers.Builder does the work). addRaw adds a name and value as
 * given: without strict checking (the constructor's flag) non-ASCII values are kept as they are,
 * as for headers read from a cache.
 */
public final class HeaderBuilder {
    public final Headers.Builder builder = new Headers.Builder();
    public final boolean strict;

    /** capacityHint: expected header count (the builder grows as needed); strict: check values. */
    public HeaderBuilder(int capacityHint, boolean strict) {
        this.strict = strict;
    }

    public HeaderBuilder addRaw(String name, String value) {
        if (strict) {
            builder.add(name, value);
        } else {
            builder.addUnsafeNonAscii(name, value);
        }
        return this;
    }

    public HeaderList build() {
        return new HeaderList(builder.build());
    }
}
