/*
 * An immutable class-diagram class whose values are mirrored under several field names for
 * different readers. label, generic and annotation each fill two or three fields, members defaults
 * to an empty list, and equality uses only the six primary values. Two mask-taking helpers follow
 * Kotlin's default-argument convention: a set bit replaces an argument with a default in the
 * constructor, or with the existing entity's value in copy.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A class of a class diagram: id, label (its shown name), generic argument ("Box~T~"), annotation
 * (stereotype: «interface»), members ({@link ClassMember}s in source order) and style class.
 * name/genericArg/stereotype are label/generic/annotation under the names the renderers read.
 * Entries are replaced by copies, never changed.
 */
public final class ClassEntity {
    public final String id;
    public final String label;
    public final String name;
    public final String generic;
    public final String genericArg;
    public final String annotation;
    public final String stereotype;
    /** The generic argument under the name the PlantUML class layout reads ("~T~"; diag3). */
    public final String subtitle;
    public final List members;
    public final String styleClass;

    public ClassEntity(String id, String label, String generic, String annotation, List members, String styleClass) {
        this.id = id;
        this.label = label;
        // name, genericArg, subtitle and stereotype are set from the same arguments as label,
        // generic and annotation, so they can never diverge from them.
        this.name = label;
        this.generic = generic;
        this.genericArg = generic;
        this.subtitle = generic;
        this.annotation = annotation;
        this.stereotype = annotation;
        // A null member list becomes empty, so equals and hashCode can call members directly.
        this.members = members != null ? members : Collections.emptyList();
        this.styleClass = styleClass;
    }

    /**
     * The files' form with Kotlin's default mask (bit 1 label, 2 generic, 3 annotation, 4 members,
     * 5 style class take their defaults: the id, null, null, no members, null); the fourth value
     * is never given in this form.
     */
    public ClassEntity(String id, String label, String generic, Object unused, String styleClass, int mask) {
        // The bit values are 2 for label, 4 for generic and 32 for style class. For example, mask
        // 6 gives label = id and generic = null while keeping the style class argument. Annotation
        // and members are always passed as null here, so members ends up empty.
        this(id, (mask & 2) != 0 ? id : label, (mask & 4) != 0 ? null : generic, null, null, (mask & 32) != 0 ? null : styleClass);
    }

    /**
     * Kotlin's copy with a default mask: a set bit keeps entity's value (bit 0 id, always kept;
     * 1 label, 2 generic, 3 annotation, 4 members, 5 style class).
     */
    public static ClassEntity copy(ClassEntity entity, String label, String generic, String annotation, List members, String styleClass,
            int mask) {
        // For example, mask 62 keeps every field of entity, so the result equals it; mask 0 takes
        // every field but id from the arguments.
        return new ClassEntity(entity.id, (mask & 2) != 0 ? entity.label : label, (mask & 4) != 0 ? entity.generic : generic,
                (mask & 8) != 0 ? entity.annotation : annotation, (mask & 16) != 0 ? entity.members : members,
                (mask & 32) != 0 ? entity.styleClass : styleClass);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClassEntity)) {
            return false;
        }
        ClassEntity o = (ClassEntity) other;
        // The alias fields are left out because they always equal the fields compared here.
        return java.util.Objects.equals(id, o.id) && java.util.Objects.equals(label, o.label) && java.util.Objects.equals(generic, o.generic)
                && java.util.Objects.equals(annotation, o.annotation) && members.equals(o.members)
                && java.util.Objects.equals(styleClass, o.styleClass);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, label, generic, annotation, members, styleClass);
    }

    @Override
    public String toString() {
        return "ClassEntity(id=" + id + ", label=" + label + ", generic=" + generic + ", annotation=" + annotation + ", members=" + members
                + ", styleClass=" + styleClass + ")";
    }
}
