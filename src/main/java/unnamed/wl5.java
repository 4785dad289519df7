/*
 * Exception for an element index that a serializer does not know; the message carries that index,
 * e.g. index 7 gives "An unknown field for index 7".
 */
package unnamed;

import kotlinx.serialization.SerializationException;

/**
 * An element index a generated serializer does not know (kotlinx UnknownFieldException), under
 * its short name.
 */
public final class wl5 extends SerializationException {

    public wl5(int index) {
        super("An unknown field for index " + index);
    }
}
