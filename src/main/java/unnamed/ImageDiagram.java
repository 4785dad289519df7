package unnamed;

/** The time-axis IR under the name the layout pool casts to (what ImageRenderer lays out); {@link ImageAction} implements it. */
public interface ImageDiagram extends DiagramIR {
}
