/*
 * Answers the layout engine's size query for each node by looking the id up in a size map that an
 * earlier measuring step filled. The kind decides which map is read.
 */
package unnamed;

/**
 * The node-size function a diagram's DotLayoutEngine asks for each node id (a String; the
 * engine's edge router calls it). Kind 2 (payload ErdParser): the size the ER entity layout
 * (DiagramRenderer3 kind 13) measured into the parser's nodeSizes; a node not measured yet gets
 * null, so the engine falls back to its default size. Kind 1 (payload ActivityDiagramBuilder):
 * the same from the builder's labelCache (DiagramRenderer3 kind 11).
 */
public class DotLayoutCallback implements Disposable {
    public final int kind;
    public final Object payload;

    public DotLayoutCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object id) {
        // Normalises the id so that a NodeId and a plain value with the same text hit the same map
        // entry. A null id becomes the key "null".
        String key = id instanceof NodeId ? ((NodeId) id).value : String.valueOf(id);
        if (this.kind == 1) {
            // Kind 1 (payload ActivityDiagramBuilder, as LayoutCallback): the size the activity
            // node-size step (DiagramRenderer3 kind 11) measured into the builder's labelCache.
            return ((ActivityDiagramBuilder) this.payload).labelCache.get(new NodeId(key));
        }
        // Every kind other than 1 reads the ER parser's map, so a missing entry there also comes
        // back as null.
        ErdParser parser = (ErdParser) this.payload;
        return parser.nodeSizes.get(new NodeId(key));
    }
}
