/*
 * An immutable field of a packet diagram: an optional name plus its bit-range text.
 */
package unnamed;

import java.util.*;

/** A packet diagram field: name (null for none) and its bit range text ("0-15"). */
public class PacketField {
    public final String name;
    public final String bits;

    public PacketField(String name, String bits) {
        this.name = name;
        this.bits = bits;
    }
}
