/*
 * Immutable value that pairs a document object with an int length, a streaming flag and a markdown
 * string. copy$default rebuilds it with chosen fields replaced and the markdown carried over.
 * equals, hashCode and toString cover all four fields.
 */
package unnamed;

public final class StreamingDocumentState {
    public final int lastParsedLength;
    public final Object document;
    public final boolean wasStreaming;
    public final String lastNonStreamingMarkdown;

    /**
     * Arguments run length, document, markdown, flag, unlike the field order; the document may be
     * null.
     */
    public StreamingDocumentState(int i, Object obj, String str, boolean z) {
        // getClass rejects a null markdown with NullPointerException, so hashCode can call its
        // hashCode directly.
        str.getClass();
        this.lastParsedLength = i;
        this.document = obj;
        this.wasStreaming = z;
        this.lastNonStreamingMarkdown = str;
    }

    /**
     * A set bit in i2 keeps the old value instead of the argument: bit 1 for the length, bit 2 for
     * the document, bit 4 for the flag. With mask 6 and i=120 the copy gets length 120 and keeps
     * the old document and flag. The markdown always comes from the original.
     */
    public static StreamingDocumentState copy$default(StreamingDocumentState streamingDocumentState, int i, Object obj, boolean z, int i2) {
        if ((i2 & 1) != 0) {
            i = streamingDocumentState.lastParsedLength;
        }
        if ((i2 & 2) != 0) {
            obj = streamingDocumentState.document;
        }
        if ((i2 & 4) != 0) {
            z = streamingDocumentState.wasStreaming;
        }
        String str = streamingDocumentState.lastNonStreamingMarkdown;
        streamingDocumentState.getClass();
        str.getClass();
        return new StreamingDocumentState(i, obj, str, z);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamingDocumentState)) {
            return false;
        }
        StreamingDocumentState streamingDocumentState = (StreamingDocumentState) obj;
        if (this.lastParsedLength != streamingDocumentState.lastParsedLength) {
            return false;
        }
        if (!CoroutineUtils.areEqual(this.document, streamingDocumentState.document)) {
            return false;
        }
        if (this.wasStreaming == streamingDocumentState.wasStreaming && CoroutineUtils.areEqual(this.lastNonStreamingMarkdown, streamingDocumentState.lastNonStreamingMarkdown)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i;
        int hashCode = Integer.hashCode(this.lastParsedLength) * 31;
        Object obj = this.document;
        if (obj == null) {
            i = 0;
        } else {
            i = obj.hashCode();
        }
        // A null document adds 0 to the hash; the flag and the markdown are mixed in after the
        // length and the document.
        return this.lastNonStreamingMarkdown.hashCode() + MapUtils.hashWithBoolean((hashCode + i) * 31, 31, this.wasStreaming);
    }

    public final String toString() {
        return "StreamingDocumentState(lastParsedLength=" + this.lastParsedLength + ", document=" + this.document + ", wasStreaming=" + this.wasStreaming + ", lastNonStreamingMarkdown=" + this.lastNonStreamingMarkdown + ")";
    }
}
