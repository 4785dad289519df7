/*
 * Immutable triple of optional strings, tail, head and headStyle, with value equality, hashing and
 * a readable string.
 */
package unnamed;

public final class MessageDecoration {
    public final String tail;
    public final String head;
    public final String headStyle;

    @Override
    public final String toString() {
        return FormatTemplates.closeWithString(MapUtils.concatStrings("MessageDecoration(tail=", this.tail, ", head=", this.head, ", headStyle="), this.headStyle, ")");
    }

    @Override
    public final int hashCode() {
        String str = this.tail;
        // A null field counts as 0, so three null fields give hash 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.head;
        int hashCode2 = ((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + (this.headStyle != null ? this.headStyle.hashCode() : 0);
        return hashCode2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageDecoration)) {
            return false;
        }
        MessageDecoration messageDecoration = (MessageDecoration) obj;
        // !(x ^ true) has the same value as x, so the result is true only when all three areEqual
        // checks hold.
        return !(CoroutineUtils.areEqual(this.tail, messageDecoration.tail) ^ true) && !(CoroutineUtils.areEqual(this.head, messageDecoration.head) ^ true) && !(CoroutineUtils.areEqual(this.headStyle, messageDecoration.headStyle) ^ true);
    }

    /**
     * The parameters map in order to tail, head and headStyle.
     */
    public MessageDecoration(String str, String str2, String str3) {
        this.tail = str;
        this.head = str2;
        this.headStyle = str3;
    }
}
