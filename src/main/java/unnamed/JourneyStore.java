/*
 * Parses Mermaid user-journey statements one at a time into a title, parallel lists of section
 * labels and step lists, and a diagnostic sink; snapshot turns them into a JourneyIr. Tests run in
 * order: blank or header, title, section, accessibility lines, then the task form. A bad task
 * records an error and changes nothing else.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The Mermaid user journey being parsed: title, sections (stages) with their tasks (steps) and the
 * diagnostics. Statements: the "journey" header, "title T", "section S" and tasks
 * "Task text: score: actor, actor" (score a whole number 1..5; actors optional). Tasks before the
 * first section go to an unnamed section. A task without a valid score is an error diagnostic.
 */
public final class JourneyStore {
    public String title;
    /** Sections in order: label and its steps (a mutable list until the snapshot copies it). */
    public final List sectionLabels = new ArrayList();
    /**
     * Kept parallel to sectionLabels: entry i holds the steps of label i, and every add pushes to
     * both lists.
     */
    public final List sectionSteps = new ArrayList();
    public final DiagnosticSink diagnostics = new DiagnosticSink();

    /** Reads one statement (its tokens). */
    public void accept(List tokens) {
        String text = DiagramBackendRef.joinText(tokens).trim();
        if (text.isEmpty() || text.equals("journey")) {
            return;
        }
        if (text.startsWith("title ") || text.equals("title")) {
            // substring(5) drops "title", so a bare "title" gives an empty title.
            this.title = text.substring(5).trim();
            return;
        }
        if (text.startsWith("section ") || text.equals("section")) {
            // A section with no tasks still becomes a stage with an empty step list.
            this.sectionLabels.add(text.substring(7).trim());
            this.sectionSteps.add(new ArrayList());
            return;
        }
        if (text.startsWith("accTitle") || text.startsWith("accDescr")) {
            return;
        }
        int first = text.indexOf(':');
        if (first < 0) {
            error("Expected \"task: score: actors\": " + text);
            return;
        }
        String task = text.substring(0, first).trim();
        String rest = text.substring(first + 1);
        int second = rest.indexOf(':');
        // Example: "Make tea: 5: Me, Cat" gives task "Make tea", score 5 and actors Me and Cat;
        // "Make tea: 3" has no second colon, so the whole rest is the score and there are no
        // actors.
        String scoreText = (second < 0 ? rest : rest.substring(0, second)).trim();
        int score;
        try {
            score = Integer.parseInt(scoreText);
        } catch (NumberFormatException e) {
            error("Task score is not a number: " + text);
            return;
        }
        // Scores such as 0 or 6 parse but are rejected here, leaving the sections unchanged.
        if (score < 1 || score > 5) {
            error("Task score must be 1 to 5: " + text);
            return;
        }
        List actors = new ArrayList();
        if (second >= 0) {
            for (String a : rest.substring(second + 1).split(",")) {
                String name = a.trim();
                if (!name.isEmpty()) {
                    actors.add(new NamedActor(name));
                }
            }
        }
        // A task before any section opens a section labelled with the empty string, so it has a
        // stage to join.
        if (this.sectionSteps.isEmpty()) {
            this.sectionLabels.add("");
            this.sectionSteps.add(new ArrayList());
        }
        ((List) this.sectionSteps.get(this.sectionSteps.size() - 1)).add(new JourneyStep(new TextLabel(task), score, actors));
    }

    /** The journey so far. */
    public JourneyIr snapshot() {
        List stages = new ArrayList();
        for (int i = 0; i < this.sectionLabels.size(); i++) {
            // Each step list is copied, so later accept calls cannot change a stage already
            // returned.
            stages.add(new JourneyStage(new TextLabel((String) this.sectionLabels.get(i)), new ArrayList((List) this.sectionSteps.get(i))));
        }
        return new JourneyIr(stages, this.title, DiagramType.MERMAID, null);
    }

    public List diagnosticsSnapshot() {
        return this.diagnostics.report();
    }

    private void error(String message) {
        this.diagnostics.add(new Diagnostic(Severity.ERROR, message, "MERMAID-E601"));
    }
}
