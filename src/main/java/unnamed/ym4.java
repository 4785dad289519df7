/*
 * Holds one shared, always-empty array of l82 references in a static field; the private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

/**
 * The semantics-properties file's delegated property references (Compose's SemanticsPropertiesKt
 * $$delegatedProperties) under their short names. Its compiled semantics blocks read the array
 * before setting properties; the stand-in sets keys directly, so it holds none.
 */
public final class ym4 {
    private ym4() {
    }

    public static final l82[] a = new l82[0];
}
