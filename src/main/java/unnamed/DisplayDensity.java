package unnamed;

/** The screen density under the name some files cast LocalDensity's value to (see {@link DensityScale}). */
public interface DisplayDensity extends DensityScale {
}
