/*
 * Base for bound function references: the receiver is compared by identity, while owner, name and
 * signature are compared by value. Subclasses supply the call itself; this base only stores
 * metadata and decides equality.
 */
package unnamed;

import java.util.Objects;

/**
 * A bound function reference (what Kotlin's FunctionReferenceImpl with a receiver is) under its
 * short name: {@link #a} is the receiver; two references are equal when they name the same
 * function of the same owner on the same receiver (so remembered callbacks compare equal).
 * Constructor order: arity, flags, owner, receiver, name, signature.
 */
public abstract class j6 {
    public final Object a;
    public final int arity;
    public final int flags;
    public final Class<?> owner;
    public final String name;
    public final String signature;

    public j6(int arity, int flags, Class<?> owner, Object receiver, String name, String signature) {
        this.arity = arity;
        this.flags = flags;
        this.owner = owner;
        this.a = receiver;
        this.name = name;
        this.signature = signature;
    }

    public int getArity() {
        return arity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The classes must match exactly, so references of different subclasses are never equal,
        // even with the same name.
        if (other == null || other.getClass() != getClass()) return false;
        j6 o = (j6) other;
        // The receiver is compared by identity, so references bound to two equal but distinct
        // objects differ; hashCode leaves the receiver out and so stays consistent with equals.
        return a == o.a && Objects.equals(owner, o.owner) && Objects.equals(name, o.name) && Objects.equals(signature, o.signature);
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(owner) * 31 + Objects.hashCode(name)) * 31 + Objects.hashCode(signature);
    }

    @Override
    public String toString() {
        return "function " + name + " (Kotlin reflection is not available)";
    }
}
