/*
 * State and helpers for parsing requirement diagrams. The static scanners walk a line by index and
 * return a ConfigEntry holding the value and the next index, or null. capitalize normalizes a
 * word, error records a diagnostic, and addRelation turns a RelationSpec into a labeled directed
 * Link, dropping repeats of relations already in relations.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MermaidRequirementParser {
    public final LinkedHashMap elements = new LinkedHashMap();
    public final ArrayList relations = new ArrayList();
    public final MultiHolder diagnostics = new MultiHolder(22);
    public Direction direction;
    public boolean hasErrors;
    public RequirementState currentSection;
    public final ArrayList pendingRelations;
    /**
     * The seven type names set in the constructor.
     */
    public final Set requirementTypes;

    public MermaidRequirementParser() {
        this.pendingRelations = new ArrayList();
        this.requirementTypes = ArraysUtil.toSet(new String[]{"requirement", "functionalRequirement", "interfaceRequirement", "performanceRequirement", "physicalRequirement", "designConstraint", "element"});
    }

    /**
     * Skips whitespace, then reads one quoted or unquoted token. Returns null when the text is
     * used up, the token is empty, or a quote is never closed.
     */
    public static ConfigEntry readQuotedToken(int from, String text) {
        int start = skipWhitespace(from, text);
        if (start < text.length()) {
            // An unquoted token stops at whitespace or '{', so "name{" yields "name" with its end
            // at the brace, and a '{' right at the start yields null.
            if (text.charAt(start) != '"' && text.charAt(start) != '\'') {
                int end;
                for (end = start; end < text.length() && !CharUtils.isWhitespace(text.charAt(end)) && text.charAt(end) != '{'; end++) {
                }

                if (end > start) {
                    String value = MathUtils.sliceOf(start, end, text);
                    return new ConfigEntry(value, end);
                }
            } else {
                // The closing quote must be the same character as the opening one. The slice keeps
                // both quote characters before StringUtils.remove is applied for '"' and then for
                // '\'', and the end index points past the closing quote.
                int end = start + 1;
                char quote = text.charAt(start);
                while (end < text.length() && text.charAt(end) != quote) {
                    ++end;
                }

                if (end < text.length()) {
                    end++;
                    String value = StringUtils.remove(StringUtils.remove(text.substring(start, end), "\""), "'");
                    return new ConfigEntry(value, end);
                }
            }
        }

        return null;
    }

    /**
     * Reads letters, digits and underscores starting exactly at from, with no whitespace skipped;
     * e.g. from 0 in "ab_1 x" gives "ab_1" with end 4, and an empty run gives null.
     */
    public static ConfigEntry readIdentifier(int from, String text) {
        int end;
        for (end = from; end < text.length() && (Character.isLetterOrDigit(text.charAt(end)) || text.charAt(end) == '_'); ++end) {
        }

        ConfigEntry entry;
        if (end <= from) {
            entry = null;
        } else {
            String value = text.substring(from, end);
            entry = new ConfigEntry(value, end);
        }

        return entry;
    }

    /**
     * Returns the first index at or after index whose character CharUtils does not treat as
     * whitespace, or text.length() if there is none.
     */
    public static int skipWhitespace(int index, String text) {
        while (index < text.length() && CharUtils.isWhitespace(text.charAt(index))) {
            ++index;
        }

        return index;
    }

    /**
     * Trims the value and treats null as empty, then upper-cases the first character only if it is
     * lowercase; the rest of the trimmed text is kept as is.
     */
    public static String capitalize(String value) {
        String trimmed;
        if (value != null) {
            trimmed = StringUtils.trim(value).toString();
        } else {
            trimmed = null;
        }

        if (trimmed == null) {
            trimmed = "";
        }

        if (trimmed.length() == 0) {
            return "";
        }

        if (trimmed.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char first = trimmed.charAt(0);
            trimmed = builder.append(Character.isLowerCase(first) ? (Object) CharUtils.toUpperCase(first)
                    : (Object) String.valueOf(first)).append(trimmed.substring(1)).toString();
        }

        return trimmed;
    }

    /**
     * Adds an ERROR diagnostic with code MERMAID-E211 to the sink and returns it as the only node
     * of a DiagramResult at the SourceInfo offset.
     */
    public final DiagramResult error(String message) {
        Diagnostic diagnostic = new Diagnostic(Severity.ERROR, message, "MERMAID-E211");
        MultiHolder diagnostics = this.diagnostics;
        ((DiagnosticSink) diagnostics.secondary).add(diagnostic);
        long offset = ((SourceInfo) diagnostics.primary).offset;
        List results = CollectionUtils.listOf(new DiagramNodeResult(diagnostic));
        return new DiagramResult(results, offset);
    }

    /**
     * Builds a ToOnly link whose label text is made from "<<", relationType and ">>", with width
     * 1.5 and relationType kept in attributes. The link goes to both relations and out unless a
     * relation with the same endpoints and label text exists, so repeating the same relation type
     * between the same pair adds nothing.
     */
    public final void addRelation(RelationSpec spec, ArrayList out) {
        String from = spec.from;
        String to = spec.to;
        String relationType = spec.relationType;
        TextLabel label = new TextLabel(MathUtils.concat("<<", relationType, ">>"));
        EdgeDefaults defaults = new EdgeDefaults(null, Float.valueOf(1.5F), null, 13);
        Map attributes = Collections.singletonMap("mermaid.requirement.relationType", relationType);
        Link link = new Link(from, to, label, null, ArrowDirection.ToOnly, null, null, defaults, attributes, 104);
        ArrayList relations = this.relations;
        if (relations == null || !relations.isEmpty()) {
            int size = relations.size();
            int index = 0;
            while (index < size) {
                Object item = relations.get(index);
                index++;
                Link existing = (Link) item;
                // Only a TextLabel contributes label text; any other label kind compares as null
                // text.
                if (Coroutines.equal(existing.target, link.target) && Coroutines.equal(existing.source, link.source)) {
                    LabelSource existingSource = existing.label;
                    TextLabel existingLabel;
                    if (existingSource instanceof TextLabel) {
                        existingLabel = (TextLabel) existingSource;
                    } else {
                        existingLabel = null;
                    }

                    String existingText = existingLabel != null ? existingLabel.text : null;
                    LabelSource newSource = link.label;
                    TextLabel newLabel;
                    if (newSource instanceof TextLabel) {
                        newLabel = (TextLabel) newSource;
                    } else {
                        newLabel = null;
                    }

                    // Skip relations that already exist with the same label
                    if (Coroutines.equal(existingText, newLabel != null ? newLabel.text : null)) {
                        return;
                    }
                }
            }
        }

        // Only new links reach out, so the caller receives each distinct relation once.
        relations.add(link);
        out.add(new RelationElement(link));
    }
}
