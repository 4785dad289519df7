/*
 * Growable byte array that tracks its used length in size. toArray returns a copy trimmed to that
 * length.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuffer extends AbstractBuffer {
    public byte[] buffer;
    public int size;

    @Override  // unnamed.AbstractBuffer
    public void ensureCapacity(int capacity) {
        // Grows to the larger of the request and double the current length. For example, length 8
        // with request 10 gives 16, and request 40 gives 40.
        if(this.buffer.length < capacity) {
            int doubled = this.buffer.length * 2;
            if(capacity < doubled) {
                capacity = doubled;
            }

            this.buffer = Arrays.copyOf(this.buffer, capacity);
        }
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override  // unnamed.AbstractBuffer
    public Object toArray() {
        return Arrays.copyOf(this.buffer, this.size);
    }
}
