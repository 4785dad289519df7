/*
 * Defines the build contract every diagram source and IR shares: callers ask buildDiagram for the
 * current IR and getDiagnostics for the report list. By default an IR answers with itself and
 * reports no diagnostics. The model, ir and build accessors all go through buildDiagram, so a
 * source that overrides only buildDiagram serves them too.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The engine's diagram model: every IR is one ({@link DiagramBase} extends this), and so is a
 * source that builds one (a parser such as StructParser, the Mermaid stream state DiagramData).
 * An IR is its own snapshot: buildDiagram gives it back and it carries no diagnostics of its own;
 * a parser overrides buildDiagram and getDiagnostics. model/ir/build are the names other files
 * call for the built snapshot.
 */
public interface DiagramModel {
    /** The diagnostics collected while building, in report order. */
    default List getDiagnostics() {
        return Collections.emptyList();
    }

    /** The IR as it stands now. */
    default DiagramIR buildDiagram() {
        // The cast assumes the implementer is itself a DiagramIR; any other implementer must
        // override this, or the cast throws ClassCastException.
        return (DiagramIR) this;
    }

    default Object model() {
        return buildDiagram();
    }

    /** The built IR of a structure (JSON/YAML) source. */
    default StructIR ir() {
        // Throws ClassCastException when the built IR is not a StructIR, so only structure sources
        // should call this.
        return (StructIR) buildDiagram();
    }

    default Object build() {
        return buildDiagram();
    }
}
