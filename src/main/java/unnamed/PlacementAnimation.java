/*
 * Animates a layout's position changes. The element creates one node, and on each placement the
 * node checks its position in the root. When the node has moved, the gap between its old and new
 * place is added to the drawn offset. A spring loop on the main thread then shrinks that offset to
 * zero, requesting a remeasure each frame so placement re-runs with the new offset.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Modifier element animating its content to a new position (Compose's animatePlacement): when the
 * node's place in the root moves, the content is drawn at its old place and springs to the new one
 * (16 ms steps on the main looper).
 */
public class PlacementAnimation extends ModifierNodeElement {
    public final SpringSpec2 spec;

    public PlacementAnimation(SpringSpec2 spec) {
        this.spec = spec;
    }

    @Override
    public ModifierNode create() {
        return new PlacementNode(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((PlacementNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        // Elements with equal specs compare equal and hash alike.
        return other instanceof PlacementAnimation && ((PlacementAnimation) other).spec.equals(spec);
    }

    @Override
    public int hashCode() {
        return spec.hashCode();
    }

    /** The node: keeps the last target and the remaining offset (px) with its velocity. */
    public static final class PlacementNode extends ModifierNode implements LayoutModifier {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        public PlacementAnimation element;
        /**
         * Long.MIN_VALUE marks that no placement has happened yet, so the first placement never
         * animates.
         */
        private long lastTarget = Long.MIN_VALUE;
        private float dx, dy, vx, vy;
        private boolean running;

        PlacementNode(PlacementAnimation element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            Placeable p = measurable.measure(constraints);
            return scope.layout(p.width, p.height, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
                LayoutTreeNode owner = layoutNode;
                if (owner != null) {
                    long target = owner.positionInRoot();
                    // Moving from x 100 to x 40 adds 60 to dx, so the child is still drawn at 100
                    // and springs back to 40. A move during an animation adds to the remaining
                    // offset.
                    if (lastTarget != Long.MIN_VALUE && target != lastTarget) {
                        dx += IntOffsets.x(lastTarget) - IntOffsets.x(target);
                        dy += IntOffsets.y(lastTarget) - IntOffsets.y(target);
                        start();
                    }
                    lastTarget = target;
                }
                s.place(p, Math.round(dx), Math.round(dy));
                return kotlin.Unit.INSTANCE;
            });
        }

        private void start() {
            if (running) {
                return;
            }
            running = true;
            // The running flag keeps a second move from starting a second loop.
            MAIN.postDelayed(this::step, 16L);
        }

        private void step() {
            SpringSpec2 spec = element.spec;
            float[] x = spec.step(dx, vx, 0.016f);
            float[] y = spec.step(dy, vy, 0.016f);
            dx = x[0];
            vx = x[1];
            dy = y[0];
            vy = y[1];
            // Settles once both axes are within half a pixel and slower than 1 px/s, then snaps to
            // exact zero.
            if (Math.abs(dx) < 0.5f && Math.abs(dy) < 0.5f && Math.abs(vx) < 1f && Math.abs(vy) < 1f) {
                dx = dy = vx = vy = 0f;
                running = false;
            } else if (isAttached) {
                MAIN.postDelayed(this::step, 16L);
            } else {
                running = false;
            }
            LayoutTreeNode owner = layoutNode;
            if (owner != null) {
                // The remeasure re-runs the placement block, which draws the child at the stepped
                // offset.
                owner.requestRemeasure();
            }
        }
    }
}
