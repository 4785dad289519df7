/*
 * A buffered byte reader that is both a ByteSource and a ReadableByteChannel. It exposes its
 * backing DataBuffer and offers index search, range comparison, typed and string reads, bulk
 * transfers to sinks, and skipping. request and require check how many bytes are available, and
 * several reads declare EOFException.
 */
package unnamed;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferSource extends ByteSource, ReadableByteChannel {

    DataBuffer buffer();

    long indexOf(byte value, long fromIndex, long toIndex);

    boolean rangeEquals(long offset, Payload bytes);

    long readAll(ByteSink sink);

    void readFully(byte[] sink) throws EOFException;

    void readTo(DataBuffer sink, long byteCount) throws EOFException;

    String readUtf8(long byteCount) throws EOFException;

    String readString(Charset charset);

    Payload readByteString(long byteCount);

    byte readByte();

    short readShort();

    int readInt();

    long readLong();

    boolean request(long byteCount);

    void require(long byteCount) throws EOFException;

    int select(SelectOptions options);

    void skip(long byteCount);
}
