/*
 * Maps a code-block language to one of three diagram types and builds the matching streaming
 * parser; open wraps that parser in a session, and render opens a session and finishes it with the
 * whole source. Unknown languages give null from typeOf and parserFor, false from supports, and an
 * IllegalArgumentException from open and render.
 */
package unnamed;

import java.util.Locale;

/**
 * The diagram engine's entry point: from a Markdown code block's language and text to draw
 * commands. Languages: "mermaid" (Mermaid), "plantuml"/"puml" (PlantUML), "dot"/"graphviz" (DOT).
 * <pre>
 * DiagramOutput out = DiagramEngine.render("mermaid", "flowchart TD\n A --> B\n");
 * out.commands   // draw commands sorted by z; out.texts() the texts drawn; out.diagnostics
 * DiagramSession s = DiagramEngine.open("dot", host, theme);  // streamed: s.append(piece) ... s.finish()
 * </pre>
 * Text is measured through the {@link DiagramHost} given (default: {@link DiagramTextMeasurer}, a
 * plain size from the font size and the text); colours and fonts come from the {@link DiagramTheme}
 * (default: light).
 */
public final class DiagramEngine {
    private DiagramEngine() {
    }

    /** Whether language names a diagram language the engine draws. */
    public static boolean supports(String language) {
        return typeOf(language) != null;
    }

    /** The source language of a code-block language, or null when it is no diagram language. */
    public static DiagramType typeOf(String language) {
        if (language == null) {
            return null;
        }
        // Trimmed and lower-cased in the root locale, so " Graphviz " maps to DOT whatever the
        // default locale is.
        switch (language.trim().toLowerCase(Locale.ROOT)) {
            case "mermaid":
                return DiagramType.MERMAID;
            case "plantuml":
            case "puml":
                return DiagramType.PLANTUML;
            case "dot":
            case "graphviz":
                return DiagramType.DOT;
            default:
                return null;
        }
    }

    /** The streaming front end for a language (null when it is no diagram language). */
    public static StreamParser parserFor(String language, DiagramHost host, DiagramTheme theme) {
        DiagramType type = typeOf(language);
        if (type == null) {
            return null;
        }
        // A host that already is a ComponentFactory is used directly; any other host is wrapped in
        // a lambda forwarding to its create method; with no host the plain measurer is used.
        ComponentFactory measurer = host instanceof ComponentFactory ? (ComponentFactory) host
                : host != null ? (text, f, w) -> host.create(text, f, w) : DiagramTextMeasurer.INSTANCE;
        // A null theme falls back to the light theme.
        DiagramTheme t = theme != null ? theme : DiagramTheme.LIGHT;
        if (type == DiagramType.MERMAID) {
            return new MermaidStreamParser(new DiagnosticContext("MERMAID", 50000), new ParserConfig(measurer, t));
        }
        if (type == DiagramType.DOT) {
            return new DotDiagramRenderer(measurer, t);
        }
        // Only PlantUML is left here, since typeOf yields just the three types.
        return new PlantUmlEngine(measurer, t);
    }

    /** A session for a diagram streamed in pieces. */
    public static DiagramSession open(String language, DiagramHost host, DiagramTheme theme) {
        // Fails before a session is made, so a session always has a working parser.
        StreamParser parser = parserFor(language, host, theme);
        if (parser == null) {
            throw new IllegalArgumentException("Not a diagram language: " + language);
        }
        return new DiagramSession(language, parser, typeOf(language));
    }

    /** The whole diagram of a complete source. */
    public static DiagramOutput render(String language, String source, DiagramHost host, DiagramTheme theme) {
        return open(language, host, theme).finish(source);
    }

    /** The whole diagram of a complete source, with the plain measurer and the light theme. */
    public static DiagramOutput render(String language, String source) {
        // Null host and theme select the plain measurer and the light theme inside parserFor.
        return render(language, source, null, null);
    }

    /** The diagram of a Markdown diagram code block. */
    public static DiagramOutput render(DiagramContent block, DiagramHost host, DiagramTheme theme) {
        return render(block.language, block.source, host, theme);
    }
}
