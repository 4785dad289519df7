package unnamed;

/** A pointer icon (Compose's PointerIcon) as hover-icon nodes hold it; {@link BaseConfig} (an Android pointer icon type) implements it. */
public interface HoverIcon extends Defaults4 {
}
