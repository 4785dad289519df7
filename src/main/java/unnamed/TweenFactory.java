/*
 * Static entry points that wrap a tween factory and build the onSizeChanged modifier element; the
 * element creates or updates its node so that the node always calls the current listener.
 */
package unnamed;

/** Animation specs and size callbacks under this name. */
public final class TweenFactory {
    private TweenFactory() {
    }

    /** tween(durationMillis, delayMillis, easing) with Compose's default mask (see {@link b92#X}). */
    public static pj5 tween(int durationMillis, int delayMillis, vo0 easing, int mask) {
        // Forwards all four arguments unchanged to b92.X.
        return b92.X(durationMillis, delayMillis, easing, mask);
    }

    /** Modifier.onSizeChanged(onSizeChanged): the callback hears the packed IntSize after each measure. */
    public static Modifier onSizeChanged(UiModifier m, Object onSizeChanged) {
        // A null modifier starts from the empty companion modifier; an onSizeChanged that is not a
        // Disposable throws ClassCastException at the cast.
        return (m != null ? m : ModifierCompanion.INSTANCE).then(new SizeChangedElement((Disposable) onSizeChanged));
    }

    /** The onSizeChanged element: its node is a {@link FrameTimeHolder} told each new measured size. */
    static final class SizeChangedElement extends AbstractStateHolder {
        final Disposable listener;

        SizeChangedElement(Disposable listener) {
            this.listener = listener;
        }

        @Override
        public InputNodeBase getState() {
            // Runs when the element is first attached, so the new node starts with this element's
            // listener.
            FrameTimeHolder node = new FrameTimeHolder();
            node.listener = listener;
            return node;
        }

        /**
         * Runs on recomposition with an unequal element, reusing the existing node and only
         * swapping the listener.
         */
        @Override
        public void setState(InputNodeBase node) {
            ((FrameTimeHolder) node).listener = listener;
        }

        @Override
        public boolean equals(Object other) {
            // Equality is by listener identity: the same listener instance makes the elements
            // equal, and a new lambda instance makes them differ.
            return other instanceof SizeChangedElement && ((SizeChangedElement) other).listener == listener;
        }

        @Override
        public int hashCode() {
            // Identity hash, which agrees with the == test in equals.
            return System.identityHashCode(listener);
        }
    }
}
