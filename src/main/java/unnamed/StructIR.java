/*
 * Immutable diagram representation pairing a root with an optional title, the DiagramType it came
 * from, and style hints. equals, hashCode and toString are value-based over all four fields.
 */
package unnamed;

public final class StructIR implements DiagramIR {
    public final Keyed root;
    public final String title;
    public final DiagramType sourceLanguage;
    public final DiagramStyle styleHints;

    /**
     * defaults is a bitmask. Bit 8 replaces styleHints with new DiagramStyle(null, null, 7), and
     * bit 2 forces title to null whatever was passed, so defaults 10 applies both; root and
     * sourceLanguage are always taken as given.
     */
    public StructIR(Keyed root, String title, DiagramType sourceLanguage, DiagramStyle styleHints, int defaults) {
        if((defaults & 8) != 0) {
            styleHints = new DiagramStyle(null, null, 7);
        }

        if((defaults & 2) != 0) {
            title = null;
        }

        this.root = root;
        this.title = title;
        this.sourceLanguage = sourceLanguage;
        this.styleHints = styleHints;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof StructIR)) {
            return false;
        } else {
            StructIR ir = (StructIR)other;
            if(!Coroutines.equal(this.root, ir.root)) {
                return false;
            } else if(!Coroutines.equal(this.title, ir.title)) {
                return false;
            } else if(this.sourceLanguage != ir.sourceLanguage) {
                return false;
            } else {
                return Coroutines.equal(this.styleHints, ir.styleHints);
            }
        }
    }

    /**
     * root, sourceLanguage and styleHints must be non-null here; only a null title is handled, and
     * it hashes as 0.
     */
    public int hashCode() {
        int rootHash = this.root.hashCode();
        String title = this.title;
        int titleHash;
        if(title == null) {
            titleHash = 0;
        } else {
            titleHash = title.hashCode();
        }

        return ((rootHash * 31 + titleHash) * 31 + this.sourceLanguage.hashCode()) * 31 + this.styleHints.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StructIR(root=");
        builder.append(this.root);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", sourceLanguage=");
        builder.append(this.sourceLanguage);
        builder.append(", styleHints=");
        builder.append(this.styleHints);
        builder.append(")");
        return builder.toString();
    }
}
