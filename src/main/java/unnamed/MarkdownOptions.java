/*
 * Holds six immutable flags that steer parsing and the document passes, compared by value. DEFAULT
 * and the no-argument constructor both give safe off, allowHtml on, escapeHtml off, smartQuotes
 * off, passes on and enrich on. equals and hashCode cover all six flags, so two separately built
 * equal option sets act as one key in a hash map, and toString lists all six.
 */
package unnamed;

/**
 * Markdown parsing options: safe (drop javascript:/vbscript:/data: link destinations other than
 * images), allowHtml (HTML blocks and inline HTML become HTML nodes), escapeHtml (inline HTML stays
 * plain text), smartQuotes (curly quotes, dashes and ellipses), plus the optional extensions.
 * Equal options share one ParserDefinition when listed in ParserDefinition.cacheKeys.
 */
public class MarkdownOptions {
    public static final MarkdownOptions DEFAULT = new MarkdownOptions(false, true, false, false, true, true);

    public final boolean safe;
    public final boolean allowHtml;
    public final boolean escapeHtml;
    public final boolean smartQuotes;
    /** Runs the document passes (attribute lists, glossary, bibliography, figures, numbering). */
    public final boolean passes;
    /** Highlights fenced code and parses math when a document is finished. */
    public final boolean enrich;

    public MarkdownOptions(boolean safe, boolean allowHtml, boolean escapeHtml, boolean smartQuotes, boolean passes, boolean enrich) {
        this.safe = safe;
        this.allowHtml = allowHtml;
        this.escapeHtml = escapeHtml;
        this.smartQuotes = smartQuotes;
        this.passes = passes;
        this.enrich = enrich;
    }

    public MarkdownOptions() {
        this(false, true, false, false, true, true);
    }

    /**
     * Only four flags have getters; passes and enrich are read straight from their public fields.
     */
    public boolean isSafe() {
        return safe;
    }

    public boolean isAllowHtml() {
        return allowHtml;
    }

    public boolean isEscapeHtml() {
        return escapeHtml;
    }

    public boolean isSmartQuotes() {
        return smartQuotes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarkdownOptions)) {
            return false;
        }
        MarkdownOptions o = (MarkdownOptions) other;
        // A difference in any flag makes options unequal, including passes and enrich, so options
        // that differ only in highlighting are separate keys.
        return safe == o.safe && allowHtml == o.allowHtml && escapeHtml == o.escapeHtml && smartQuotes == o.smartQuotes
                && passes == o.passes && enrich == o.enrich;
    }

    @Override
    public int hashCode() {
        // Folds the flags with the usual multiply-by-31 scheme over the same fields equals
        // compares, so equal options always hash alike.
        int h = Boolean.hashCode(safe);
        h = h * 31 + Boolean.hashCode(allowHtml);
        h = h * 31 + Boolean.hashCode(escapeHtml);
        h = h * 31 + Boolean.hashCode(smartQuotes);
        h = h * 31 + Boolean.hashCode(passes);
        return h * 31 + Boolean.hashCode(enrich);
    }

    @Override
    public String toString() {
        return "MarkdownOptions(safe=" + safe + ", allowHtml=" + allowHtml + ", escapeHtml=" + escapeHtml
                + ", smartQuotes=" + smartQuotes + ", passes=" + passes + ", enrich=" + enrich + ")";
    }
}
