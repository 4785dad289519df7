/*
 * Wraps one LanguageRegistry, fixed at construction, for code-block settings to hand around.
 */
package unnamed;

/** Code-block settings of a Markdown layout: the languages code is highlighted in. */
public class CodeSettings {
    public final LanguageRegistry registry;

    public CodeSettings(LanguageRegistry registry) {
        this.registry = registry;
    }
}
