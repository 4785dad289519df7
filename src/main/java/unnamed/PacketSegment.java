/*
 * An immutable segment of a packet IR: a name and its bit-range text.
 */
package unnamed;

import java.util.*;

/** A packet segment of a packet IR: name and bit range text. */
public class PacketSegment {
    public final String name;
    public final String bits;

    public PacketSegment(String name, String bits) {
        this.name = name;
        this.bits = bits;
    }
}
