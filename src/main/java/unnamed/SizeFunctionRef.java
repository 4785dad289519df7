/*
 * Adds no behavior to SizeOfRef, passing every argument straight to its eight-argument
 * constructor, so the labelTextOf fallback applies here too.
 */
package unnamed;

/** A function reference (receiver::name) under the name the ER surface constructs: a {@link SizeOfRef}. */
public class SizeFunctionRef extends SizeOfRef {
    public SizeFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }
}
