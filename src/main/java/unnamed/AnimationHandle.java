package unnamed;

/** A visibility moving to a target (Compose's MutableTransitionState&lt;Boolean&gt;); {@link k83} is the one class. */
public interface AnimationHandle {
    /** True while shown (the current or the target state is true). */
    boolean isVisible();
}
