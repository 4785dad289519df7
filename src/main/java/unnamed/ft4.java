package unnamed;

/** The short name of an image size resolver (see {@link ImageSizeSource}, which extends it). */
public interface ft4 {
}
