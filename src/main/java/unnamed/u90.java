/*
 * Adapts a Java Class to Kotlin's KClass by building one ClassReference in the constructor and
 * forwarding every reflective query to it. Equality and hashing both go through the boxed Java
 * type, so a reference to int and one to Integer compare equal and hash alike. Any other KClass
 * that is also class-based can equal an instance, including a stdlib ClassReference for the same
 * class.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KClass;
import kotlin.reflect.KFunction;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KVisibility;

/**
 * A Kotlin class reference (KClass) for a Java class; the Kotlin stdlib's ClassReference answers
 * every question. Two are equal when they name the same class (a primitive and its box count as
 * one, as in Kotlin).
 */
public class u90 implements KClass<Object>, ClassBasedDeclarationContainer {
    /**
     * Returned by getJClass; the reference below is built from this same class, so the two always
     * describe one class.
     */
    public final Class jClass;
    /**
     * Built once per instance, and every query below returns its answer directly, so whatever it
     * returns or throws reaches the caller unchanged.
     */
    private final ClassReference reference;

    public u90(Class jClass) {
        this.jClass = jClass;
        this.reference = new ClassReference(jClass);
    }

    @Override
    public Class<?> getJClass() {
        return this.jClass;
    }

    @Override
    public String getSimpleName() {
        return this.reference.getSimpleName();
    }

    @Override
    public String getQualifiedName() {
        return this.reference.getQualifiedName();
    }

    @Override
    public Collection<KCallable<?>> getMembers() {
        return this.reference.getMembers();
    }

    @Override
    public Collection<KFunction<Object>> getConstructors() {
        // The raw cast only narrows the generic element type to the KFunction<Object> this class
        // declares; no element is converted.
        return (Collection) this.reference.getConstructors();
    }

    @Override
    public Collection<KClass<?>> getNestedClasses() {
        return this.reference.getNestedClasses();
    }

    @Override
    public Object getObjectInstance() {
        return this.reference.getObjectInstance();
    }

    @Override
    public boolean isInstance(Object value) {
        return this.reference.isInstance(value);
    }

    @Override
    public List<KTypeParameter> getTypeParameters() {
        return this.reference.getTypeParameters();
    }

    @Override
    public List<KType> getSupertypes() {
        return this.reference.getSupertypes();
    }

    @Override
    public List<KClass<?>> getSealedSubclasses() {
        // As with the constructors, the raw cast only adjusts the list's generic element type.
        return (List) this.reference.getSealedSubclasses();
    }

    @Override
    public KVisibility getVisibility() {
        return this.reference.getVisibility();
    }

    @Override
    public boolean isFinal() {
        return this.reference.isFinal();
    }

    @Override
    public boolean isOpen() {
        return this.reference.isOpen();
    }

    @Override
    public boolean isAbstract() {
        return this.reference.isAbstract();
    }

    @Override
    public boolean isSealed() {
        return this.reference.isSealed();
    }

    @Override
    public boolean isData() {
        return this.reference.isData();
    }

    @Override
    public boolean isInner() {
        return this.reference.isInner();
    }

    @Override
    public boolean isCompanion() {
        return this.reference.isCompanion();
    }

    @Override
    public boolean isFun() {
        return this.reference.isFun();
    }

    @Override
    public boolean isValue() {
        return this.reference.isValue();
    }

    @Override
    public List<Annotation> getAnnotations() {
        return this.reference.getAnnotations();
    }

    @Override
    public boolean equals(Object other) {
        // Both instanceof checks must pass before the cast. getJavaObjectType maps a primitive to
        // its box, e.g. int.class and Integer.class both give Integer, so those two references are
        // equal.
        return other instanceof KClass && other instanceof ClassBasedDeclarationContainer
                && JvmClassMappingKt.getJavaObjectType((KClass) other) == JvmClassMappingKt.getJavaObjectType(this.reference);
    }

    @Override
    public int hashCode() {
        // Hashes the same boxed type that equals compares, so equal references always share a
        // hash.
        return JvmClassMappingKt.getJavaObjectType(this.reference).hashCode();
    }

    @Override
    public String toString() {
        return this.reference.toString();
    }

    /** The simple name (getSimpleName; null for an anonymous or local class). (grab2) */
    public String c() {
        // Goes through getSimpleName rather than the reference, so a subclass that overrides
        // getSimpleName changes this result too.
        return getSimpleName();
    }
}
