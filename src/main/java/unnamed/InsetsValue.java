package unnamed;

/** Window insets (Compose's WindowInsets) under the name the insets-padding element holds; every {@link InsetsSource} is one. */
public interface InsetsValue extends ft5 {
}
