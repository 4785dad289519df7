package unnamed;

/** A Salt wireframe IR under the name the layout pool casts to; {@link PopupData} implements it. */
public interface WireDiagram extends DiagramIR {
}
