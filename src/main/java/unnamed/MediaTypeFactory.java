package unnamed;

/** The media-type companion (OkHttp's MediaType.Companion) MediaType.FACTORY holds. */
public final class MediaTypeFactory {
}
