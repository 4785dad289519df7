/*
 * Builds, for one options object, the block-start parsers and the document passes that a markdown
 * parse uses. The pass list is fixed at construction and cannot be changed afterwards.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * What a MarkdownParser parses with for a set of options: the block-start parsers (blockParsers)
 * and the document passes (processors, run by ascending priority after every full parse):
 * MarkdownModel's sync pass (0), numbering (AstPass 3, 100), attribute lists (150), bibliography
 * (AstPass 1, 180), glossary/abbreviations (AstPass 0, 300), figures (AstPass 2, 450) and
 * MarkdownModel's finishing pass (1000: footnote numbers, heading ids, code highlighting, math).
 * Definitions for the options in cacheKeys are built once and shared through cache.
 */
public final class ParserDefinition {
    /**
     * The key set is synchronized and starts with the default options; cache is a plain
     * LinkedHashMap with no synchronization of its own.
     */
    public static final Set cacheKeys = Collections.synchronizedSet(new HashSet());
    public static final LinkedHashMap cache = new LinkedHashMap();

    static {
        cacheKeys.add(MarkdownOptions.DEFAULT);
    }

    public final MarkdownOptions options;
    public final List processors;
    public final CustomBlockParsers blockParsers;

    public ParserDefinition(MarkdownOptions options) {
        this.options = options;
        this.blockParsers = CustomBlockParsers.defaults();
        ArrayList list = new ArrayList();
        // The two MarkdownModel passes are always added, one before and one after everything else,
        // whatever the options say.
        list.add(new MarkdownModel.Pass(0, options));
        // With passes off, only the two MarkdownModel passes remain, so numbering, attribute
        // lists, bibliography, glossary and figures are skipped entirely.
        if (options.passes) {
            list.add(new AstPass(3));
            list.add(new AttributeListPlugin());
            list.add(new AstPass(1));
            list.add(new AstPass(0));
            list.add(new AstPass(2));
        }
        list.add(new MarkdownModel.Pass(1, options));
        // The list is wrapped as unmodifiable, so the passes of a shared definition cannot be
        // altered through it.
        this.processors = Collections.unmodifiableList(list);
    }
}
