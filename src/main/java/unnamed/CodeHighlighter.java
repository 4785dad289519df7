package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Syntax highlighting of code blocks: the lexer for a language name and the tokens it gives
 * (Tokens with a SyntaxTokenType, covering the code in order; ColorMapping gives their colors).
 * Lexers: diff/patch and json (SyntaxTokenizer), java/scala/groovy/c/c++/c#/swift/dart
 * (SyntaxTokenizer2), javascript/typescript (JavaScriptTokenizer), yaml (YamlTokenizer), latex/tex
 * (Lexer); a built-in language of LanguageRegistry without a lexer (kotlin, python, bash) goes
 * through AppUtils2.tokenize; anything else the fallback tokenizer. Diagram languages (mermaid, plantuml, dot) are
 * drawn by the diagram engine; their code is highlighted with the fallback tokenizer meanwhile.
 */
public final class CodeHighlighter {
    private CodeHighlighter() {
    }

    static final Map<String, List> CACHE = Collections.synchronizedMap(new LinkedHashMap<String, List>(32, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, List> eldest) {
            return size() > 64;
        }
    });

    public static boolean isDiagramLanguage(String language) {
        if (language == null) {
            return false;
        }
        switch (language.toLowerCase(Locale.ROOT)) {
            case "mermaid":
            case "plantuml":
            case "puml":
            case "dot":
            case "graphviz":
                return true;
            default:
                return false;
        }
    }

    public static Lexer lexerFor(String language) {
        String lang = language == null ? "" : language.toLowerCase(Locale.ROOT);
        switch (lang) {
            case "diff":
            case "patch":
                return SyntaxTokenizer.DIFF;
            case "json":
            case "jsonc":
            case "json5":
                return SyntaxTokenizer.JSON;
            case "java":
            case "scala":
            case "groovy":
            case "c":
            case "cpp":
            case "c++":
            case "cc":
            case "h":
            case "hpp":
            case "cs":
            case "csharp":
            case "c#":
            case "swift":
            case "dart":
            case "objc":
                return SyntaxTokenizer2.INSTANCE;
            case "js":
            case "javascript":
            case "jsx":
            case "mjs":
            case "cjs":
            case "ts":
            case "typescript":
            case "tsx":
                return JavaScriptTokenizer.INSTANCE;
            case "yaml":
            case "yml":
                return YamlTokenizer.INSTANCE;
            case "latex":
            case "tex":
            case "math":
            case "katex":
                return new Lexer();
            default:
                return SyntaxTokenizer.TEXT;
        }
    }

    /**
     * The tokens of code in language: by its lexer, or where it has none but the built-in languages
     * name it (kotlin, python, bash ...), by AppUtils2.tokenize in that language.
     */
    public static List highlight(String language, String code) {
        Lexer lexer = lexerFor(language);
        LanguageSpec spec = lexer == SyntaxTokenizer.TEXT ? LanguageRegistry.DEFAULT.find(language) : null;
        return spec != null ? AppUtils2.tokenize(code == null ? "" : code, spec) : lexer.tokenize(code == null ? "" : code);
    }

    /** highlight(language, code), remembered for recently highlighted code. */
    public static List cachedHighlight(String language, String code) {
        String key = (language == null ? "" : language) + '\u0000' + (code == null ? "" : code);
        List cached = CACHE.get(key);
        if (cached != null) {
            return cached;
        }
        List tokens = Collections.unmodifiableList(new java.util.ArrayList(highlight(language, code)));
        CACHE.put(key, tokens);
        return tokens;
    }
}
