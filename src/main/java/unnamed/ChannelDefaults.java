/*
 * Holds a singleton and a buffer size that u02.b0 derives from 64, the bounds 1 and 2147483646,
 * and a key.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    public static final int DEFAULT_BUFFER_SIZE = (int) u02.b0(64L, 1L, 2147483646L, "kotlinx.coroutines.channels.defaultBuffer");
}
