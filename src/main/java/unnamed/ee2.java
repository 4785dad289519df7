package unnamed;

/** An annotation on a range of annotated text (Compose's AnnotatedString.Annotation) under its short name. */
public interface ee2 extends ClickableLink {
}
