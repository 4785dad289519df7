package unnamed;

/** A user-journey IR under the name the layout pool casts to; {@link JourneyIr} implements it. */
public interface JourneyDiagram extends DiagramIR {
}
