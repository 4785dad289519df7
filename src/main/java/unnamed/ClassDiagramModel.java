package unnamed;

/** A class diagram IR under the name the layout pool casts to; {@link ClassDiagram} implements it. */
public interface ClassDiagramModel extends DiagramIR {
}
