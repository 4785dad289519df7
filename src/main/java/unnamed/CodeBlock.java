/*
 * Mutable parse state of one fenced block. The fields start empty, with a backtick fence and no
 * tokens, and are filled in as parsing goes on.
 */
package unnamed;

/** A fenced code block. content is the code (ending in a newline), info the text after the
 * opening fence, language its first word (lower case), attributes a trailing {...} list. literal
 * and codeLines are the same code (literal = content, codeLines = its lines); openFence and
 * closeFence the fence strings (closeFence null while the block is unclosed). tokens is the
 * syntax-highlighted code (see CodeHighlighter), set when the document is finished being parsed. */
public class CodeBlock extends ec1 {
    public String content = "";
    public String literal = "";
    public String info = "";
    public String language = "";
    /**
     * A LinkedHashMap keeps the attributes in the order they were written.
     */
    public java.util.Map attributes = new java.util.LinkedHashMap();
    public java.util.List codeLines = new java.util.ArrayList();
    public String openFence = "```";
    /**
     * Stays null until a closing fence is found; isOpen reads it.
     */
    public String closeFence;
    public java.util.List tokens = java.util.Collections.emptyList();

    public CodeBlock() {
    }

    /** True for mermaid, plantuml/puml and dot/graphviz blocks, which the diagram engine draws. */
    public final boolean isDiagram() {
        // Delegates to CodeHighlighter.isDiagramLanguage, which ignores case and returns false for
        // a null language.
        return CodeHighlighter.isDiagramLanguage(language);
    }

    /** True while no closing fence has been seen. */
    public final boolean isOpen() {
        return closeFence == null;
    }
}
