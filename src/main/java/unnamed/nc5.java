package unnamed;

/**
 * A short name for a text style (Compose's TextStyle); every {@link TextStyleSpec} is one. The
 * statics other files call on this name are added here as interface statics.
 */
public interface nc5 {
}
