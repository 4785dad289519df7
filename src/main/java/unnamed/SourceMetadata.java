package unnamed;

/** What is known about where an image source came from (Coil's ImageSource.Metadata). */
public abstract class SourceMetadata {
}
