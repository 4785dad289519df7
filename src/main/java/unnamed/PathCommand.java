package unnamed;

/** A path step under the name some files use; see {@link PathSegment}. */
public interface PathCommand extends PathSegment {
}
