package unnamed;

/**
 * How far a hover-icon node's touch bounds reach past its layout bounds (Compose's
 * DpTouchBoundsExpansion), as a {@link BoundsSpec}.
 */
public interface HoverFilter extends BoundsSpec {
}
