/*
 * Wraps a SkinParamParser for object diagrams and keeps the open block name in its own public
 * field, block. Each call copies block into the parser's pendingBlock, runs one line, then copies
 * the result back. This lets the caller read or reset block between lines, and the parser always
 * sees that value.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The skinparams of a PlantUML object diagram, as the object parser drives them: start(line) for a
 * "skinparam ..." statement, add(block, line) for a line inside "skinparam block { ... }" (block is
 * the open block, or null). A {@link SkinParamParser} with prefix "plantuml.object.style" does the
 * work.
 */
public final class SkinparamBlock {
    /** The kinds a setting may name (a longer name before any name it starts with). */
    public static final List KINDS = Collections.unmodifiableList(Arrays.asList("namespace", "package", "object", "json", "note",
            "map"));

    private final SkinParamParser parser;
    public String block;

    public SkinparamBlock(Map settings, MultiHolder holder) {
        this.parser = new SkinParamParser(settings, holder, "plantuml.object.style", KINDS);
    }

    /** A skinparam statement (with its leading "skinparam"). */
    public DiagramResult start(String line) {
        // The two-way copy makes block the one source of truth, so a caller's reset of block takes
        // effect on the next line.
        this.parser.pendingBlock = this.block;
        DiagramResult result = this.parser.parseLine(line);
        this.block = this.parser.pendingBlock;
        return result;
    }

    /** A "Name value" line inside the open block. */
    public DiagramResult add(String block, String line) {
        this.parser.pendingBlock = this.block;
        // block names the kind being styled. A "}" line clears the parser's block, so block here
        // becomes null.
        DiagramResult result = this.parser.parseBlockLine(block, line);
        this.block = this.parser.pendingBlock;
        return result;
    }
}
