package unnamed;

/** Short name for a rounded-corner shape; see {@link RoundedCornerShapeImpl}. */
public interface ie4 extends gp4 {
}
