package unnamed;

/** A cause (fishbone) IR under the name the layout pool casts to (no family here produces one yet). */
public interface CauseDiagram extends DiagramIR {
}
