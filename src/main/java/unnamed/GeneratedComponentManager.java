/*
 * Gives access to a held component, returned untyped as Object.
 */
package unnamed;

/** Something that holds a component (the Application holds the app's AppComponent). */
public interface GeneratedComponentManager {
    Object generatedComponent();
}
