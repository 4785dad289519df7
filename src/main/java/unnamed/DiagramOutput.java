/*
 * Packages one diagram result for callers. The constructor freezes the commands and diagnostics
 * into unmodifiable copies, and of builds an output from a session step. The accessors read
 * bounds, texts, typed commands and error state from that frozen data. Geometry comes only from
 * the layout, so width, height and origin fall back to Bounds.EMPTY when there is none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What a caller gets back for a diagram (whole or as streamed so far): the source language, the IR
 * (a {@link DeploymentDiagram}/GraphIR for flowcharts and DOT graphs, a {@link ListData} for
 * sequence diagrams, ...; null when nothing could be read), its layout, the draw commands sorted by
 * z ({@link FillRectCommand}, {@link StrokeRectCommand}, {@link FillPathCommand},
 * {@link StrokePathCommand}, {@link TextShape}, ...), the diagnostics, the step number and whether
 * the source was complete. The drawing area is {@link #width()} x {@link #height()} from the
 * layout's bounds (draw commands use the layout's coordinates; {@link #origin()} is its top left).
 */
public final class DiagramOutput {
    public final String language;
    public final DiagramType type;
    public final DiagramBase ir;
    public final LayoutResult layout;
    public final List commands;
    public final List diagnostics;
    public final long seq;
    public final boolean isFinal;

    public DiagramOutput(String language, DiagramType type, DiagramBase ir, LayoutResult layout, List commands, List diagnostics, long seq,
            boolean isFinal) {
        this.language = language;
        this.type = type;
        this.ir = ir;
        this.layout = layout;
        // The list is copied and then wrapped, so later changes to the caller's list do not alter
        // this output; null becomes an empty list, which the loops below rely on.
        this.commands = commands != null ? Collections.unmodifiableList(new ArrayList(commands)) : Collections.emptyList();
        this.diagnostics = diagnostics != null ? Collections.unmodifiableList(new ArrayList(diagnostics)) : Collections.emptyList();
        this.seq = seq;
        this.isFinal = isFinal;
    }

    /** The output of one session step. */
    public static DiagramOutput of(String language, ScopeLayout step) {
        ScopeInput s = step.scope;
        // The scope's own commands win; only when it has none are the context's items used, so a
        // step whose drawing sits in its context still yields commands.
        List commands = s.items;
        if ((commands == null || commands.isEmpty()) && step.context != null && step.context.items != null) {
            commands = step.context.items;
        }
        // The scope's seed becomes the output's step number.
        return new DiagramOutput(language, s.type, s.diagram, s.layout, commands, s.diagnostics, s.seed, s.isFinal);
    }

    /** The drawing's bounds (empty when nothing was laid out). */
    public Bounds bounds() {
        // Bounds.EMPTY keeps width, height and origin callable before any layout exists.
        return layout != null ? layout.bounds : Bounds.EMPTY;
    }

    public Point2 origin() {
        return bounds().origin;
    }

    public float width() {
        return bounds().width();
    }

    public float height() {
        return bounds().height();
    }

    /** The texts drawn, in draw order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (Object c : commands) {
            if (c instanceof TextShape) {
                out.add(((TextShape) c).text);
            }
        }
        return out;
    }

    /** The draw commands of one kind, in draw order. */
    public <T> List<T> commandsOf(Class<T> kind) {
        List<T> out = new ArrayList<>();
        for (Object c : commands) {
            if (kind.isInstance(c)) {
                out.add(kind.cast(c));
            }
        }
        return out;
    }

    /** Whether any diagnostic is an error. */
    public boolean hasErrors() {
        for (Object d : diagnostics) {
            // Entries that are not Diagnostic instances are skipped rather than failing, and the
            // first ERROR ends the scan.
            if (d instanceof Diagnostic && ((Diagnostic) d).severity == Severity.ERROR) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "DiagramOutput(language=" + language + ", ir=" + ir + ", commands=" + commands.size() + ", diagnostics=" + diagnostics
                + ", seq=" + seq + ", final=" + isFinal + ")";
    }
}
