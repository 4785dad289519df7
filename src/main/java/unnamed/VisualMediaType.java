package unnamed;

/** What a visual-media pick asks for (androidx.activity PickVisualMedia.VisualMediaType): {@link ImageOnlyType} or {@link AnyMediaType}. */
public interface VisualMediaType {
}
