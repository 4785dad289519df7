package unnamed;

/**
 * A window-metrics strategy chosen by the platform's SDK version (SdkVersionPolicy picks the display
 * scale measurer for the running API level).
 */
public interface VersionPolicy {
}
