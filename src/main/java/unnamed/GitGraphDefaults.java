/*
 * Final subclass of DefaultsBase that declares no members of its own.
 */
package unnamed;

public final class GitGraphDefaults extends DefaultsBase {
}
