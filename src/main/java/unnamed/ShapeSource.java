package unnamed;

/** A gauge diagram's IR (what the gauge state's snapshot gives and {@link GaugeLayoutFactory} lays out). */
public interface ShapeSource extends DiagramIR {
}
