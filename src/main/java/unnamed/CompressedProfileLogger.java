/*
 * A single callback hook, called when the installed profile is compressed.
 */
package unnamed;

/** The profile installer's diagnostic that the baseline profile is stored compressed (ProfileInstaller.DiagnosticsCallback). */
public interface CompressedProfileLogger {
    void onProfileCompressed();
}
