/*
 * Describes one member of a class, either a field or a method. Each value is also exposed under a
 * second field name, so renderers reading either name see the same data. Equality and hashing
 * cover the primary fields only.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A member of a class diagram's class: visibility (kind), name, type (a field's type or a method's
 * return type, null for none), parameters ({@link TypeRef}s; methods only), whether it is a method,
 * static, abstract. params/parameters and isMethod/method are the same values under the names the
 * renderers read.
 */
public final class ClassMember {
    public final MemberKind kind;
    /**
     * This is always the same object as kind, because the constructor copies it.
     */
    public final MemberKind visibility;
    public final String name;
    public final String type;
    public final List parameters;
    public final List params;
    public final boolean isMethod;
    public final boolean method;
    public final boolean isStatic;
    public final boolean isAbstract;

    /** A method (or, with isMethod false, a field) with parameters. */
    public ClassMember(MemberKind kind, String name, String type, List parameters, boolean isMethod, boolean isStatic, boolean isAbstract) {
        this.kind = kind;
        this.visibility = kind;
        this.name = name;
        this.type = type;
        // A null parameter list becomes an empty list. equals, hashCode and toString can then use
        // parameters without a null check, and a field built either way compares equal.
        this.parameters = parameters != null ? parameters : Collections.emptyList();
        this.params = this.parameters;
        this.isMethod = isMethod;
        this.method = isMethod;
        this.isStatic = isStatic;
        this.isAbstract = isAbstract;
    }

    /** A field. */
    public ClassMember(MemberKind kind, String name, String type, boolean isStatic, boolean isAbstract) {
        // A field always has isMethod false and an empty parameter list.
        this(kind, name, type, null, false, isStatic, isAbstract);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClassMember)) {
            return false;
        }
        ClassMember o = (ClassMember) other;
        // visibility, params and method are left out because they always hold the same values as
        // kind, parameters and isMethod.
        return kind == o.kind && java.util.Objects.equals(name, o.name) && java.util.Objects.equals(type, o.type)
                && parameters.equals(o.parameters) && isMethod == o.isMethod && isStatic == o.isStatic && isAbstract == o.isAbstract;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(kind, name, type, parameters, isMethod, isStatic, isAbstract);
    }

    @Override
    public String toString() {
        return "ClassMember(kind=" + kind + ", name=" + name + ", type=" + type + ", parameters=" + parameters + ", isMethod=" + isMethod
                + ", isStatic=" + isStatic + ", isAbstract=" + isAbstract + ")";
    }
}
