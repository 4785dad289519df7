/*
 * getValue returns an untyped object; callers cast it to the typeface type they expect.
 */
package unnamed;

/** A font resolution result (Compose's TypefaceResult): its current typeface value. (erd) */
public interface ResolvedTypeface {
    Object getValue();
}
