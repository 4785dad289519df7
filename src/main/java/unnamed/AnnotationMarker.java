package unnamed;

/** An annotation an annotated string can carry over a range (AnnotatedString.Annotation); {@link StringAnnotation} is one. */
public interface AnnotationMarker {
}
