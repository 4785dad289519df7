package unnamed;

public interface Initializer {
  /**
   * Evaluated once when the interface initializes, which also triggers BootstrapHolder's
   * initialization. The value is always true.
   */
  boolean LOADED = load();

  static boolean load() {
    // Reading the instance forces the holder's class initialization.
    BootstrapHolder holder = BootstrapHolder.INSTANCE;
    return true;
  }
}
