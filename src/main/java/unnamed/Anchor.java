package unnamed;

/** A chart axis as the IRs hold it; {@link AxisSpec} is the axis value. */
public interface Anchor {
}
