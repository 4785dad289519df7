/*
 * Splits streamed text into lines, tracks the start and end markers, and routes body lines to one
 * diagram front end chosen from the text. Lines read before anything shows the kind are buffered;
 * decide then creates the front end and replays them in order. finish runs once, at the end marker
 * or on the final chunk, and closes the front end. parseChunk answers every chunk with the front
 * end's current drawing plus the engine's own diagnostics, and reset clears all of it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The PlantUML front end: text arrives in chunks; complete lines are read, the body between
 * "@startuml" and "@enduml" (or the whole text when it has no such markers) is handed line by line
 * to the plugin ({@link TextStyleProvider}) for the diagram kind, and every call answers the drawn
 * step. The kind is decided by the first line that tells it (see {@link #kindOf}); lines before that
 * wait and are handed over once it is known. Sequence diagrams are drawn by
 * {@link PlantUmlSequenceDiagram}, the other families by the front end {@link PlantUmlFamilies}
 * picks; a kind with none gives an error diagnostic and no drawing.
 */
public final class PlantUmlEngine implements StreamParser {
    /**
     * Matches a message line: a participant (quoted, a word, or '[' or ']'), an arrow of one or
     * two dashes with optional heads and a [style], then a second participant. 'Alice -> Bob: hi'
     * matches, and so does '[-> Bob'.
     */
    private static final Pattern MESSAGE = Pattern.compile(
            "^(\"[^\"]+\"|[\\p{L}\\p{N}_.@]+|\\[|\\])\\s*(<<|<|x|o)?-{1,2}(\\[[^\\]]*\\]-?)?(>>|>|x|o|\\\\\\\\|\\\\|//|/)?\\s*(\"[^\"]+\"|[\\p{L}\\p{N}_.@]+|\\]|\\[).*");

    public final DiagramHost host;
    public final DiagramTheme theme;
    /**
     * Holds a partial last line between chunks.
     */
    private final StringBuilder pending = new StringBuilder();
    private final ArrayList<String> waiting = new ArrayList<>();
    private final ArrayList diagnostics = new ArrayList();
    private boolean started;
    private boolean explicitStart;
    private boolean ended;
    private boolean finished;
    private String startKind;
    private String kind;
    private TextStyleProvider plugin;

    public PlantUmlEngine(DiagramHost host, DiagramTheme theme) {
        this.host = host;
        this.theme = theme != null ? theme : DiagramTheme.LIGHT;
    }

    @Override
    public void reset() {
        pending.setLength(0);
        waiting.clear();
        diagnostics.clear();
        started = false;
        explicitStart = false;
        ended = false;
        finished = false;
        startKind = null;
        kind = null;
        if (plugin != null) {
            plugin.reset();
        }
        plugin = null;
    }

    /** The diagram kind the body was found to be ("sequence", "class", ...), or null while undecided. */
    public String kind() {
        return kind;
    }

    /**
     * The kind a body line tells: "sequence", "class", "usecase", "activity", "state", "component",
     * "object", "deployment" or "timing"; null when the line fits several kinds or none.
     */
    public static String kindOf(String rawLine) {
        String s = rawLine.trim();
        String l = s.toLowerCase(Locale.ROOT);
        // Lines that fit several kinds or none return null and stay buffered. 'actor' and 'note'
        // lines are among them, so they never decide the kind.
        if (l.isEmpty() || l.startsWith("'") || l.startsWith("/'") || l.startsWith("skinparam") || l.startsWith("title")
                || l.startsWith("!") || l.startsWith("hide") || l.startsWith("show") || l.startsWith("scale") || l.startsWith("caption")
                || l.startsWith("header") || l.startsWith("footer") || l.startsWith("legend") || l.startsWith("left to right")
                || l.startsWith("top to bottom") || l.startsWith("actor ") || l.startsWith("note") || l.equals("}")) {
            return null;
        }
        // Order matters, because the first test that hits wins. A block keyword line ending in a
        // brace, such as 'group X {', is not taken as sequence here.
        if (l.matches("^(participant|boundary|control|collections|queue|database)\\s.*") || l.startsWith("autonumber")
                || l.startsWith("activate ") || l.startsWith("deactivate ")
                || l.matches("^(alt|loop|opt|par|break|critical|group)\\b.*") && !l.endsWith("{")
                || l.startsWith("==") || l.startsWith("...") || l.startsWith("|||") || l.startsWith("return")) {
            return "sequence";
        }
        if (l.matches("^(abstract\\s+class|class|interface|enum|annotation|abstract)\\s.*") || l.contains("<|--") || l.contains("--|>")
                || l.contains("*--") || l.contains("o--")) {
            return "class";
        }
        if (l.startsWith("usecase") || l.startsWith("(") || l.matches(".*--?>?\\s*\\(.*\\).*")) {
            return "usecase";
        }
        if (l.equals("start") || l.equals("stop") || (s.startsWith(":") && s.endsWith(";")) || l.startsWith("if (")
                || l.startsWith("while (") || l.startsWith("fork") || l.startsWith("repeat") || l.startsWith("partition ")
                || l.startsWith("|")) {
            return "activity";
        }
        // Tested before component, so '[*] --> Idle' counts as state even though it starts with
        // '['.
        if (l.startsWith("state ") || l.contains("[*]")) {
            return "state";
        }
        if (l.startsWith("component ") || l.startsWith("[") || l.startsWith("port ")) {
            return "component";
        }
        if (l.startsWith("object ") || l.startsWith("map ")) {
            return "object";
        }
        if (l.matches("^(node|artifact|cloud|folder|frame|storage|file|stack|card|agent|rectangle)\\s.*")) {
            return "deployment";
        }
        if (l.matches("^(robust|concise|clock|binary)\\s.*")) {
            return "timing";
        }
        // The message pattern comes last, so 'A --> (B)' has already been taken as usecase.
        if (MESSAGE.matcher(s).matches()) {
            return "sequence";
        }
        return null;
    }

    private TextStyleProvider pluginFor(String k) {
        if ("sequence".equals(k)) {
            return new PlantUmlSequenceDiagram(host, theme);
        }
        // The other families' front ends are picked by PlantUmlFamilies.
        return PlantUmlFamilies.create(k, host, theme);
    }

    /** The family PlantUmlFamilies names for the body so far (its detector knows more kinds), or null. */
    private String familyOf(String k) {
        // The detector sees the start tag and every buffered line, so an include read earlier can
        // outweigh what the deciding line suggested; its answer is used whenever it gives one.
        String f = PlantUmlFamilies.familyOf("@start" + (startKind != null ? startKind : "uml"), new ArrayList<>(waiting));
        return f != null ? f : k;
    }

    private void decide(String k) {
        // A sequence verdict is final. Any other kind is rechecked by the family detector: 'class
        // Foo' stays 'class', and '@startjson' leads to 'json'.
        if (!"sequence".equals(k)) {
            k = familyOf(k);
        }
        kind = k;
        plugin = pluginFor(k);
        // With no front end the kind is still set, so feed drops later lines instead of buffering
        // them.
        if (plugin == null) {
            diagnostics.add(new Diagnostic(Severity.ERROR, "PlantUML " + k + " diagrams are not drawn by this renderer", "PLANTUML-E000"));
        }
        // The buffer is copied and cleared before the replay, so replayed lines reach the front
        // end instead of being buffered again.
        List<String> lines = new ArrayList<>(waiting);
        waiting.clear();
        for (String line : lines) {
            feed(line);
        }
    }

    private void feed(String line) {
        if (plugin == null) {
            if (kind == null) {
                // The deciding line is buffered too, so decide replays it together with the
                // earlier lines.
                String k = kindOf(line);
                waiting.add(line);
                if (k != null) {
                    decide(k);
                }
            }
            return;
        }
        plugin.resolveFont(line);
    }

    private void line(String raw) {
        String s = raw.trim();
        String l = s.toLowerCase(Locale.ROOT);
        if (ended) {
            return;
        }
        if (l.startsWith("@start")) {
            started = true;
            explicitStart = true;
            // '@startmindmap' gives 'mindmap' and decides at once; '@startuml' gives 'uml' and
            // leaves the decision to the body.
            startKind = l.substring(6).split("\\s+")[0];
            if (!startKind.equals("uml")) {
                decide(startKind);
            }
            return;
        }
        if (l.startsWith("@end")) {
            ended = true;
            finish(true);
            return;
        }
        // Without a start marker, leading blank lines are skipped and the first non-blank line
        // starts the body.
        if (!started) {
            if (s.isEmpty()) {
                return;
            }
            started = true;
        }
        feed(raw);
    }

    private void finish(boolean bodyEndSeen) {
        // Runs only once, although both the end marker and the final chunk call it.
        if (finished) {
            return;
        }
        finished = true;
        if (kind == null && !waiting.isEmpty()) {
            // Nothing told the kind line by line: the family detector reads the whole body (entity
            // blocks, C4 macros, nwdiag ...); what it does not place is read as a sequence diagram.
            decide(familyOf("sequence"));
        }
        if (plugin != null) {
            plugin.resolveDefault(bodyEndSeen);
        }
        // Only a document that opened with '@start' gets the engine's missing-terminator error.
        if (explicitStart && !bodyEndSeen) {
            diagnostics.add(new Diagnostic(Severity.ERROR, "Missing '@enduml' terminator", "PLANTUML-E001"));
        }
    }

    @Override
    public ScopeLayout parseChunk(ScopeInput previous, String chunk, int offset, long seq, boolean isFinal) {
        pending.append(chunk);
        int cut;
        // Each complete line is cut out together with its newline, and a trailing carriage return
        // is dropped, so CRLF text reads the same as LF.
        while ((cut = pending.indexOf("\n")) >= 0) {
            String raw = pending.substring(0, cut);
            pending.delete(0, cut + 1);
            line(raw.endsWith("\r") ? raw.substring(0, raw.length() - 1) : raw);
        }
        if (isFinal) {
            // On the final chunk, a last line without a newline is still read; finish then learns
            // whether an end marker was seen.
            if (pending.length() > 0) {
                String raw = pending.toString();
                pending.setLength(0);
                line(raw);
            }
            finish(ended);
        }
        // With no front end yet, or none for the kind, the answer carries only the engine's
        // diagnostics and no drawing.
        if (plugin == null) {
            return ScopeLayout.unchanged(new ScopeInput(null, null, null, new ArrayList(diagnostics), seq, isFinal, DiagramType.PLANTUML));
        }
        // The first step has no previous drawing: the plugins get the empty one (some check it is there; s7).
        ScopedResult step = plugin.resolveSpan(previous != null ? previous : RenderSnapshot.empty(DiagramType.PLANTUML), seq, isFinal);
        if (diagnostics.isEmpty()) {
            return step;
        }
        // The engine's diagnostics are appended after the front end's own, in a copy of the step.
        ScopeInput s = step.scope;
        List all = new ArrayList(s.diagnostics);
        all.addAll(diagnostics);
        ScopeInput withEngine = ScopeInput.copy(s, null, null, all, 0L, false, 0x37);
        return ScopeLayout.copy(step, withEngine, null, 6);
    }
}
