/*
 * Interface constants are implicitly static and final, so every name here is one shared object.
 */
package unnamed;

/**
 * A holder of alignments under the names some files use (see {@link AlignmentValues}). It is an interface
 * because the code also types the runtime's never-equal mutation policy with this name; that
 * policy object implements it. No default methods (see notes/compose-ui.md).
 */
public interface UiDefaults {
    /**
     * Same objects as the AlignmentValues constants.
     */
    BiasAlignment topStart = AlignmentValues.TopStart;
    BiasAlignment topCenter = AlignmentValues.TopCenter;
    /**
     * Bias 0 is the vertical centre, midway between -1 (top) and 1 (bottom).
     */
    VerticalBias centerVertically = new VerticalBias(0f);

    /** The equality policy under which no two values are equal (Compose's neverEqualPolicy). (grab2) */
    UiDefaults neverEqualPolicy = new UiDefaults() {
        // Only toString is overridden, so the two policies differ only by identity.
        @Override
        public String toString() {
            return "NeverEqualPolicy";
        }
    };

    /** The equality policy under which values are equal when equals says so (Compose's structuralEqualityPolicy). (uh2) */
    UiDefaults structuralEqualityPolicy = new UiDefaults() {
        @Override
        public String toString() {
            return "StructuralEqualityPolicy";
        }
    };
}
