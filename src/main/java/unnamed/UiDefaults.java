package unnamed;

/**
 * A holder of alignments under the names some files use (see {@link AlignmentValues}). It is an interface
 * because the code also types the runtime's never-equal mutation policy with this name; that
 * policy object implements it. No default methods (see notes/compose-ui.md).
 */
public interface UiDefaults {
    BiasAlignment topStart = AlignmentValues.TopStart;
    BiasAlignment topCenter = AlignmentValues.TopCenter;
    VerticalBias centerVertically = new VerticalBias(0f);
}
