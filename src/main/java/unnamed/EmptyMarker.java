package unnamed;

/**
 * A type name the composer's "nothing remembered yet" value is seen under (ComposerEmpty
 * implements it). It is an interface so that value can be typed by it and by the other names it
 * goes under; static members others need are added here as interface constants/static methods.
 */
public interface EmptyMarker {
}
