package unnamed;

/**
 * The graphics layer of a layout modifier node (what Compose's node coordinator keeps of its
 * layer): the values its layer block gave when the node was last placed. {@link #owner} is the
 * scope the block ran on (its settings = the node's density), {@link #sceneContent} the size it
 * was placed at (null before the first placement). The values stay {@link #cached} until a state
 * the block read is written; the node is then drawn again.
 */
public final class NodeLayer implements StateReader {
    public final InputNodeBase node;
    public final DrawParams owner = new DrawParams();
    public boolean cached;
    public Long sceneContent;
    public LayerShape layerShape = (LayerShape) Shapes.RECTANGLE;
    public boolean layerClip;

    private NodeLayer(InputNodeBase node) {
        this.node = node;
    }

    /** The layer of node (made when first asked, and kept on the node). */
    public static NodeLayer of(InputNodeBase node) {
        synchronized (node) {
            if (node.layer == null) {
                node.layer = new NodeLayer(node);
            }
            return node.layer;
        }
    }

    /** Runs block (a function of the layer scope) for a placement at size (packed Size) and keeps its shape and clip. */
    public void update(Object block, long size) {
        DrawParams params = owner;
        params.reset();
        params.settings = node.layoutNode != null ? node.layoutNode.density : DrawDefaults.defaultDensity;
        params.scene = size;
        StateReader previous = StateTracking.setReader(this);
        try {
            FnCalls.call(block, params);
        } finally {
            StateTracking.setReader(previous);
        }
        sceneContent = size;
        layerShape = (LayerShape) params.shape;
        layerClip = params.clip;
        cached = true;
    }

    @Override
    public void onStateChanged(Object state) {
        cached = false;
        node.invalidateDraw();
    }
}
