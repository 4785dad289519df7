/*
 * Turns a LaTeX string into a ParseResult by lexing it and then building a tree, and memoizes
 * results in a shared size-bounded cache that cachedParse and text use. parse and errors treat a
 * null source as the empty string, but cachedParse returns null for it. errors repeats the whole
 * lex-and-build pass instead of reading the cache, because the error list lives on the
 * TreeBuilder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry points of the LaTeX math parser. parse(latex) lexes the source (Lexer) and parses it
 * (TreeBuilder over MathListParser) into the math model: a ParseResult whose nodes are MathNodes
 * (TextNode, SymbolNode, GroupNode, FractionNode, SuperNode/SubNode, LargeOpNode, DelimitedNode,
 * MatrixNode, ...). errors(latex) lists what did not parse. text(latex) is a plain-text rendering.
 * For math that grows while streaming, IncrementalTextParser re-parses around each append.
 */
public final class MathModel {
    private MathModel() {
    }

    /**
     * The map is access-ordered, so each get moves an entry to the end. Once a put pushes the size
     * past 128, the least recently used source is dropped. The map is wrapped as synchronized so
     * threads can share it.
     */
    static final Map<String, ParseResult> CACHE = Collections.synchronizedMap(new LinkedHashMap<String, ParseResult>(64, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, ParseResult> eldest) {
            return size() > 128;
        }
    });

    public static ParseResult parse(String latex) {
        String s = latex == null ? "" : latex;
        ArrayList<Token> tokens = new Lexer(s, 0).tokenize();
        return new TreeBuilder(s.length(), tokens).build();
    }

    /** parse(latex), remembered for recently parsed sources; null when parsing fails. */
    public static ParseResult cachedParse(String latex) {
        if (latex == null) {
            return null;
        }
        ParseResult cached = CACHE.get(latex);
        if (cached != null) {
            return cached;
        }
        // Failures are not cached, so a source that throws is parsed again on every call.
        try {
            ParseResult result = parse(latex);
            CACHE.put(latex, result);
            return result;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The problems found parsing latex (ParseErrors). */
    public static List errors(String latex) {
        String s = latex == null ? "" : latex;
        TreeBuilder builder = new TreeBuilder(s.length(), new Lexer(s, 0).tokenize());
        builder.build();
        return builder.errors();
    }

    public static String text(String latex, boolean display) {
        ParseResult r = cachedParse(latex);
        // When parsing fails, the raw source is returned unchanged.
        return r == null ? latex : r.render(display ? RenderContext.DISPLAY : RenderContext.INLINE).trim();
    }
}
