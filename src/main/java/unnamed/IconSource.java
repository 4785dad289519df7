package unnamed;

/** A pointer icon under the name the hover-icon nodes' constructors take; {@link BaseConfig} implements it. */
public interface IconSource extends HoverIcon {
}
