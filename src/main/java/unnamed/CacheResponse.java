/*
 * Holds a cached response's metadata (sent and received times, whether a handshake was present,
 * and the headers) and converts it to and from a line-based text form. One constructor copies the
 * values from a CacheEntry. The other reads them back in exactly the order writeTo writes them, so
 * both sides must change together. Both constructors set up the same two lazy values first.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.Lazy;

public final class CacheResponse {
    public final Lazy lazyBody;
    public final Lazy lazyHeaders;
    public final boolean hasHandshake;
    public final Headers headers;
    public final long sentAtMillis;
    public final long receivedAtMillis;

    public CacheResponse(BufferedSource source) {
        this.lazyHeaders = MapUtil.lazy(LazyMode.NONE, new ContentTypeSupplier(this, 0));
        this.lazyBody = MapUtil.lazy(LazyMode.NONE, new ContentTypeSupplier(this, 1));
        // Each field is one line. A line that is not a valid number makes parseLong or parseInt
        // throw NumberFormatException, and any positive handshake count reads as true.
        this.sentAtMillis = Long.parseLong(source.readLine(Long.MAX_VALUE));
        this.receivedAtMillis = Long.parseLong(source.readLine(Long.MAX_VALUE));
        this.hasHandshake = Integer.parseInt(source.readLine(Long.MAX_VALUE)) > 0;
        int count = Integer.parseInt(source.readLine(Long.MAX_VALUE));
        ListBuilder headersBuilder = new ListBuilder(3, false);
        for (int i = 0; i < count; i++) {
            String readUtf8LineStrict = source.readLine(Long.MAX_VALUE);
            Bitmap.Config[] configArr = Constants.configs;
            int colonIndex = StringUtils.indexOfChar(readUtf8LineStrict, ':', 0, 6);
            // A header line must contain a colon; without one, the error is logged and reading
            // stops with an exception.
            if (colonIndex == -1) {
                Logger3.error("Unexpected header: ".concat(readUtf8LineStrict));
                throw null;
            }
            String substring = FormatTemplates.slice(0, colonIndex, readUtf8LineStrict);
            String substring2 = readUtf8LineStrict.substring(colonIndex + 1);
            headersBuilder.addPair(substring, substring2);
        }
        this.headers = headersBuilder.build();
    }

    public CacheResponse(CacheEntry entry) {
        this.lazyHeaders = MapUtil.lazy(LazyMode.NONE, new ContentTypeSupplier(this, 0));
        this.lazyBody = MapUtil.lazy(LazyMode.NONE, new ContentTypeSupplier(this, 1));
        this.sentAtMillis = entry.sentAtMillis;
        this.receivedAtMillis = entry.receivedAtMillis;
        this.hasHandshake = entry.handshake != null;
        this.headers = entry.headers;
    }

    public final void writeTo(BufferedSink sink) {
        sink.writeDecimalLong(this.sentAtMillis);
        // Byte 10 is a newline. Every value ends its own line so the reading constructor can take
        // it back with readLine.
        sink.writeByte(10);
        sink.writeDecimalLong(this.receivedAtMillis);
        sink.writeByte(10);
        sink.writeDecimalLong(this.hasHandshake ? 1L : 0L);
        sink.writeByte(10);
        Headers headers = this.headers;
        sink.writeDecimalLong(headers.size());
        sink.writeByte(10);
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            sink.writeUtf8(headers.name(i));
            sink.writeUtf8(": ");
            sink.writeUtf8(headers.value(i));
            sink.writeByte(10);
        }
    }
}
