package unnamed;

/** A composable content function (composer, changed) under a name some files use. */
public interface ContentSlot extends ComposableFunction {
}
