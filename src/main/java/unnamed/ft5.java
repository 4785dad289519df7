package unnamed;

/** Window insets under their short name (Compose's WindowInsets); every {@link InsetsValue} (so every {@link InsetsSource}) is one. */
public interface ft5 {
}
