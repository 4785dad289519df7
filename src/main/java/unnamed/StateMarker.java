package unnamed;

/**
 * A rounded-corner shape under this name (PreviewComponents' indicator shapes, the chat panels'
 * shape); {@link RoundedCornerShapeImpl} implements it.
 */
public interface StateMarker extends gp4 {
}
