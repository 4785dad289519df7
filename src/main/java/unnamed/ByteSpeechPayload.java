/*
 * Holds one text value for serialization; the constructor takes a bitmask saying which fields were
 * supplied, and equals, hashCode and toString all go through text alone.
 */
package unnamed;

@Serialized
public final class ByteSpeechPayload {
    public static final ByteSpeechPayloadCompanion Companion = new ByteSpeechPayloadCompanion();

    public final String text;

    /**
     * Bit 0 of fieldMask marks text as present. When that bit is clear the argument is ignored and
     * text becomes the empty string, so mask 0 with "hi" gives text "".
     */
    public ByteSpeechPayload(int fieldMask, String text) {
        if ((fieldMask & 1) == 0) {
            this.text = "";
            return;
        }
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ByteSpeechPayload)) {
            return false;
        }
        ByteSpeechPayload other = (ByteSpeechPayload) obj;
        if (!CoroutineUtils.areEqual(this.text, other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return Outline.concat("ByteSpeechPayload(text=", this.text, ")");
    }
}
