/*
 * Turns joinToString items into text, choosing the conversion by the kind fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Item-to-text functions of joinToString calls by kind: 2 = a method parameter (TypeRef) as "type name". (s6) */
public final class ItemTransform implements Function1 {
    public final int kind;

    public ItemTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        // Kind 2 writes a TypeRef as its type then its name, e.g. type int and name x give "int
        // x"; a null type gives just x.
        if (this.kind == 2) {
            TypeRef p = (TypeRef) item;
            return p.type != null ? p.type + " " + p.name : p.name;
        }
        // Any kind other than 2 fails on its first item.
        throw new IllegalStateException("ItemTransform kind " + this.kind);
    }
}
