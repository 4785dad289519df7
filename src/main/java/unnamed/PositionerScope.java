package unnamed;

/**
 * The placement scope (Compose's Placeable.PlacementScope) under the name placers receive it by;
 * {@link PlacementScope} implements it.
 */
public interface PositionerScope {
}
