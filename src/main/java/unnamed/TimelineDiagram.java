package unnamed;

/** A timeline IR under the name the layout pool casts to; {@link ImageAction} (the time IR) implements it. */
public interface TimelineDiagram extends DiagramIR {
}
