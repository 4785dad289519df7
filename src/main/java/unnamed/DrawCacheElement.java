/*
 * Caches what a draw-building block produces across draws. The CacheNode runs the block with a
 * DensityHolder scope to get a DrawHandle and remembers the size it was built for. It replays the
 * handle's block on every draw and rebuilds only when the size differs or an update drops the
 * handle.
 */
package unnamed;

/**
 * Draws through a cache (Compose's drawWithCache: DrawWithCacheElement / CacheDrawModifierNode).
 * The build block runs with a cache draw scope ({@link DensityHolder}: density and size) when the
 * node first draws, and again when its size or the block changes; it ends with the scope's
 * createBuilder(draw) (onDrawWithContent), and that draw function then runs on every draw with
 * the ContentDrawScope (it calls drawContent() itself).
 */
public final class DrawCacheElement extends ModifierNodeElement {
    public final Object block;

    public DrawCacheElement(Object block) {
        this.block = block;
    }

    @Override
    public ModifierNode create() {
        return new CacheNode(this);
    }

    @Override
    public void update(ModifierNode node) {
        CacheNode cacheNode = (CacheNode) node;
        cacheNode.element = this;
        // Dropping the cached handle forces the block to run again, and invalidateDraw requests
        // the draw in which that happens.
        cacheNode.cached = null;
        cacheNode.invalidateDraw();
    }

    @Override
    public boolean equals(Object other) {
        // Blocks compare by identity, and hashCode uses identityHashCode so equal elements hash
        // alike.
        return other instanceof DrawCacheElement && ((DrawCacheElement) other).block == block;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(block);
    }

    @Override
    public String toString() {
        return "drawWithCache";
    }

    /** The node: keeps the draw the build block made until the size or the block changes. */
    public static final class CacheNode extends ModifierNode implements DrawModifier {
        public DrawCacheElement element;
        private final DensityHolder scope = new DensityHolder();
        private DrawHandle cached;
        /**
         * The size the cached handle was built for, compared with each draw's size to decide
         * whether to rebuild.
         */
        private long cachedSize = SizeValues.Unspecified;

        CacheNode(DrawCacheElement element) {
            this.element = element;
        }

        @Override
        public void draw(DrawScope drawScope) {
            long size = drawScope.getSize();
            // For example, a handle built at 100 by 40 is reused while the size stays 100 by 40
            // and rebuilt once it becomes 120 by 40. If the block produced no handle, cached stays
            // null and the block runs again on every draw.
            if (cached == null || size != cachedSize) {
                // The scope exposes this draw's density and size for the block to read while it
                // builds.
                scope.scope = new DensitySource() {
                    @Override
                    public Density density() {
                        return drawScope;
                    }

                    @Override
                    public long size() {
                        return size;
                    }
                };
                // Cleared so that a builder left over from an earlier run cannot be taken as one
                // made in this run.
                scope.builder = null;
                Object result = FnCalls.call(element.block, scope);
                // A DrawHandle returned directly takes precedence; otherwise the builder the block
                // registered through the scope is used.
                cached = result instanceof DrawHandle ? (DrawHandle) result : scope.builder;
                cachedSize = size;
            }
            // Without a handle, or when the handle has no block, the content is drawn instead.
            if (cached != null && cached.block != null) {
                cached.block.invoke(drawScope);
            } else {
                ((ContentDrawScope) drawScope).drawContent();
            }
        }
    }
}
