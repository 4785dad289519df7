package unnamed;

/**
 * The screen density under the name some files cast it to (Compose's Density: dpToPx, toPx ...).
 * Every density value (DensityValues, what LocalDensity holds) is one.
 */
public interface DensityScale extends Density {
}
